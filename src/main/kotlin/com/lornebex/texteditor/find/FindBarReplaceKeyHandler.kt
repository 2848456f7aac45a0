/*
 * Key-event callback for the find bar's replace field: Enter replaces the current match in
 * FindState with the field's text, and Escape closes the bar.
 */
package com.lornebex.texteditor.find

import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * Handles replace keyboard events in the find bar.
 */
internal class FindBarReplaceKeyHandler(
	private val state: FindState,
	private val onClose: () -> Unit,
	private val replaceText: MutableState<String>
) : (KeyEvent) -> Boolean {
	override fun invoke(event: KeyEvent): Boolean {
		return if (event.type == KeyEventType.KeyDown) {
			when {
				// Shift is not checked here, so Shift+Enter also replaces.
				event.key == Key.Enter -> {
					// The replacement is read when Enter is pressed, so it is the field's current
					// text.
					state.replaceCurrent(replaceText.value)
					true
				}
				event.key == Key.Escape -> {
					onClose()
					true
				}
				else -> false
			}
		} else {
			// Only key-down events trigger actions; all others return false.
			false
		}
	}
}
