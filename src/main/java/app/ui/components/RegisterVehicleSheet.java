/*
 * Shows a bottom sheet with two masked inputs and a list of Brazilian states, prefilled from a
 * Vehicle and reporting the entered values through a SelectionListener. The constructor inflates
 * the layout into the sheet, hands block and dialog to the base sheet, and wires the state list so
 * a tapped item becomes selectedState. setVehicle fills the inputs and the selection, and the
 * Function2 form of setEventListener adapts the listener into the id-and-body call of the debit
 * screens. promptRenavam opens the sheet and defers the field action, and dismiss hides the
 * keyboard before hiding the sheet.
 */
package app.ui.components;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import java.util.ArrayList;

import app.binding.RegisterVehicleSheetBinding;
import app.databinding.BrazilStates;
import app.fuel.ui.MultiTypeRecyclerAdapter;
import app.listeners.ActionClickListener;
import app.sheet.BottomSheetView2;
import app.sheet.ImageSheet;
import app.util2.AppUtils;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.VehicleBody;
import br.com.dormerix.zonaazul.view.FormMaskedInputView;
import br.com.jalravo.ftz.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The vehicle's registration sheet: its RENAVAM (first field), the owner's CPF/CNPJ (second field) and its
 * state, picked from a list. Confirming hands the three values to the listener (FieldActionRunnable), which
 * updates the vehicle on the server.
 */
public final class RegisterVehicleSheet extends BottomSheetView2 {

    public static final int DEFAULT_VALUE = 0;
    public final RegisterVehicleSheetBinding binding;
    public final FormMaskedInputView firstInput;
    public final FormMaskedInputView secondInput;
    public final ImageSheet imageSheet;
    public final MultiTypeRecyclerAdapter statesAdapter;
    public SelectionListener listener;
    public String selectedState;
    private Vehicle vehicle;

    public RegisterVehicleSheet(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Inflated with attachToRoot true, so the layout's views are already children of this
        // sheet when setBlock and setDialog receive them.
        binding = (RegisterVehicleSheetBinding) DataBindingUtil.inflate(LayoutInflater.from(context),
                R.layout.bottom_sheet_renavam, this, true);
        setBlock(binding.block);
        setDialog(binding.dialog);
        firstInput = binding.firstInput;
        secondInput = binding.secondInput;
        firstInput.setHintText(context.getString(R.string.global_renavam));
        secondInput.setHintText(context.getString(R.string.renavam_sheet_document_hint));
        imageSheet = new ImageSheet(context);

        statesAdapter = new MultiTypeRecyclerAdapter(this, context);
        // The tapped item is cast to String and stored as selectedState, then notifyDataSetChanged
        // re-binds every row against it; an item that is not a String fails the cast.
        statesAdapter.contentClickListener = (view, item, position) -> {
            selectedState = (String) item;
            statesAdapter.notifyDataSetChanged();
        };
        binding.stateList.setLayoutManager(new LinearLayoutManager(context));
        binding.stateList.setAdapter(statesAdapter);
        statesAdapter.setItems(new ArrayList<>(BrazilStates.states));

        // Tapping the block goes through dismiss rather than hide, so the keyboard closes along
        // with the sheet.
        binding.block.setOnClickListener(v -> dismiss());
        binding.backButton.setOnClickListener(new ActionClickListener(9, this, context));
        binding.helpButton.setOnClickListener(new RenavamClickListener(this, 0));
        binding.inputField.setOnClickListener(new RenavamClickListener(this, 1));
        binding.imageHelpButton.setOnClickListener(new RenavamClickListener(this, 2));
        firstInput.getEditText().setOnEditorActionListener(new EditorActionListener(this, 0));
        secondInput.getEditText().setOnEditorActionListener(new EditorActionListener(this, 1));
    }

    public RegisterVehicleSheet(Context context, AttributeSet attrs) {
        this(context, attrs, 4, 0);
    }

    public RegisterVehicleSheet(Context context) {
        this(context, null, 6, 0);
    }

    // the third argument is a mask of the arguments left to their defaults
    public RegisterVehicleSheet(Context context, AttributeSet attrs, int defaultMask, int marker) {
        // Worked example: the two-argument constructor passes 4, and 4 & 2 is 0, so attrs are
        // kept; the one-argument constructor passes 6, and 6 & 2 is 2, so attrs become null.
        // defStyleAttr is always 0 on this path and marker is ignored.
        this(context, (defaultMask & 2) != 0 ? null : attrs, 0);
    }

    public Vehicle getVehicle() {
        return vehicle;
    }

    /** The fields start from what the vehicle already has. */
    public void setVehicle(Vehicle value) {
        vehicle = value;
        // A null vehicle clears both inputs and the selected state, so passing null resets the
        // sheet.
        firstInput.setText(value != null ? value.getRenavam() : null);
        secondInput.setText(value != null ? value.getOwnersDocument() : null);
        selectedState = value != null ? value.getState() : null;
        statesAdapter.notifyDataSetChanged();
    }

    public void setEventListener(SelectionListener value) {
        listener = value;
    }

    /** The form of the debit screens: the vehicle's id and the body to send. */
    public void setEventListener(final Function2<Long, VehicleBody, Unit> callback) {
        // vehicle is read when the listener fires, not when it is set, so a later setVehicle
        // changes the id sent; with no vehicle the id is null. VehicleBody takes the state before
        // the owner's document, the reverse of the listener's order.
        listener = (renavam, ownersDocument, state) -> callback.invoke(vehicle != null ? vehicle.getId() : null,
                new VehicleBody(renavam, state, ownersDocument));
    }

    /** Opens the sheet and puts the cursor in the RENAVAM field. */
    public void promptRenavam() {
        show();
        // postDelayed runs the runnable on the main thread 300 ms later, after show() has
        // returned.
        new Handler(Looper.getMainLooper()).postDelayed(new FieldActionRunnable(this, 0), 300);
    }

    public void showKeyboard(EditText editText) {
        InputMethodManager manager = (InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        manager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
    }

    /** Ends the typing: the keyboard goes away before the sheet acts on the values. */
    public void submit() {
        AppUtils.hideKeyboard(this);
    }

    public void dismiss() {
        submit();
        hide();
    }
}
