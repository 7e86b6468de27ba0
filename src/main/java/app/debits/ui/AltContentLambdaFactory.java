/*
 * Turns a numeric kind into one of five composable content bodies of the monthly parking screens,
 * so one class can stand for several three-argument lambdas. invoke casts the composer and the
 * changed flags. It then forwards them, together with the scope cast to the lazy item scope or
 * scaffold padding that body needs.
 */
package app.debits.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composer;

import parking.monthly.ui.ComposableSingletons;
import parking.monthly.ui.MigrationSuccessComposables;
import parking.monthly.ui.MonthlyCancellationComposables;
import parking.monthly.ui.ParkingMonthlyComposables2;
import parking.monthly.ui.ParkingMonthlySelectPlanComposables;

import kotlin.Unit;
import kotlin.jvm.functions.Function3;

/**
 * The three-argument composable lambdas (a scope or the scaffold's padding, the composer, the changed flags) of the
 * Java ComposableSingletons holders; the kind is the one each holder passes, and each case calls the body whose
 * traceEventStart key is the key of that holder's composableLambdaInstance. Kinds 3-6 (the parking-access holders, kept
 * out) are in AltContentLambdaFactoryOtherVersion.java.
 */
public final class AltContentLambdaFactory implements Function3 {
    public final int kind;

    public AltContentLambdaFactory(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke(Object scope, Object composer, Object changed) {
        Composer c = (Composer) composer;
        // changed must be a boxed Integer; a null passes the cast but throws NullPointerException
        // at intValue.
        int flags = ((Integer) changed).intValue();
        switch (this.kind) {
            case 11:
                // Kind 11 alone takes a LazyItemScope and the other kinds take PaddingValues, so a
                // scope of the other type throws ClassCastException.
                return ComposableSingletons.renderLazyItem((LazyItemScope) scope, c, flags);
            case 12:
                return MonthlyCancellationComposables.bodyContent((PaddingValues) scope, c, flags);
            case 20:
                return MigrationSuccessComposables.migrationBodyContent((PaddingValues) scope, c, flags);
            case 21:
                return ParkingMonthlyComposables2.invokeContent((PaddingValues) scope, c, flags);
            case 27:
                return ParkingMonthlySelectPlanComposables.callAlertContentAt812((PaddingValues) scope, c, flags);
            // An unknown kind draws nothing and returns Unit, so a mistyped kind shows an empty
            // slot instead of failing.
            default:
                return Unit.INSTANCE;
        }
    }
}
