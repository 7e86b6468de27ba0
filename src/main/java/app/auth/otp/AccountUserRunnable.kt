/*
 * A Runnable for AccountUserActivity, chosen by action. Action 0 advances the signup step and
 * opens the Password screen. Any other value leaves register mode and hides the loading indicator.
 */
package app.auth.otp

import br.com.dormerix.zonaazul.activity.user.AccountUserActivity
import app.account.form.SignupScreen

class AccountUserRunnable(private val activity: AccountUserActivity, private val action: Int) : Runnable {

    override fun run() {
        when (action) {
            0 -> {
                activity.viewModel.goToNextStep()
                activity.navController.navigate(SignupScreen.Password.value)
            }
            else -> {
                activity.isRegister.value = false
                activity.hideLoading()
            }
        }
    }
}
