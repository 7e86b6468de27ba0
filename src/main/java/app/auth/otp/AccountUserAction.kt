/*
 * Runs one of four behaviours on an AccountUserActivity, chosen by the integer action given at
 * construction. It implements () -> Unit, so an instance can be passed wherever a plain click
 * lambda is expected. Action 0 goes back, 1 opens the password reset screen, and 2 submits either
 * the login or the current signup step. Any other value opens the help center.
 */
package app.auth.otp

import android.content.Intent
import android.util.Log
import br.com.dormerix.zonaazul.activity.user.AccountUserActivity
import br.com.dormerix.zonaazul.activity.ForgotPasswordActivity
import app.account.form.SignupScreen

class AccountUserAction(
    private val activity: AccountUserActivity,
    private val action: Int
) : () -> Unit {

    override fun invoke() {
        val activity = activity
        when (action) {
            0 -> {
                activity.onBackPressedDispatcher.onBackPressed()
            }
            1 -> {
                // The document is the signed-in user's, when one is known.
                val document = activity.currentUser?.document
                // A signed-in user's email wins; without a user, the email typed into the form is
                // sent instead.
                val email = activity.currentUser?.email ?: activity.viewState.value.form.email
                // The password reset stands under two screens: ForgotPasswordNewActivity's submit does
                // nothing, so the link opens the one that sends the reset link.
                val intent = Intent(activity, ForgotPasswordActivity::class.java).apply {
                    // When no user is known, document is null and the extra is stored as null.
                    putExtra("DOCUMENT_EXTRA", document)
                    putExtra("EMAIL_EXTRA", email)
                }
                activity.startActivity(intent)
                // The slide animation is started right after startActivity so it applies to this
                // transition.
                activity.animateSlideFromRight()
            }
            2 -> {
                if (activity.isRegister.value) {
                    val step = activity.navController.currentBackStackEntry
                    // If there is no back stack entry or route, nothing is submitted, but the
                    // state is still logged below.
                    val userNameScreen = step?.destination?.route as String?
                    if (userNameScreen != null) {
                        when {
                            // Only the Password route moves on to Summary; PersonalInfo and every
                            // other route submit the credentials.
                            userNameScreen == SignupScreen.PersonalInfo.value -> activity.submitCredentials()
                            userNameScreen == SignupScreen.Password.value -> {
                                // The view model step is advanced together with the navigation so
                                // both point at Summary.
                                activity.viewModel.goToNextStep()
                                activity.navController.navigate(SignupScreen.Summary.value)
                            }
                            else -> activity.submitCredentials()
                        }
                    }
                    Log.i("FORM>>", "onCreate: ${activity.viewModel.state.value}")
                } else {
                    activity.submitLogin()
                    Log.i("FORM>>", "onCreate: ${activity.viewModel.state.value}")
                }
            }
            else -> {
                // The help topic follows the current mode: "CADASTRO" while registering, "LOGIN"
                // otherwise.
                activity.openHelpCenter(if (activity.isRegister.value) "CADASTRO" else "LOGIN", null)
                activity.animateSlideFromRight()
            }
        }
    }
}
