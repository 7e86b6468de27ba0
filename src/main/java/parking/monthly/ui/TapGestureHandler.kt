/*
 * A singleton pointer-input handler that runs Compose's tap detection with only an onPress
 * callback. The callback is a PressGestureSuspendLambda, cast unchecked to the press-gesture
 * lambda type that detectTapGestures expects.
 */
package parking.monthly.ui

import androidx.compose.foundation.gestures.PressGestureScope
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.flow.PressGestureSuspendLambda

object TapGestureHandler : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        @Suppress("UNCHECKED_CAST")
        detectTapGestures(onPress = PressGestureSuspendLambda(3, 2, null) as suspend PressGestureScope.(Offset) -> Unit)
    }
}
