package app.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import br.com.dormerix.zonaazul.model.TaxDebitInfo;

/**
 * Base of the fine row (layout item_fine_of_vehicle): the row's fine, the fine selected for payment, whether batch
 * payment is on, and the screen's unused flag.
 */
public abstract class FineOfVehicleBinding extends ViewDataBinding {
    public TaxDebitInfo fine;
    public TaxDebitInfo selectedFine;
    public boolean batchPaymentEnabled;
    public boolean unusedFlag;

    public FineOfVehicleBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    public abstract void setSelectedFine(TaxDebitInfo selectedFine);

    public abstract void setBatchPaymentEnabled(boolean batchPaymentEnabled);

    public abstract void setUnusedFlag(boolean unusedFlag);
}
