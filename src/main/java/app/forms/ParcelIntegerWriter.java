/*
 * Forwards every text change of the payment-card form to the activity's validateForm(false),
 * ignoring the text, view id, tag and flag. The stored kind does not change what happens here.
 */
package app.forms;

import app.ui.components.InputEventListener;
import br.com.dormerix.zonaazul.activity.CreatePaymentMethodActivity;

/**
 * The card form's input receiver (CreatePaymentMethodActivity, kind 23): every edit of one of its five fields
 * checks the form again (no error shown while typing).
 */
public final class ParcelIntegerWriter implements InputEventListener {
    public final CreatePaymentMethodActivity activity;
    public final int kind;

    public ParcelIntegerWriter(CreatePaymentMethodActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onTextChanged(String text, int viewId, String tag, boolean flag) {
        activity.validateForm(false);
    }
}
