/*
 * Click handler for MicroInsuranceAddressActivity: variant 0 goes back, and any other value
 * toggles the stateList dropdown, sizing it to its items when it opens.
 */
package app.listeners2

import android.view.View
import app.tag.ClickHandler
import app.util2.AppUtils
import br.com.dormerix.zonaazul.activity.MicroInsuranceAddressActivity

class MicroInsuranceAddressClickListener(
    val activity: MicroInsuranceAddressActivity,
    val variant: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        when (variant) {
            0 -> {
                activity.onBackPressed()
            }
            else -> {
                val recyclerVisibility = activity.binding.stateList.visibility
                if (recyclerVisibility == View.VISIBLE) {
                    activity.binding.stateList.visibility = View.GONE
                } else {
                    activity.hideKeyboard()
                    activity.binding.stateList.visibility = View.VISIBLE
                    val recyclerLayoutParams = activity.binding.stateList.layoutParams
                    val adapterItemCount = activity.binding.stateList.adapter?.itemCount ?: 0
                    // Each row gets 36 dp before conversion to pixels; for example, 27 items give
                    // 972 dp. With no adapter the list opens at height 0.
                    val height = adapterItemCount * 36
                    recyclerLayoutParams.height = AppUtils.dpToPx(height.toFloat()).toInt()
                }
                // Focus and ClickHandler(2) are set on both the opening and the closing path.
                activity.binding.stateList.requestFocus()
                activity.binding.stateList.setOnClickListener(ClickHandler(2))
            }
        }
    }
}
