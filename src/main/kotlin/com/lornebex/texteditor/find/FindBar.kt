/*
 * Lays out the Find and Replace fields side by side. The query lives in the shared FindState,
 * while the replacement text lives only in this composable. Each field's key presses first pass
 * through a preview handler built from the state and onClose.
 */
package com.lornebex.texteditor.find

import androidx.compose.foundation.layout.Row
import androidx.compose.material.Text
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.key.onPreviewKeyEvent

/**
 * The find bar: a Find and a Replace field, each with its key handler.
 */
@Composable
fun FindBar(state: FindState, onClose: () -> Unit, modifier: Modifier = Modifier) {
	// Remembered, so the typed replacement survives recomposition.
	val replaceText = remember { mutableStateOf("") }
	Row(modifier) {
		TextField(
			value = state.query,
			onValueChange = { state.query = it },
			modifier = Modifier.onPreviewKeyEvent(FindBarNavigationKeyHandler(state, onClose)),
			label = { Text("Find") },
			singleLine = true
		)
		TextField(
			value = replaceText.value,
			onValueChange = { replaceText.value = it },
			modifier = Modifier.onPreviewKeyEvent(FindBarReplaceKeyHandler(state, onClose, replaceText)),
			label = { Text("Replace") },
			singleLine = true
		)
	}
}
