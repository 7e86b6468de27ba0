/*
 * Holds the views of the bank slip address bottom sheet, each found once by id when the binding is
 * built. It has no variables and binds no data. The fields make up six masked address inputs (zip
 * code, city, district, street, number and complement), a state picker built from inputState,
 * searchInput, stateListLayout and recyclerStates, and the save button with its loading view.
 */
package app.binding;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import androidx.recyclerview.widget.RecyclerView;
import br.com.dormerix.zonaazul.view.FormMaskedInputView;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/bottom_sheet_bank_slip_address (BankSlipAddressSheet): finds its views by id and holds its variables.
 */
public class BottomSheetBankSlipAddressBinding extends RowBinding {

    /**
     * Each field is null if the inflated root has no view with its id, since findViewById returns
     * null rather than throwing.
     */
    public final LinearLayout bottomSheet;
    public final LinearLayout content;
    public final ImageView closeButton;
    public final FormMaskedInputView inputZipcode;
    public final FormMaskedInputView inputCity;
    public final FormMaskedInputView inputDistrict;
    public final FormMaskedInputView inputStreet;
    public final FormMaskedInputView inputNumber;
    public final FormMaskedInputView inputComplement;
    public final LinearLayout stateContainer;
    /**
     * Unlike the masked address inputs, the state field and its search box are plain EditText
     * views.
     */
    public final EditText inputState;
    public final EditText searchInput;
    public final LinearLayout stateListLayout;
    public final RecyclerView recyclerStates;
    public final AppCompatButton saveButton;
    public final LoadingView loading;

    public BottomSheetBankSlipAddressBinding(DataBindingComponent component, View root) {
        super(component, root);
        bottomSheet = root.findViewById(R.id.bottom_sheet);
        content = root.findViewById(R.id.content);
        closeButton = root.findViewById(R.id.close_button);
        inputZipcode = root.findViewById(R.id.input_zipcode);
        inputCity = root.findViewById(R.id.input_city);
        inputDistrict = root.findViewById(R.id.input_district);
        inputStreet = root.findViewById(R.id.input_street);
        inputNumber = root.findViewById(R.id.input_number);
        inputComplement = root.findViewById(R.id.input_complement);
        stateContainer = root.findViewById(R.id.state_container);
        inputState = root.findViewById(R.id.input_state);
        searchInput = root.findViewById(R.id.search_input);
        stateListLayout = root.findViewById(R.id.state_list_layout);
        recyclerStates = root.findViewById(R.id.recycler_states);
        saveButton = root.findViewById(R.id.save_button);
        loading = root.findViewById(R.id.loading);
    }
}
