/*
 * Keyboard action that moves focus from field index to the next field in a row of count fields.
 * The kind value selects no separate branch.
 */
package fuel.ui

import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.ui.focus.FocusRequester

import java.util.ArrayList

class FocusNextOnDoneAction(
    val index: Int,
    val count: Int,
    val kind: Int,
    val focusRequesters: ArrayList<FocusRequester>,
) : Function1<KeyboardActionScope, Unit> {

    override fun invoke(keyboardActionScope: KeyboardActionScope) {
        when (kind) {
            else -> {
                val currentIndex = index
                // On the last field (index == count - 1) nothing happens, which also keeps index +
                // 1 inside focusRequesters.
                if (currentIndex < count - 1) {
                    focusRequesters[currentIndex + 1].requestFocus()
                }
            }
        }
    }
}
