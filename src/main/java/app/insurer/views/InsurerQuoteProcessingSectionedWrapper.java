/*
 * Adapts InsurerQuoteProcessingSectioned to a two-argument Composer and Integer function. It
 * carries the processing data, two callbacks and two flag words captured at construction. Every
 * kind, 0 or any other, makes the same call.
 */
package app.insurer.views;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import br.com.dormerix.zonaazul.model.form.InsurerProcessing;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class InsurerQuoteProcessingSectionedWrapper implements Function2 {
    public final int kind;
    public final InsurerProcessing processing;
    public final int changed;
    public final int changed1;
    public final Function1 onSelect;
    public final Function1 onChange;

    /**
     * The parameter order is processing, onSelect, onChange, changed, changed1, kind. The three
     * trailing ints are easy to mix up: changed is adjusted on every call, while changed1 is
     * passed on untouched.
     */
    public InsurerQuoteProcessingSectionedWrapper(InsurerProcessing insurerProcessing, Function1 function1, Function1 function12, int i, int i2,
                                                  int i3) {
        this.kind = i3;
    processing = insurerProcessing;
        onSelect = function1;
        onChange = function12;
        changed = i;
        changed1 = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // Sets bit 0 of changed before updateChangedFlags. The incoming Integer is only
                // unboxed, so each invocation reuses the flags captured when the wrapper was
                // built.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                InsurerQuoteProcessingKt.InsurerQuoteProcessingSectioned(this.processing, onSelect, onChange, composer, updateChangedFlags, changed1);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(changed | 1);
                InsurerQuoteProcessingKt.InsurerQuoteProcessingSectioned(this.processing, onSelect, onChange, composer2, updateChangedFlags2, changed1);
                break;
        }
        return Unit.INSTANCE;
    }
}
