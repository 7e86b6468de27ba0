/*
 * The activity is typed Any?, so users cast it themselves and must handle null.
 */
package app.landing

/**
 * Listener handed to a sheet by its screen: the sheet's follow-up task (app.ui.dispatch.DispatchRunnable) reaches
 * the screen through [activity].
 */
interface LandingCallback {
    val activity: Any?
}
