/*
 * Hides a sheet in order: animate it away, wait 300 ms, then clear showBottomSheet so it leaves
 * the composition.
 */
package app.tag

import androidx.compose.material3.SheetState

import br.com.dormerix.zonaazul.activity.tag.TagRequestActivity

import kotlinx.coroutines.delay

class HideSheetCoroutine2(
    private val sheetState: SheetState,
    private val activity: TagRequestActivity
) {
        suspend operator fun invoke() {
            sheetState.hide()
            delay(timeMillis = 300)
            activity.showBottomSheet.value = false
        }
}
