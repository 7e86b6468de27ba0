/*
 * Implementers own the reload; the call carries no data and returns nothing.
 */
package callbacks

/**
 * Asked by the maintenance dashboard (pull to refresh) to load the vehicle's timeline again.
 */
interface MaintenanceEventListener {
    fun onTimelineRequested()
}
