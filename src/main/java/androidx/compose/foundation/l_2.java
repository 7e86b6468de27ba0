/*
 * Composable body callback that holds six captured values and, when the composer calls it,
 * forwards them with the composer and change flags to one of two composables. These are
 * BasicTooltipKt.f and TimePickerKt.u. The constructor fixes the tag, and the tag decides how the
 * untyped fields d, e, f and g are cast.
 */
package androidx.compose.foundation;

import androidx.compose.material3.TimePickerColors;
import androidx.compose.material3.TimePickerKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.window.PopupPositionProvider;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import tv.TooltipScopeHolder;

public final class l_2 implements Function2 {
    public final int a;
    public final int c;
    public final Object d;
    public final Object e;
    public final Object f;
    /**
     * g is typed only as Function because it holds a Function2 for the tooltip case and a
     * Function3 for the time-picker case; invoke casts it according to the tag.
     */
    public final Function g;
    public final boolean b;

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.a) {
            case 0:
                PopupPositionProvider popupPositionProvider = (PopupPositionProvider) this.d;
                BasicTooltipState basicTooltipState = (BasicTooltipState) this.e;
                TooltipScopeHolder scope = (TooltipScopeHolder) this.f;
                boolean flag = this.b;
                Function2 function2 = (Function2) this.g;
                Composer composer = (Composer) composerArg;
                int i = ((Integer) changedArg).intValue();
                // Fields reach the call in the order d, e, f, b, g, c, so the boolean sits fourth
                // here but comes first in the time-picker call.
                return BasicTooltipKt.f(popupPositionProvider, basicTooltipState, scope, flag, function2, this.c, composer, i);
            default:
                // A bad cast of d, e, f or g here can only occur if fields were populated by the
                // other constructor, which the tag prevents.
                return TimePickerKt.u(this.b, (Shape) this.d, (Function0) this.e, (TimePickerColors) this.f, (Function3) this.g, this.c, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }

    /**
     * Tooltip constructor: d holds the PopupPositionProvider, e the state, f the scope, g the
     * Function2 content; sets tag 0.
     */
    public l_2(PopupPositionProvider popupPositionProvider, BasicTooltipState basicTooltipState, TooltipScopeHolder scope, boolean flag, Function2 function2, int i) {
        this.a = 0;
        this.d = popupPositionProvider;
        this.e = basicTooltipState;
        this.f = scope;
        this.b = flag;
        this.g = function2;
        this.c = i;
    }

    /**
     * Time-picker constructor: d holds the Shape, e the Function0, f the colours, g the Function3;
     * sets tag 1.
     */
    public l_2(boolean flag, Shape shape, Function0 function0, TimePickerColors timePickerColors, Function3 function3, int i) {
        this.a = 1;
        this.b = flag;
        this.d = shape;
        this.e = function0;
        this.f = timePickerColors;
        this.g = function3;
        this.c = i;
    }
}
