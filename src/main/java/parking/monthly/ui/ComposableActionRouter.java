/*
 * Keeps a modifier, a click callback and two flag words, and re-emits one of three composables
 * with those saved values each time it is called with a Composer. The kind field is fixed at
 * construction and chooses the composable. The object is a two-argument function, so it can be
 * handed to any code that calls it with a Composer and an int. Every branch returns Unit.
 */
package parking.monthly.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.booking.ui.BookingItemsKt;
import fuel.ui.FuelingUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableActionRouter implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final Function0 onClick;
    public final int changedFlags;
    public final int defaultFlags;

    public ComposableActionRouter(Modifier modifier, Function0 onClick, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        Composer composer = (Composer) p1;
        Integer integer = (Integer) p2;
        // Kinds 0 and 1 each pick their own composable. Any other value, negative ones included,
        // falls to the default branch.
        switch (kind) {
            case 0:
                // The changed flags passed on are the stored ones with bit 0 set, not the int
                // given to invoke. For example, changedFlags 4 becomes updateChangedFlags(5). All
                // three branches build their arguments this way.
                ParkingMonthlyMigrationSuccessKt.ParkingMonthlyMigrationSuccess(
                        this.modifier, this.onClick,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.defaultFlags);
                return Unit.INSTANCE;
            case 1:
                FuelingUiKt.FuelingLocationMissing(
                        this.modifier, this.onClick,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.defaultFlags);
                return Unit.INSTANCE;
            default:
                BookingItemsKt.UserBooking(
                        this.modifier, this.onClick,
                        composer,
                        RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1),
                        this.defaultFlags);
                return Unit.INSTANCE;
        }
    }
}
