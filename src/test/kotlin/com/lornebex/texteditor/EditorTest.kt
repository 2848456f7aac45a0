/*
 * Checks word and sentence splitting, full and partial spell checks, the editor's underlines and
 * menu, and the find bar. The fake checker accepts a fixed word list in any case, records every
 * word it is asked about and flags a word repeated after one space. UI tests compose through the
 * rule and read back state or semantics. State tests call the suspend checks under runBlocking.
 */
package com.lornebex.texteditor

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.semantics.SemanticsProperties.EditableText
import androidx.compose.ui.test.ExperimentalTestApi
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performKeyInput
import androidx.compose.ui.test.performTextInput
import androidx.compose.ui.test.performTextInputSelection
import androidx.compose.ui.test.pressKey
import androidx.compose.ui.test.withKeyDown
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.TextRange
import com.lornebex.texteditor.find.FindBar
import com.lornebex.texteditor.find.FindState
import com.lornebex.texteditor.spellcheck.SpellCheckState
import com.lornebex.texteditor.spellcheck.SpellCheckingTextEditor
import com.lornebex.texteditor.spellcheck.api.Correction
import com.lornebex.texteditor.spellcheck.api.EditorSpellChecker
import com.lornebex.texteditor.spellcheck.rememberSpellCheckState
import com.lornebex.texteditor.state.TextEditorState
import com.lornebex.texteditor.state.WordSegment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test

// Knows a list of words and corrects a word written twice in a row.
class WordListChecker : EditorSpellChecker {
	private val words = setOf("the", "cat", "sat", "on", "mat", "hello", "world")
	val checkedWords = mutableListOf<String>()

	/**
	 * Records the word as given, before lowercasing.
	 */
	override suspend fun isCorrectWord(word: String) = word.lowercase() in words.also { checkedWords += word }

	override suspend fun checkSentence(sentence: String, range: TextRange) =
		Regex("(\\w+) \\1").findAll(sentence).map {
			// Match offsets are relative to the sentence, so adding range.min moves them into the
			// document: "the the" in "The cat sat on the the teh mat." becomes 15..22.
			Correction(TextRange(range.min + it.range.first, range.min + it.range.last + 1), listOf(it.groupValues[1]))
		}.toList()

	/**
	 * Returns words with the same first letter, so "wrld" gets "world".
	 */
	override suspend fun suggestions(word: String) = words.filter { it[0] == word[0] }
}

@OptIn(ExperimentalTestApi::class)
class EditorTest {
	@get:Rule
	val rule = createComposeRule()

	private lateinit var state: SpellCheckState

	private fun show(text: String) = rule.setContent {
		// Assigned during composition so the test can read the state afterwards.
		state = rememberSpellCheckState(WordListChecker(), AnnotatedString(text))
		SpellCheckingTextEditor(state)
	}

	@Test
	fun wordsAndSentences() {
		val state = TextEditorState(AnnotatedString("Don't  stop 42 now! Why? Last one"))
		assertEquals(listOf("Don't", "stop", "now", "Why", "Last", "one"), state.wordSegments().map { it.text })
		// The digits "42" form no word. The last sentence has no terminator, so it runs to the end
		// of the text, 25 until 33.
		assertEquals(listOf(0..18, 20..23, 25..32), state.sentenceSegments().map { it.range.min until it.range.max })
	}

	@Test
	fun spellCheckFindsWordsAndSentences() {
		show("The cat sat on the the teh mat.")
		// "The" passes because the checker lowercases before looking it up.
		assertEquals(listOf(WordSegment("teh", TextRange(23, 26))), state.misspellings)
		assertEquals(listOf(Correction(TextRange(15, 22), listOf("the"))), state.corrections)
	}

