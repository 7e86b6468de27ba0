/*
 * Maps kinds 3 to 6 to composable bodies of the parking-access checkout and dashboard screens.
 * invoke casts its untyped arguments and forwards the scope, composer and changed flags to the
 * body that kind picks.
 */
package app.debits.ui;
// Kept out of the build: kinds 3-6 of AltContentLambdaFactory, created only by the parking-access compose holders
// app/dispatch2/ParkingAccessCheckoutComposables.java, ParkingAccessDashboardComposables.java and
// ParkingAccessStatementComposables.kt, which are kept out (README). Moved here unchanged (see out-tagfuel.md).

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import app.dispatch2.ParkingAccessCheckoutComposables;
import app.dispatch2.ParkingAccessDashboardComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * Package-private, with the same invoke contract as AltContentLambdaFactory: a kind it does not
 * list draws nothing and returns Unit.
 */
final class AltContentLambdaFactoryOtherVersion implements Function3 {
    public final int kind;

    AltContentLambdaFactoryOtherVersion(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        int flags = ((Integer) changed).intValue();
        switch (this.kind) {
            case 3:
                return ParkingAccessCheckoutComposables.checkoutContent((PaddingValues) scope, c, flags);
            case 4:
                // Kinds 4 and 5 take a LazyItemScope and kinds 3 and 6 take the scaffold's
                // PaddingValues, so passing the other scope type throws ClassCastException.
                return ParkingAccessDashboardComposables.itemPlaceholderContent((LazyItemScope) scope, c, flags);
            case 5:
                return ParkingAccessDashboardComposables.itemBodyContent((LazyItemScope) scope, c, flags);
            case 6:
                return ParkingAccessDashboardComposables.dashboardBodyContent((PaddingValues) scope, c, flags);
            default:
                return Unit.INSTANCE;
        }
    }
}
