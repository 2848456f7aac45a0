package com.lornebex.texteditor.spellcheck.api

import androidx.compose.ui.text.TextRange

/**
 * The spell checker that the library's caller hands in. Ranges are in the document.
 */
interface EditorSpellChecker {
    suspend fun isCorrectWord(word: String): Boolean

    /**
     * range is where the sentence sits in the document. Returned ranges must be in document
     * offsets too.
     */
    suspend fun checkSentence(sentence: String, range: TextRange): List<Correction>

    suspend fun suggestions(word: String): List<String>
}

/**
 * suggestions are what the menu lists for this range.
 */
data class Correction(val range: TextRange, val suggestions: List<String>)
