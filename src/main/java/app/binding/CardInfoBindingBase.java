/*
 * Holds the views of the payment validation screen, found by id when the binding is built, and a
 * payment method value. setPaymentMethod only stores that value and updates no view.
 */
package app.binding;

import android.view.View;
import androidx.databinding.DataBindingComponent;
import br.com.dormerix.zonaazul.view.appBar.CustomAppBarHelp;
import br.com.jalravo.ftz.R;

/**
 * Binding of layout/activity_validate_payment (ValidatePaymentActivity): finds its views by id and holds its variables.
 */
public class CardInfoBindingBase extends RowBinding {

    public final View button;
    public final View container;
    public final CustomAppBarHelp toolbar;

    public Object paymentMethod;

    /**
     * Found by pay_button, a different id from button's, so the two fields refer to separate
     * views.
     */
    public final android.view.View payButton;
    public CardInfoBindingBase(DataBindingComponent component, View root) {
        super(component, root);
        payButton = root.findViewById(R.id.pay_button);
        button = root.findViewById(R.id.button);
        container = root.findViewById(R.id.container);
        toolbar = root.findViewById(R.id.toolbar);
    }

    public void setPaymentMethod(Object paymentMethod) {
        this.paymentMethod = paymentMethod;
    }
}
