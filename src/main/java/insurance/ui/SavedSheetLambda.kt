package insurance.ui

import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerSavedActivity
import app.factory.ViewModelFactory
import kotlinx.coroutines.launch

/**
 * No-argument callbacks of [InsurerSavedActivity], selected by [kind].
 * - kind 0: creates the view model factory
 * - kind 1: back button press
 * - else: opens the options sheet
 */
class SavedSheetLambda(private val activity: InsurerSavedActivity, private val kind: Int) : () -> Any {
    /**
     * Kinds 1 and up return Unit to satisfy the () -> Any signature.
     */
    override fun invoke(): Any {
        when (kind) {
            // The factory gets 22 here, while the form activity's factory gets 21.
            0 -> { return ViewModelFactory(activity, 22) }
            1 -> { activity.onBackPressedDispatcher.onBackPressed(); return Unit }
            else -> { activity.sheetType.value = SavedSheetType.OPTIONS; activity.scope.launch(block = InsurerSuspendLambda(activity, 1)); return Unit }
        }
    }
}
