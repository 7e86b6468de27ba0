/*
 * Handles key events for one OTP digit box. Backspace clears the digit at index and returns true
 * to consume the event, while any other key returns false so the event passes on.
 */
package app.otp

import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key

internal class BackspaceKeyHandler(
    private val digits: List<String>,
    private val index: Int,
    private val onDigitChanged: (Int, String) -> Unit,
    private val focusRequesters: ArrayList<FocusRequester>
) : (KeyEvent) -> Boolean {
    override fun invoke(event: KeyEvent): Boolean {
        if (event.key == Key.Backspace) {
            // Focus also moves back only when the box is already empty and is not the first; for
            // example, empty box 2 sends focus to box 1.
            if (digits[index].length == 0 && index > 0) {
                onDigitChanged(index, "")
                focusRequesters[index - 1].requestFocus()
            } else {
                onDigitChanged(index, "")
            }
            return true
        }
        return false
    }
}
