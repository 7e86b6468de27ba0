/*
 * Re-invokes one of two composables that take an optional message count, picked by classId,
 * passing the stored count and change masks to the composer it receives.
 */
package app.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.help.ui.HelpCenterComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BalanceOrMessagesLambda implements Function2 {
    public final int $changed;
    public final int $changed1;
    public final Integer $messagesQty;

    /**
     * 0 selects ParkingAccessUserBalance; any other value selects MessagesBar.
     */
    public final int classId;

    public BalanceOrMessagesLambda(Integer messagesQty, int changed, int changed1, int classId) {
        this.classId = classId;
        this.$messagesQty = messagesQty;
        this.$changed = changed;
        this.$changed1 = changed1;
    }

    @Override
    public final Object invoke(Object composerObject, Object changedObject) {
        int classId = this.classId;
        // The second argument is unboxed only as a Number and its value is not used; the first
        // must be a Composer or the cast throws.
        Composer composer = (Composer) composerObject;
        ((Number) changedObject).intValue();
        switch (classId) {
            case 0: {
                // The lowest bit of the stored mask is set before updateChangedFlags, so a stored
                // 6 becomes 7; $changed1 is forwarded unchanged.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                FormButtonCallback.ParkingAccessUserBalance(this.$messagesQty, composer, updateChangedFlags, this.$changed1);
                return Unit.INSTANCE;
            }
            default: {
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1);
                HelpCenterComposables.MessagesBar(this.$messagesQty, composer, updateChangedFlags, this.$changed1);
                return Unit.INSTANCE;
            }
        }
    }
}
