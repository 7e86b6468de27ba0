package app.auth.otp

import br.com.dormerix.zonaazul.activity.user.OTPValidateCodeActivity

import kotlinx.coroutines.CoroutineScope

// Kind 0 hides the bottom sheet, any other kind shows it.
class OtpValidateSheetCoroutine(val activity: OTPValidateCodeActivity, val kind: Int) : suspend (CoroutineScope) -> Unit {
    /**
     * These run inside a launched coroutine because hide and show are suspend calls.
     */
    override suspend fun invoke(scope: CoroutineScope): Unit = when (kind) {
        0 -> activity.modalBottomSheetState.hide()
        else -> activity.modalBottomSheetState.show()
    }
}
