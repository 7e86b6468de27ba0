/*
 * Holds a composable call to replay later: two stored arguments, changed flags and a defaults
 * mask, with kind selecting DashboardUI.DashboardTag,
 * VehicleBottomSheetViewKt.BottomSheetCancelTag or MaintenanceFaqScreen. invoke takes the composer
 * from its first argument, unboxes and ignores the second, and calls the chosen function with the
 * stored arguments cast to that function's parameter types.
 */
package dashboard2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.model.dashboard.Badge;

import faq.maintenance.ui.MaintenanceFaqScreenKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.vehicle.ui.VehicleBottomSheetViewKt;

public final class TaggedComposable implements Function2 {
    public final int kind;
    public final Object firstArg;
    /**
     * Cast per kind to Badge, Function0 or Function1; a pair that does not match the kind throws
     * ClassCastException.
     */
    public final Object secondArg;
    public final int changed;
    public final int flags;

    public TaggedComposable(int changed, int flags, int kind, Object firstArg, Object secondArg) {
        this.kind = kind;
        this.firstArg = firstArg;
        this.secondArg = secondArg;
        this.changed = changed;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        // The stored flags are used instead of the call's own; ORing in 1 sets the force bit
        // before updateChangedFlags, so the callee runs its body rather than skipping.
        int $changed = this.changed;

        switch (kind) {
            case 0: {
                Modifier modifier = (Modifier) firstArg;
                Badge tag = (Badge) secondArg;

                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                DashboardUI.DashboardTag(modifier, tag,
                        composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), flags);
            } break;
            case 1:
            {
                Vehicle vehicle = (Vehicle) firstArg;
                Function0 onCancel = (Function0) secondArg;
                Composer _composer = (Composer) p0;
                ((Integer) p1).intValue();
                VehicleBottomSheetViewKt.BottomSheetCancelTag(vehicle, onCancel, _composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), this.flags);
            } break;
            // Every kind other than 0 and 1 builds the maintenance FAQ screen, casting the second
            // argument to Function1.
            default: {
                Modifier modifier = (Modifier) firstArg;
                Function1 onBack = (Function1) secondArg;

                Composer composer = (Composer) p0;
                ((Integer) p1).intValue();
                MaintenanceFaqScreenKt.MaintenanceFaqScreen(modifier, onBack,
                        composer, RecomposeScopeImplKt.updateChangedFlags($changed | 1), flags);
            } break;
        }
        return Unit.INSTANCE;
    }
}
