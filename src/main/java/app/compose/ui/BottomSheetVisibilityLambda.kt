/*
 * Returns a coroutine block that shows the sheet when expand is true, else hides it.
 */
package app.compose.ui

import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope

fun startSheetAnimation(state: ModalBottomSheetState, expand: Boolean): suspend CoroutineScope.() -> Unit = {
    if (expand) state.show() else state.hide()
}
