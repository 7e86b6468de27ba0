/*
 * Tracks whether a layout must be measured again by snapshotting each child's parent data while
 * reads are observed in observe, then comparing the current children with that snapshot in
 * isStale. Change notifications from the snapshot observer arrive only between onRemembered and
 * onForgotten.
 */
package app.compose.layout

import android.os.Handler
import androidx.compose.runtime.RememberObserver
import androidx.compose.runtime.snapshots.SnapshotStateObserver
import androidx.compose.ui.layout.Measurable

internal class MeasureObserver(val owner: ConstraintScope) : LayoutMeasureHandler, RememberObserver {
    var handler: Handler? = null
    val snapshotObserver = SnapshotStateObserver(BillingComposables(this, 0))

    /**
     * Starts true, so the first isStale call reports stale before any snapshot exists; observe
     * sets it to false.
     */
    internal var valid = true
    val readObserver = BillingComposables(this, 1)
    val parentDataSnapshot = ArrayList<Any?>()

    override fun isStale(measurables: List<Measurable>): Boolean {
        // Example: a two-entry snapshot and two children with equal parent data gives false, while
        // a third child or one changed entry gives true. Parent data of another type compares as
        // null on both sides.
        if (!valid &&
            measurables.size == parentDataSnapshot.size) {
            val count = measurables.size
            repeat(count) { i ->
                if (measurables[i].parentData as? BottomSheetComponents != parentDataSnapshot[i]) {
                    return true
                }
            }
            return false
        }
        return true
    }

    override fun observe(value: ChallengeCallback, measurables: List<Measurable>) {
        parentDataSnapshot.clear()
        val update2: () -> Unit = {
            val delegate = measurables
            val receiver = this
            val size = delegate.size
            var index = 0
            while (index < size) {
                val item = delegate[index]
                val data = item.parentData
                receiver.parentDataSnapshot.add(data as? BottomSheetComponents)
                index++
            }
            value.layoutReference()
        }
        snapshotObserver.observeReads(Unit, readObserver, update2)
        this.valid = false
    }

    override fun onAbandoned() {
    }

    override fun onForgotten() {
        snapshotObserver.stop()
        snapshotObserver.clear()
    }

    override fun onRemembered() {
        snapshotObserver.start()
    }
}
