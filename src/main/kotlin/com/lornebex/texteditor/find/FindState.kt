/*
 * Moves the editor's selection through the matches of the query, wrapping at either end, and
 * replaces the selected match. Matches are recomputed from the current text on every call. A match
 * counts as current only when the selection equals its range exactly.
 */
package com.lornebex.texteditor.find

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.text.TextRange
import com.lornebex.texteditor.state.TextEditorState

/**
 * Finds the query in the editor's text, ignoring case, and selects the matches in turn.
 */
class FindState(private val textState: TextEditorState) {
	var query by mutableStateOf("")

	/**
	 * Escaping makes the query literal, and an empty query yields no matches. For "Cat cat CAT"
	 * and "cat" the matches are 0..3, 4..7 and 8..11.
	 */
	private val matches
		get() = if (query.isEmpty()) emptyList() else Regex(Regex.escape(query), RegexOption.IGNORE_CASE)
			.findAll(textState.text).map { TextRange(it.range.first, it.range.last + 1) }.toList()

	// The current match is the one the editor has selected.
	private fun current(matches: List<TextRange>) = textState.value.selection.takeIf { it in matches }

	fun findNext() {
		val matches = matches
		// With no current match, starting from caret minus one lets a match at the caret count.
		// From caret 5 in "one two one", the next match is 8..11.
		val after = current(matches)?.min ?: (textState.value.selection.min - 1)
		select(matches.firstOrNull { it.min > after } ?: matches.firstOrNull())
	}

	fun findPrevious() {
		val matches = matches
		// Here a match starting at the caret is skipped, and from 0..3 the search wraps to the
		// last match.
		val before = current(matches)?.min ?: textState.value.selection.min
		select(matches.lastOrNull { it.min < before } ?: matches.lastOrNull())
	}

	fun replaceCurrent(replacement: String) {
		val match = current(matches) ?: return
		textState.replace(match, replacement)
		// The replacement leaves a collapsed caret, so the search resumes from it and wraps to the
		// first match if none follows.
		findNext()
	}

	private fun select(match: TextRange?) {
		match?.let { textState.value = textState.value.copy(selection = it) }
	}
}
