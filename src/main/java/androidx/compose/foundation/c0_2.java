/*
 * Captures an Indication and an InteractionSource and forwards them, together with each call's
 * modifier, composer and change flags, to IndicationKt.b.
 */
package androidx.compose.foundation;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import kotlin.jvm.functions.Function3;

public final class c0_2 implements Function3 {
    public final Indication a;
    public final InteractionSource b;

    /**
     * The constructor takes the interaction source first, but the fields store the indication in a
     * and the source in b, matching the order IndicationKt.b takes them.
     */
    public c0_2(InteractionSource interactionSource, Indication indication) {
        this.a = indication;
        this.b = interactionSource;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object modifierArg, Object composerArg, Object changedArg) {
        Modifier modifier = (Modifier) modifierArg;
        Composer composer = (Composer) composerArg;
        int i = ((Integer) changedArg).intValue();
        return IndicationKt.b(this.a, this.b, modifier, composer, i);
    }
}
