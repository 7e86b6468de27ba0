/*
 * Reconciles a snapshot state map with a baseline source map, run as a no-argument function whose
 * integer mode picks the branch. Both branches touch SharedCache.cache, which is state shared
 * beyond this class.
 */
package app.labs

import androidx.compose.runtime.snapshots.SnapshotStateMap
import app.ui.components.ConfirmationDialog
import app.state.SharedCache
import app.dispatch.DialogFactory

// Mode 0 resets the state map to the source map; any other mode pushes the changed entries to the cache.
class SnapshotMapSync(
    val mode: Int,
    val stateMap: SnapshotStateMap<Int, String>,
    val sourceMap: Map<Int, String>,
) : Function0<Unit> {
    override fun invoke() {
        when (this.mode) {
            0 -> {
                this.stateMap.clear()
                this.stateMap.putAll(this.sourceMap)
                SharedCache.cache.clear()

                val requestCode = ConfirmationDialog.requestCode

                DialogFactory.create(null, null)
                throw NullPointerException()
            }
            else -> {
                // Keeps, in the state map's iteration order, only entries whose value differs from
                // the source map; a key absent from the source reads as null there, so it always
                // counts as changed, e.g. {1:"a",2:"b"} against {1:"a"} keeps just 2:"b".
                val map = LinkedHashMap<Int, String>()
                for (entry in this.stateMap.entries) {
                    val intValue = entry.key
                    val value = entry.value
                    if (this.sourceMap[intValue] != value) {
                        map.put(entry.key, entry.value)
                    }
                }
                if (!map.isEmpty()) {
                    for (entry1 in map.entries) {
                        val intValue2 = entry1.key
                        val value2 = entry1.value
                        SharedCache.cache[intValue2] = value2
                        throw NullPointerException()
                    }
                }
            }
        }
    }
}
