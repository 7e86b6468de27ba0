package app.insurer

import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteActivity

/**
 * caseIndex 0 hides the bottom sheet; any other value shows it.
 */
internal class InsurerQuoteSheetCoroutine(
    private val activity: InsurerQuoteActivity,
    private val caseIndex: Int
) {
    suspend fun execute() {
        if (caseIndex != 0) {
            activity.modalBottomSheetState.show()
            return
        }
        // The hide callback runs before the sheet animates closed.
        activity.onHideSheet()
        activity.modalBottomSheetState.hide()
    }
}
