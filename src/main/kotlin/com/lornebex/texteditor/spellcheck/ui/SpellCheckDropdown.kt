/*
 * Shows a dropdown of suggestions for one word at a given point. It loads them from
 * SpellCheckState and reports the chosen one through onCorrection. The menu is always expanded, so
 * it stays open until the caller stops composing it.
 */
package com.lornebex.texteditor.spellcheck.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.offset
import androidx.compose.material.DropdownMenu
import androidx.compose.material.DropdownMenuItem
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.produceState
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.unit.round
import com.lornebex.texteditor.spellcheck.SpellCheckState
import com.lornebex.texteditor.state.WordSegment

/**
 * An open menu at menuPosition that lists the suggestions for word.
 */
@Composable
internal fun SpellCheckDropdown(
    word: WordSegment,
    menuPosition: Offset,
    state: SpellCheckState,
    onDismiss: () -> Unit,
    onCorrection: (WordSegment, String) -> Unit
) {
    // Restarted when word changes. The list is empty until the lookup returns, and an empty result
    // shows a menu with no items.
    val suggestions = produceState(emptyList<String>(), word) { value = state.suggestions(word) }.value
    // The menu opens below its parent: an empty box at menuPosition.
    Box(Modifier.offset { menuPosition.round() }) {
        DropdownMenu(expanded = true, onDismissRequest = onDismiss) {
            suggestions.forEach { suggestion ->
                DropdownMenuItem(onClick = { onCorrection(word, suggestion) }) {
                    Text(suggestion)
                }
            }
        }
    }
}
