// Kind 0 of app.ui.components.PaymentFieldFocusListener: the focus listener of a FormMaskedInputView's field in another
// version (its focusListener an ActivationDismissListener over CreatePaymentMethodActivity). This version's
// FormMaskedInputView creates components.InputFocusHandler instead; nothing creates kind 0. Moved here unchanged;
// the file stays out of the build.
package app.ui.components;

import android.content.Context;
import android.view.View;
import android.widget.FrameLayout;

import app.callbacks.ActivationDismissListener;
import br.com.dormerix.zonaazul.activity.CreatePaymentMethodActivity;
import br.com.dormerix.zonaazul.view.FormMaskedInputView;
import br.com.jalravo.ftz.R;

final class PaymentFieldFocusListenerOtherVersion {
    /**
     * Dispatches on kind, and only kind 0 does anything; any other kind returns without touching
     * the view. For kind 0, layout must be a FormMaskedInputView, and one call sets the expiry
     * hint, the warning icon and the underline colour from hasFocus and the field's checked flag.
     */
    static void onFocusChange(int kind, FrameLayout layout, Context context, View v, boolean hasFocus) {
        switch (kind) {
            case 0:
                FormMaskedInputView formMaskedInputView = (FormMaskedInputView) layout;
                // A null focus listener skips only the hint update; the warning icon and underline
                // below still change.
                components.FocusChangeListener il = formMaskedInputView.focusListener;
                if (il != null) {
                    // Assumes the input's focus listener is an ActivationDismissListener whose
                    // target is a CreatePaymentMethodActivity; any other setup fails the casts.
                    CreatePaymentMethodActivity activity = (CreatePaymentMethodActivity) ((ActivationDismissListener) il).target;
                    FormMaskedInputView expiryInput = activity.expiryInput;
                    // The hint changed is always the activity's expiry input, whichever field
                    // gained or lost focus.
                    if (hasFocus) {
                        expiryInput.getInputLayout().setHint(activity.getString(R.string.payment_add_expiry_date_title_selected));
                    } else {
                        expiryInput.getInputLayout().setHint(activity.getString(R.string.payment_add_expiry_date_title));
                    }
                }
                int i = 0;
                // An error shows only after the field loses focus while unchecked, so a field
                // being edited is never flagged.
                boolean showError = !hasFocus && !formMaskedInputView.checked;
                // With hideWarningIcon set, the icon keeps whatever visibility it had, while the
                // underline still takes the error colour.
                if (!formMaskedInputView.hideWarningIcon) {
                    // 0 is View.VISIBLE and 8 is View.GONE.
                    formMaskedInputView.binding.warningIcon.setVisibility(showError ? 0 : 8);
                }
                View view = formMaskedInputView.binding.underline;
                // Underline colour priority is error, then checked (accent, or white under
                // forceWhite), then neutral.
                if (showError) {
                    i = R.color.error;
                } else if (formMaskedInputView.checked) {
                    // accentColor is passed to getColor like the R.color values of the other
                    // branches, so it must hold a colour resource id.
                    i = formMaskedInputView.forceWhite ? R.color.white : formMaskedInputView.accentColor;
                } else {
                    i = formMaskedInputView.forceWhite ? R.color.white_70_percent : R.color.line;
                }
                // Worked example: a field that loses focus while unchecked gets showError true,
                // the icon VISIBLE and R.color.error; the same field once checked, with forceWhite
                // set, gets showError false, the icon GONE and R.color.white.
                view.setBackgroundColor(context.getColor(i));
                return;
        }
    }
}
