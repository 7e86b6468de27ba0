package app.listeners2

import br.com.dormerix.zonaazul.activity.ElectricRechargingPointsDetailsActivity
import br.com.dormerix.zonaazul.model.BasicOption

import app.analytics.AnalyticsTracker
import app.util2.DeviceUtils

import java.util.ArrayList

/**
 * Realizada a ação de acordo com o motivo.
 *
 * @property activity Instância da activity.
 * @property action Tipo de ação que o listener deverá executar: `0` volta, `1` abre a central de
 * ajuda e os demais valores exibem as opções de rota.
 */
class RechargingPointsActionCallback constructor(
    private val activity: ElectricRechargingPointsDetailsActivity,
    private val action: Int
) : Function0<Unit> {

    override fun invoke() {
        when (action) {
            // Action 0 goes back, 1 opens help, and any other value shows the route options.
            0 -> activity.onBackPressed()
            1 -> {
                activity.openHelpCenter("ZLETRIC", null)
            }
            else -> onOpenTrackRoute()
        }
    }

    /**
     * Verifica através do package manager se o usuário já possuí o google maps ou waze instalado, caso
     * esteja, exibe as opções de rota e registra o evento.
     */
    private fun onOpenTrackRoute() {
        val isWazeInstalled = DeviceUtils.isPackageInstalled(activity, "com.waze")
        val isMapsInstalled = DeviceUtils.isPackageInstalled(activity, "com.google.android.apps.maps")
        val options = ArrayList<BasicOption>()

        // Maps is added before Waze, so that order sets the order of the options.
        if (isMapsInstalled) {
            options.add(BasicOption("MAPS", "Google Maps", ""))
        }

        if (isWazeInstalled) {
            options.add(BasicOption("WAZE", "Waze", ""))
        }

        // Shown even when neither app is installed, in which case the list is empty.
        with (activity.comboMapTypeSelectorView) {
            items = options
            showOn(activity, null)
        }

        // The event is logged whenever the route options are requested, whatever the list holds.
        AnalyticsTracker.getInstance(activity).logSimpleEvent("trace_route_button")
    }

}
