/*
 * Handles clicks on the code-entry screen of BaseActivity, with the kind fixed at construction
 * choosing one of four actions per listener instance. Each action calls back into the owning
 * activity, either closing it, opening vehicle selection or registration, or submitting the typed
 * code. Most branches then report an analytics event through the tracker obtained for the owner.
 */
package app.listeners2

import app.analytics.AnalyticsTracker
import android.app.Activity
import android.view.View
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet
import app.insurer.BaseActivity

/**
 * Buttons of app.insurer.BaseActivity kind 1 (the code-entry screen).
 * kind selects the button: 0 closes, 1 opens vehicle selection, 2 submits the code, any other
 * tracks text input.
 */
class ClickHandler(@JvmField val owner: BaseActivity, @JvmField val kind: Int) : View.OnClickListener {

    /**
     * The clicked view v is never read, so the behaviour depends only on kind and each button
     * needs its own instance.
     */
    override fun onClick(v: View?) {
        when (kind) {
            0 -> {
                owner.hideKeyboard()
                // The cancel result is set before finish() so the calling screen receives it when
                // this one closes.
                owner.setResult(Activity.RESULT_CANCELED)
                owner.finish()

                owner.applyCloseTransition()

                AnalyticsTracker.getInstance(owner)
                    .trackEvent(
                        owner.screenName,
                        owner.journeyVersion,
                        "click",
                        "camera",
                        null,
                        false
                    )
            }

            1 -> {
                owner.hideKeyboard()
                // With no current vehicle the sheet is not shown and no analytics event is sent;
                // the register form opens instead.
                if (owner.currentVehicle != null) {
                    // The cast throws at runtime if the owner's sheet is not a
                    // SelectVehicleBottomSheet.
                    val sheet = owner.selectVehicleSheet as SelectVehicleBottomSheet
                    sheet.show()

                    AnalyticsTracker.getInstance(owner)
                        .trackEvent(
                            owner.screenName,
                            "",
                            "click",
                            "car-selector",
                            null,
                            false
                        )
                } else {
                    // No vehicle yet: show the add form.
                    owner.openVehicleRegister()
                }
            }

            2 -> {
                // The input's text is read at click time, so the submitted code is whatever is
                // typed when the button is pressed.
                owner.onCodeEntered(owner.getBinding().mainInput.text)

                AnalyticsTracker.getInstance(owner).trackEvent(
                    owner.screenName,
                    owner.journeyVersion,
                    "click",
                    "submit",
                    null,
                    false
                )
            }

            else -> {
                // Any kind other than 0, 1 or 2, for example 5, only records an input-text event
                // and leaves the screen unchanged.
                AnalyticsTracker.getInstance(owner).trackEvent(
                    owner.screenName,
                    owner.journeyVersion,
                    "input-text",
                    "code",
                    null,
                    false
                )
            }
        }
    }
}
