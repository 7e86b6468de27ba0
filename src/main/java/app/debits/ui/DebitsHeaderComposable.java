/*
 * Wraps a call to one of two DebitComponents composables as a Function2 taking a Composer and an
 * Integer. The kind given at construction picks the target: 0 renders VehicleDebitsTimeline with
 * payload cast to Function1, and any other value renders HeaderIpva with payload cast to
 * HeaderTaxes. flag and defaultFlags are forwarded unchanged, while changedFlags is adjusted on
 * every invocation.
 */
package app.debits.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import br.com.dormerix.zonaazul.model.HeaderTaxes;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DebitsHeaderComposable implements Function2 {
    public final int kind;
    public final Object payload;
    public final boolean flag;
    public final int changedFlags;
    public final int defaultFlags;

    public DebitsHeaderComposable(Object payload, boolean flag, int changedFlags, int defaultFlags, int kind) {
        this.kind = kind;
        this.payload = payload;
        this.flag = flag;
        this.changedFlags = changedFlags;
        this.defaultFlags = defaultFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (kind) {
            case 0:
                // payload must match the kind; a non-Function1 here, or a non-HeaderTaxes in the
                // default branch, throws ClassCastException.
                Function1 viewState = (Function1) this.payload;
                Composer composer = (Composer) first;
                ((Integer) second).intValue();
                // Bit 0 is ORed in before updateChangedFlags, e.g. a stored 4 is passed as
                // updateChangedFlags(5); the field itself is never modified, so each call starts
                // from the same stored mask.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                DebitComponents.VehicleDebitsTimeline(viewState, this.flag, composer, updateChangedFlags, this.defaultFlags);
                break;
            default:
                HeaderTaxes headerTaxes = (HeaderTaxes) this.payload;
                Composer composer2 = (Composer) first;
                ((Integer) second).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
                DebitComponents.HeaderIpva(headerTaxes, this.flag, composer2, updateChangedFlags2, this.defaultFlags);
                break;
        }
        return Unit.INSTANCE;
    }
}
