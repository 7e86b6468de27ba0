@file:JvmName("FuelingUiKt")
@file:JvmMultifileClass

package fuel.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.semantics.testTagsAsResourceId
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.ColorPalette

@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun CodeInputTextFields(
    modifier: Modifier = Modifier,
    count: Int,
    onCodeChange: (Int, String) -> Unit,
    onSubmit: (String) -> Unit,
    codes: List<String> = List(count) { "" },
    focusState: MutableState<Boolean> = mutableStateOf(false),
    errorState: MutableState<Boolean> = mutableStateOf(false),
) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Recreated on every composition
    val focusRequesters = List(count) { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // -1 means no cell of this row holds focus; it drives the underline color of empty cells.
    val focusedIndex = remember { mutableIntStateOf(-1) }

    val colors = AppTheme.getColors()
    val textColor = colors.primaryText()
    // Remembered so the next cell to focus survives recomposition, unlike the focus requesters,
    // which are recreated every time.
    val currentIndex = remember { mutableIntStateOf(0) }
    val accentColor = ColorPalette.primary

    val digitWidth = 31.dp
    val borderWidth = 1.dp
    val lineHeightCustom = 56.sp
    val fontSizeCustom = 48.sp
    val interactionSource = remember { MutableInteractionSource() }

    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Row(
            modifier =
                modifier.wrapContentWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top,
        ) {
            // Cells are drawn from codes, not count; count only bounds focus moves and picks the
            // Done action, so a codes list shorter than count leaves the last cells unreachable
            // until it is padded.
            codes.forEachIndexed { index, value ->
                Box(
                    modifier =
                        Modifier
                            .padding(2.dp)
                            .clickable(
                                true,
                                onClick = {
                                    if (focusState.value || errorState.value) {
                                        // Taps only move focus while the row is in focus or error
                                        // mode; otherwise clicking a cell does nothing here.
                                        focusRequesters[index].requestFocus()
                                        keyboardController?.show()
                                    }
                                },
                            ),
                    contentAlignment = Alignment.Center
                ) {
                    with(TextFieldDefaults) {
                        BasicTextField(
                            value = value,
                            onValueChange = { newValue ->
                                if (newValue.length <= 1) {
                                    onCodeChange(index, newValue)
                                    // Advances only on a nonempty digit; clearing a cell leaves
                                    // focus in place. For count 4, typing into index 2 moves to
                                    // index 3.
                                    if (newValue.isNotEmpty() && index < count - 1) {
                                        currentIndex.intValue = index + 1
                                        focusRequesters[index + 1].requestFocus()
                                    } else if (newValue.isNotEmpty() && index == count - 1) {
                                        // codes still holds the values from before this keystroke,
                                        // so the last digit typed here may be missing from the
                                        // joined string; onCodeChange has only asked the caller to
                                        // update it.
                                        onSubmit(codes.joinToString(""))
                                    }
                                }
                            },
                            modifier =
                                Modifier
                                    .width(digitWidth)
                                    .semantics { testTagsAsResourceId = true }
                                    .focusRequester(focusRequesters[index])
                                    .onFocusChanged { focusState ->
                                        if (focusState.isFocused) {
                                            focusedIndex.intValue = index
                                            // Gaining focus clears the cell, so tapping a filled
                                            // digit erases it and the user retypes from there.
                                            onCodeChange(index, "")
                                        } else if (focusedIndex.intValue == index) {
                                            // Reset only if this cell was the one marked focused,
                                            // so a later cell gaining focus first is not
                                            // overwritten.
                                            focusedIndex.intValue = -1
                                        }
                                    }
                                    .onKeyEvent { event ->
                                        if (event.key == Key.Backspace &&
                                            event.type == KeyEventType.KeyDown &&
                                            codes[index].isEmpty() && index > 0
                                        ) {
                                            // Backspace on an empty cell clears the previous cell
                                            // and moves there; on the first cell, or on a cell
                                            // with text, the event is not consumed and the field
                                            // deletes normally.
                                            onCodeChange(index - 1, "")
                                            focusRequesters[index - 1].requestFocus()
                                            true
                                        } else false
                                    }.indicatorLine(
                                        true,
                                        false,
                                        interactionSource,
                                        TextFieldDefaults.textFieldColors(
                                            focusedIndicatorColor = accentColor,
                                            unfocusedIndicatorColor =
                                                if (codes[index].isNotEmpty() || focusedIndex.intValue == index) {
                                                    accentColor
                                                } else {
                                                    ColorPalette.divider
                                                },
                                        ),
                                        focusedIndicatorLineThickness = borderWidth,
                                        unfocusedIndicatorLineThickness = borderWidth
                                    ),

                            textStyle =
                                TextStyle(
                                    color =
                                        if (focusState.value) {
                                            // Digits use the focused text color for every cell
                                            // while focusState is set, not just the focused cell.
                                            AppTheme.getColors().focusedText()
                                        } else {
                                            textColor
                                        },
                                    fontSize = fontSizeCustom,
                                    fontWeight = FontWeight.Bold,
                                    textAlign = TextAlign.Center,
                                    lineHeight = lineHeightCustom
                                ),
                            keyboardOptions =
                                KeyboardOptions(
                                    keyboardType = KeyboardType.Number,
                                    imeAction = if (index == count - 1) ImeAction.Done else ImeAction.Next
                                ),
                            keyboardActions =
                                KeyboardActions(
                                    onDone = {
                                        keyboardController?.hide()
                                        focusManager.clearFocus()
                                        onSubmit(codes.joinToString(""))
                                    },
                                    onNext = {
                                        if (index < count - 1) {
                                            // The index check keeps Next on the last cell from
                                            // going past the end of the requesters.
                                            focusRequesters[index + 1].requestFocus()
                                        }
                                    }
                                ),
                            cursorBrush = SolidColor(textColor),
                            decorationBox = { innerTextField ->
                                CodeInputTextFieldsDecoration(
                                    color1 = textColor,
                                    color2 = accentColor,
                                    str = value,
                                    interactionSource = interactionSource,
                                    codeList = codes,
                                    index = index,
                                    focusedField = focusedIndex,
                                    fontSize = fontSizeCustom,
                                    lineHeight = lineHeightCustom,
                                    innerTextField = innerTextField
                                )
                            }
                        )
                    }
                }
            }
        }
    }

    LaunchedEffect(Unit) {
        // Pads only when the caller passed a mutable list; the default List(count) is already
        // full, and a read-only shorter list stays short.
        if (codes.size < count && codes is MutableList<String>) {
            repeat(count - codes.size) { codes.add("") }
        }
    }

    // Keyed on both flags so toggling either one re-runs focus and keyboard handling.
    LaunchedEffect(focusState.value, errorState.value) {
        if (focusState.value) {
            // getOrNull guards against currentIndex being at or past count if count shrank between
            // compositions.
            focusRequesters.getOrNull(currentIndex.intValue)?.requestFocus()
            keyboardController?.show()
        } else if (errorState.value) {
            // Each request moves focus, so after the loop focus rests on the last cell.
            focusRequesters.forEach { it.requestFocus() }
            keyboardController?.show()
        }
    }
}
