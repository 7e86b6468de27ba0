/*
 * Toggles the loading view of the payment-method creation screen when posted: index 0 hides it,
 * and any other index shows it.
 */
package app.listeners2;

import br.com.dormerix.zonaazul.activity.CreatePaymentMethodActivity;

public final class CreatePaymentRunnable implements Runnable {
    public final int index;
    public final CreatePaymentMethodActivity activity;

    public CreatePaymentRunnable(CreatePaymentMethodActivity createPaymentMethodActivity, int i) {
        this.index = i;
        this.activity = createPaymentMethodActivity;
    }

    @Override
    public final void run() {
        // The index is fixed when the runnable is built, so a hide needs one instance and a show
        // needs a separate one.
        int i = this.index;
        CreatePaymentMethodActivity createPaymentMethodActivity = this.activity;
        switch (i) {
            case 0:
                createPaymentMethodActivity.binding.loading.hide();
                return;
            default:
                createPaymentMethodActivity.binding.loading.show();
                return;
        }
    }
}
