/*
 * Pointer input handler that turns drags into shared state. Each drag step consumes the pointer
 * change, adds its delta to offsetX and offsetY, and sets pressed to true.
 */
package app.help.ui

import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope

/** Pointer input handler that feeds drag movements into the given states. */
class DragGestureHandler(
    val offsetX: MutableState<Float>,
    val offsetY: MutableState<Float>,
    val pressed: MutableState<Boolean>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // The offsets accumulate across steps, so steps of 3 px and then 4 px in x raise offsetX
        // by 7.
        detectDragGestures(
            onDrag = { change, dragAmount ->
                change.consume(); offsetX.value += dragAmount.x; offsetY.value += dragAmount.y; pressed.value = true
            },
        )
    }
}
