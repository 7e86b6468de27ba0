/*
 * Holds the views of the payment card form screen, found by id when the binding is built, and one
 * bound value. bindIssuer only keeps its value in issuerValue and updates no view, so the screen
 * must read the field back itself.
 */
package app.binding;

import android.view.View;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;
import br.com.dormerix.zonaazul.view.FormMaskedInputView;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_create_payment_method (CreatePaymentMethodActivity): finds its views by id and holds its variables.
 */
public class BottomSheetComponents extends RowBinding {

    public final FormMaskedInputView cardNumberInput;
    public final FormMaskedInputView cvcInput;
    public final FormMaskedInputView documentInput;
    public final FormMaskedInputView expiryInput;
    public final LoadingView loading;
    public final FormMaskedInputView nameInput;
    public final View rootView;
    public final AppCompatButton submitButton;
    public final CustomAppBarHelp toolbar;

    public final android.view.View bottomContainer;
    public BottomSheetComponents(DataBindingComponent component, View root) {
        super(component, root);
        // bottomContainer is declared after the other fields but looked up first; the order does
        // not matter, because each lookup is independent.
        bottomContainer = root.findViewById(R.id.bottom_container);
        cardNumberInput = root.findViewById(R.id.input_card_number);
        // Field names differ from the layout ids here: cvcInput reads input_security_code and
        // expiryInput reads input_valid_thru. Search by id, not by field name, when changing the
        // layout.
        cvcInput = root.findViewById(R.id.input_security_code);
        documentInput = root.findViewById(R.id.input_document);
        expiryInput = root.findViewById(R.id.input_valid_thru);
        loading = root.findViewById(R.id.loading);
        nameInput = root.findViewById(R.id.input_name);
        rootView = root.findViewById(R.id.root_view);
        submitButton = root.findViewById(R.id.submit_button);
        toolbar = root.findViewById(R.id.toolbar);
    }

    /** The value the screen binds through bindIssuer. */
    public Object issuerValue;

    public void bindIssuer(Object value) {
        this.issuerValue = value;
    }
}
