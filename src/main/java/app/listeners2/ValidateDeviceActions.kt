package app.listeners2

import androidx.compose.material.ExperimentalMaterialApi
import com.google.android.gms.auth.api.phone.SmsRetriever
import app.events.TrustedDeviceSheetRequest
import app.events.ValueFlag
import br.com.dormerix.zonaazul.activity.ValidateDeviceTypeActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

/**
 * ValidateDeviceTypeActivity's two callbacks. The chosen type ("phone" or e-mail) is kept in
 * phoneState; the pending phone request is valueFlag and the e-mail one trustedDeviceSheetRequest, which the
 * screen's event handlers match by identity; loadingState covers the screen while a request runs.
 */
@OptIn(ExperimentalMaterialApi::class)
class ValidateDeviceActions(private val sheetActivity: ValidateDeviceTypeActivity, private val catId: Int) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        // catId 0 handles the device type choice and carries a String; any other value handles
        // confirm/decline and carries a Boolean.
        when (catId) {
            0 -> {
                sheetActivity.phoneState.value = obj as String
                // The confirmation sheet opens once the type is stored.
                sheetActivity.scope?.launch { sheetActivity.modalBottomSheetState.show() }
            }
            else -> {
                val selectedType = sheetActivity.phoneState
                if (obj as Boolean) {
                    sheetActivity.loadingState.value = true
                    val isPhone = selectedType.value == "phone"
                    val sheet = sheetActivity.trustedDeviceSheet
                    if (isPhone) {
                        // The masked e-mail is cleared on the phone path so it cannot be reused
                        // for a later e-mail request.
                        sheet?.maskedEmail = null
                        // The helper is started before the phone request is posted.
                        SmsRetriever.getClient(sheetActivity).startSmsRetriever()
                        val phone = sheetActivity.currentUser?.phoneNumber
                        sheetActivity.valueFlag = ValueFlag(phone, false)
                        EventBus.getDefault().post(sheetActivity.valueFlag)
                    } else {
                        // Prefer the full e-mail, fall back to the masked one
                        val email = sheet?.email ?: sheetActivity.trustedDeviceSheet?.maskedEmail
                        sheetActivity.trustedDeviceSheetRequest = TrustedDeviceSheetRequest(email)
                        EventBus.getDefault().post(sheetActivity.trustedDeviceSheetRequest)
                    }
                } else {
                    // The shown contact is no longer valid: the web flow that changes it opens.
                    sheetActivity.openChangeContact(if (selectedType.value == "phone") "phone" else "email")
                }
                // The sheet closes on both confirm and decline.
                sheetActivity.scope?.launch { sheetActivity.modalBottomSheetState.hide() }
            }
        }
    }
}
