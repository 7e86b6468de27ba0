/*
 * Wraps one of two activation steps as a no-argument function for the owning activity, chosen by
 * the action code given at construction. Action 0 opens payment method selection for an activation
 * and expects a result under request code 301; it passes the product of the selected extend, or
 * null when no extend is selected. Any other code continues the activation directly.
 */
package app.listeners2;

import android.content.Intent;

import br.com.dormerix.zonaazul.activity.SelectPaymentMethodActivity;
import br.com.dormerix.zonaazul.model.Extend;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActivationFlowAction implements Function0 {
    public final int action;
    public final AbstractActivationActivity owner;

    public ActivationFlowAction(AbstractActivationActivity activationActivity, int action) {
        this.action = action;
        this.owner = activationActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.action) {
            case 0:
                AbstractActivationActivity activationActivity = this.owner;
                Intent intent = new Intent(activationActivity, SelectPaymentMethodActivity.class);
                intent.putExtra("paymentType", "ACTIVATION");
                Extend extend = activationActivity.selectedExtend;
                intent.putExtra("product", extend != null ? extend.getProduct() : null);
                activationActivity.startActivityForResult(intent, 301);
                return Unit.INSTANCE;
            default:
                this.owner.continueActivation();
                return Unit.INSTANCE;
        }
    }
}
