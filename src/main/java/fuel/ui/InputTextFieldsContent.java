/*
 * Calls one of two code-entry composables again with the exact arguments captured from an earlier
 * call, so Compose can restart that call with a new Composer. The same ten captures feed both
 * targets; kind only picks the fueling code fields or the OTP fields.
 */
package fuel.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.otp.OTPInputTextFieldsKt;

public final class InputTextFieldsContent implements Function2 {
    // Selects which of the merged lambda bodies runs.
    public final int kind;
    /**
     * Changed-flags bitmask from the original call, adjusted again on each restart.
     */
    public final int changed;
    public final int count;
    public final MutableState state;
    public final Function2 function2;
    public final Function1 function1;
    public final Modifier modifier;
    public final List list;
    public final MutableState state2;
    /**
     * Default-argument bitmask, passed through unchanged.
     */
    public final int defaults;

    public InputTextFieldsContent(Modifier modifier, int i, Function2 function2, Function1 function1, List list, MutableState mutableState, MutableState mutableState2, int i2, int i3, int i4) {
        this.kind = i4;
        this.modifier = modifier;
        this.count = i;
        this.function2 = function2;
        this.function1 = function1;
        this.list = list;
        this.state = mutableState;
        this.state2 = mutableState2;
        this.changed = i2;
        this.defaults = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                // ORing in 1 sets the lowest bit of the stored flags before updateChangedFlags
                // adapts them for this restarted call.
                FuelingUiKt.CodeInputTextFields(this.modifier, this.count, this.function2, this.function1, this.list, this.state, this.state2, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).getClass();
                // Same arguments and flag handling as the fueling branch; only the target differs.
                OTPInputTextFieldsKt.OTPInputTextFields(this.modifier, this.count, this.function2, this.function1, this.list, this.state, this.state2, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                return Unit.INSTANCE;
        }
    }
}
