/*
 * Runs one of three screen actions chosen by action, casting receiver and argument to that
 * action's pair of types. Action 23 hands a garage's formatted address to a two-string callback.
 * Action 25 hides the keyboard and starts a password reset. Action 26 closes the dialog after
 * either opening the message composer or restarting the reset. Resets launch PasswordResetFlow in
 * the view model's scope on the IO dispatcher, with 1 as the last argument from 25 and 0 from 26.
 * Handled actions return Unit; any other action returns null.
 */
package app.tag

import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import br.com.dormerix.zonaazul.activity.user.ForgotPasswordNewActivity
import br.com.dormerix.zonaazul.model.booking.BookingGarage
import app.account.form.PasswordResetFlow
import app.cache.VehicleRepository
import app.forgotpassword.ForgotPasswordDialogData
import app.forgotpassword.ForgotPasswordDialogType
import app.intercom.IntercomHelper
import app.util2.CurrencyFormatter
import java.util.Date
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// Kept out of the build: kinds 23, 25 and 26 of ActionHandler, from other versions of their screens (a booking
// garage with street/number/district, which this version's BookingGarage lacks; the password-reset flow of the
// other-version ForgotPasswordViewModel in PasswordResetFlow.kt). No app file creates ActionHandler with these kinds
// (only 10 and 11 are created), and the names they use exist nowhere in this version.
@Suppress("UNCHECKED_CAST")
class ActionHandlerOtherVersions(val action: Int, val receiver: Any?, val argument: Any?) : () -> Any? {
    override fun invoke(): Any? {
        return when (action) {
            23 -> {
                // A null garage or null field is printed as the text null, so the worst case reads
                // "null, null - null". With a null callback nothing is delivered, and Unit is
                // still returned.
                val bookingGarage = receiver as BookingGarage?
                val function22 = argument as ((String, String) -> Any?)?
                val address = "${bookingGarage?.street}, ${bookingGarage?.number} - ${bookingGarage?.district}"
                function22?.invoke("Endereço", address)
                Unit
            }
            25 -> {
                // A null keyboard controller just skips the hide. The activity cast allows no null
                // and throws if argument is null.
                val softwareKeyboardController = receiver as SoftwareKeyboardController?
                val activity = argument as ForgotPasswordNewActivity
                // The keyboard is hidden before the reset request is launched. The request runs on
                // the IO dispatcher inside the view model's scope, so it is cancelled with the
                // view model.
                softwareKeyboardController?.hide()
                val viewModel2 = activity.viewModel
                viewModel2.viewModelScope.launch(Dispatchers.IO, block = PasswordResetFlow(viewModel2, null, 1))
                Unit
            }
            26 -> {
                val dialogData = receiver as ForgotPasswordDialogData
                val activity = argument as ForgotPasswordNewActivity
                // A report-problem dialog opens the message composer. Any other dialog type
                // retries the reset flow in mode 0 instead of mode 1.
                if (dialogData.type == ForgotPasswordDialogType.REPORT_PROBLEM) {
                    // The collected data is not handed to the message composer
                    val commonData = HashMap<String, Any?>()
                    commonData["timestamp"] = CurrencyFormatter.formatDateTime(Date())
                    commonData["status_code"] = "203"
                    commonData["endpoint"] = "/auth/password/reset"
                    // The user is loaded from the repository only when the activity has none yet,
                    // and the result is cached on the activity.
                    if (activity.currentUser == null) {
                        activity.currentUser = VehicleRepository.getUser()
                    }
                    val user = activity.currentUser
                    commonData["email"] = user?.email
                    commonData["response_body"] = dialogData.errorResponseBody ?: ""
                    IntercomHelper.displayMessageComposer2()
                } else {
                    val viewModel3 = activity.viewModel
                    // Launches on the same scope and dispatcher as action 25, but passes 0 as the
                    // last argument.
                    viewModel3.viewModelScope.launch(Dispatchers.IO, block = PasswordResetFlow(viewModel3, null, 0))
                }
                // The dialog is closed on both paths.
                activity.showDialog.value = false
                Unit
            }
            else -> null
        }
    }
}
