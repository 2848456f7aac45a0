/*
 * Tracks which misspelling the suggestion menu is open for. A correction is applied through
 * SpellCheckState, and then the menu is closed by clearing that value.
 */
package com.lornebex.texteditor.spellcheck

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.geometry.Offset
import com.lornebex.texteditor.state.WordSegment

/**
 * The suggestion menu: the misspelling it is open for, or null while closed.
 */
class SpellCheckMenuState(val spellCheckState: SpellCheckState) {
    val missSpelling: MutableState<MissSpelling?> = mutableStateOf(null)

    fun clearSpellCheck() { missSpelling.value = null }

    fun performCorrection(segment: WordSegment, replacement: String) {
        spellCheckState.correct(segment, replacement)
        clearSpellCheck()
    }
}

/**
 * The editor sets menuPosition to the caret's bottom-left point, or to Offset.Zero before any
 * layout.
 */
data class MissSpelling(val wordSegment: WordSegment, val menuPosition: Offset)
