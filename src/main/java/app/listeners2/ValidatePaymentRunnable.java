/*
 * Deferred task that toggles the progress state of the pay button on the payment validation
 * screen: action 0 shows the progress and any other code hides it. payButton is cast to
 * ProgressButton, so the binding must hold that type.
 */
package app.listeners2;

import br.com.dormerix.zonaazul.activity.ValidatePaymentActivity;
import br.com.dormerix.zonaazul.view.ProgressButton;

public final class ValidatePaymentRunnable implements Runnable {
    public final int action;
    public final ValidatePaymentActivity activity;

    public ValidatePaymentRunnable(ValidatePaymentActivity instance, int action) {
        this.action = action;
        this.activity = instance;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ((ProgressButton) this.activity.binding.payButton).showProgress();
                return;
            default:
                ((ProgressButton) this.activity.binding.payButton).hideProgress();
                return;
        }
    }
}
