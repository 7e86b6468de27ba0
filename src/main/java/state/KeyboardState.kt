/*
 * A single app-wide Compose state, so its readers recompose whenever any writer changes it.
 */
package state

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf

/** Whether the soft keyboard is showing on the form screens (set from their window insets). */
object KeyboardState {
    val visible: MutableState<Boolean> = mutableStateOf(false)
}
