/*
 * Adds the OTP sign-in items to a lazy list. It adds a leading spacer unless overlayVisible is
 * set, then the OTP image, the focused OTP field and the disclaimer, and a progress item when
 * overlayColor is set. In their off case the two conditional steps add nothing, and the rest of
 * the chain still runs.
 */
package app.otp

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.ui.focus.FocusRequester

internal class SignInContentBuilder(
    private val backgroundColor: MutableState<String?>,
    private val backgroundAlpha: FocusRequester,
    private val imageResource: String,
    private val overlayVisible: Boolean,
    private val overlayColor: Boolean,
    private val overlayAlpha: Boolean
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when {
            overlayVisible ->
                null
            else ->
                scope.item(
                    content = OtpRequestCodeSingletons.spacerLazyItem
                )
        }.also {
            scope.item(
                content = OtpRequestCodeSingletons.otpImageLazyItem
            )
        }.also {
            // overlayAlpha is passed before overlayColor, the reverse of the constructor's order.
            scope.item(
                content = FocusedOtpFieldItem(
                    backgroundColor,
                    backgroundAlpha,
                    imageResource,
                    overlayVisible,
                    overlayAlpha,
                    overlayColor
                )
            )
        }.also {
            scope.item(content = OtpRequestCodeSingletons.disclaimerLazyItem)
        }.also {
            when {
                overlayColor ->
                    scope.item(
                        content = OtpRequestCodeSingletons.progressLazyItem
                    )
            }
        }
    }
}
