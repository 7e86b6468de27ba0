package insurance.ui

import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerFormActivity
import kotlinx.coroutines.CoroutineScope

/**
 * Coroutine bodies launched from [InsurerFormActivity], selected by [kind].
 * - kind 0, 4: shows the bottom sheet
 * - kind 1, 3, 5: hides the bottom sheet
 * - kind 2: collects the view model's `uiEvents` with collector kind 0
 * - else: collects the view model's `uiEvents` with collector kind 1
 */
class FormSuspendLambda(private val activity: InsurerFormActivity, private val kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * Kinds 0 and 4 both show the sheet, and 1, 3 and 5 all hide it. The numbers are kept apart
     * only because callers pick them.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        when (kind) {
            0 -> { activity.modalBottomSheetState.show() }
            1 -> { activity.modalBottomSheetState.hide() }
            // Collection suspends until the flow ends or the launching scope is cancelled, so this
            // coroutine lasts as long as that scope.
            2 -> { activity.viewModel.uiEvents.collect(FormUiEventCollector(activity, 0)) }
            3 -> { activity.modalBottomSheetState.hide() }
            4 -> { activity.modalBottomSheetState.show() }
            5 -> { activity.modalBottomSheetState.hide() }
            else -> { activity.viewModel.uiEvents.collect(FormUiEventCollector(activity, 1)) }
        }
    }
}
