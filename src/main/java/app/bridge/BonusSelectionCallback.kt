/*
 * Implementers supply only a nullable owner; no other member is required.
 */
package app.bridge

/**
 * Listener handed to a sheet by its screen: the sheet's follow-up task (app.ui.dispatch.DispatchRunnable) reaches
 * the screen through [owner].
 */
interface BonusSelectionCallback {
    val owner: Any?
}
