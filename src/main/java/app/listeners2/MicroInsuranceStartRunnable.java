/*
 * Opens the micro insurance purchase screen for the activation shown on the detail screen, after
 * closing that screen's dialogs. The action code only selects a switch branch: all three branches
 * build the same intent, carrying the insurance, the fixed payment type and the activation id, and
 * start it for a result.
 */
package app.listeners2;

import android.content.Intent;

import br.com.dormerix.zonaazul.activity.ActivationDetailActivity;
import br.com.dormerix.zonaazul.activity.MicroInsuranceActivity;
import br.com.dormerix.zonaazul.model.MicroInsurance;

public final class MicroInsuranceStartRunnable implements Runnable {

    public final int action;
    public final ActivationDetailActivity activity;
    public final MicroInsurance insurance;

    public MicroInsuranceStartRunnable(ActivationDetailActivity activationDetailActivity, MicroInsurance microInsurance, int action) {
        this.action = action;
        this.activity = activationDetailActivity;
        this.insurance = microInsurance;
    }

    @Override
    public final void run() {
        switch (this.action) {
            case 0:
                ActivationDetailActivity activationDetailActivity = this.activity;
                MicroInsurance microInsurance = this.insurance;
                int initFlag = ActivationDetailActivity.DEFAULT_VALUE;
                // Open dialogs are closed before the new screen is launched.
                activationDetailActivity.closeDialogs();
                Intent intent = new Intent(activationDetailActivity, MicroInsuranceActivity.class);
                // The insurance object is put in as an extra, so its class must be serializable or
                // parcelable for putExtra to accept it.
                intent.putExtra("microInsurance", microInsurance);
                intent.putExtra("paymentType", "MICRO_INSURANCE_ACTIVATION");
                // The activation id is read when the task runs, not at construction, so it is the
                // screen's current value.
                intent.putExtra("activationId", activationDetailActivity.activationId);
                // The result comes back to this screen's onActivityResult under request code 263.
                activationDetailActivity.startActivityForResult(intent, 263);
                return;
            case 1:
                ActivationDetailActivity activationDetailActivity2 = this.activity;
                MicroInsurance microInsurance2 = this.insurance;
                activationDetailActivity2.closeDialogs();
                Intent intent2 = new Intent(activationDetailActivity2, MicroInsuranceActivity.class);
                intent2.putExtra("microInsurance", microInsurance2);
                intent2.putExtra("paymentType", "MICRO_INSURANCE_ACTIVATION");
                intent2.putExtra("activationId", activationDetailActivity2.activationId);
                activationDetailActivity2.startActivityForResult(intent2, 263);
                return;
            default:
                ActivationDetailActivity activationDetailActivity3 = this.activity;
                MicroInsurance microInsurance3 = this.insurance;
                activationDetailActivity3.closeDialogs();
                Intent intent3 = new Intent(activationDetailActivity3, MicroInsuranceActivity.class);
                intent3.putExtra("microInsurance", microInsurance3);
                intent3.putExtra("paymentType", "MICRO_INSURANCE_ACTIVATION");
                intent3.putExtra("activationId", activationDetailActivity3.activationId);
                activationDetailActivity3.startActivityForResult(intent3, 263);
                return;
        }
    }
}
