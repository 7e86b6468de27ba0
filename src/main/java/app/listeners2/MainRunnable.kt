package app.listeners2

/**
 * The home screens' posted tasks, told apart by kind: 0 updates the city data after start, 3 is the
 * periodic dashboard refresh (delayedRunnable), 4 shows and 5 hides the loading view.
 */
class MainRunnable(private val host: BaseMainActivity, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> host.updateCityData()
            3 -> host.refreshData()
            4 -> host.loadingView?.show()
            else -> host.loadingView?.hide()
        }
    }
}
