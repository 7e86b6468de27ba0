package app.listeners2

import android.content.Intent
import android.view.View

import br.com.dormerix.zonaazul.activity.FineAppealBarrierActivity
import br.com.dormerix.zonaazul.activity.FineAppealDashboardActivity
import br.com.dormerix.zonaazul.activity.FineAppealVehicleActivity

/**
 * Realiza a ação do botão de adicionar novo recurso e da ajuda na tela de recursos de multa.
 *
 * @param activity indica a instância da activity.
 * @param action indica a ação: `0` abre a central de ajuda; qualquer outro valor adiciona um
 * novo recurso.
 */
class FineAppealDashboardClickListener constructor(
    private val activity: FineAppealDashboardActivity,
    private val action: Int
): View.OnClickListener {

    override fun onClick(view: View?) {
        when (action) {
            // Action 0 opens help; every other value, including negatives, runs the add flow.
            0 -> {
                activity.openHelpCenter("FINE_APPEAL", null)
            }
            else -> {
                // A null dashboard counts as false, so the terms barrier is skipped and the
                // vehicle screen opens directly.
                if (activity.dashboard?.showTermsOnAdd == true) {
                    val barrier = Intent(activity, FineAppealBarrierActivity::class.java).apply {
                        putExtra("VEHICLE_EXTRA", activity.currentVehicle)
                        putExtra("fineAppealDashboard", activity.dashboard)
                    }

                    // Request code 0 is used for the barrier result, so the dashboard can pick up
                    // the terms outcome in onActivityResult.
                    activity.startActivityForResult(barrier, 0)
                    activity.animateSlideFromTop()
                } else {
                    val intent = Intent(activity, FineAppealVehicleActivity::class.java).apply {
                        putExtra("VEHICLE_EXTRA", activity.currentVehicle)
                        putExtra("fineAppealDashboard", activity.dashboard)
                    }

                    activity.startActivity(intent)
                    activity.animateSlideFromRight()

                }

            }

        }

    }

}
