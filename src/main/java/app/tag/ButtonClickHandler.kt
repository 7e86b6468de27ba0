/*
 * Callback for a TagRequestActivity bottom sheet. For kind_address it selects the last address;
 * for any other kind it acts on a RECHARGE or CHECKOUT message and logs an analytics event. Both
 * paths then hide the sheet through HideSheetCoroutine2.
 */
package app.tag

import android.os.Bundle
import android.os.Handler
import android.os.Looper

import androidx.compose.material3.SheetState

import br.com.dormerix.zonaazul.activity.tag.TagRequestActivity

import app.analytics.AnalyticsTracker
import app.checkout.model.SessionState

import kotlinx.coroutines.launch

class ButtonClickHandler(val activity: TagRequestActivity,
                         val sheetState: SheetState,
                         val kind: Int
): (String?) -> Unit {
    override fun invoke(message: String?) {
        when (kind){
            kind_address->{
                // Selects the last address index: three addresses give 2, a null list gives 0 and
                // an empty list gives -1. The cast throws unless the state is a SessionState.
                activity.addressTagIndex.value = ((activity.viewModel.uiState.state.value as SessionState).addresses?.size ?: 1) - 1
                if(message == null){
                    activity.handleBackPress()
                }
                activity.scope.launch {
                    HideSheetCoroutine2(sheetState, activity).invoke()
                }
            }
            else->{
                val bdl = Bundle()
                if(message == "RECHARGE"){
                    bdl.putString("event_parameter_1", "“com recarga”")
                    activity.stepIndex.intValue = 0
                    // Resets stepIndex first, then switches to recharge 300 ms later on the main
                    // thread.
                    Handler(Looper.getMainLooper()).postDelayed({
                        TagRequestActivity.changeStepToRecharge(activity.viewModel)
                    }, 300L)
                }else if(message =="CHECKOUT"){
                    activity.viewModel.prepareCheckout(null, true)
                    activity.openCheckout()
                }
                // Logged for every message, including null; the bundle carries a parameter only
                // for RECHARGE.
                AnalyticsTracker.from(activity)
                    .logEvent(bdl, "confirm_tag_request")
                activity.scope.launch {
                    HideSheetCoroutine2(sheetState, activity).invoke()
                }
            }
        }
    }

    companion object {
        const val kind_address = 0
    }
}
