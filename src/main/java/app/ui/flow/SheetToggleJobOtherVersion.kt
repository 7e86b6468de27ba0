// App code of another version merged into app.ui.flow.SheetToggleJob that nothing in this version creates: mode 3
// collects the view model's UI state with a collectors.ActivityFlowCollector (exists nowhere); the app creates modes
// 0, 1 and 2 only. Moved here unchanged; the file stays out of the build.
package app.ui.flow

import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaFaqActivity
import collectors.ActivityFlowCollector

/**
 * Suspending job bound to a FAQ activity; only mode 3 does any work, and any other mode returns at
 * once.
 */
class SheetToggleJobOtherVersion(
    private val activity: CydeZaFaqActivity,
    private val mode: Int
) {
    suspend fun run() {
        when (mode) {
            3 -> {
                // collect keeps run suspended for as long as uiState keeps emitting and the
                // coroutine stays active, and hands each state to the collector built with the
                // activity.
                activity.viewModel.uiState.collect(ActivityFlowCollector(activity, 5))
            }
        }
    }
}
