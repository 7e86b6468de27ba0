/*
 * Validates the insurer quote form on click and, when it passes, posts a quote request on the
 * default EventBus. It also keeps the bottom bar clear of the keyboard or the system bars as
 * window insets change. Validation counts the unchecked inputs among the plate and document
 * fields, picks an alert text from that count, refreshes the failing inputs and shows the alert. A
 * request is only built with no failures, formValid set and a current vehicle.
 */
package app.listeners2;

import androidx.core.graphics.Insets;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import br.com.dormerix.zonaazul.activity.InsurerRequestQuoteActivity;
import br.com.dormerix.zonaazul.model.InsurerQuoteBody;
import br.com.dormerix.zonaazul.view.FormMaskedInputView;
import br.com.jalravo.ftz.R;

import app.events.InsurerQuoteHolder;
import app.ui.components.FormFieldListener;
import app.util2.ValidationUtils;

public final class InsurerQuoteHandler implements FormFieldListener, OnApplyWindowInsetsListener {
    public final InsurerRequestQuoteActivity activity;

    public InsurerQuoteHandler(InsurerRequestQuoteActivity activity2) {
        this.activity = activity2;
    }

    @Override
    public void onViewClick(View view) {
        boolean ok;
        boolean ok2;
        InsurerRequestQuoteActivity activity2 = this.activity;
        if (activity2.plateInput.checked) {
            ok = true;
        } else {
            ok = false;
        }
        // Counts failures from 0 to 2, adding one for an unchecked plate input and one for an
        // unchecked document input. With both unchecked the count is 2 and the generic form error
        // is shown.
        int invalidFields = (ok ? 0 : 1) + (!activity2.documentInput.checked ? 1 : 0);
        String message = null;
        if (invalidFields > 0) {
            if (invalidFields > 1) {
                message = activity2.getString(R.string.global_form_any_error_message);
                FormMaskedInputView formMaskedInputView = activity2.plateInput;
                if (formMaskedInputView != null) {
                    formMaskedInputView.refreshState();
                }
                FormMaskedInputView formMaskedInputView2 = activity2.documentInput;
                if (formMaskedInputView2 != null) {
                    formMaskedInputView2.refreshState();
                }
            } else {
                // With exactly one failure, a passing plate input means the document input failed,
                // so the document input gets its message and refresh; otherwise the plate input
                // does.
                if (ok) {
                    message = activity2.getString(R.string.form_alert_chassis);
                    FormMaskedInputView formMaskedInputView3 = activity2.documentInput;
                    if (formMaskedInputView3 != null) {
                        formMaskedInputView3.refreshState();
                    }
                } else {
                    message = activity2.getString(R.string.global_form_zipcode_error_message);
                    FormMaskedInputView formMaskedInputView4 = activity2.plateInput;
                    if (formMaskedInputView4 != null) {
                        formMaskedInputView4.refreshState();
                    }
                }
            }
            ValidationUtils.showSimpleAlert(activity2, "", message, 1, activity2.logTag);
        }
        // Focus moves to the form container whether or not validation failed.
        activity2.binding.formContainer.requestFocus();
        if (invalidFields != 0 || !activity2.formValid) {
            ok2 = false;
        } else {
            ok2 = true;
        }
        if (ok2) {
            if (activity2.currentVehicle != null) {
                // formValid is cleared before posting, and the check above requires it, so further
                // clicks send nothing until it is set true again.
                activity2.formValid = false;
                activity2.binding.requestQuoteButton.showProgress();
                // The body takes the vehicle's registration plate, the document text and the plate
                // input text, in that order. The holder is kept in pendingRequest as well as being
                // posted.
                InsurerQuoteBody body = new InsurerQuoteBody(activity2.currentVehicle.getRegistrationPlate(), activity2.documentInput.getText(), activity2.plateInput.getText());
                InsurerQuoteHolder modelLocal = new InsurerQuoteHolder(body);
                activity2.pendingRequest = modelLocal;
                org.greenrobot.eventbus.EventBus.getDefault().post(modelLocal);
            }
        }
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat windowInsetsCompat) {
        int defaultValue = InsurerRequestQuoteActivity.DEFAULT_VALUE;
        boolean visible = windowInsetsCompat.isVisible(WindowInsetsCompat.Type.ime());
        Insets imeInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.ime());
        Insets navInsets = windowInsetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        InsurerRequestQuoteActivity insurerRequestQuoteActivity = this.activity;
        ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) insurerRequestQuoteActivity.binding.bottomBar.getLayoutParams();
        // With the keyboard visible the bar's bottom margin is the keyboard inset, otherwise the
        // system bars' inset. The insets are returned unchanged, so they are not consumed here.
        marginLayoutParams.bottomMargin = visible ? imeInsets.bottom : navInsets.bottom;
        insurerRequestQuoteActivity.binding.bottomBar.setLayoutParams(marginLayoutParams);
        return windowInsetsCompat;
    }
}
