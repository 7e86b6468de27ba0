/*
 * Joins two CreatePaymentMethodActivity callbacks. Window insets keep the bottom container clear
 * of the keyboard or the system bars. A form click submits the card: it takes the card's first six
 * digits, posts a UserToken on EventBus and then calls onBeforeSocialConnect.
 */
package app.listeners2;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.events.UserToken;
import app.ui.components.FormFieldListener;
import app.util2.AppUtils;

import br.com.dormerix.zonaazul.activity.CreatePaymentMethodActivity;

import androidx.core.graphics.Insets;

public final class PaymentMethodActivityListener implements FormFieldListener, OnApplyWindowInsetsListener {

    public final CreatePaymentMethodActivity activity;

    public PaymentMethodActivityListener(CreatePaymentMethodActivity activity) {
        this.activity = activity;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insetsCompat) {
        final int compareFlag = CreatePaymentMethodActivity.defaultFlag;
        final boolean isImeVisible = insetsCompat.isVisible(WindowInsetsCompat.Type.ime());

        final Insets keyboardInsets = insetsCompat.getInsets(WindowInsetsCompat.Type.ime());
        final Insets navigationBarInsets = insetsCompat.getInsets(WindowInsetsCompat.Type.systemBars());
        final int padding = (int) AppUtils.dpToPx(15);

        // Bottom padding follows the keyboard while it is shown and the system bars otherwise. For
        // example, a 700 px keyboard gives 700, and with the keyboard hidden a 48 px bar gives 48.
        activity.binding.bottomContainer.setPadding(padding, 0, padding, isImeVisible ? keyboardInsets.bottom : navigationBarInsets.bottom);

        return insetsCompat;
    }

    @Override
    public void onViewClick(View view) {

        // processing acts as a one-shot gate. It must be true and validateForm(true) must pass,
        // and clearing it stops a second tap from posting again.
        if (activity.processing && activity.validateForm(true)) {
            activity.processing = false;
            InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
            // Spaces are stripped first, so "4111 1111 1111 1111" yields 411111. Fewer than six
            // characters, or non-digits, make this line throw.
            activity.selectedId = Long.parseLong(activity.paymentInfo.getCardNumber().replace(" ", "").substring(0, 6));
            activity.fingerprintTag = new UserToken(activity.selectedId, activity.transactionType);
            org.greenrobot.eventbus.EventBus.getDefault().post(activity.fingerprintTag);
            activity.onBeforeSocialConnect();

        }
    }
}
