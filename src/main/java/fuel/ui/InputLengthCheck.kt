/*
 * In mode 1, focuses the first value, which must be a FocusRequester, after 300 ms. Any other mode
 * checks that values holds at most maxLength items.
 */
package fuel.ui

import androidx.compose.ui.focus.FocusRequester
import kotlinx.coroutines.delay

class InputLengthCheck(
    private val maxLength: Int,
    private val values: List<Any?>,
    private val mode: Int
) {
    suspend fun run() = when (mode) {
        1 -> {
            // Focus the first field after a short delay
            delay(300L)
            (values.first() as FocusRequester).requestFocus()
        }
        else -> {
            val prefix = if (mode == 0) "Digit text value must not have more than digitLength: " else "Otp text value must not have more than otpLength: "
            // For example, with maxLength 4 and five values this throws IllegalArgumentException
            // with a message ending "4 characters".
            require(values.size <= maxLength) { prefix + maxLength + " characters" }
        }
    }
}
