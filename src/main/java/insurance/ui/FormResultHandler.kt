/*
 * Routes results from the insurer form's steps to the activity, using an index chosen at
 * construction and casting the untyped result to the type that step produces. Steps store values
 * on the view model and then navigate, submit, or launch a coroutine on the activity scope.
 * Navigation pops the finished route inclusively, so back does not return to it. The last branch
 * either finishes the screen with a result or opens a PDF chooser.
 */
package insurance.ui

import android.content.Intent
import android.util.Log
import app.flow.MultiStepSuspendLambda
import app.form.FormStep
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerFormActivity
import br.com.dormerix.zonaazul.model.Insurer
import kotlinx.coroutines.launch

class FormResultHandler(val index: Int, val activity: InsurerFormActivity) : Function1<Any?, Unit> {
    override operator fun invoke(result: Any?) {
        when (index) {
            0 -> {
                val mainActivity = activity
                // A null due date string stays null, while a non-numeric one throws
                // NumberFormatException from toInt.
                mainActivity.viewModel
                    .setDueDate(
                        (result as String?)?.toInt()
                    )
                Log.i("FORM>>", "1: ${activity.viewModel.formState()}")
                activity.navController.navigate(FormStep.Bonus.route) {
                    this.popUpTo(FormStep.DueDate.route) {
                        this.inclusive = true
                    }
                }
            }

            1 -> {
                val usesClaims = result as Boolean
                val mainActivity = activity
                mainActivity.onBeforeSocialConnect()
                // When claims are used, the bonus is cleared to null before submitting; otherwise
                // any bonus set earlier is kept.
                if (usesClaims) mainActivity.viewModel.setBonus(
                    null
                )
                Log.i("FORM>>", "2: ${activity.viewModel.formState()}")
                mainActivity.viewModel.submit()
            }

            2 -> {
                // Cast to a non-null Int, so a null result throws here.
                val bonus = result as Int

                activity.viewModel.setBonus(bonus)
                activity.scope.launch(block = InsurerFormTask(activity, null, 1))
            }

            3 -> {
                // The bare cast smart-casts result to String for the launch below and throws for
                // any other type.
                result as String

                activity.scope.launch(block = MultiStepSuspendLambda(activity, result, null, 25))
            }

            4 -> {
                result as Insurer

                val insurer = result

                val mainActivity = activity
                mainActivity.viewModel.setInsurer(
                    insurer.insurerId,
                    mainActivity.currentVehicle?.registrationPlate
                )
                mainActivity.navController.navigate(FormStep.DueDate.route) {
                    this.popUpTo(FormStep.Start.route) {
                        this.inclusive = true
                    }
                }
                Log.i("FORM>>", "0: ${activity.viewModel.formState()}")
            }

            else -> {
                val hasPolicy = result as Boolean

                if (hasPolicy) {
                    val mainActivity = activity
                    // Sends -1, the value of Activity.RESULT_OK, with the intent that started this
                    // screen back to the caller before finishing.
                    mainActivity.setResult(-1, mainActivity.intent)
                    mainActivity.finish()
                    mainActivity.onScreenClosed()
                } else {
                    // Let the user pick a local PDF document
                    val intent =
                        Intent(Intent.ACTION_GET_CONTENT).apply {
                            this.type = "application/pdf"
                            this.putExtra(Intent.EXTRA_LOCAL_ONLY, true)
                            // Lets the app that serves the document grant read access to the
                            // returned URI.
                            this.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
                        }
                    activity.photoPickerLauncher
                        .launch(Intent.createChooser(intent, "Selecione o documento"))
                }
            }
        }
    }
}
