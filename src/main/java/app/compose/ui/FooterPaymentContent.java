/*
 * Holds every argument of one FooterPayment call and repeats the call when given a Composer. The
 * arguments are amounts, labels, callbacks, items, button texts and an expanded-state holder. The
 * thirty parameters need three change masks, because each int carries the state of at most ten
 * parameters. Only the first mask gets the forced low bit. All three masks are translated
 * separately before the call.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FooterPaymentContent implements Function2 {
    public final Modifier modifier;
    public final SheetStyle style;
    public final Function0 onClose;
    /**
     * Amounts are boxed Floats, as are discount, fee, serviceFee, cashback, credit and total. Null
     * is stored and forwarded as is.
     */
    public final Float amount;
    /**
     * Typed as Object, so whatever the caller stored is forwarded without a type check.
     */
    public final Object paymentMethod;
    public final boolean loading;
    public final boolean enabled;
    public final Float discount;
    public final String discountLabel;
    public final Float fee;
    public final Float serviceFee;
    public final String serviceFeeLabel;
    public final Float cashback;
    public final String cashbackLabel;
    public final Float credit;
    public final Function0 onCreditClick;
    public final Float total;
    public final String totalLabel;
    public final List items;
    public final boolean showItems;
    public final String buttonText;
    public final String secondaryText;
    /**
     * Boxed resource id; may be null and is forwarded unchanged.
     */
    public final Integer iconRes;
    public final String couponCode;
    public final Function0 onCouponClick;
    /**
     * Shared MutableState. The footer and the caller see the same expanded value because both hold
     * the same state object.
     */
    public final MutableState expandedState;
    public final String primaryButtonText;
    public final Function0 onPrimaryClick;
    public final String secondaryButtonText;
    public final Function0 onSecondaryClick;
    /**
     * Three change masks for the thirty parameters, in parameter order: changed holds the first
     * ten, changed1 the next ten and changed2 the last ten.
     */
    public final int changed;
    public final int changed1;
    public final int changed2;
    /**
     * One bit per defaulted parameter; thirty parameters fit in a single int.
     */
    public final int defaults;

    public FooterPaymentContent(Modifier modifier, SheetStyle style, Function0 onClose, Float amount, Object paymentMethod, boolean loading, boolean enabled, Float discount, String discountLabel, Float fee, Float serviceFee, String serviceFeeLabel, Float cashback, String cashbackLabel, Float credit, Function0 onCreditClick, Float total, String totalLabel, List items, boolean showItems, String buttonText, String secondaryText, Integer iconRes, String couponCode, Function0 onCouponClick, MutableState expandedState, String primaryButtonText, Function0 onPrimaryClick, String secondaryButtonText, Function0 onSecondaryClick, int changed, int changed1, int changed2, int defaults) {
        this.modifier = modifier;
        this.style = style;
        this.onClose = onClose;
        this.amount = amount;
        this.paymentMethod = paymentMethod;
        this.loading = loading;
        this.enabled = enabled;
        this.discount = discount;
        this.discountLabel = discountLabel;
        this.fee = fee;
        this.serviceFee = serviceFee;
        this.serviceFeeLabel = serviceFeeLabel;
        this.cashback = cashback;
        this.cashbackLabel = cashbackLabel;
        this.credit = credit;
        this.onCreditClick = onCreditClick;
        this.total = total;
        this.totalLabel = totalLabel;
        this.items = items;
        this.showItems = showItems;
        this.buttonText = buttonText;
        this.secondaryText = secondaryText;
        this.iconRes = iconRes;
        this.couponCode = couponCode;
        this.onCouponClick = onCouponClick;
        this.expandedState = expandedState;
        this.primaryButtonText = primaryButtonText;
        this.onPrimaryClick = onPrimaryClick;
        this.secondaryButtonText = secondaryButtonText;
        this.onSecondaryClick = onSecondaryClick;
        this.changed = changed;
        this.changed1 = changed1;
        this.changed2 = changed2;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        // Only the first mask gets bit 0 set, because the force flag lives in the first change
        // int. For example, 0 becomes 1.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The second and third masks are translated without forcing.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed2);
        // Arguments go back in constructor order. Several neighbours share a type, such as the
        // Float amounts, the String labels and the Function0 callbacks. Swapping two of them would
        // still compile but wire the footer wrongly.
        ComponentsKt.FooterPayment(this.modifier, this.style, this.onClose, this.amount, this.paymentMethod, this.loading, this.enabled, this.discount, this.discountLabel, this.fee, this.serviceFee, this.serviceFeeLabel, this.cashback, this.cashbackLabel, this.credit, this.onCreditClick, this.total, this.totalLabel, this.items, this.showItems, this.buttonText, this.secondaryText, this.iconRes, this.couponCode, this.onCouponClick, this.expandedState, this.primaryButtonText, this.onPrimaryClick, this.secondaryButtonText, this.onSecondaryClick, (Composer) p1, updateChangedFlags, updateChangedFlags2, updateChangedFlags3, this.defaults);
        return Unit.INSTANCE;
    }
}
