/*
 * Function2 for four composables that each take a dismiss callback. Selector 0 shows the
 * fueling-unavailable sheet, 1 the help sheet, 2 the connection sheet, and any other value the
 * booking no-result screen. Each call forwards the captured callback and flags with the Composer
 * taken from the first argument.
 */
package fuel.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import booking.ui.BookingUserKt;

public final class FuelingBottomSheetLambda implements Function2 {

    public final int selector;
    public final Function0 onDismiss;
    public final int changed;
    public final int changedExtra;

    public FuelingBottomSheetLambda(final int changed, final int changedExtra, final int selector, final Function0 onDismiss) {
        this.selector = selector;
        this.onDismiss = onDismiss;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public Object invoke(final Object arg1, final Object arg2) {
        // Each branch casts the second argument to Integer only as a type check. It then sets bit
        // 0 of changed before updateChangedFlags and leaves changedExtra unchanged.
        switch (selector) {
            case 0:
                ((Integer) arg2).intValue();
                FuelingUiKt.FuelingUnavailableBottomSheet(onDismiss, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedExtra);
                break;
            case 1:
                ((Integer) arg2).intValue();
                FuelingUiKt.FuelingHelpBottomSheet(onDismiss, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedExtra);
                break;
            case 2:
                ((Integer) arg2).intValue();
                FuelingUiKt.FuelingConnectionBottomSheet(onDismiss, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedExtra);
                break;
            default:
                ((Integer) arg2).intValue();
                BookingUserKt.BookingUserNoResultScreen(onDismiss, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedExtra);
                break;
        }
        return Unit.INSTANCE;
    }

}
