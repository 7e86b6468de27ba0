/*
 * Holds all arguments of a form button composable and replays them. Invoking it with a Composer
 * and an Integer calls ButtonsComposeKt.FormButton_hYmLsZ8 with the stored values and a recomputed
 * changed mask, then returns Unit, so the button can be drawn again without its caller.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormButtonContent implements Function2 {

    public final Modifier modifier;
    public final String label;
    public final int variant;
    public final long color;
    public final boolean enabled;
    public final boolean isPrimary;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public FormButtonContent(Modifier modifier, String str, int variant, long color
            , boolean bool, boolean primary, Function0 onClick, int changed,int defaults) {

        this.modifier = modifier;
        this.label = str;
        this.variant = variant;
        this.color = color;
        this.enabled = bool;
        this.isPrimary = primary;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed gets its low bit set before updateChangedFlags; defaults is forwarded as stored.
        ButtonsComposeKt.FormButton_hYmLsZ8(this.modifier
                , this.label, this.variant, this.color, this.enabled
                , this.isPrimary, this.onClick, composer
                , RecomposeScopeImplKt.updateChangedFlags(changed | 0x1), this.defaults);
        return Unit.INSTANCE;
    }
}
