/*
 * Forwards a CRLV option to the vehicle CRLV activity's onOptionSelected, whether the list reports
 * it as an item click or as an item selection. Both paths cast the item to CRLVOption, so a list
 * holding another type throws ClassCastException. The view and position are ignored.
 */
package app.listeners2;

import android.view.View;

import app.listeners.ItemClickListener;
import app.ui.components.ItemSelectionListener;
import br.com.dormerix.zonaazul.activity.VehicleCRLVActivity;
import br.com.dormerix.zonaazul.model.CRLVOption;

public final class CrlvOptionSelectListener implements ItemClickListener, ItemSelectionListener {
    public final VehicleCRLVActivity activity;

    public CrlvOptionSelectListener(VehicleCRLVActivity vehicleCRLVActivity) {
        this.activity = vehicleCRLVActivity;
    }

    @Override // app.listeners.ItemClickListener
    public void onItemClick(View view, Object obj, int i) {
        CRLVOption option = (CRLVOption) obj;
        this.activity.onOptionSelected(option);
    }

    @Override // app.ui.components.ItemSelectionListener
    public void onItemSelected(View view, br.com.dormerix.zonaazul.model.Comparable comparable) {
        CRLVOption option = (CRLVOption) comparable;
        this.activity.onOptionSelected(option);
    }
}
