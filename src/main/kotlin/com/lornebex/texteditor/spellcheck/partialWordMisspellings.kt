/*
 * Filters the candidates down to those the checker does not call correct, keeping their order.
 */
package com.lornebex.texteditor.spellcheck

import com.lornebex.texteditor.spellcheck.api.EditorSpellChecker
import com.lornebex.texteditor.state.WordSegment

internal suspend fun partialWordMisspellings(
    candidates: List<WordSegment>,
    checker: EditorSpellChecker
): List<WordSegment> {
    val misspelled = mutableListOf<WordSegment>()
    candidates.forEach { word ->
        val isMisspelled = !checker.isCorrectWord(word.text)
        if (isMisspelled) {
            // Failing segments are added as they come, duplicates included.
            misspelled += word
        }
    }
    return misspelled
}
