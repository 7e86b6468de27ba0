package app.auth.otp

import br.com.dormerix.zonaazul.activity.user.AccountUserEditActivity
import br.com.dormerix.zonaazul.model.User
import app.events.ProfileHelper
import app.events.PairHolderB
import java.text.DateFormat
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import app.util2.ValidationUtils
import org.greenrobot.eventbus.EventBus

/**
 * Click handler for the profile edit screen; action selects the branch.
 */
class AccountUserEditAction(
    private val activity: AccountUserEditActivity,
    private val action: Int
) : () -> Unit {

    override fun invoke() {
        val activity = activity
        when (action) {
            0 -> {
                // Loading is shown before the profile is posted, so the result handler must clear
                // it.
                activity.isLoading.value = true
                activity.content?.hide()
                val form = activity.getViewModel().formValues()
                activity.profileHelper = ProfileHelper().apply {
                    user = User().apply {
                        name = form.getValue("name") as String?
                        email = form.getValue("email") as String?
                        (form.getValue("phoneNumber") as String?)?.let { phoneNumber ->
                            val soNumbers = phoneNumber.replace("[^0-9]".toRegex(), "")
                            // The phone is kept only with at least 10 digits, e.g. "(11)
                            // 98765-4321" has 11; the stored value keeps its formatting.
                            if (soNumbers.length >= 10) {
                                this.phoneNumber = phoneNumber
                            }
                        }
                        var date = form.getValue("birthdate") as String?
                        if (ValidationUtils.isValidDatePattern(date, SimpleDateFormat("dd/MM/yyyy", Locale.getDefault()))) {
                            try {
                                // Typed digits become dd/MM/yyyy before parsing
                                if (!date.isNullOrEmpty() && date.length >= 8) {
                                    if (date.contains("+55")) {
                                        date = date.replace("+55", "")
                                    }
                                    // Splits after two and four characters, e.g. "01021990"
                                    // becomes "01/02/1990".
                                    date = "${date.substring(0, 2)}/${date.substring(2, 4)}/${date.substring(4)}"
                                }
                                var formatted: String? = null
                                if (date != null) {
                                    val format: DateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                                    try {
                                        val parsed: Date = format.parse(date)
                                        // Stored as yyyy-MM-dd, e.g. 01/02/1990 becomes
                                        // 1990-02-01; a parse failure leaves birthdate null.
                                        formatted = SimpleDateFormat("yyyy-MM-dd", Locale.getDefault()).format(parsed)
                                    } catch (e: ParseException) {
                                        e.printStackTrace()
                                    }
                                }
                                birthdate = formatted
                            } catch (ex: Exception) {
                                ex.printStackTrace()
                            }
                        }
                    }
                }
                // The helper is kept on the activity and posted on the event bus for the update.
                EventBus.getDefault().post(activity.profileHelper)
            }
            1 -> {
                activity.otpAuthState.value = false
                activity.dialogType.value = null
                activity.isLoading.value = true
                // Posts a request carrying only the current user's email.
                activity.profileRepository = PairHolderB(null, activity.user.email)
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
                // Closes the OTP dialog before continuing with email.
                activity.continueWithEmail()
            }
            4 -> {
                activity.otpAuthState.value = false
                activity.dialogType.value = null
            }
            5 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            else -> {
                activity.content?.hide()
                // Content is hidden so the account options sheet shows alone.
                activity.comboAccountOptionsBottomSheet.show(activity, null)
            }
        }
    }
}
