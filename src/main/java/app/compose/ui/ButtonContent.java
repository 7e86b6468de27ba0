/*
 * Captures every argument of a button composable and, when invoked with a Composer and an Integer,
 * calls ButtonColors.Button_vc5YOHI with those saved values so the same button can be drawn again
 * later. The Integer is unboxed but never read, and the saved changed mask is adjusted before it
 * is passed on.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ButtonContent implements Function2 {


    public final ButtonColors colors;
    public final long backgroundColor;
    public final long contentColor;
    public final String label;
    public final Function0 onClick;
    public final boolean enabled;
    public final int changed;
    public final int defaults;

    public ButtonContent(ButtonColors buttonColors, long l, long l2, String label
            , Function0 function0, boolean b,int changed, int defaults) {

        this.colors = buttonColors;
        this.backgroundColor = l;
        this.contentColor = l2;
        this.label = label;
        this.onClick = function0;
        this.enabled = b;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object o, Object o2) {

        Composer composer = (Composer)o;
        // Unboxing throws NullPointerException on null and the cast throws ClassCastException on a
        // non-Integer, even though the value is unused.
        int intValue = (Integer)o2;
        // The low bit is ORed into the saved mask and the result goes through updateChangedFlags;
        // defaults passes through unchanged.
        this.colors.Button_vc5YOHI(this.backgroundColor,this.contentColor,this.label,this.onClick
                , this.enabled, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x1), this.defaults);
        return Unit.INSTANCE;
    }

}
