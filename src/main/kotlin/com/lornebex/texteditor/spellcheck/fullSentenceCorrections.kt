/*
 * Checks each sentence in turn and gathers all returned corrections into one list.
 */
package com.lornebex.texteditor.spellcheck

import com.lornebex.texteditor.spellcheck.api.Correction
import com.lornebex.texteditor.spellcheck.api.EditorSpellChecker
import com.lornebex.texteditor.state.SentenceSegment

internal suspend fun fullSentenceCorrections(
    sentences: List<SentenceSegment>,
    checker: EditorSpellChecker
): List<Correction> {
    val corrections = mutableListOf<Correction>()
    sentences.forEach {
        // Sequential calls keep corrections in sentence order; no sentences yields an empty list.
        corrections += checker.checkSentence(it.text, it.range)
    }
    return corrections
}
