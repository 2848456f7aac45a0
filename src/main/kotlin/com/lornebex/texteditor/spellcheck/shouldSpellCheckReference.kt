/*
 * Exposes shouldSpellCheck as a reusable predicate value over word segments.
 */
package com.lornebex.texteditor.spellcheck

import com.lornebex.texteditor.state.WordSegment

internal fun SpellCheckState.shouldSpellCheckReference(): (WordSegment) -> Boolean {
    return ::shouldSpellCheck
}
