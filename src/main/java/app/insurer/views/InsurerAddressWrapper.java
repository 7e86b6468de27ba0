/*
 * Adapts the InsurerCardAddress composable to a two-argument function that takes a Composer and an
 * Integer, so it can be handed on as content. Every kind value, 0 or any other, draws the same
 * address card with the stored flags.
 */
package app.insurer.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import br.com.dormerix.zonaazul.model.form.InsurerAddress;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class InsurerAddressWrapper implements Function2 {
    public final int kind;
    public final InsurerAddress address;
    public final int changed;

    /**
     * The arguments arrive as address, changed flags, kind, and the last two are easy to swap
     * because they are both ints.
     */
    public InsurerAddressWrapper(InsurerAddress insurerAddress, int i, int i2) {
        kind = i2;
    address = insurerAddress;
        changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Sets the lowest bit of the stored flags before updateChangedFlags. The incoming
                // Integer is unboxed but not used, so each call forwards the flags captured when
                // the wrapper was built.
                InsurerScreenFormFieldsKt.InsurerCardAddress(this.address, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                InsurerScreenFormFieldsKt.InsurerCardAddress(this.address, composer2, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
                break;
        }
        return Unit.INSTANCE;
    }
}
