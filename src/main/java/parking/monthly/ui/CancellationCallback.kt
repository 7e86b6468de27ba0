/*
 * Adapts one stored target to a single-argument function: invoke casts the target by index, then
 * forwards the argument, cancels a signal, draws a circle in a state-held color, or resumes a
 * coroutine.
 */
package parking.monthly.ui

import android.os.CancellationSignal
import androidx.compose.runtime.State
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.parking.monthly.CancellationReason
import kotlin.coroutines.Continuation as Continuation2

// One shared callback; index decides what the wrapped target is and how it is called.
class CancellationCallback(
    private val callback: Any,
    private val index: Int
) : Function1<Any?, Unit> {

    override fun invoke(selected: Any?) {
        // Indexes other than 0, 2 or 4 resume the target as a continuation and ignore the
        // argument.
        when (index) {
            0 -> (callback as Function1<CancellationReason, Unit>)(selected as CancellationReason)
            2 -> (callback as CancellationSignal).cancel()
            4 -> (selected as DrawScope).drawCircle(color = (callback as State<Color>).value)

            else -> {
                (callback as Continuation2<Unit>).resumeWith(Result.success(Unit))
            }
        }
    }
}
