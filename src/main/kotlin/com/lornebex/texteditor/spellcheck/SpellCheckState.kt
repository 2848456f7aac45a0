/*
 * Publishes, in Compose state, the words the checker rejects and its sentence corrections. A full
 * run checks all text. A partial run diffs the text against checkedText, the text of the last
 * finished run, rechecks only the sentences touching the change and shifts older findings past it.
 * With no checker, both runs return without changing anything.
 */
package com.lornebex.texteditor.spellcheck

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextRange
import com.lornebex.texteditor.spellcheck.api.Correction
import com.lornebex.texteditor.spellcheck.api.EditorSpellChecker
import com.lornebex.texteditor.state.TextEditorState
import com.lornebex.texteditor.state.WordSegment

/**
 * Holds the misspelled words and sentence corrections found in the editor's text.
 */
class SpellCheckState(
    val textState: TextEditorState,
    private var spellChecker: EditorSpellChecker?,
    enableSpellChecking: Boolean
) {
    var spellCheckingEnabled by mutableStateOf(enableSpellChecking)
    var misspellings by mutableStateOf(emptyList<WordSegment>())
        private set
    var corrections by mutableStateOf(emptyList<Correction>())
        private set
    private var checkedText = ""

    fun setSpellChecker(checker: EditorSpellChecker?) { spellChecker = checker }

    /**
     * Depends only on the enabled flag; the word itself is not examined.
     */
    fun shouldSpellCheck(word: WordSegment): Boolean = spellCheckingEnabled

    suspend fun runFullSpellCheck() {
        val checker = spellChecker ?: return
        val text = textState.text
        val words = textState.wordSegments().filter(shouldSpellCheckReference())
        val sentences = if (spellCheckingEnabled) textState.sentenceSegments() else emptyList()
        misspellings = fullWordMisspellings(words, checker)
        corrections = fullSentenceCorrections(sentences, checker)
        // Recorded last, so a run cancelled part way leaves the older text as the base for the
        // next partial run.
        checkedText = text
    }

    /**
     * Checks only the sentences changed since the last check; other findings move with the text.
     */
    suspend fun runPartialSpellCheck() {
        val checker = spellChecker ?: return
        val old = checkedText
        val text = textState.text
        if (text == old) return
        // Example: old "cat sat. the teh mat." and new "on cat sat. the teh mat." share a prefix
        // of 0 and a suffix of 21, giving start 0, end 3 and shift 3.
        val start = text.commonPrefixWith(old).length
        val end = text.length - text.drop(start).commonSuffixWith(old.drop(start)).length
        val shift = text.length - old.length
        // Only "on cat sat." (0..11) touches 0..3, so from is 0 and to is 11.
        val sentences = textState.sentenceSegments().filter { it.range.max >= start && it.range.min <= end }
        val from = minOf(start, sentences.firstOrNull()?.range?.min ?: start)
        val to = maxOf(end, sentences.lastOrNull()?.range?.max ?: end)
        fun moved(range: TextRange) = when {
            // Findings ending before the rechecked span stay put. Those starting at or after its
            // end, measured in old offsets as to - shift, move by shift; the rest are dropped. Old
            // "teh" at 13..16 lies past 8, so it becomes 16..19.
            range.max <= from -> range
            range.min >= to - shift -> TextRange(range.min + shift, range.max + shift)
            else -> null
        }
        val keptWords = misspellings.mapNotNull { word -> moved(word.range)?.let { word.copy(range = it) } }
        val keptCorrections = corrections.mapNotNull { fix -> moved(fix.range)?.let { fix.copy(range = it) } }
        val words = textState.wordSegments().filter { it.range.min >= from && it.range.max <= to }
        misspellings = keptWords + partialWordMisspellings(words.filter(shouldSpellCheckReference()), checker)
        corrections = keptCorrections + partialSentenceCorrections(if (spellCheckingEnabled) sentences else emptyList(), checker)
        checkedText = text
    }

    /**
     * A correction with exactly the word's range supplies the suggestions; otherwise the checker
     * is asked, and with no checker the list is empty.
     */
    suspend fun suggestions(segment: WordSegment): List<String> =
        corrections.firstOrNull { it.range == segment.range }?.suggestions
            ?: spellChecker?.suggestions(segment.text).orEmpty()

    fun correct(segment: WordSegment, replacement: String) = textState.replace(segment.range, replacement)
}
