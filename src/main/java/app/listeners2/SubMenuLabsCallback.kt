/*
 * Runs the action for one labs menu item, chosen by its id. Five ids only write a key string into
 * the shared state and set dialogVisible to true, so the composable that owns these states can
 * show the matching dialog. The other handled ids start a screen and then apply the
 * slide-from-right animation, schedule an NPS prompt, or open a debug inspector found by class
 * name at runtime. Ids matched by no branch do nothing. The state objects come from the caller and
 * are written here, not read.
 */
package app.listeners2

import android.content.Intent

import androidx.compose.runtime.MutableState

import br.com.dormerix.zonaazul.activity.SubMenuLabsActivity
import br.com.dormerix.zonaazul.activity.user.ForgotPasswordNewActivity
import br.com.dormerix.zonaazul.activity.OTPRequestCodeActivity
import br.com.dormerix.zonaazul.model.SubMenu
import br.com.jalravo.ftz.R

import app.labs.LabsApiUrlSessionContent
import app.labs.LabsPaymentContent
import app.labs.LabsJetpackComposeScreen
import app.labs.LabsNavigationStackActivity
import app.labs.LabsConfigurationsScreen
import app.labs.LabsAnimationActivity
import br.com.dormerix.zonaazul.activity.MainPlusActivity

/**
 * Action that executes in SubMenuLabs when user click into menu item.
 */
class SubMenuLabsCallback constructor(
    private val state: MutableState<String?>,
    private val dialogVisible: MutableState<Boolean>,
    private val item : SubMenu,
    private val activity: SubMenuLabsActivity
) : Function0<Unit> {

    override fun invoke() {
        when (item.id) {
            R.id.menu_labs_development -> {
                // The key is written before the dialog flag, so code that reacts to the flag
                // already finds the key in state.
                state.value = "WEBVIEW"
                dialogVisible.value = true

            }
            R.id.menu_labs_push -> {
                state.value = "PUSH"
                dialogVisible.value = true

            }
            R.id.menu_labs_terms -> {
                state.value = "TERMS"
                dialogVisible.value = true

            }
            R.id.menu_labs_typeform -> {
                state.value = "TYPEFORM"
                dialogVisible.value = true

            }
            R.id.menu_labs_clube -> {
                state.value = "CLUBE"
                dialogVisible.value = true

            }
            else -> {
                // A second when on the same id handles every item that does not open a dialog.
                when (item.id) {
                    R.id.menu_labs_main_plus -> {

                        // Each navigation branch starts its screen first and then calls
                        // animateSlideFromRight for the transition.
                        activity.startActivity(
                            Intent(activity, MainPlusActivity::class.java)
                        )

                        activity.animateSlideFromRight()

                    }
                    R.id.menu_labs_api_url_session -> {
                        activity.startActivity(
                            Intent(
                                activity, LabsApiUrlSessionContent::class.java
                            )
                        )
                        activity.animateSlideFromRight()

                    }
                    R.id.menu_labs_configuration -> {
                        activity.startActivity(
                            Intent(activity, LabsConfigurationsScreen::class.java)
                        )
                        activity.animateSlideFromRight()

                    }
                    R.id.menu_labs_navigation -> {
                        activity.startActivity(
                            Intent(activity, LabsNavigationStackActivity::class.java)
                        )
                        activity.animateSlideFromRight()

                    }
                    R.id.menu_labs_payment -> {
                        activity.startActivity(
                            Intent(activity, LabsPaymentContent::class.java)
                        )
                        activity.animateSlideFromRight()

                    }
                    R.id.menu_labs_components -> {
                        activity.startActivity(
                            Intent(activity, LabsJetpackComposeScreen::class.java)
                        )
                        activity.animateSlideFromRight()

                    }
                    R.id.menu_labs_animation -> {
                        activity.startActivity(
                            Intent(activity, LabsAnimationActivity::class.java)
                        )
                        activity.animateSlideFromRight()

                    }
                    R.id.menu_labs_nps -> {
                        // Only schedules the prompt with the "DEBUG" tag; nothing is started and
                        // no animation is applied.
                        activity.scheduleNpsPrompt("DEBUG", false)
                    }
                    R.id.menu_labs_forgot_password -> {
                        activity.startActivity(

                            Intent(
                                activity,
                                ForgotPasswordNewActivity::class.java
                            )

                        )

                        activity.animateSlideFromRight()

                    }
                    R.id.menu_labs_otp_request -> {

                        // Opens the OTP screen with fixed sample values for the masked phone and
                        // email extras, instead of real user data.
                        val otp = Intent(activity, OTPRequestCodeActivity::class.java).apply {
                            putExtra("maskedPhoneNumber", "(11) 99999-9999")
                            putExtra("maskedEmail", "exemplo@email.com")
                        }

                        activity.startActivity(otp)
                        activity.animateSlideFromRight()

                    }
                    R.id.menu_labs_debug_inspector -> {
                        // The inspector class is looked up by name at runtime. When it is not in
                        // the build, ClassNotFoundException yields null and the click does
                        // nothing.
                        val activityClass = try {
                            Class.forName("br.com.dormerix.zonaazul.tracking.debug.DebugInspectorActivity")
                        } catch (e: ClassNotFoundException) {
                            null
                        }

                        if (activityClass != null) {
                            // Starts the screen from the Class object found above, since there is
                            // no class literal to use.
                            activity.startActivity(Intent(activity, activityClass))
                            activity.animateSlideFromRight()
                        }
                    }
                }
            }
        }
    }
}
