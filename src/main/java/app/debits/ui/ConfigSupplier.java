package app.debits.ui;

import androidx.compose.runtime.internal.ComposableLambda;

import app.dispatch2.ParkingAccessCheckoutComposables;
import app.dispatch2.ParkingAccessDashboardComposables;
import app.ui.compose.ComposableSingletonsD;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

// Shared Function0 implementation; kind selects which body runs. The library kinds (5-22) are in
// ConfigSupplierLibraryCode.java, the kinds nothing of this version creates in ConfigSupplierOtherVersion.java.
public final class ConfigSupplier implements Function0 {

    /**
     * Selects which branch invoke runs: 0, 1, 2 and 4 (the callbacks the compose singletons create).
     */
    public final int kind;

    public ConfigSupplier(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            // Cases 0, 1, 2 and 4 only read a static ComposableLambda field and return Unit. Reading the
            // field forces the owning class to initialise; the local variable itself is never
            // used.
            case 0:
                ComposableLambda lambda = ComposableSingletons.composableLambda;
                return Unit.INSTANCE;
            case 1:
                ComposableLambda lambda2 = ParkingAccessCheckoutComposables.toolbarLambda;
                return Unit.INSTANCE;
            case 2:
                ComposableLambda lambda3 = ParkingAccessDashboardComposables.toolbarLambda;
                return Unit.INSTANCE;
            case 4:
                ComposableLambda lambda5 = ComposableSingletonsD.valtaNexContentLambda;
                return Unit.INSTANCE;
            default:
                return Unit.INSTANCE;
        }
    }
}
