/*
 * Turns one mode number into a no-argument action for the vehicle register screen, so a single
 * class can back several buttons. Each branch works through the activity's own state and methods:
 * going back, opening help, posting a save request over EventBus, or leaving the screen.
 */
package app.vehicle.edit

import android.app.Activity
import android.util.Log
import app.analytics.AnalyticsTracker
import app.events.Label
import br.com.dormerix.zonaazul.activity.vehicle.VehicleRegisterActivity
import org.greenrobot.eventbus.EventBus

internal class VehicleFormActionHandler(private val mode: Int, private val activity: VehicleRegisterActivity) : () -> Unit {
            override operator fun invoke() {
                when (mode) {
                    0 -> {
                        // Goes through the dispatcher so any registered back callbacks run first,
                        // rather than finishing the activity directly.
                        activity.onBackPressedDispatcher.onBackPressed()
                                }
                    1 -> {
                        activity.openHelpCenter("CADASTRO", null)
                    }
                    2 -> {
                        val brand = activity.brand
                        activity.keyboardController?.hide()
                        activity.isLoading.value = true
                        // The Label built from the form's plate is stored on the activity before
                        // it is posted, so plateRequestKey holds the exact object that went out.
                        activity.plateRequestKey = Label(activity.viewState.value.form.plate)
                        EventBus.getDefault().post(activity.plateRequestKey)
                        
                        // The model-saved event is tracked only when a model is chosen, but the
                        // click event below is tracked on every save.
                        if (brand.value?.model != null) {
                            AnalyticsTracker.getInstance(activity).trackEvent(activity.logTag, "add-vehicle",
                                    "model-saved",
                                    brand.value?.model
                            )
                        }
                        
                        AnalyticsTracker.getInstance(activity).trackEventWithValue(activity.logTag, "add-vehicle", "click",
                                "salvar", null, false
                        )
                        Log.i("FORM>>", "onCreate: ${activity.getViewModel().state()}")
                    }
                    else -> {
                        activity.keyboardController?.hide()
                        // goto next screen
                        if (activity.intent.getBooleanExtra("HAS_SKIP_BUTTON_EXTRA", false) && activity.intent.getBooleanExtra("REGISTER_NEW_USER_EXTRA", false)) {
                            activity.navigateAfterRegister()
                        } else {
                            activity.setResult(Activity.RESULT_OK)
                            activity.finish()
                        }
                    }
                }
            }
        }
