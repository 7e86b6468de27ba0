/*
 * Collects the receipt screen's view-model events for as long as the launching scope lives. The
 * scope and continuation arguments are not read; everything goes through the target activity and
 * its view model.
 */
package actions

import app.fueling.Error
import app.fueling.OpenFinalScreen
import app.util2.AppUtils
import br.com.dormerix.zonaazul.activity.fuel.FuelingReceiptActivity
import kotlin.coroutines.Continuation
import kotlinx.coroutines.CoroutineScope

/**
 * A screen's effect collector, launched in its lifecycle scope; [kind] picks the screen. Kind 6 (FuelingReceiptActivity)
 * follows the fueling view model's events: once the receipt is stored (OpenFinalScreen) the NPS / brand-ambassador
 * survey the receipt asks for is offered, and an error is shown while the screen is alive.
 */
class EffectCollector(
    private val target: Any?,
    @Suppress("UNUSED_PARAMETER") continuation: Continuation<*>?,
    private val kind: Int,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        // The target must be a FuelingReceiptActivity; kind is not checked before the cast.
        val activity = target as FuelingReceiptActivity
        // Collect suspends until the scope is cancelled, handling each event before taking the
        // next one.
        activity.viewModel.eventFlow.collect { event ->
            when (event) {
                is OpenFinalScreen -> {
                    // The receipt is read from the state at the moment the event arrives. With no
                    // receipt, both flags below are false.
                    val receipt = activity.viewModel.readOnlyState.value.receipt
                    // A null flag counts as false, so a receipt without npsReview passes false as
                    // the second argument.
                    activity.maybeShowNpsSurvey(receipt?.showBrandAmbassador == true, receipt?.npsReview == true)
                }
                is Error -> if (AppUtils.isActivityAlive(activity)) activity.showError(event.errorEvent)
                else -> Unit
            }
        }
    }
}
