/*
 * Acts as a key-event callback for the find bar, stepping through matches in the shared FindState
 * or closing the bar.
 */
package com.lornebex.texteditor.find

import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.isShiftPressed
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.type

/**
 * Handles navigation keyboard events in the find bar.
 */
internal class FindBarNavigationKeyHandler(
	private val state: FindState,
	private val onClose: () -> Unit
) : (KeyEvent) -> Boolean {
	/**
	 * Returning true marks the event as consumed; false lets it propagate.
	 */
	override fun invoke(event: KeyEvent): Boolean {
		return if (event.type == KeyEventType.KeyDown) {
			when {
				// This must precede the plain Enter branch, which ignores Shift and would
				// otherwise catch Shift+Enter.
				event.key == Key.Enter && event.isShiftPressed -> {
					state.findPrevious()
					true
				}
				event.key == Key.Enter -> {
					state.findNext()
					true
				}
				event.key == Key.Escape -> {
					onClose()
					true
				}
				else -> false
			}
		} else {
			// Key-up and other event types are never consumed.
			false
		}
	}
}
