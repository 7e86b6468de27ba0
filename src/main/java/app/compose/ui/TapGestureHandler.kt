/*
 * Lets a composable react to taps by passing each tap position to a ScreenLambda3 built from the
 * given state, handler and click callback.
 */
package app.compose.ui

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.MutableState
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.PointerInputScope
import app.debits.ui.ScreenLambda3
import app.ui.modifier.ParsedHtml

class TapGestureHandler(
    val warmedState: MutableState<Boolean>,
    val handler: ParsedHtml,
    val onClick: Function1<*, *>,
) : PointerInputEventHandler {
    override suspend fun PointerInputScope.invoke() {
        // Built once for each run of this pointer-input block and shared by every tap.
        val onTap = ScreenLambda3(warmedState, handler, 25, onClick)
        detectTapGestures(onTap = { offset -> onTap(offset) })
    }
}
