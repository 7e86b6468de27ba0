package app.insurer

import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteActivity

/**
 * Shows the bottom sheet (the app creates caseIndex 1).
 */
internal class InsurerQuoteSheetCoroutine(
    private val activity: InsurerQuoteActivity,
    private val caseIndex: Int
) {
    suspend fun execute() {
        // caseIndex 0 (hide, another version's) is in InsurerQuoteSheetCoroutineOtherVersion.kt.
        activity.modalBottomSheetState.show()
    }
}
