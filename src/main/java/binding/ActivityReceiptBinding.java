/*
 * View binding for the receipt screen that looks up its views once in the constructor and does no
 * binding of its own. No variable is observed, so receipt and secondaryAccent are just stored by
 * their setters and change no view; screens set views through the public fields themselves.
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
 * Binding of layout/activity_receipt (ReceiptActivity): finds its views by id and holds its variables.
 */
public class ActivityReceiptBinding extends ViewDataBinding {

    public final RecyclerView additionalInfosList;
    public final RecyclerView discountsList;
    public final RecyclerView finesList;
    public final CustomAppBarHelp header;
    public final View infoButton;
    public final LoadingView loading;
    public final View mainButton;
    public final View primaryActionButton;
    public final View secondaryActionButton;
    public final RecyclerView taxesList;
    public final View tertiaryActionButton;

    public Object receipt;
    public Object secondaryAccent;

    public ActivityReceiptBinding(DataBindingComponent component, View root) {
        // The 0 tells ViewDataBinding there are no observable fields to watch, matching
        // onFieldChange's constant false.
        super(component, root, 0);
        // Tags the root with this binding so DataBindingUtil.getBinding(root) can find it later.
        setRootTag(root);
        // findViewById gives null when the layout lacks an id, so any of these fields can be null.
        additionalInfosList = root.findViewById(R.id.additional_infos_list);
        discountsList = root.findViewById(R.id.discounts_list);
        finesList = root.findViewById(R.id.fines_list);
        header = root.findViewById(R.id.header);
        infoButton = root.findViewById(R.id.info_button);
        loading = root.findViewById(R.id.loading);
        mainButton = root.findViewById(R.id.main_button);
        primaryActionButton = root.findViewById(R.id.primary_action_button);
        secondaryActionButton = root.findViewById(R.id.secondary_action_button);
        taxesList = root.findViewById(R.id.taxes_list);
        tertiaryActionButton = root.findViewById(R.id.tertiary_action_button);
    }

    public void setReceipt(Object receipt) {
        this.receipt = receipt;
    }

    public void setSecondaryAccent(Object secondaryAccent) {
        this.secondaryAccent = secondaryAccent;
    }

    @Override
    protected void executeBindings() {
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Returning false tells callers no variable id is handled here, so the generic setVariable
     * path sets nothing; use setReceipt or setSecondaryAccent.
     */
    @Override
    public boolean setVariable(int variableId, Object value) {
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
