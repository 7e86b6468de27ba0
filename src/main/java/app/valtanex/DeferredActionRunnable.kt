package app.valtanex

import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexOptionsActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexUploadActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexVehicleOptionsActivity

/**
 * Classe que define uma ação deferida, escolhida de acordo com o identificador recebido.
 * */
class DeferredActionRunnable (
    val target: Any,
    val actionId: Int,
) : Runnable {

    /**
     * The actionId picks both the cast applied to target and the action run. A target of the wrong
     * type throws ClassCastException. Any other id does nothing.
     */
    override fun run() {
        when (actionId) {
            0 -> (target as ValtaNexOptionsActivity).setupForm()
            2 -> (target as ValtaNexVehicleOptionsActivity).setupForm()
            1 ->
                (target as ValtaNexUploadActivity).binding.manualUploadButton.performClick()
            else -> {}
        }
    }

}
