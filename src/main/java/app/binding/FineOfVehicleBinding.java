/*
 * Declares the state a fine row is drawn from and requires subclasses to implement setters for the
 * selected fine, the batch payment mode and unusedFlag.
 */
package app.binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;

import br.com.dormerix.zonaazul.model.TaxDebitInfo;

/**
 * Base of the fine row (layout item_fine_of_vehicle): the row's fine, the fine selected for payment, whether batch
 * payment is on, and the screen's unused flag.
 */
public abstract class FineOfVehicleBinding extends RowBinding {
    /**
     * There is no setter for this here; subclasses fill it through setVariable.
     */
    public TaxDebitInfo fine;
    public TaxDebitInfo selectedFine;
    public boolean batchPaymentEnabled;
    public boolean unusedFlag;

    public FineOfVehicleBinding(DataBindingComponent component, View root) {
        super(component, root);
    }

    public abstract void setSelectedFine(TaxDebitInfo selectedFine);

    public abstract void setBatchPaymentEnabled(boolean batchPaymentEnabled);

    public abstract void setUnusedFlag(boolean unusedFlag);
}
