/*
 * Runs one suspendable step against an AccountUserActivity, picked by action. Action 0 adds an
 * OnNavigate listener with code 3 to the nav controller; any other value resets the signup form to
 * PersonalInfo.
 */
package app.auth.otp

import br.com.dormerix.zonaazul.activity.user.AccountUserActivity
import app.account.form.SignupScreen

class AccountUserCoroutine(private val activity: AccountUserActivity, private val action: Int) {

    suspend fun run() {
        when (action) {
            0 -> {
                activity.navController.addListener(app.factory.OnNavigate(activity, 3))
            }
            else -> {
                activity.formViewModel().setScreen(SignupScreen.PersonalInfo)
            }
        }
    }
}
