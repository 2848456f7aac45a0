/*
 * Runs the sentence check on each segment in order and concatenates every resulting correction.
 */
package com.lornebex.texteditor.spellcheck

import com.lornebex.texteditor.spellcheck.api.Correction
import com.lornebex.texteditor.spellcheck.api.EditorSpellChecker
import com.lornebex.texteditor.state.SentenceSegment

internal suspend fun partialSentenceCorrections(
    sentences: List<SentenceSegment>,
    checker: EditorSpellChecker
): List<Correction> {
    val corrections = mutableListOf<Correction>()
    sentences.forEach {
        // Each call finishes before the next starts; an empty sentence list returns an empty
        // result.
        corrections += checker.checkSentence(it.text, it.range)
    }
    return corrections
}
