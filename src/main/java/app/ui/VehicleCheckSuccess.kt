/*
 * Singleton event sent once the club lead request succeeds.
 */
package app.ui

/** The club lead was registered: the screen opens the thank-you screen. */
object VehicleCheckSuccess : ViewEvent() {
    override fun toString(): String = "Success"
}
