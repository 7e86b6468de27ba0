/*
 * Holds an untyped callback and an index. invoke cancels the callback as an ActionCallback only
 * when the index is 1, ignores selected, and does nothing for any other index.
 */
package parking.monthly.ui

import ok.ActionCallback

// Kept out of the build: kind 1 of CancellationCallback, library code merged into it by R8 (a call
// cancel through the R8-named ok.ActionCallback); nothing in the app creates that kind.
class CancellationCallbackLibraryCode(private val callback: Any, private val index: Int) {
    fun invoke(selected: Any?) {
        when (index) {
            1 -> (callback as ActionCallback<*, *>).cancel()
        }
    }
}
