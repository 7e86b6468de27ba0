/*
 * Handles the buttons of AccountUserEditActivity, chosen by the integer action. It implements ()
 * -> Unit so it can serve as a click lambda. Actions 1 to 4 first clear the OTP state and the open
 * dialog. Action 1 then requests a password reset through EventBus, and 3 continues with email.
 * Action 5 goes back, and any other value, 0 included, opens the account options sheet.
 */
package app.auth.otp

import br.com.dormerix.zonaazul.activity.user.AccountUserEditActivity
import br.com.dormerix.zonaazul.model.User
import app.events.ProfileHelper
import app.events.PasswordResetRequest
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.util2.ValidationUtils
import org.greenrobot.eventbus.EventBus

class AccountUserEditAction(
    private val activity: AccountUserEditActivity,
    private val action: Int
) : () -> Unit {

    override fun invoke() {
        val activity = activity
        when (action) {
            1 -> {
                activity.otpAuthState.value = false
                activity.dialogType.value = null
                // Loading is shown before posting, because the reset request is handled by an
                // EventBus subscriber and not here.
                activity.isLoading.value = true
                // The request is kept on the activity before it is posted, so it stays reachable
                // after this call returns.
                activity.profileRepository = PasswordResetRequest(null, activity.user.email)
                EventBus.getDefault().post(activity.profileRepository)
            }
            2 -> {
                activity.otpAuthState.value = false
                activity.dialogType.value = null
            }
            3 -> {
                activity.otpAuthState.value = false
                activity.dialogType.value = null
                (activity.user?.email)
                activity.continueWithEmail()
            }
            // Actions 2 and 4 do the same thing: they only dismiss the OTP state and the dialog.
            4 -> {
                activity.otpAuthState.value = false
                activity.dialogType.value = null
            }
            5 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                // Hides the current content first so the bottom sheet is not shown on top of it.
                activity.content?.hide()
                activity.comboAccountOptionsBottomSheet.show(activity, null)
            }
        }
    }
}
