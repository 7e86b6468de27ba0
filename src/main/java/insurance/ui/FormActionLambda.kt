package insurance.ui

import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerFormActivity
import app.factory.ViewModelFactory
import kotlinx.coroutines.launch

/**
 * Callbacks of [InsurerFormActivity], selected by [kind].
 * - kind 0: creates the view model factory
 * - kind 1: switches to the bonus sheet and shows it
 * - kind 2: sends the system Back event
 * - kind 3: closes the sheet if it's visible; otherwise goes back in the navigation
 * - else: opens the help center
 */
class FormActionLambda(private val activity: InsurerFormActivity, private val kind: Int) : () -> Any {
    /**
     * Every branch returns a value, so kinds other than 0 return Unit to satisfy the () -> Any
     * signature.
     */
    override fun invoke(): Any {
        when (kind) {
            0 -> { return ViewModelFactory(activity, 21) }
            // The view state is set before the launch, so the sheet opens already showing the
            // bonus content.
            1 -> { activity.viewState.value = FormViewState.BONUS; activity.scope.launch(block = FormSuspendLambda(activity, 4)); return Unit }
            2 -> { activity.onBackPressedDispatcher.onBackPressed(); return Unit }
            3 -> {
                // While the sheet is visible, Back only hides it and leaves the navigation where
                // it is.
                if (activity.modalBottomSheetState.isVisible) {
                    activity.scope.launch(block = FormSuspendLambda(activity, 5))
                } else {
                    // Runs only when the sheet is hidden.
                    activity.navController.g()
                }
                return Unit
            }
            else -> { activity.openHelpCenter("INSURER", "INSURANCE"); return Unit }
        }
    }
}
