/*
 * Renders a one-time-code entry row made of single-character fields, a countdown text, and a
 * preview that wires the two together. OTPInputTextFields does not own the digits: each keystroke
 * is reported through onDigitChanged, and the caller must write it back into the digits list that
 * the fields display. Focus moves forward on input and backward on backspace through per-field
 * focus requesters, and a tap on the overlay covering the row brings focus back. isError and
 * resetTrigger are state shared with the caller: tapping the overlay while in error clears the
 * error and raises the trigger, and an effect then refocuses the first field and lowers the
 * trigger again.
 */
package app.otp

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.focusable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.BasicTextField
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableLongStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.focus.focusRequester
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEventType
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onKeyEvent
import androidx.compose.ui.input.key.type
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.semantics.semantics
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.dormerix.zonaazul.model.OTPAuth
import app.theme.AppTheme
import app.util2.CurrencyFormatter
import kotlinx.coroutines.delay

/**
 * Counts down in whole seconds from auth.remainingTime, or from 0 when auth is null. Once the
 * count reaches zero it calls onTimerFinished with that final value.
 */
@Composable
fun OTPCountdownTimer(auth: OTPAuth? = null, paused: Boolean = false, isKeyboardShown: Boolean = false, onTimerFinished: (Long) -> Unit) {
    // remember keeps the count across recompositions, so a new auth passed later does not reset it
    // by itself.
    val timerSeconds = remember { mutableLongStateOf(auth?.remainingTime ?: 0L) }

    // Keyed on paused, so toggling it cancels the running countdown; while paused nothing runs, and
    // resuming starts a new one from the current value.
    LaunchedEffect(Unit, paused) {
        if (paused) return@LaunchedEffect
        // isKeyboardShown is read when the effect starts and is not a key, so changing it alone
        // does not restart the countdown. When it is true at start, the count reloads the full
        // remainingTime instead of resuming.
        if (isKeyboardShown) {
            timerSeconds.longValue = auth?.remainingTime ?: 0L
        }
        // Example: with 3 seconds left the loop waits and decrements three times, 3→2→1→0, and the
        // callback then gets 0. A count already at 0 skips the loop and fires the callback at
        // once, again on every restart.
        while (timerSeconds.longValue > 0L) {
            delay(1000L)
            timerSeconds.longValue -= 1L
        }
        onTimerFinished(timerSeconds.longValue)
    }

    // Reading timerSeconds here makes the label recompose every second.
    Text(
        text = "Aguarde ${CurrencyFormatter.buildLabelWithLong(timerSeconds.longValue)} para reenviar",
        modifier = Modifier.padding(horizontal = 20.dp).fillMaxWidth(),
        fontSize = 14.sp,
        fontWeight = FontWeight.Medium,
        color = AppTheme.colors.textColor,
        letterSpacing = 0.2.sp,
        textAlign = TextAlign.Center,
        maxLines = 1
    )
}

/**
 * Each entry of digits is shown in one field, and this composable never edits digits. Fields
 * change only after the caller updates the list from onDigitChanged. onCompleted receives digits
 * joined as they stand at the moment of the call.
 */
