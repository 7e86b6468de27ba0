package app.listeners2

import com.google.android.gms.auth.api.phone.SmsRetriever
import app.events.TokenHolder2
import app.events.ValueFlag
import br.com.dormerix.zonaazul.activity.ValidateDeviceTypeActivity
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class ValidateDeviceActions(private val sheetActivity: ValidateDeviceTypeActivity, private val catId: Int) : Function1<Any?, Unit> {
    override fun invoke(obj: Any?) {
        // catId 0 handles the device type choice and carries a String; any other value handles
        // confirm/decline and carries a Boolean.
        when (catId) {
            0 -> {
                sheetActivity.selectedType.value = obj as String
                // Runs the sheet task with mode 1 after the type is stored.
                sheetActivity.scope?.launch(block = DeviceTypeSheetTask(sheetActivity, null, 1))
            }
            else -> {
                val selectedType = sheetActivity.selectedType
                if (obj as Boolean) {
                    sheetActivity.confirmed.value = true
                    val isPhone = selectedType.value == "phone"
                    val sheet = sheetActivity.trustedDeviceSheet
                    if (isPhone) {
                        // The masked e-mail is cleared on the phone path so it cannot be reused
                        // for a later e-mail request.
                        sheet?.maskedEmail = null
                        // The helper is started before the phone request is posted.
                        SmsRetriever.getClient(sheetActivity).startSmsRetriever()
                        val phone = sheetActivity.currentUser?.phoneNumber
                        sheetActivity.phoneRequest = ValueFlag(phone, false)
                        EventBus.getDefault().post(sheetActivity.phoneRequest)
                    } else {
                        // Prefer the full e-mail, fall back to the masked one
                        val email = sheet?.email ?: sheetActivity.trustedDeviceSheet?.maskedEmail
                        sheetActivity.emailRequest = TokenHolder2(email)
                        EventBus.getDefault().post(sheetActivity.emailRequest)
                    }
                } else {
                    sheetActivity.onDeclined(selectedType.value)
                }
                // Runs on both confirm and decline, using mode 0.
                sheetActivity.scope?.launch(block = DeviceTypeSheetTask(sheetActivity, null, 0))
            }
        }
    }
}
