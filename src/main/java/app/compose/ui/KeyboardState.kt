/*
 * Turns the soft keyboard's bottom inset into an opened or closed state that composables can read.
 */
package app.compose.ui

import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.ime
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.platform.LocalDensity

/** Whether the soft keyboard is shown. */
enum class KeyboardState { Opened, Closed }

/** The keyboard's state, updated on each change of the IME inset. */
@Composable
fun keyboardAsState(): State<KeyboardState> {
    // Any inset above zero pixels counts as open; the keyboard's height itself is not kept.
    val opened = WindowInsets.ime.getBottom(LocalDensity.current) > 0
    return rememberUpdatedState(if (opened) KeyboardState.Opened else KeyboardState.Closed)
}
