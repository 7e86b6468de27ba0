package app.listeners2;

import app.sheet.MicroInsuranceListener;
import app.ui.components.DismissListener;
import app.ui.components.RetryDialogListener;

import br.com.dormerix.zonaazul.activity.ActivationDetailActivity;

public final class ActivationDismissListener implements MicroInsuranceListener, DismissListener, RetryDialogListener, app.sheet.FooterButtonKt {

    public final ActivationDetailActivity activity;

    /** For a screen's network error card (kind 21): only the activation detail screen refreshes on close. */
    public ActivationDismissListener(Object owner, int kind) {
        this.activity = owner instanceof ActivationDetailActivity ? (ActivationDetailActivity) owner : null;
    }

    @Override
    public void dismiss() {
        if (activity != null) onDismiss();
    }

    @Override
    public void retry() {
        dismiss();
    }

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
