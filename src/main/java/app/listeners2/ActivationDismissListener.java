package app.listeners2;

import app.sheet.MicroInsuranceListener;
import app.ui.components.DismissListener;

import br.com.dormerix.zonaazul.activity.ActivationDetailActivity;

public final class ActivationDismissListener implements MicroInsuranceListener, DismissListener {

    public final ActivationDetailActivity activity;

    public ActivationDismissListener(ActivationDetailActivity activationDetailActivity) {
        this.activity = activationDetailActivity;
    }

    @Override
    public void onDismiss() {
        ActivationDetailActivity activationDetailActivity = this.activity;
        // The flag is cleared before refreshing so each dismissal refreshes at most once per
        // request.
        if (activationDetailActivity.refreshOnDismiss) {
            activationDetailActivity.refreshOnDismiss = false;
            activationDetailActivity.refreshActivation();
        }
    }
}
