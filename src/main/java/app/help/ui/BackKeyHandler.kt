/*
 * Key listener that clears focus from whatever holds it when the Back key arrives, and returns
 * false so other handlers still receive the event.
 */
package app.help.ui

import androidx.compose.ui.focus.FocusManager
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.KeyEvent
import androidx.compose.ui.input.key.key

class BackKeyHandler : Function1<KeyEvent, Boolean> {
    val focusManager: FocusManager
    constructor(focusManager: FocusManager) {
        this.focusManager = focusManager
    }
    /** Clears focus on Back; the event is never consumed. */
    override fun invoke(event: KeyEvent): Boolean {
        if (event.key == Key.Back) focusManager.clearFocus()
        return false
    }
}
