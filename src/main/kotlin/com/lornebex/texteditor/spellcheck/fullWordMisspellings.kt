/*
 * Keeps, in input order, the candidate words the checker rejects.
 */
package com.lornebex.texteditor.spellcheck

import com.lornebex.texteditor.spellcheck.api.EditorSpellChecker
import com.lornebex.texteditor.state.WordSegment

internal suspend fun fullWordMisspellings(
    candidates: List<WordSegment>,
    checker: EditorSpellChecker
): List<WordSegment> {
    val misspelled = mutableListOf<WordSegment>()
    candidates.forEach { word ->
        val isMisspelled = !checker.isCorrectWord(word.text)
        // A repeated misspelled word is kept once per occurrence, each with its own segment.
        if (isMisspelled) {
            misspelled += word
        }
    }
    return misspelled
}