	@Test
	fun editorMenuCorrectsAWord() {
		show("hello wrld")
		val editor = rule.onNode(hasSetTextAction())
		val underlines = { editor.fetchSemanticsNode().config[EditableText].spanStyles.map { TextRange(it.start, it.end) } }
		// Caret 8 lies inside "wrld" (6..10), so the menu opens; choosing "world" fixes the text
		// and clears the underline.
		editor.performTextInputSelection(TextRange(8))
		rule.onNodeWithText("world").performClick()
		assertEquals("hello world" to emptyList<TextRange>(), state.textState.text to underlines())
		// The typed " hte" lands at the caret, 11, so its underline spans 12..15.
		editor.performTextInput(" hte")
		assertEquals(listOf(TextRange(12, 15)), underlines())
	}

	@Test
	fun partialCheckRechecksOnlyChanges() = runBlocking {
		val checker = WordListChecker()
		val state = SpellCheckState(TextEditorState(AnnotatedString("cat sat. the teh mat.")), checker, true)
		state.runFullSpellCheck()
		checker.checkedWords.clear()
		state.textState.replace(TextRange(0), "on ")
		state.runPartialSpellCheck()
		state.runPartialSpellCheck()
		// Inserting "on " gives start 0, end 3 and shift 3, so only the first sentence's words are
		// checked. The repeated call sees unchanged text and checks nothing.
		assertEquals(listOf("on", "cat", "sat"), checker.checkedWords)
		// The old "teh" at 13..16 is moved by 3, not rechecked.
		assertEquals(listOf(WordSegment("teh", TextRange(16, 19))), state.misspellings)
	}

	@Test
	fun noFindingsWhenOffOrUnchecked() = runBlocking {
		val text = AnnotatedString("teh the the")
		val off = SpellCheckState(TextEditorState(text), WordListChecker(), false)
		off.runFullSpellCheck()
		off.textState.replace(TextRange(0), "wrld ")
		// With checking off, neither run reports anything; with no checker, both runs return at
		// once.
		off.runPartialSpellCheck()
		val none = SpellCheckState(TextEditorState(text), null, true)
		none.runFullSpellCheck()
		none.runPartialSpellCheck()
		assertEquals(emptyList<Any>(), off.misspellings + off.corrections + none.misspellings + none.corrections)
	}

	@Test
	fun findBarKeys() {
		val text = TextEditorState(AnnotatedString("Cat cat CAT"))
		var closed = false
		rule.setContent { FindBar(FindState(text), onClose = { closed = true }) }
		val find = rule.onNodeWithText("Find")
		val replace = rule.onNodeWithText("Replace")
		find.performTextInput("cat")
		find.performKeyInput { pressKey(Key.Enter) }
		// Enter from caret 0 selects the first match; Shift+Enter, finding nothing before 0, wraps
		// to the last.
		assertEquals(TextRange(0, 3), text.value.selection)
		find.performKeyInput { withKeyDown(Key.ShiftLeft) { pressKey(Key.Enter) } }
		assertEquals(TextRange(8, 11), text.value.selection)
		replace.performTextInput("dog")
		replace.performKeyInput { pressKey(Key.Enter) }
		// Replacing 8..11 leaves the caret at 11. No match starts after it, so the search wraps to
		// 0..3.
		assertEquals("Cat cat dog" to TextRange(0, 3), text.text to text.value.selection)
		replace.performKeyInput { pressKey(Key.Escape) }
		assertEquals(true, closed)
	}

	@Test
	fun findRules() {
		val text = TextEditorState(AnnotatedString("one two one"))
		val find = FindState(text)
		text.value = text.value.copy(selection = TextRange(5))
		find.query = "one"
		// At caret 5 no match is selected, so this replace does nothing, and findNext then picks
		// 8..11.
		find.replaceCurrent("x")
		find.findNext()
		assertEquals(TextRange(8, 11), text.value.selection)
		find.query = "zzz"
		find.findNext()
		// With no matches, neither call changes the text or the selection.
		find.replaceCurrent("x")
		assertEquals("one two one" to TextRange(8, 11), text.text to text.value.selection)
	}
}
