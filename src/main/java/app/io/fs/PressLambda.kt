/*
 * Toggles a press state on each call: from any state but Pressed it awaits a pointer down and sets
 * Pressed, otherwise it awaits release or cancellation and sets Idle.
 */
package app.io.fs

import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import app.ui.modifier.PressState

suspend fun AwaitPointerEventScope.press(state: MutableState<PressState>) {
    if (state.value != PressState.Pressed) {
        awaitFirstDown(requireUnconsumed = false)
        state.value = PressState.Pressed
    } else {
        waitForUpOrCancellation()
        state.value = PressState.Idle
    }
}
