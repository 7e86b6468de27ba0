/*
 * Compose restart lambda for a billing-day list item, holding the item's text, click handler,
 * selected flag, modifier and two flag masks. The constructor used fixes kind. The overload that
 * starts with a Modifier sets kind 0 and redraws through BillingDayItemComposables.BillingDayItem.
 * The overload that starts with the String sets kind 1 and hands every value to
 * TicketProgressBannerKt.b. Compose invokes it with a Composer and an Integer.
 */
package parking.monthly.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.tickets.TicketProgressBannerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class BillingDayItemContent implements Function2 {

    public final int kind;

    public final String text;

    public final Function0 onClick;

    public final boolean selected;
    public final Modifier modifier;
    public final int changedFlags;
    public final int extraFlags;

    public BillingDayItemContent(String str, Function0 function0, boolean z, Modifier modifier, int i, int i2) {
        this.kind = 1;
        this.text = str;
        this.onClick = function0;
        this.selected = z;
        this.modifier = modifier;
        this.changedFlags = i;
        this.extraFlags = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                ((Integer) obj2).getClass();
                // Sets the lowest bit of the saved changed mask and normalizes it through
                // updateChangedFlags before re-entering the item; extraFlags is passed through
                // untouched.
                BillingDayItemComposables.BillingDayItem(this.modifier, this.text, this.selected, this.onClick, (Composer) obj, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1), this.extraFlags);
                return Unit.INSTANCE;
            default:
                // Unlike kind 0, this branch passes the raw masks plus the caller's Integer, and
                // it returns that call's result instead of Unit.
                return TicketProgressBannerKt.b(this.text, this.onClick, this.selected, this.modifier, this.changedFlags, this.extraFlags, (Composer) obj, ((Integer) obj2).intValue());
        }
    }

    public BillingDayItemContent(Modifier modifier, String str, boolean z, Function0 function0, int i, int i2) {
        this.kind = 0;
        this.text = str;
        this.onClick = function0;
        this.selected = z;
        this.modifier = modifier;
        this.changedFlags = i;
        this.extraFlags = i2;
    }
}
