package app.listeners2;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import app.events.BalanceRequestToken;
import app.sheet.CancelSlideConfirmSheet;
import app.ui.components.DocumentValidationListener;
import app.ui.components.LongPressListener;
import br.com.dormerix.zonaazul.activity.UserBalanceActivity;
import br.com.dormerix.zonaazul.activity.ValidatePaymentSecurityCodeActivity;

/**
 * Small callbacks of several screens, picked by kind: 1 pull-to-refresh of the user balance,
 * 2 keeps the security-code confirm button above the keyboard, 8 the default validator of a
 * masked input (any text is valid), 29 the slide confirm of the cancel sheet.
 */
public final class ActionDispatcher implements SwipeRefreshLayout.OnRefreshListener, OnApplyWindowInsetsListener,
        DocumentValidationListener, LongPressListener {

    public final Object target;
    public final int kind;

    public ActionDispatcher(Object target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    /** Kind 1: asks for the balance again; the reply matches the new token. */
    @Override
    public void onRefresh() {
        UserBalanceActivity activity = (UserBalanceActivity) target;
        activity.needsRefresh = true;
        activity.refresh = new BalanceRequestToken();
        EventBus.getDefault().post(activity.refresh);
    }

    /** Kind 2: the confirm button sits right above the keyboard while it shows. */
    @Override
    public WindowInsetsCompat onApplyWindowInsets(View v, WindowInsetsCompat insets) {
        ValidatePaymentSecurityCodeActivity activity = (ValidatePaymentSecurityCodeActivity) target;
        boolean ime = insets.isVisible(WindowInsetsCompat.Type.ime());
        int imeHeight = insets.getInsets(WindowInsetsCompat.Type.ime()).bottom;
        View button = activity.binding.confirmButton;
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) button.getLayoutParams();
        params.bottomMargin = ime ? imeHeight : 0;
        button.setLayoutParams(params);
        return insets;
    }

    /** Kind 8: without a validator of its own, a masked input is valid once it has any text. */
    @Override
    public boolean matches(String first, String second) {
        return first != null && !first.isEmpty();
    }

    /** Kind 29: sliding the cancel sheet's button confirms; the sheet then closes. */
    @Override
    public void onLongPress() {
        CancelSlideConfirmSheet sheet = (CancelSlideConfirmSheet) target;
        if (sheet.listener != null) sheet.listener.onResult(true);
        sheet.hide();
    }
}
