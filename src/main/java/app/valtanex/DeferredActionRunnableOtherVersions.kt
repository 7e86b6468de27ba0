/*
 * Runs a deferred action picked by actionId: for 3 it treats target as a LocationResolver and
 * shows a location time-out message; other ids do nothing.
 */
package app.valtanex

import location.LocationResolver

// Kept out of the build: kind 3 of DeferredActionRunnable, the location time-out of another version of a
// location screen (a location.LocationResolver that exists nowhere); nothing creates that kind.
class DeferredActionRunnableOtherVersions(val target: Any, val actionId: Int) : Runnable {
    override fun run() {
        when (actionId) {
            3 -> (target as LocationResolver).showError("Tempo de resgate da localização esgotado.")
        }
    }
}
