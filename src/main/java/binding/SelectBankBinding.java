/*
 * References the bank selection screen's header, issuer list and loader, found once by id, and
 * keeps three loosely typed values that the screen hands over. setSaveCardVisible,
 * bindProductOrder and bindRedeem each just overwrite one field. Because executeBindings is empty,
 * none of these values reaches a view unless other code reads the fields back.
 */
package binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_select_bank_card (SelectBankActivity): finds its views by id and holds its variables.
 */
public class SelectBankBinding extends ViewDataBinding {

    public final CustomAppBarHelp headerView;
    public final RecyclerView issuersList;
    public final LoadingView loadingView;

    /**
     * Any object is accepted; no type or null check happens here.
     */
    public Object saveCardVisible;

    public SelectBankBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        headerView = root.findViewById(R.id.header_view);
        issuersList = root.findViewById(R.id.issuers_list);
        loadingView = root.findViewById(R.id.loading_view);
    }

    public void setSaveCardVisible(Object saveCardVisible) {
        this.saveCardVisible = saveCardVisible;
    }

    /** The value the screen binds through bindProductOrder. */
    public Object productOrderValue;

    /**
     * Replaces the previous value on each call, and passing null clears it.
     */
    public void bindProductOrder(Object value) {
        this.productOrderValue = value;
    }

    /** The value the screen binds through bindRedeem. */
    public Object redeemValue;

    public void bindRedeem(Object value) {
        this.redeemValue = value;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object value) {
        // Refuses all ids, so the three values above must be set through their own methods.
        return false;
    }

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
