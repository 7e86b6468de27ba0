/*
 * Turns an integer kind into a click action on the OTP validation screen. Kinds 0 and 1 show or
 * hide the bottom sheet by launching a coroutine on the activity's compose scope, 2 resends the
 * code, 3 goes back and 4 opens the help center. Any other kind returns the sheet's current
 * visibility instead of Unit, which is why the result type is Any?.
 */
package app.auth.otp

import br.com.dormerix.zonaazul.activity.user.OTPValidateCodeActivity
import br.com.dormerix.zonaazul.model.ResendOtp

import app.events.ResendOtpHolder
import app.events.ValueFlag

import com.google.android.gms.auth.api.phone.SmsRetriever

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

class OtpValidateClickHandler(val activity: OTPValidateCodeActivity, val kind: Int) : () -> Any? {
    override fun invoke(): Any? = when (kind) {
        0 -> {
            activity.composeScope.launch(block = OtpValidateSheetCoroutine(activity, 1))
            Unit
        }
        1 -> {
            // Kind 1 reuses the sheet coroutine with kind 0, which hides the sheet, and also
            // dismisses the keyboard.
            activity.composeScope.launch(block = OtpValidateSheetCoroutine(activity, 0))
            val kc = activity.keyboardController
            if (kc != null) kc.hide()
            Unit
        }
        2 -> {
            // Resend stays disabled until OtpValidateInputHandler's Long-taking kind sets it back
            // to true.
            activity.resendEnabledState.value = false
            SmsRetriever.getClient(activity).startSmsRetriever()
            activity.loadingState.value = true
            if (activity.isVerify) {
                val resendOtp = ResendOtp()
                // Only a missing "+55" prefix is added, so "11999990000" is sent as
                // "+5511999990000" and "+5511999990000" is sent unchanged.
                val hasPrefix = activity.originalPhoneNumber?.let { it.startsWith("+55", false) } ?: false
                resendOtp.phoneNumber = if (hasPrefix) activity.originalPhoneNumber else "+55" + activity.originalPhoneNumber
                activity.verifyRequest = ResendOtpHolder().also { it.resendOtp = resendOtp }
                EventBus.getDefault().post(activity.verifyRequest)
            } else {
                activity.otpRequest = ValueFlag(activity.originalPhoneNumber, false)
                EventBus.getDefault().post(activity.otpRequest)
            }
            Unit
        }
        3 -> {
            activity.onBackPressedDispatcher.onBackPressed()
            Unit
        }
        4 -> {
            activity.openHelpCenter("OTP", null)
            Unit
        }
        else -> activity.modalBottomSheetState.isVisible
    }
}
