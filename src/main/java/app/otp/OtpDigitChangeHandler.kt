/*
 * Handles text changes in one OTP digit box. An empty or single-character value is reported
 * through onDigitChanged. A non-empty value then moves focus to the next box, or on the last box
 * hides the keyboard, clears focus and passes the joined digits to onCompleted.
 */
package app.otp

import androidx.compose.runtime.MutableIntState
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController

// ── OTP input field ───────────────────────────────────────────────────────────

internal class OtpDigitChangeHandler(
    private val onDigitChanged: (Int, String) -> Unit,
    private val index: Int,
    private val digitCount: Int,
    private val focusRequesters: ArrayList<FocusRequester>,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusManager: FocusManager,
    private val onCompleted: (String) -> Unit,
    private val digits: List<String>,
    private val focusIndex: MutableIntState
) : (String) -> Unit {
    override fun invoke(input: String) {
        // Longer input, such as a pasted "123", is dropped without any callback.
        if (input.length <= 1) {
            onDigitChanged(index, input)
            // Empty input, as after a deletion, is reported but leaves focus where it is.
            if (input.isNotEmpty()) {
                if (index < digitCount - 1) {
                    // With digitCount 6 and index 4, the focus index becomes 5 before box 5 is
                    // asked for focus.
                    focusIndex.intValue = index + 1
                    focusRequesters[focusIndex.intValue].requestFocus()
                } else {
                    keyboardController?.hide()
                    focusManager.clearFocus()
                    onCompleted(digits.joinToString(""))
                }
            }
        }
    }
}
