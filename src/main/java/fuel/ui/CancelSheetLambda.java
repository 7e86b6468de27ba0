/*
 * Function2 that, when called with a Composer and an Integer, redraws one of two composables with
 * the captured callback and change flags. Selector 0 picks the fueling cancel sheet, and any other
 * value picks the referral code view.
 */
package fuel.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.listeners2.ReferralCodeComposables;

public final class CancelSheetLambda implements Function2 {

    public final int selector;
    public final Function1 onCancel;
    public final int changed;
    public final int changedExtra;

    public CancelSheetLambda(final int changed, final int changedExtra, final int selector, final Function1 onCancel) {
        this.selector = selector;
        this.onCancel = onCancel;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public Object invoke(final Object arg1, final Object arg2) {
        switch (selector) {
            case 0:
                ((Integer) arg2).intValue();
                // Bit 0 of changed is set before updateChangedFlags, and changedExtra passes
                // through as given. The second argument is only cast to Integer, so a non-Integer
                // throws ClassCastException.
                FuelingUiKt.FuelingCancelBottomSheet(onCancel, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedExtra);
                break;
            default:
                ((Integer) arg2).intValue();
                ReferralCodeComposables.ReferralCodeView(onCancel, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedExtra);
                break;
        }
        return Unit.INSTANCE;
    }

}
