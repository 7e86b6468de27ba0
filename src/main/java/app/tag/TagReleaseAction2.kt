/*
 * Hides the bottom sheet by launching a HideSheetCoroutine in the activity's scope; index 0 passes
 * variant 0 to it, and every other index passes 2.
 */
package app.tag

import androidx.compose.material3.SheetState
import br.com.dormerix.zonaazul.activity.tag.TagReleaseActivity
import kotlinx.coroutines.launch

internal class TagReleaseAction2(
    private val activity: TagReleaseActivity,
    private val sheetState: SheetState,
    private val index: Int
) : Function0<Unit> {

    override fun invoke() {
        when (index) {
            0 -> activity.scope.launch(block = HideSheetCoroutine(sheetState, activity, null, 0))
            else -> activity.scope.launch(block = HideSheetCoroutine(sheetState, activity, null, 2))
        }
    }
}
