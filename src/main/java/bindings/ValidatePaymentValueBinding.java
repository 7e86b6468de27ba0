/*
 * Finds the views of the payment-value check screen: the charged amount text, the money input, the
 * submit panel, the content area, a loader and the app bar. Two more fields, bottomPanel and
 * moneyView, point to the submit panel and the money input under other names. The payment method
 * is kept in an untyped field that its setter only stores, and no view reacts to it.
 */
package bindings;

import android.view.View;
import android.widget.TextView;
import br.com.dormerix.zonaazul.view.MoneyView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_validate_payment_value (ValidatePaymentValueActivity): finds its views by id and holds its variables.
 */
public class ValidatePaymentValueBinding extends ViewDataBinding {

    public final TextView chargedAmountText;
    public final View contentView;
    public final LoadingView loader;
    public final View submitView;
    public final CustomAppBarHelp toolbarLayout;
    public final MoneyView valueInput;

    public Object paymentMethod;

    public final android.view.View bottomPanel;
    public final MoneyView moneyView;
    public ValidatePaymentValueBinding(DataBindingComponent component, View root) {
        super(component, root, 0);
        setRootTag(root);
        chargedAmountText = root.findViewById(R.id.charged_amount_text);
        contentView = root.findViewById(R.id.content_view);
        loader = root.findViewById(R.id.loader);
        submitView = root.findViewById(R.id.submit_view);
        toolbarLayout = root.findViewById(R.id.toolbar_layout);
        valueInput = root.findViewById(R.id.value_input);
        // The screen and its keyboard listener (PaymentValueListener) name the submit panel and the amount input each
        // in their own way: one view each.
        bottomPanel = submitView;
        // Both names hold the very same object, so a listener set through moneyView also sees
        // input typed into valueInput.
        moneyView = valueInput;
    }

    /**
     * Accepts any object, null included; setVariable refuses every id, so this setter is the only
     * way to set the value.
     */
    public void setPaymentMethod(Object paymentMethod) {
        this.paymentMethod = paymentMethod;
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

    @Override
    public boolean hasPendingBindings() {
        return false;
    }

    @Override
    public void invalidateAll() {
    }
}
