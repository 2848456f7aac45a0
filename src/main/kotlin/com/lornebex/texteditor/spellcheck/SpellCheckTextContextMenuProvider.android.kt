/*
 * Wraps the editor content in a Box anchored top-start and, while the menu state holds a
 * misspelling, overlays a dropdown for that word at its menu position, wired to the state's clear
 * and correction methods.
 */
package com.lornebex.texteditor.spellcheck

import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import com.lornebex.texteditor.spellcheck.ui.SpellCheckDropdown

@Composable
internal actual fun SpellCheckTextContextMenuProvider(
    modifier: Modifier,
    spellCheckMenuState: SpellCheckMenuState,
    content: @Composable () -> Unit
) {
	Box(modifier = modifier, contentAlignment = Alignment.TopStart) {
		// Drawn before the dropdown so that the Box stacks the dropdown above the content.
		content()

		spellCheckMenuState.missSpelling.value?.let { miss ->
			val state = spellCheckMenuState.spellCheckState
			SpellCheckDropdown(
				miss.wordSegment,
				miss.menuPosition,
				state,
				spellCheckMenuState::clearSpellCheck,
				spellCheckMenuState::performCorrection,
			)
		}
	}
}
