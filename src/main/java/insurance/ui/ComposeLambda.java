package insurance.ui;

import androidx.compose.runtime.Composer;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import app.listeners2.ComposableSingletons;
import app.listeners2.BalanceDashboardComposables;

/**
 * Two-argument function that dispatches to the composable selected by {@code id}.
 */
public final class ComposeLambda implements Function2 {
    /**
     * Selects which target invoke dispatches to; it is fixed at construction, so one class can
     * stand in for many lambdas.
     */
    public final int id;

    public ComposeLambda(int i) {
        this.id = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        // Every case except 11 casts obj to Composer and obj2 to Integer; passing any other types
        // throws a ClassCastException at the cast.
        switch (this.id) {
            case 10:
                return ComposableSingletons.content((Composer) obj, ((Integer) obj2).intValue());
            // Ids 1 to 4 all route into BalanceDashboardComposables; renumbering a case changes
            // which composable every existing instance renders.
            // The ids nothing in this version creates are in ComposeLambdaOtherVersion.java (17, 18, 21 and 22 only the
            // booking screens' compiled ComposableSingletons, which no file uses).
            default:
                return Unit.INSTANCE;
        }
    }
}
