/*
 * Routes a view click to one of the dashboard activity's actions, based on the action code fixed
 * at construction.
 */
package app.listeners2

import android.view.View
import app.analytics.AnalyticsTracker
import br.com.dormerix.zonaazul.activity.EstaparDashboardActivity

/**
 * 0 = abre a ajuda do estapar
 * outros = seletor de veículo, ou cadastro de veículo quando não há veículo
 */
class EstaparClickListener(
    val activity: EstaparDashboardActivity,
    val action: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> {
                activity.openHelpCenter(
                    "PREBOOKING,PARKING,FIND_PARKING,ZLETRIC",
                    "ESTAPAR"
                )
            }

            else -> {
                // Any non-zero code depends on whether a vehicle is set: if so, the selector sheet
                // opens and a "car-selector" click is tracked; if not, registration opens and
                // nothing is tracked.
                if (activity.currentVehicle != null) {
                    activity.selectVehicleBottomSheet.show()
                    AnalyticsTracker.getInstance(activity)
                        .trackEvent(activity.screenName,
                            "", "click","car-selector",null, false)
                } else {
                    activity.openVehicleRegister()
                }
            }
        }
    }
}
