/*
 * Handles clicks on the vehicle CRLV screen by the mode set at construction: mode 0 opens the
 * combo selector with a filtered option list, modes 1 and 2 both run the main option, and any
 * other mode reloads the detail.
 */
package app.listeners2

import android.view.View
import br.com.dormerix.zonaazul.activity.VehicleCRLVActivity

class CrlvClickListener(val activity: VehicleCRLVActivity, val mode: Int) : View.OnClickListener {

    override fun onClick(view: View) {
        when (mode) {
            0 -> {
                val detail = activity.crlvDetail
                // Keeps only OPTIONS, OPEN, FILE_IMPORT and PURCHASE options; a null detail or
                // option list leaves the selector items null.
                val filtered = detail?.options?.filter { option -> option.type == "OPTIONS" || option.type == "OPEN" || option.type == "FILE_IMPORT" || option.type == "PURCHASE" }
                activity.comboSelectorView.items = filtered
                activity.comboSelectorView.showOn(activity, null)
            }
            1 -> activity.onOptionSelected(activity.crlvDetail?.mainOption)
            2 -> activity.onOptionSelected(activity.crlvDetail?.mainOption)
            else -> {
                activity.retryFlag = true
                activity.loadDetail(true)
            }
        }
    }
}
