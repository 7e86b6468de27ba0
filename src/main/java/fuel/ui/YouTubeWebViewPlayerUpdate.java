/*
 * Shared invoker for eight composables that take a modifier and one string. The selector picks the
 * target, and the Composer and Integer from the call are forwarded with the captured flags. Cases
 * 1 to 4 hand over the raw Integer and unmodified flags and return the helper's result, while the
 * other cases set bit 0 of changed themselves and return Unit.
 */
package fuel.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.booking.ui.BookingItemsKt;
import app.listeners2.VehicleValetActivityKt;
import app.vehicle.ui.VehicleBottomSheetViewKt;

import io.intercom.android.sdk.m5.conversation.ui.components.HeaderMenuItemRowKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.DayDividerKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.SpecialNoticeKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.TeamIntroKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class YouTubeWebViewPlayerUpdate implements Function2 {

    public final Modifier modifier;
    public final String title;
    public final int changed;
    public final int changedExtra;
    public final int selector;

    public YouTubeWebViewPlayerUpdate(final Modifier modifier, final String title, final int changed, final int changedExtra, final int selector) {
        this.selector = selector;
        this.modifier = modifier;
        this.title = title;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    /**
     * Both constructors build identical objects with modifier and title swapped, so callers may
     * pass those two arguments in either order.
     */
    public YouTubeWebViewPlayerUpdate(final String title, final Modifier modifier, final int changed, final int changedExtra, final int selector) {
        this.selector = selector;
        this.title = title;
        this.modifier = modifier;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public Object invoke(final Object arg1, final Object arg2) {
        switch (selector) {
            case 0:
                ((Integer) arg2).intValue();
                // Case 0 passes title before modifier, the reverse of every other branch.
                FuelingAnimations.FuelingAnimationView(title, modifier, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedExtra);
                return Unit.INSTANCE;
            case 1:
                // Cases 1 to 4 pass changed and changedExtra raw and the Integer uncast, so any
                // flag handling is left to the called function.
                return HeaderMenuItemRowKt.g(modifier, title, changed, changedExtra, (Composer) arg1, (Integer) arg2);
            case 2:
                return DayDividerKt.b(modifier, title, changed, changedExtra, (Composer) arg1, (Integer) arg2);
            case 3:
                return SpecialNoticeKt.b(modifier, title, changed, changedExtra, (Composer) arg1, (Integer) arg2);
            case 4:
                return TeamIntroKt.a(modifier, title, changed, changedExtra, (Composer) arg1, (Integer) arg2);
            case 5:
                ((Integer) arg2).getClass();
                VehicleValetActivityKt.EstaparPayVehicleStatementTicketCode(modifier, title, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedExtra);
                return Unit.INSTANCE;
            case 6:
                ((Integer) arg2).getClass();
                BookingItemsKt.YouTubeWebViewPlayer(modifier, title, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedExtra);
                return Unit.INSTANCE;
            // Any selector outside 0 to 6 draws the item combo tag.
            default:
                ((Integer) arg2).intValue();
                VehicleBottomSheetViewKt.ItemComboTag(modifier, title, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedExtra);
                return Unit.INSTANCE;
        }
    }

}
