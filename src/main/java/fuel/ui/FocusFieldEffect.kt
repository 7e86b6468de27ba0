/*
 * Moves focus to one of several input fields and shows the software keyboard. A pending reset
 * first sends focus back to the first field after a 1.5-second pause.
 */
package fuel.ui

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester
import androidx.compose.ui.platform.SoftwareKeyboardController
import kotlinx.coroutines.delay

class FocusFieldEffect(
    private val resetPending: MutableState<Boolean>,
    private val focusEnabled: MutableState<Boolean>,
    private val focusRequesters: ArrayList<FocusRequester>,
    private val keyboardController: SoftwareKeyboardController?,
    private val focusedIndex: MutableIntState
) {
    suspend fun run() {
        // A pending reset moves focus back to the first field after a pause
        if (resetPending.value) {
            focusedIndex.intValue = 0
            delay(1500L)
        }
        // The flag is cleared on every run, so each reset request causes only one pause.
        resetPending.value = false
        if (focusEnabled.value) {
            // focusedIndex must be a valid index into focusRequesters, or this throws.
            focusRequesters[focusedIndex.intValue].requestFocus()
            keyboardController?.show()
        }
    }
}
