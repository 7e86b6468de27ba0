/*
 * Global Compose state: an enabled flag, initially false, and a nullable label.
 */
package app.compose.ui

import androidx.compose.runtime.mutableStateOf

object FieldStates {
    val enabledState = mutableStateOf(false)
    val nextLabelState = mutableStateOf<String?>("Próximo")
}
