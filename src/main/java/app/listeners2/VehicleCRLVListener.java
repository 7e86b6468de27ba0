/*
 * Handles clicks on the vehicle tax list of the CRLV checkout screen. An item with debits toggles
 * the activity's expanded-debits flag and refreshes that row. A footer click on the learn-more
 * button opens the help center for "CRLV".
 */
package app.listeners2;

import android.view.View;

import app.listeners.HeaderItem;
import app.listeners.ItemClickListener;
import app.listeners.ItemLongClickListener;
import br.com.dormerix.zonaazul.activity.VehicleCRLVCheckoutActivity;
import br.com.dormerix.zonaazul.model.VehicleTaxes;
import br.com.jalravo.ftz.R;

public final class VehicleCRLVListener implements ItemClickListener, ItemLongClickListener {

    public final VehicleCRLVCheckoutActivity activity;

    public VehicleCRLVListener(VehicleCRLVCheckoutActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(View view, Object item, int pos) {

        final VehicleTaxes vehicleTaxesDebit = (VehicleTaxes) item;

        // A null item or one without debits leaves the flag and list untouched.
        final Object vehicleTaxesDebits = vehicleTaxesDebit != null ? vehicleTaxesDebit.getDebits() : null;

        boolean tem_detalhes = vehicleTaxesDebits != null;

        if (tem_detalhes) {

            // One flag is shared by the whole activity, not kept per item, so any row with debits
            // flips the same state.
            activity.debitsExpanded = !activity.debitsExpanded;

            if (activity.adapter != null) {
                // Only the clicked position is refreshed. Other rows that depend on the flag keep
                // their old binding until they rebind.
                activity.adapter.refreshItem(pos);
            }

        }
    }

    @Override
    public void onFooterClick(View v, HeaderItem item, int pos) {

        // Footer clicks on any view other than the learn-more button are ignored.
        if (v != null) {
            int id = v.getId();

            if (id == R.id.learn_more_button) {
                activity.openHelpCenter("CRLV", null);
            }

        }
    }
}
