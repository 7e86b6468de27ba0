/*
 * Holds the club lead button's request status as two singleton objects, idle and loading, which
 * are stored untyped in ViewState.state next to the subscription flag.
 */
package app.ui

/**
 * Request status of the club's lead (claim) button: idle, the button can be pressed.
 */
object VehicleCheckState {
    override fun toString(): String = "Idle"
}

/** The lead request is running: the claim button is disabled. */
object VehicleCheckFlag {
    override fun toString(): String = "Loading"
}

/**
 * State of the club screens: whether the user already subscribed, and the request status
 * ([VehicleCheckState] idle, [VehicleCheckFlag] loading).
 */
data class ViewState(val isSubscribed: Boolean, val state: Any?)
