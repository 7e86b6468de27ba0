/*
 * Handles a selection on the credential details screen by index: 0 reads the argument as a billing
 * day, stores a BillingDayHolder on the activity, posts it on the EventBus and launches sheet
 * action 2; any other index passes the argument to onActionSelected as a String.
 */
package parking.monthly.ui

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCredentialDetailsActivity
import br.com.dormerix.zonaazul.model.parking.monthly.BillingDay
import app.events.BillingDayHolder
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus

class CredentialDetailsCallback(
    private val activity: ParkingMonthlyCredentialDetailsActivity,
    private val index: Int
): Function1<Any?, Unit> {

    override fun invoke(action: Any?) {
       when(index) {
           0 -> {
               val day = action as Int?
               val credentialId = activity.credentialId
               // A null day gives the label "Dia null" and a null day value.
               val billingDay = BillingDay(
                   "Dia $day",
                   day
               )
               activity.billingDayChangeRequest = BillingDayHolder(credentialId, billingDay)
               EventBus.getDefault().post(activity.billingDayChangeRequest)
               activity.onBeforeSocialConnect()

               // Launched after the request is posted.
               activity.scope.launch(block = ParkingMonthlyCredentialSheetAction(activity, null, 2))

           }
           else -> {
               activity.onActionSelected(action as String)

           }
       }
    }
}
