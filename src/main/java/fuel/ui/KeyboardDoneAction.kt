/*
 * On the keyboard action, hides the soft keyboard when a controller exists, clears focus, then
 * hands the joined field values to onDone. The kind value selects no separate branch.
 */
package fuel.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.platform.SoftwareKeyboardController

class KeyboardDoneAction(
    val keyboardController: SoftwareKeyboardController?,
    val focusManager: FocusManager,
    val onDone: Function1<String, Unit>,
    val values: List<String>,
    val kind: Int,
) : Function1<KeyboardActionScope, Unit> {

    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        when (kind) {
            else -> {
                keyboardController?.hide()
                focusManager.clearFocus()
                // Values are concatenated with no separator, so ["1", "2", "3"] gives "123".
                val value = values.joinToString("")
                onDone.invoke(value)
            }
        }
    }
}
