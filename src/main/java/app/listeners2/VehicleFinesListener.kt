/*
 * Reacts to taps on the vehicle fines list. A tap that passes the checks below is tracked, and
 * then it either flips the selection of the matching debit in the activity's data (checkbox) or
 * opens VehicleFinesDetailActivity (any other view). Other taps toggle a flag and refresh the row.
 * A footer tap on the learn-more button opens the fines help center.
 */
package app.listeners2

import android.content.Intent
import android.util.Log
import android.view.View
import app.analytics.AnalyticsTracker
import app.listeners.HeaderItem
import app.listeners.ItemClickListener
import app.listeners.ItemLongClickListener
import br.com.dormerix.zonaazul.activity.VehicleFinesActivity
import br.com.dormerix.zonaazul.activity.VehicleFinesDetailActivity
import br.com.dormerix.zonaazul.model.TaxDebitInfo
import br.com.jalravo.ftz.R

class VehicleFinesListener(val activity: VehicleFinesActivity) : ItemClickListener, ItemLongClickListener {

    override fun onItemClick(view: View, item: Any?, position: Int) {
        // Worked case: an item with two grouped debits tapped on its block view fails the first
        // clause and falls through to the toggle at the end. The same item tapped on its bottom
        // view, or any item with no grouped debits, enters this branch.
        val taxDebitInfo = item as TaxDebitInfo?
        if ((view.id == R.id.bottom || taxDebitInfo == null || taxDebitInfo.grouped.isNullOrEmpty()) &&
               (view.id != R.id.block && view.id != R.id.grouped || taxDebitInfo == null || taxDebitInfo.grouped.isNullOrEmpty())
        ) {
            if (taxDebitInfo?.referenceCode != null) {
                AnalyticsTracker.getInstance(activity).trackEvent(activity.logTag, activity.paymentContext, "click", taxDebitInfo.referenceCode, null, false)
            }

            if (view.id == R.id.checkbox) {
                val vehicleDebits = activity.debits
                var addedDebit: TaxDebitInfo? = null
                val debits = if (vehicleDebits != null) vehicleDebits.debits else null
                if (vehicleDebits != null && debits != null) {
                    // The tapped item is matched by id against the activity's own debit list, and
                    // the selection is changed on the object found there.
                    addedDebit = debits.find { it.id == taxDebitInfo?.id }
                }
                activity.unusedDebitInfo = null
                val selected = addedDebit?.selected
                val addedDebitId = addedDebit?.id
                val itemId = taxDebitInfo?.id
                Log.i("CHECKBOX>>", "selected:" + selected + " - id:" + addedDebitId + " == itemId:" + itemId + " - position:" + position)
                // A debit whose payment is disabled is forced to selected here, so the flip below
                // leaves it unselected; this tap can never leave such a debit selected.
                if (addedDebit?.paymentEnabled == false) {
                    addedDebit?.selected = true
                }
                // When no debit matches or selected is null, the selection stays as it is. Only a
                // newly selected debit is stored in unusedDebitInfo, which was cleared above.
                if (addedDebit?.selected != null) {
                    addedDebit.selected = !addedDebit.selected!!
                    if (addedDebit.selected == true) {
                        activity.unusedDebitInfo = addedDebit
                    }
                }
                activity.adapter?.notifyItemChanged(position)
                activity.showVehicleEmptyState(false)
                return
            }
            val intent = Intent(activity, VehicleFinesDetailActivity::class.java)
            intent.putExtra("taxDebitInfo", taxDebitInfo)
            // autoOpen is true only for a tap on the submit view of a debit whose payment is
            // enabled.
            intent.putExtra("autoOpen", view.id == R.id.submit && taxDebitInfo?.paymentEnabled == true)
            activity.startActivity(intent)
            activity.applyOpenTransition()
            return
        }
        // Items with grouped debits expand or collapse instead of opening the details
        activity.unusedFlag = !activity.unusedFlag
        activity.adapter?.notifyItemChanged(position)
    }

    override fun onFooterClick(view: View?, header: HeaderItem?, position: Int) {
        if (view != null && view.id == R.id.learn_more_button) {
            activity.openHelpCenter("FINES", null)
        }
    }
}
