/*
 * Debounce state lives in this instance's RememberHolder, so separate ClickDebouncer instances
 * never block each other's clicks.
 */
package interaction

import app.compose.ui.DebouncedClickAction
import app.state.RememberHolder

/** Runs a click's action unless the previous click came less than 300 ms before (DebouncedClickAction). */
class ClickDebouncer {
    private val holder = RememberHolder()

    fun processClick(action: () -> Unit) {
        DebouncedClickAction(holder, action, 0).invoke()
    }
}
