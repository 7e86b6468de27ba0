/*
 * Holds the views of the bank slip screen's layout, looked up once by id in the constructor, plus
 * two values the screen can store on it. No binding expressions run: executeBindings is empty,
 * nothing is observed and setVariable declines every variable, so the screen must fill the address
 * views itself.
 */
package databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_bank_slip (BankSlipActivity): finds its views by id.
 */
public class ActivityBankSlipBinding extends ViewDataBinding {

    public final android.view.View addAddressView;
    public final android.view.View addressView;
    public final android.widget.TextView cityText;
    public final android.widget.TextView complementText;
    public final android.view.View content;
    public final android.widget.TextView districtText;
    public final br.com.dormerix.zonaazul.view.LoadingView loading;
    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp navigation;
    public final android.widget.Button nextButton;
    public final android.widget.TextView numberText;
    public final br.com.dormerix.zonaazul.view.FormMaskedInputView searchInput;
    public final android.widget.TextView streetText;
    public final android.widget.TextView zipCodeText;
    public Object productOrder;
    public Object redeem;

    public ActivityBankSlipBinding(DataBindingComponent component, View root) {
        // The 0 tells ViewDataBinding there are no observable local fields, which is why
        // onFieldChange never has anything to handle.
        super(component, root, 0);
        // findViewById returns null for an id the root does not contain, so any of these fields is
        // null when its view is absent.
        addAddressView = root.findViewById(R.id.add_address_view);
        addressView = root.findViewById(R.id.address_view);
        cityText = root.findViewById(R.id.city_text);
        complementText = root.findViewById(R.id.complement_text);
        content = root.findViewById(R.id.content);
        districtText = root.findViewById(R.id.district_text);
        loading = root.findViewById(R.id.loading);
        navigation = root.findViewById(R.id.navigation);
        nextButton = root.findViewById(R.id.next_button);
        numberText = root.findViewById(R.id.number_text);
        searchInput = root.findViewById(R.id.search_input);
        streetText = root.findViewById(R.id.street_text);
        zipCodeText = root.findViewById(R.id.zip_code_text);
    }

    /**
     * Only stores the value for later reads; with an empty executeBindings, no view changes.
     */
    public void setProductOrder(Object productOrder) {
        this.productOrder = productOrder;
    }

    public void setRedeem(Object redeem) {
        this.redeem = redeem;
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
        return false;
    }

    /**
     * Always false, so executePendingBindings finds nothing to run.
     */
    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
