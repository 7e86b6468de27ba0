/*
 * Each runnable is bound to one host activity and one kind, and every run repeats the same single
 * call. Kinds 2, 4 and 5 do nothing when the view they reach is null.
 */
package app.listeners2

/**
 * The home screens' posted tasks, told apart by kind: 0 tracks the home after start (clearing the cards then
 * would drop the dashboard a fast reply had already shown, and the cached cards onStart shows), 1 is the
 * pull-to-refresh reload (the user's reply stops the spinner and reloads the home, see onEvent(UserSessionSavedEvent)), 2 closes the city selector after its city row is tapped, 3 is the
 * periodic dashboard refresh (delayedRunnable), 4 shows and 5 hides the loading view.
 */
class MainRunnable(private val host: BaseMainActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> host.loadHomeContent()
            1 -> host.requestDashboard()
            2 -> host.cityCombo?.animateIn(true)
            3 -> host.refreshData()
            // Every kind above 4, and any negative kind, hides the loading view.
            4 -> host.loadingView?.show()
            else -> host.loadingView?.hide()
        }
    }
}
