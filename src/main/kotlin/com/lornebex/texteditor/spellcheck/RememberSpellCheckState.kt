package com.lornebex.texteditor.spellcheck

import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.text.AnnotatedString
import com.lornebex.texteditor.spellcheck.api.EditorSpellChecker
import com.lornebex.texteditor.state.rememberTextEditorState

/**
 * Creates and remembers a SpellCheckState instance.
 *
 * @param spellChecker An implementation of EditorSpellChecker for spell checking.
 * @param initialText Optional initial text for the editor.
 * @param enableSpellChecking Whether to enable spell checking initially.
 * @return A remembered SpellCheckState instance.
 */
@Composable
fun rememberSpellCheckState(
	spellChecker: EditorSpellChecker?,
	initialText: AnnotatedString? = null,
	enableSpellChecking: Boolean = true
): SpellCheckState {
	val richTextState = rememberTextEditorState(initialText)

	// Without keys, the state is built only once; later spellChecker or enableSpellChecking values
	// never reach this constructor.
	val state = remember {
		SpellCheckState(richTextState, spellChecker, enableSpellChecking)
	}
	
	// When spell checker changes, update the state and run a check
	LaunchedEffect(spellChecker) {
		// Runs on first composition and whenever spellChecker changes; a null checker leaves the
		// current one in place and skips the check.
		if (spellChecker != null) {
			state.setSpellChecker(spellChecker)
			// Run a full check with the new spell checker
			state.runFullSpellCheck()
		}
	}

	return state
}
