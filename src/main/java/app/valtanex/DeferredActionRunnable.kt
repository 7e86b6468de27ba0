package app.valtanex

import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexOptionsActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexUploadActivity
import br.com.dormerix.zonaazul.activity.valtanex.ValtaNexVehicleOptionsActivity
import safety.CrashReporter
import location.LocationResolver
import reporting.ErrorReport
import reporting.ErrorReporter

/**
 * Classe que define uma ação deferida, escolhida de acordo com o identificador recebido.
 * */
class DeferredActionRunnable (
    val target: Any,
    val actionId: Int,
) : Runnable {

    /**
     * The actionId picks both the cast applied to target and the action run. A target of the wrong
     * type throws ClassCastException. Any id outside 0 to 3 treats target as an ErrorReport.
     */
    override fun run() {
        when (actionId) {
            0 -> (target as ValtaNexOptionsActivity).setupForm()
            2 -> (target as ValtaNexVehicleOptionsActivity).setupForm()
            1 ->
                (target as ValtaNexUploadActivity).binding.manualUploadButton.performClick()
            3 -> (target as LocationResolver).showError("Tempo de resgate da localização esgotado.")
            else -> {
                val m1 = target as ErrorReport
                // Reporting is skipped once ErrorReporter has been recorded as crashing. A failure
                // while reporting is logged against ErrorReporter instead of being thrown.
                if (!CrashReporter.failedClasses.contains(ErrorReporter::class.java)) {
                    try {
                        ErrorReporter.report(m1)
                    } catch (e: Throwable) {
                        CrashReporter.handle(e, ErrorReporter::class.java)
                    }
                }
            }
        }
    }

}
