/*
 * A two-argument Compose callback that runs one of two valet screen composables again, using the
 * modifier, view model and flags saved at construction, then returns Unit. Action 0 runs the
 * progress composable, and any other value runs the awaiting one. The composer comes in as the
 * first argument on each call.
 */
package app.listeners2;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import br.com.dormerix.zonaazul.model.EstaparPayValetViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class ValetProgressComposable implements Function2 {

    public final int action;
    public final int changedFlags1;
    public final EstaparPayValetViewModel model;
    public final int otherFlags;
    public final Modifier modifier;

    public ValetProgressComposable(Modifier modifier, EstaparPayValetViewModel estaparValetViewModel, int changed, int defaultFlags, int action) {
        this.action = action;
        this.modifier = modifier;
        this.model = estaparValetViewModel;
        this.changedFlags1 = changed;
        this.otherFlags = defaultFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int action = this.action;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        switch (action) {
            case 0:
                // Both branches set bit 1 on the stored changed flags and pass the result through
                // updateChangedFlags before the call. The default flags are passed unchanged.
                int updateChangedFlags1 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1 | 1);
                Modifier modifier = this.modifier;
                EstaparPayValetViewModel estaparValetViewModel = this.model;
                EstaparPayVehicleValetActivityKt.EstaparPayVehicleValetProgress(modifier, estaparValetViewModel, composer, updateChangedFlags1, this.otherFlags);
                break;
            default:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags1 | 1);
                Modifier modifier2 = this.modifier;
                EstaparPayValetViewModel estaparValetViewModel2 = this.model;
                EstaparPayVehicleValetActivityKt.EstaparPayVehicleValetAwaiting(modifier2, estaparValetViewModel2, composer, updateChangedFlags3, this.otherFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
