package parking.monthly.ui

import androidx.compose.material.ModalBottomSheetState
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlySelectCarActivity

/**
 * Hides (kind 0) or shows (any other kind) the activity's modal bottom sheet.
 */
class SheetToggleCoroutine(
    private val activity: ParkingMonthlySelectCarActivity,
    private val kind: Int
) {

    suspend operator fun invoke() {
        val sh: ModalBottomSheetState = activity.modalBottomSheetState
        // Only kind 0 hides the sheet; any other value, negative ones included, shows it.
        val toHideOrShow = kind == 0
        // Both hide and show suspend until the sheet animation ends, so the caller resumes after
        // the change.
        if (toHideOrShow) sh.hide() else sh.show()
    }
}
