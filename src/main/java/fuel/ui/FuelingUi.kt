/*
 * Builds the fuel feature's Compose screens: a row of single-character code cells, a dashboard
 * list of submenu cards under a vehicle header, and a cancel confirmation sheet.
 * CodeInputTextFields keeps no digits of its own. Each edit goes out through onCodeChange, the
 * caller sends back an updated codes list, and focus moves forward on entry and backward on
 * Backspace until onSubmit gets the joined code. CodeInputTextFieldsDecoration wraps every cell in
 * a Material decoration box whose placeholder, CodeInputTextFieldsPlaceholder, reads the same
 * focusedIndex state to show a faint "0" in empty cells. FuelDashboardScreen and
 * FuelingCancelBottomSheet only lay out shared components and pass their callbacks through.
 */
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
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.Text
import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import app.debits.ui.ActionInvoker
import app.compose.ui.HeaderVehicle
import app.compose.ui.ItemSubMenuDashboard
import app.compose.ui.RoundButton
import app.ui.modifier.selectableClick
import br.com.dormerix.zonaazul.model.SubmenuDashboard
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R

/**
 * Draws one cell per entry of codes, while count sets the number of focus requesters, the last
 * index and the Done action, so codes should not hold more than count entries. The caller owns the
 * digits: each change arrives as onCodeChange(index, value), and the caller has to recompose with
 * a new codes list for the cell to show it. focusState and errorState are flags read by the effect
 * at the end, which uses them to pull focus and the keyboard.
 */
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
    // Index of the cell that has focus, or -1 when no cell does; both the underline color and the
    // placeholder read it.
    val focusedIndex = remember { mutableIntStateOf(-1) }

    val colors = AppTheme.getColors()
    val textColor = colors.primaryText()
    // Next cell to fill, starting at 0; it moves forward only when a digit advances focus, and the
    // focus effect returns focus to it.
    val currentIndex = remember { mutableIntStateOf(0) }
    val accentColor = ColorPalette.primary

    // A 31dp cell with 48sp bold digits on a 56sp line height keeps the digits centered above the
    // 1dp underline.
    val digitWidth = 31.dp
    val borderWidth = 1.dp
    val lineHeightCustom = 56.sp
    val fontSizeCustom = 48.sp
    // A single interaction source is shared by every cell's indicator line and decoration box.
    val interactionSource = remember { MutableInteractionSource() }

    Box(modifier = Modifier.fillMaxWidth(), contentAlignment = Alignment.Center) {
        Row(
            modifier =
                modifier.wrapContentWidth(),
            horizontalArrangement = Arrangement.spacedBy(6.dp, Alignment.CenterHorizontally),
            verticalAlignment = Alignment.Top,
        ) {
            codes.forEachIndexed { index, value ->
                Box(
                    modifier =
                        Modifier
                            .padding(2.dp)
                            .clickable(
                                true,
                                onClick = {
                                    if (focusState.value || errorState.value) {
                                        // A tap refocuses the cell and shows the keyboard only
                                        // while focusState or errorState is true; otherwise the
                                        // click does nothing.
                                        focusRequesters[index].requestFocus()
                                        keyboardController?.show()
                                    }
                                },
                            ),
                    contentAlignment = Alignment.Center
                ) {
                    // The scope brings the indicatorLine modifier extension into reach.
                    with(TextFieldDefaults) {
                        BasicTextField(
                            value = value,
                            onValueChange = { newValue ->
                                if (newValue.length <= 1) {
                                    // A value longer than one character, such as a pasted "12", is
                                    // dropped whole, so the caller only ever receives "" or a
                                    // single character.
                                    onCodeChange(index, newValue)
                                    // With count 4, a digit typed in cell 1 moves focus to cell 2,
                                    // and a digit in cell 3 submits instead. Clearing a cell to ""
                                    // moves nothing.
                                    if (newValue.isNotEmpty() && index < count - 1) {
                                        currentIndex.intValue = index + 1
                                        focusRequesters[index + 1].requestFocus()
                                    } else if (newValue.isNotEmpty() && index == count - 1) {
                                        // The code is the codes entries joined with no separator,
                                        // so ["1","2","3","4"] becomes "1234".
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
                                            // Gaining focus clears the cell through onCodeChange.
                                            // The next keypress then yields a one-character value
                                            // rather than two characters, which the length rule
                                            // would drop.
                                            focusedIndex.intValue = index
                                            onCodeChange(index, "")
                                        } else if (focusedIndex.intValue == index) {
                                            // The index resets only if this cell still owns it, so
                                            // a late blur event cannot erase the index of a cell
                                            // that has just taken focus.
                                            focusedIndex.intValue = -1
                                        }
                                    }
                                    .onKeyEvent { event ->
                                        if (event.key == Key.Backspace &&
                                            event.type == KeyEventType.KeyDown &&
                                            codes[index].isEmpty() && index > 0
                                        ) {
                                            // Backspace on an empty cell other than the first
                                            // clears the previous cell and moves there, and
                                            // returning true consumes the key. In every other case
                                            // false lets the text field delete its own digit.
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
                                                    // An unfocused cell keeps the accent underline once
                                                    // it holds a digit; empty cells fall back to the
                                                    // divider color.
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
                                            // While focusState is true, every cell's digit uses
                                            // the focused text color, not only the cell that has
                                            // focus.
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
                                            // Next only moves forward from cells before the last.
                                            // The last cell gets ImeAction.Done instead, which
                                            // hides the keyboard, clears focus and submits.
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
        // full, and a read-only shorter list stays short. On the JVM a read-only list (listOf)
        // passes the type check too; its add throws, and the list is left as it is.
        if (codes.size < count && codes is MutableList<String>) {
            // For example, with count 6 and a mutable list of 4, two empty strings are appended.
            try { repeat(count - codes.size) { codes.add("") } } catch (e: UnsupportedOperationException) {}
        }
    }

    // The effect runs again whenever either flag changes, and focusState takes precedence over
    // errorState.
    LaunchedEffect(focusState.value, errorState.value) {
        if (focusState.value) {
            // getOrNull skips the request when currentIndex is outside the requester list.
            focusRequesters.getOrNull(currentIndex.intValue)?.requestFocus()
            keyboardController?.show()
        } else if (errorState.value) {
            // With errorState, a focus request goes to every cell in order, from first to last,
            // and the keyboard is shown.
            focusRequesters.forEach { it.requestFocus() }
            keyboardController?.show()
        }
    }
}

/**
 * Wraps the inner text field with a transparent background and zero content padding. Indicator and
 * cursor colors all use color2, and the placeholder slot comes from
 * CodeInputTextFieldsPlaceholder.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
internal fun CodeInputTextFieldsDecoration(
    color1: Color,
    color2: Color,
    str: String,
    interactionSource: MutableInteractionSource,
    codeList: List<String>,
    index: Int,
    focusedField: MutableIntState,
    fontSize: androidx.compose.ui.unit.TextUnit,
    lineHeight: androidx.compose.ui.unit.TextUnit,
    innerTextField: @Composable () -> Unit
) {
    TextFieldDefaults.TextFieldDecorationBox(
        value = str,
        innerTextField = innerTextField,
        enabled = true,
        singleLine = true,
        visualTransformation = VisualTransformation.None,
        interactionSource = interactionSource,
        isError = false,
        placeholder = { CodeInputTextFieldsPlaceholder(codeList, index, focusedField, fontSize, lineHeight) },
        colors = TextFieldDefaults.textFieldColors(
            backgroundColor = Color.Transparent,
            cursorColor = color2,
            focusedIndicatorColor = color2,
            unfocusedIndicatorColor = color2,
            disabledIndicatorColor = AppTheme.colors.secondaryText,
            placeholderColor = color1.copy(alpha = 0.4f)
        ),
        contentPadding = PaddingValues(0.dp)
    )
}

/**
 * Shows a 25%-alpha "0" hint the same size as a real digit, so empty cells keep their height and
 * width.
 */
@Composable
private fun CodeInputTextFieldsPlaceholder(
    codeList: List<String>,
    index: Int,
    focusedField: MutableIntState,
    fontSize: androidx.compose.ui.unit.TextUnit,
    lineHeight: androidx.compose.ui.unit.TextUnit
) {
    // The "0" hint is only shown for an empty field that does not have focus
    if (!codeList[index].isEmpty() || focusedField.intValue == index) {
        // For example, when cell 2 holds "7", or focusedField is 2, cell 2 draws no hint.
        return
    }
    Text(
        text = "0",
        modifier = Modifier.fillMaxWidth(),
        color = AppTheme.colors.primaryText.copy(alpha = 0.25f),
        fontSize = fontSize,
        fontWeight = FontWeight.Bold,
        maxLines = 1,
        overflow = TextOverflow.Ellipsis,
        textAlign = TextAlign.Center,
        lineHeight = lineHeight
    )
}

/**
 * A null items list is treated as empty, so only the vehicle header is shown.
 */
@Composable
fun FuelDashboardScreen(
    modifier: Modifier = Modifier,
    items: List<SubmenuDashboard>? = null,
    currentVehicle: Vehicle? = null,
    onHeaderClick: () -> Unit,
    onItemClick: ((SubmenuDashboard) -> Unit)? = null
) {
    // The caller's modifier gets 20dp of horizontal padding, and the header and cards are centered
    // in the column.
    LazyColumn(
        modifier.padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        item {
            FuelDashboardHeaderItem(onHeaderClick, currentVehicle)
        }
        items(items ?: emptyList()) { item ->
            // Each entry is its card with a 10dp gap below it (the item body of this version,
            // SubmenuDashboardItemContent); a tap reaches onItemClick, which may be null.
            ItemSubMenuDashboard(item) { onItemClick?.invoke(item) }
            Spacer(modifier = Modifier.height(10.dp))
        }
    }
}

/**
 * Places 20dp gaps above and below a rounded card-background HeaderVehicle with its action shown.
 * A click on it goes to onHeaderClick; currentVehicle may be null.
 */
@Composable
private fun LazyItemScope.FuelDashboardHeaderItem(onHeaderClick: () -> Unit, currentVehicle: Vehicle?) {
    Spacer(modifier = Modifier.height(20.dp))
    HeaderVehicle(
        modifier = Modifier
            .background(AppTheme.colors.cardBackground, RoundedCornerShape(20.dp))
            .padding(20.dp)
            .selectableClick(onClick = { onHeaderClick() }),
        vehicle = currentVehicle,
        showAction = true
    )
    Spacer(modifier = Modifier.height(20.dp))
}

/**
 * uiMode 16 and 32 are Android's night-mode-off and night-mode-on flags, which give the light and
 * dark previews.
 */
@Preview(name = "Light Mode", showBackground = true, uiMode = 16)
@Preview(name = "Dark Mode", showBackground = true, uiMode = 32)
@Composable
fun FuelingCancelBottomSheet(onResult: ((String) -> Unit)? = null) {
    val theme = AppTheme
    // A bottom-sheet panel with only its top corners rounded holds the title, explanatory text and
    // a row of two buttons.
    Column(
        modifier = Modifier
            .background(
                color = theme.colors.background,
                shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)
            )
            .padding(20.dp),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        Text(
            text = stringResource(id = R.string.global_cancel),
            modifier = Modifier
                .fillMaxWidth()
                .padding(top = 10.dp, bottom = 14.dp),
            color = theme.colors.primaryText,
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            lineHeight = 28.sp
        )
        Text(
            text = stringResource(id = R.string.fuel_shellbox_in_progress_dialog_text),
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 30.dp),
            color = theme.colors.secondaryText,
            fontSize = 16.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Center,
            lineHeight = 24.sp
        )
        Row(
            modifier = Modifier.padding(bottom = 10.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top
        ) {
            // Yes and No split the row equally through weight(1f) with a 20dp gap. Each wraps
            // onResult with its own number in ActionInvoker, and onResult may be null, as it is in
            // the previews.
            RoundButton(
                text = stringResource(id = R.string.global_yes),
                onClick = { ActionInvoker(onResult, 15).invoke() },
                modifier = Modifier.weight(1f),
                type = "BRAND",
                size = "MEDIUM"
            )
            Spacer(modifier = Modifier.width(20.dp))
            RoundButton(
                text = stringResource(id = R.string.global_no),
                onClick = { ActionInvoker(onResult, 16).invoke() },
                modifier = Modifier.weight(1f),
                type = "PRIMARY_STROKE",
                size = "MEDIUM"
            )
        }
    }
}