@Composable
fun OTPInputTextFields(modifier: Modifier = Modifier, digitCount: Int, onDigitChanged: (Int, String) -> Unit, onCompleted: (String) -> Unit, digits: List<String> = List(digitCount) { "" }, isError: MutableState<Boolean> = mutableStateOf(false), resetTrigger: MutableState<Boolean> = mutableStateOf(false)) {
    val keyboardController = LocalSoftwareKeyboardController.current
    // Holds one FocusRequester per field, indexed like digits; every focus move below goes through
    // this list.
    val focusRequesters = List(digitCount) { FocusRequester() }
    val focusManager = LocalFocusManager.current
    // -1 means no field has been focused yet. onFocusChanged writes the index on focus gain and
    // keeps the old value on focus loss, so this holds the last focused field.
    val currentFocusIndex = remember { mutableIntStateOf(-1) }
    val digitTextColor = AppTheme.colors.textColor
    // Holds the measured pixel size of the digits row, which the overlay uses to cover exactly the
    // row. It stays Zero until the first layout pass.
    val digitsRowBounds = remember { mutableStateOf(IntSize.Zero) }
    val focusedFieldWidth = remember { mutableIntStateOf(0) }

    Box(modifier = Modifier
        .fillMaxWidth(), contentAlignment = Alignment.Center,) {
        // wrapContentWidth keeps the row only as wide as its fields, so the overlay sized from
        // this measurement matches the fields, not the full width.
        Row(modifier = modifier.wrapContentWidth().onSizeChanged { digitsRowBounds.value = it }, horizontalArrangement = Arrangement.spacedBy(8.dp, Alignment.CenterHorizontally), verticalAlignment = Alignment.Top) {
            digits.forEachIndexed { index, digit ->
                val borderColor = when {
                    isError.value -> AppTheme.colors.error
                    currentFocusIndex.intValue == index -> AppTheme.colors.primary
                    else -> AppTheme.colors.inputBackground
                }
                val boxBgColor = when {
                    currentFocusIndex.intValue == index -> AppTheme.colors.primary
                    else -> AppTheme.colors.inputBackground
                }
                val textColor = if (isError.value) AppTheme.colors.error else digitTextColor

                val textFieldModifier = Modifier.width(40.dp).height(56.dp)
                        .border(width = 1.dp, color = borderColor, shape = RoundedCornerShape(8.dp))
                        .background(color = boxBgColor, shape = RoundedCornerShape(8.dp))
                        .padding(2.dp)

                Box(modifier = textFieldModifier, contentAlignment = Alignment.Center) {
                    // A field can receive two characters, for example typing 7 into a field
                    // holding "4" yields "47"; takeLast(1) keeps "7". Deleting yields "", which is
                    // reported as a clear and moves no focus.
                    BasicTextField(
                        value = digit,
                        onValueChange = { value ->
                            val typed = value.takeLast(1)
                            onDigitChanged(index, typed)
                            focusedFieldWidth.intValue = index
                            if (typed.isNotEmpty()) {
                                // Only a non-last field advances focus. With digitCount 4, typing
                                // into index 3 instead hides the keyboard and completes.
                                if (index < digitCount - 1) {
                                    focusRequesters[index + 1].requestFocus()
                                } else {
                                    keyboardController?.hide()
                                    focusManager.clearFocus()
                                    onCompleted(digits.joinToString(""))
                                }
                            }
                        },
                        modifier = Modifier.width(40.dp).padding(vertical = 13.dp).semantics { }.focusRequester(focusRequesters[index]).onFocusChanged { focusState -> currentFocusIndex.intValue = if (focusState.isFocused) index else currentFocusIndex.intValue }.onKeyEvent { event ->
                            // Backspace on an empty field clears and focuses the previous one
                            if (event.type == KeyEventType.KeyDown && event.key == Key.Backspace && digits[index].isEmpty() && index > 0) {
                                onDigitChanged(index - 1, "")
                                focusRequesters[index - 1].requestFocus()
                                true
                            } else {
                                // Returning false lets the field handle the key itself, so
                                // backspace in a non-empty field deletes its own character through
                                // onValueChange.
                                false
                            }
                        },
                        textStyle = TextStyle(color = textColor, fontSize = 20.sp, fontWeight = FontWeight.Medium, textAlign = TextAlign.Center),
                        keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.Number, imeAction = if (index == digitCount - 1) ImeAction.Done else ImeAction.Next),
                        keyboardActions = KeyboardActions(
                            onDone = {
                                keyboardController?.hide()
                                focusManager.clearFocus()
                                onCompleted(digits.joinToString(""))
                            },
                            onNext = {
                                if (index < digitCount - 1) {
                                    // The last field shows Done instead of Next, so there is
                                    // always a field at index + 1 to move to.
                                    focusRequesters[index + 1].requestFocus()
                                }
                            }
                        ),
                        cursorBrush = SolidColor(digitTextColor)
                    )
                }
            }
        }

        // density converts the measured pixel size into dp for the overlay.
        val density = LocalDensity.current
        // Overlay covering the digits row; a tap brings the focus and keyboard back
        Box(
            modifier = Modifier.then(Modifier.size(width = with(density) { digitsRowBounds.value.width.toDp() }, height = with(density) { digitsRowBounds.value.height.toDp() })).clip(RoundedCornerShape(8.dp)).focusable(enabled = true).clickable(enabled = true) {
                // In error, the tap clears the flag and raises resetTrigger; the effect below then
                // refocuses the first field and shows the keyboard.
                if (isError.value) {
                    isError.value = false
                    resetTrigger.value = true
                }
                // Falls back to field 0 when no field has been focused yet (-1) or when the stored
                // index is out of range.
                val target = currentFocusIndex.intValue.takeIf { it in 0 until digitCount } ?: 0
                focusRequesters.getOrNull(target)?.requestFocus()
                keyboardController?.show()
            }
        )
    }

    LaunchedEffect(Unit) {
        // Throws IllegalStateException on first composition if the sizes differ, since digits and
        // focusRequesters are indexed by the same index.
        check(digits.size == digitCount) { "digits must hold digitCount entries" }
    }

    // Re-runs whenever either flag changes and does nothing while in error. Lowering resetTrigger
    // restarts the effect once more, and that run finds no trigger and stops.
    LaunchedEffect(isError.value, resetTrigger.value) {
        if (isError.value) return@LaunchedEffect
        if (resetTrigger.value) {
            focusedFieldWidth.intValue = 0
            focusRequesters.firstOrNull()?.requestFocus()
            keyboardController?.show()
            resetTrigger.value = false
        }
    }
}

/**
 * Previews a four-field row in dark and light mode, backed by a state list that onDigitChanged
 * writes into as the caller must, with a countdown below.
 */
@Preview(name = "Dark Mode", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Preview(name = "Light Mode", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_NO)
@Composable
fun OTPInputTextFieldsPreview() {
    val isError = remember { mutableStateOf(false) }
    val auth = OTPAuth(120L, true)
    Scaffold(
        topBar = { }, backgroundColor = Color.Transparent, content = { padding ->
            Column(
                modifier = Modifier.padding(padding).padding(horizontal = 20.dp),
                verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.Start,
            ) {
                // mutableStateListOf makes the writes from onDigitChanged recompose the fields,
                // and digitCount comes from its size, so the two always agree.
                val digits = remember { mutableStateListOf("", "", "", "") }
                val digitCount = digits.size

                OTPInputTextFields(
                    digitCount = digitCount, onDigitChanged = { index, text -> digits[index] = text }, onCompleted = { otpCode -> }, digits = digits, isError = isError
                )

                Spacer(modifier = Modifier.height(20.dp))

                // The trailing lambda is onTimerFinished, which the preview ignores.
                OTPCountdownTimer(auth = auth) { }
            }
    })
}
