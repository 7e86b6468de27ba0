package app.ui.compose

import androidx.compose.runtime.Composer
import br.com.dormerix.zonaazul.activity.fuel.FuelingErrorActivity

/**
 * One two-argument function object standing in for many lambdas: lambdaId picks the body, and
 * capturedFirst and capturedSecond carry that body's two captured values. A mismatch between id
 * and captures fails with a ClassCastException on first invoke.
 */
class ComposeLambdaDispatcher(
    @JvmField val lambdaId: Int,
    @JvmField val capturedFirst: Any?,
    @JvmField val capturedSecond: Any?
) : Function2<Any?, Any?, Any?> {

    override fun invoke(p1: Any?, p2: Any?): Any? {
        // Any id not listed below, including negative ones, falls through to the last branch, so
        // adding a case must not reuse a number already taken.
        return when (lambdaId) {
            18 -> {
                FuelingErrorActivity.errorToolbarContent(
                    capturedFirst as String,
                    capturedSecond as FuelingErrorActivity,
                    p1 as Composer,
                    p2 as Int
                )
            }

            // The kinds nothing in this version creates are in ComposeLambdaDispatcherOtherVersion.kt, the library
            // kinds (Compose foundation/runtime internals, the coroutine context fill, the video player's size
            // tracking) in ComposeLambdaDispatcherLibraryCode.kt.
            else -> Unit
        }
    }
}
