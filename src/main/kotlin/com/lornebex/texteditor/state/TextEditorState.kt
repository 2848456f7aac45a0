package com.lornebex.texteditor.state

import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue

data class WordSegment(val text: String, val range: TextRange)

data class SentenceSegment(val text: String, val range: TextRange)

/**
 * Holds the editor's text and selection as one value in Compose state.
 */
class TextEditorState(initialText: AnnotatedString? = null) {
	/**
	 * A null initialText gives an empty text with the caret at 0.
	 */
	var value by mutableStateOf(TextFieldValue(initialText ?: AnnotatedString("")))

	val text: String get() = value.text

	// The caret goes after the new text.
	fun replace(range: TextRange, newText: String) {
		// Builds from plain text, so spans in the old value are dropped. The caret collapses after
		// the new text: replacing 8..11 of "Cat cat CAT" with "dog" puts it at 11.
		value = TextFieldValue(text.replaceRange(range.min, range.max, newText), TextRange(range.min + newText.length))
	}

	// Runs of letters, inner apostrophes included ("don't").
	fun wordSegments() = segments("\\p{L}+('\\p{L}+)*", ::WordSegment)

	// From a non-space character up to and including '.', '!' or '?', or to the end of the text.
	fun sentenceSegments() = segments("\\S[^.!?]*[.!?]?", ::SentenceSegment)

	/**
	 * Ranges have exclusive ends, hence last + 1.
	 */
	private fun <T> segments(pattern: String, segment: (String, TextRange) -> T): List<T> =
		Regex(pattern).findAll(text).map { segment(it.value, TextRange(it.range.first, it.range.last + 1)) }.toList()
}

/**
 * Not keyed: initialText is read only on first composition.
 */
@Composable
fun rememberTextEditorState(initialText: AnnotatedString? = null): TextEditorState =
	remember { TextEditorState(initialText) }
