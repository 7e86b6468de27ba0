/*
 * Chooses between two composable bodies by selector and passes the Composer and the boxed changed
 * flags straight through. Any other selector does nothing and returns Unit.
 */
package app.debits.ui;
// Kept out of the build: kinds 5 and 6 of SaverLambda, the body and scaffold of a ParkingAccessStatementComposables
// singleton that stands nowhere in this version; nothing creates them. Moved here unchanged (see out-tagfuel.md).

import androidx.compose.runtime.Composer;

import app.dispatch2.ParkingAccessStatementComposables;

import kotlin.jvm.functions.Function2;

final class SaverLambdaOtherVersion implements Function2 {
    public final int selector;

    SaverLambdaOtherVersion(int selector) {
        this.selector = selector;
    }

    public final Object invoke(Object obj, Object obj2) {

        switch (selector) {
            case 5:
                Composer $composer7 = (Composer) obj;
                // The flags stay a boxed Integer in this class. Cases 5 and 6 differ only in which
                // body function they call.
                return ParkingAccessStatementComposables.renderBodyContent($composer7, (Integer) obj2);

            case 6:
                Composer $composer8 = (Composer) obj;
                return ParkingAccessStatementComposables.renderScaffoldContent($composer8, (Integer) obj2);

            default:
                return kotlin.Unit.INSTANCE;
        }
    }

}
