package app.listeners2;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import app.events.BalanceRequestToken;
import app.sheet.CancelSlideConfirmSheet;
import app.ui.components.DocumentValidationListener;
import app.ui.components.LongPressListener;
import app.util2.DeviceUtils;
import br.com.dormerix.zonaazul.activity.booking.BookingAvailabilityDetailActivity;
import br.com.dormerix.zonaazul.model.BasicOption;
import br.com.dormerix.zonaazul.activity.UserBalanceActivity;
import br.com.dormerix.zonaazul.activity.ValidatePaymentSecurityCodeActivity;

/**
 * Small callbacks of several screens, picked by kind: 1 pull-to-refresh of the user balance,
 * 2 keeps the security-code confirm button above the keyboard, 8 the default validator of a
 * masked input (any text is valid), 21 the booking detail's map card, 29 the slide confirm of the
 * cancel sheet.
 */
public final class ActionDispatcher implements SwipeRefreshLayout.OnRefreshListener, OnApplyWindowInsetsListener,
        DocumentValidationListener, LongPressListener, Function1<String, Unit> {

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

    /**
     * Kind 21: the map card's "ROUTE" opens the picker of the installed map apps (Maps first, then
     * Waze); the picked one starts navigation.
     */
    @Override
    public Unit invoke(String tag) {
        if ("ROUTE".equals(tag)) {
            BookingAvailabilityDetailActivity activity = (BookingAvailabilityDetailActivity) target;
            List<BasicOption> items = new ArrayList<>();
            if (DeviceUtils.isPackageInstalled(activity, "com.google.android.apps.maps")) {
                items.add(new BasicOption("MAPS", "Google Maps", "", null, null));
            }
            if (DeviceUtils.isPackageInstalled(activity, "com.waze")) {
                items.add(new BasicOption("WAZE", "Waze", "", null, null));
            }
            activity.comboMapTypeSelectorView.items = items;
            activity.comboMapTypeSelectorView.showOn(activity, null);
        }
        return Unit.INSTANCE;
    }

    /** Kind 29: sliding the cancel sheet's button confirms; the sheet then closes. */
    @Override
    public void onLongPress() {
        CancelSlideConfirmSheet sheet = (CancelSlideConfirmSheet) target;
        if (sheet.listener != null) sheet.listener.onResult(true);
        sheet.hide();
    }
}
