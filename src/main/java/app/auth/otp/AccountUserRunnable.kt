package app.auth.otp

import br.com.dormerix.zonaazul.activity.user.AccountUserActivity
import app.dashboard.BookingUserScreenCallback
import app.account.form.SignupScreen

/**
 * Posted actions for AccountUserActivity; action selects the branch.
 */
class AccountUserRunnable(private val activity: AccountUserActivity, private val action: Int) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                activity.formViewModel().prepareNextStep()
                // Form state is prepared before moving to the password screen.
                activity.navController.navigate(SignupScreen.Password.route(), BookingUserScreenCallback(19))
            }
            else -> {
                // Leaving register mode switches the flow back to login.
                activity.isRegister.value = false
                activity.hideLoading()
            }
        }
    }
}
