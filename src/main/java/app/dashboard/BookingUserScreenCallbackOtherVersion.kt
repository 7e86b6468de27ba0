// App code of another version merged into app.dashboard.BookingUserScreenCallback that nothing in this version
// creates: its else branch builds the labs configuration list (LazyItemDispatcher(29), ComposeLambda3Dispatcher 0-4
// and app.labs.FabClickAction.content, which exists nowhere); this version's LabsConfigurationsScreen.labsContent
// builds that list itself. Moved here unchanged; the file stays out of the build.
package app.dashboard

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import app.insurer.ui.LazyItemDispatcher
import app.labs.ComposeLambda3Dispatcher
import app.labs.FabClickAction

/**
 * kind is kept for the when in invoke, where every value reaches the single else branch.
 */
class BookingUserScreenCallbackOtherVersion(
    val kind: Int,
) : (Any?) -> Any? {

    /**
     * A param that is not a LazyListScope throws ClassCastException. Because item returns Unit,
     * invoke returns Unit through run.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(param: Any?): Any? = when (kind) {
        else -> (param as LazyListScope).run {
            // Any other kind treats param as a LazyListScope and adds these seven items in this
            // order, so their display order follows these calls.
            item(content = composableLambdaInstance(key = 404926309, tracked = true, LazyItemDispatcher(
                29 ) ) as @Composable LazyItemScope.() -> Unit )
            // Each item has its own fixed key, and the keys never change between invokes.
            item(content = composableLambdaInstance(key = 2107864540, tracked = true, ComposeLambda3Dispatcher(
                0 ) ) as @Composable LazyItemScope.() -> Unit )
            item(content = composableLambdaInstance(key = -1609907043, tracked = true, ComposeLambda3Dispatcher(
                1 ) ) as @Composable LazyItemScope.() -> Unit )
            item(content = composableLambdaInstance(key = -1032711330, tracked = true, ComposeLambda3Dispatcher(
                2 ) ) as @Composable LazyItemScope.() -> Unit )
            // ComposeLambda3Dispatcher kinds run 0 to 4 in order across these items.
            item(content = composableLambdaInstance(key = -455515617, tracked = true, ComposeLambda3Dispatcher(3)) as @Composable LazyItemScope.() -> Unit)
            item(content = composableLambdaInstance(key = 121680096, tracked = true, ComposeLambda3Dispatcher(
                4 ) ) as @Composable LazyItemScope.() -> Unit )
            // The last item takes FabClickAction.content as it is instead of wrapping it in a new
            // lambda instance.
            item(content = FabClickAction.content)
        }
    }
}
