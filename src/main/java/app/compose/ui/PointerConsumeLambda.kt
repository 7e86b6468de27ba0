package app.compose.ui

import androidx.compose.ui.input.pointer.AwaitPointerEventScope
import androidx.compose.ui.input.pointer.PointerEventPass
import androidx.compose.ui.input.pointer.positionChange
import kotlin.math.abs

// Consumes every change that moves vertically, before children see it.
suspend fun AwaitPointerEventScope.emptyPointerInputBlock() {
    // Loops for the life of the pointerInput scope; cancellation of the coroutine is the only
    // exit.
    while (true) {
        // The Initial pass runs before children, so consuming here hides vertical movement from
        // them while horizontal-only moves pass through.
        val event = awaitPointerEvent(pass = PointerEventPass.Initial)
        event.changes.forEach {
            if (abs(it.positionChange().y) > 0f) {
                it.consume()
            }
        }
    }
}

// Keeps waiting for pointer events on the main pass without consuming them.
suspend fun AwaitPointerEventScope.startPagerPointerInput() {
    // Awaiting without consuming keeps the gesture scope alive and leaves every event to other
    // handlers.
    while (true) {
        awaitPointerEvent()
    }
}
