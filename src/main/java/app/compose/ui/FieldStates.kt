package app.compose.ui

import androidx.compose.runtime.mutableStateOf

/**
 * These states are process-wide and shared by every reader.
 */
object FieldStates {
    val warmedState = mutableStateOf(false)
    val buttonText = mutableStateOf("Próximo")
}
