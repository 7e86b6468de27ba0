package parking.monthly.ui

import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyCancellationActivity
import kotlinx.coroutines.CoroutineScope

// kind 1 and 3 show the bottom sheet, the others hide it; kinds outside 0..3 also
// switch the cancellation step to the complement input first
internal class BottomSheetCoroutine(
    private val activity: ParkingMonthlyCancellationActivity,
    private val kind: Int
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // The step is switched before the sheet call, so the new step is already set while the
        // sheet animates.
        if (kind !in 0..3) activity.cancellationStep.value = "ADD_COMPLEMENT"
        // show and hide suspend until the animation ends, so this coroutine finishes only after
        // the sheet settles.
        if (kind == 1 || kind == 3) activity.modalBottomSheetState.show() else activity.modalBottomSheetState.hide()
    }
}
