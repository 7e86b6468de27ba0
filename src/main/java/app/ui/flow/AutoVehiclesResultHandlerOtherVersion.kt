// Branch 0 of app.ui.flow.AutoVehiclesResultHandler: another version's content lambda of CydeZaVehiclesActivity
// (a static screenContent this version's activity doesn't have); nothing in this version creates branch 0. Moved here
// unchanged; the file stays out of the build.
package app.ui.flow

/**
 * Renders the vehicles screen content for branch 0, passing the activity along with the Composer
 * and Int flags.
 */
private object AutoVehiclesResultHandlerOtherVersion {
    fun invoke() {
            // first must be a Composer and second an Int, or the casts throw.
            0 -> CydeZaVehiclesActivity.screenContent(activity, first as Composer, second as Int)
    }
}
