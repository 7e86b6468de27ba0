// App code of another version merged into app.insurer.InsurerQuoteSheetCoroutine that nothing creates: kind 0
// (hide the sheet) calls InsurerQuoteActivity.onHideSheet(), which this version's activity doesn't have; the app
// creates only kind 1 (InsurerQuoteClickHandler). Moved here unchanged; the file stays out of the build.
package app.insurer

import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteActivity

/**
 * Holds the activity whose sheet it hides; execute suspends until the hide animation ends, so code
 * after the call sees the sheet closed.
 */
internal class InsurerQuoteSheetCoroutineOtherVersion(private val activity: InsurerQuoteActivity) {
    suspend fun execute() {
        // The hide callback runs before the sheet animates closed.
        activity.onHideSheet()
        // Cancelling the caller's scope can stop this hide partway.
        activity.modalBottomSheetState.hide()
    }
}
