/*
 * Shows the text in a BasicTextField and underlines each finding in red through a visual
 * transformation whose offsets map one to one. A text edit starts a partial check, and a toggle of
 * spellCheckingEnabled starts a full one. collectLatest cancels a run still going when a newer
 * value arrives. An edit that keeps the text and only places a collapsed caret inside or at the
 * edge of a finding sets the menu state for that range before the value is stored.
 */
package com.lornebex.texteditor.spellcheck

import androidx.compose.foundation.text.BasicTextField
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.OffsetMapping
import androidx.compose.ui.text.input.TransformedText
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.substring
import com.lornebex.texteditor.state.WordSegment
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.drop

private val underline = SpanStyle(color = Color.Red, textDecoration = TextDecoration.Underline)

@Composable
internal expect fun SpellCheckTextContextMenuProvider(
    modifier: Modifier,
    spellCheckMenuState: SpellCheckMenuState,
    content: @Composable () -> Unit
)

/**
 * A text field that underlines the findings and opens their menu when the caret is placed in one.
 */
@Composable
fun SpellCheckingTextEditor(state: SpellCheckState, modifier: Modifier = Modifier) {
    // A new menu state is created only when a different SpellCheckState is passed.
    val menuState = remember(state) { SpellCheckMenuState(state) }
    val layout = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Rebuilt at each recomposition; the callbacks below read this list.
    val ranges = state.misspellings.map { it.range } + state.corrections.map { it.range }
    val text = state.textState.text

    // rememberSpellCheckState runs the first check; these follow the changes.
    LaunchedEffect(state) {
        // drop(1) skips the value snapshotFlow emits on start, so only later edits start a check.
        snapshotFlow { state.textState.text }.drop(1).collectLatest { state.runPartialSpellCheck() }
    }
    LaunchedEffect(state) {
        snapshotFlow { state.spellCheckingEnabled }.drop(1).collectLatest { state.runFullSpellCheck() }
    }

    SpellCheckTextContextMenuProvider(modifier, menuState) {
        // The transformation skips ranges ending past the current text, since findings may still
        // describe text from before an edit that shortened it.
        BasicTextField(
            value = state.textState.value,
            onValueChange = { value ->
                val caret = value.selection.start
                val range = ranges.firstOrNull { caret in it.min..it.max }
                if (value.text == text && value.selection.collapsed && range != null) {
                    // Edges count: for "hello wrld" with "wrld" at 6..10, a caret at 6, 8 or 10
                    // opens the menu. Before the first layout the position is Offset.Zero.
                    val position = layout.value?.getCursorRect(caret)?.bottomLeft ?: Offset.Zero
                    menuState.missSpelling.value = MissSpelling(WordSegment(text.substring(range), range), position)
                }
                state.textState.value = value
            },
            onTextLayout = { layout.value = it },
            visualTransformation = {
                val spans = ranges.filter { range -> range.max <= it.length }
                    .map { range -> AnnotatedString.Range(underline, range.min, range.max) }
                TransformedText(AnnotatedString(it.text, it.spanStyles + spans), OffsetMapping.Identity)
            }
        )
    }
}
