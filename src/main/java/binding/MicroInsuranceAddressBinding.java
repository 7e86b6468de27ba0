/*
 * Collects the address form's masked inputs, its state picker pieces, the scroll area, loader,
 * next button and toolbar, each found by id under one root. The fields are final and filled once
 * in the constructor, so callers read them directly instead of looking the views up again. No
 * variables are bound: executeBindings is empty and setVariable refuses every id, so all text,
 * visibility and listeners are set by the owning screen.
 */
package binding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_micro_insurance_address (MicroInsuranceAddressActivity): finds its views by id.
 */
public class MicroInsuranceAddressBinding extends ViewDataBinding {

    public final android.view.View container;
    public final br.com.dormerix.zonaazul.view.FormMaskedInputView inputCity;
    public final br.com.dormerix.zonaazul.view.FormMaskedInputView inputComplement;
    public final br.com.dormerix.zonaazul.view.FormMaskedInputView inputDistrict;
    public final br.com.dormerix.zonaazul.view.FormMaskedInputView inputNumber;
    public final android.widget.EditText inputState;
    public final br.com.dormerix.zonaazul.view.FormMaskedInputView inputStreet;
    public final br.com.dormerix.zonaazul.view.FormMaskedInputView inputZipCode;
    public final br.com.dormerix.zonaazul.view.LoadingView loadingView;
    public final android.widget.Button nextButton;
    public final androidx.core.widget.NestedScrollView scrollView;
    public final androidx.recyclerview.widget.RecyclerView stateList;
    public final android.view.View stateSelector;
    public final br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp toolbar;

    public MicroInsuranceAddressBinding(DataBindingComponent component, View root) {
        // No setRootTag call follows, so unlike most bindings here the root is not tagged with
        // this instance.
        super(component, root, 0);
        container = root.findViewById(R.id.container);
        inputCity = root.findViewById(R.id.input_city);
        inputComplement = root.findViewById(R.id.input_complement);
        inputDistrict = root.findViewById(R.id.input_district);
        inputNumber = root.findViewById(R.id.input_number);
        // inputState is typed as a plain EditText, unlike the other inputs, so code that handles
        // all inputs alike must treat it separately.
        inputState = root.findViewById(R.id.input_state);
        inputStreet = root.findViewById(R.id.input_street);
        inputZipCode = root.findViewById(R.id.input_zip_code);
        loadingView = root.findViewById(R.id.loading_view);
        nextButton = root.findViewById(R.id.next_button);
        scrollView = root.findViewById(R.id.scroll_view);
        // stateList and stateSelector are looked up independently; showing or filling the list is
        // left to the owner.
        stateList = root.findViewById(R.id.state_list);
        stateSelector = root.findViewById(R.id.state_selector);
        toolbar = root.findViewById(R.id.toolbar);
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
        // Every variable id is refused with false, which tells a caller that this layout declares
        // no such variable.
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
