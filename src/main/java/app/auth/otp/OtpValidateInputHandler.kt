/*
 * Handles value callbacks from the OTP validation screen, chosen by kind. Kind 0 launches a
 * TypeformLambda with the given token, and kind 1 submits the entered code. Any other kind takes a
 * Long and turns resend back on. A submission in verify mode posts an OtpHolder wrapping a
 * VerifyOtp; otherwise it posts a LoginRequest. Both go through the default EventBus and are
 * followed by an analytics event.
 */
package app.auth.otp

import br.com.dormerix.zonaazul.activity.user.OTPValidateCodeActivity
import br.com.dormerix.zonaazul.model.VerifyOtp

import app.events.LoginRequest
import app.events.OtpHolder

import app.analytics.AnalyticsTracker

import app.typeform.TypeformLambda

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class OtpValidateInputHandler(val activity: OTPValidateCodeActivity, val kind: Int) : (Any?) -> Any? {
    override fun invoke(other: Any?): Any? = when (kind) {
        0 -> {
            val token = other as String
            activity.composeScope.launch(block = TypeformLambda(activity, token, null, 7) as suspend CoroutineScope.() -> Unit)
            Unit
        }
        1 -> {
            val code = other as String
            // The code is stored in phoneState, and both request paths below read it back from
            // there.
            activity.phoneState.value = code
            val kc = activity.keyboardController
            if (kc != null) kc.hide()
            activity.loadingState.value = true
            val phone = activity.originalPhoneNumber
            if (activity.isVerify) {
                // This is the same normalization the resend click uses, so "11999990000" becomes
                // "+5511999990000".
                val normalized = if (phone != null && phone.startsWith("+55", false)) activity.originalPhoneNumber else "+55" + activity.originalPhoneNumber
                val verifyOtp = VerifyOtp().also {
                    it.phoneNumber = normalized
                    it.otp = activity.phoneState.value as String?
                }
                activity.phoneRequest = OtpHolder().also { it.otp = verifyOtp }
                EventBus.getDefault().post(activity.phoneRequest)
            } else {
                // The login path sends the number without "+55", so "+5511999990000" becomes
                // "11999990000". A null phone stays null.
                val stripped = phone?.let { it.replace("+55", "", false) }
                activity.requestPending = true
                activity.loginRequest = LoginRequest(null, null, null, null, null, null, stripped, activity.phoneState.value as String?)
                EventBus.getDefault().post(activity.loginRequest)
            }
            // The event is tracked on both the verify path and the login path.
            AnalyticsTracker.getInstance(activity).trackEvent(activity.logTag, "phone-validation", "click", "submit", null, false)
            Unit
        }
        else -> {
            // The cast throws a ClassCastException if this kind is given anything other than a
            // Long.
            other as Long
            activity.resendEnabledState.value = true
            Unit
        }
    }
}
