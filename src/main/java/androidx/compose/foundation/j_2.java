/*
 * No-argument callback holding a BasicTooltipState and a TooltipScopeHolder that calls either
 * BasicTooltipKt.h or BasicTooltipKt.b with both of them. The target is chosen by the order of the
 * constructor arguments, not by an explicit tag.
 */
package androidx.compose.foundation;

import kotlin.jvm.functions.Function0;

import tv.TooltipScopeHolder;

public final class j_2 implements Function0 {
    public final int a;
    public final BasicTooltipState c;
    public final TooltipScopeHolder b;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.a) {
            case 0:
                return BasicTooltipKt.h(this.c, this.b);
            default:
                return BasicTooltipKt.b(this.c, this.b);
        }
    }

    /**
     * State-first argument order sets tag 0, the BasicTooltipKt.h target.
     */
    public j_2(BasicTooltipState basicTooltipState, TooltipScopeHolder scope) {
        this.a = 0;
        this.c = basicTooltipState;
        this.b = scope;
    }

    /**
     * Scope-first argument order sets tag 1, the BasicTooltipKt.b target; the fields end up the
     * same either way, so only the tag differs.
     */
    public j_2(TooltipScopeHolder scope, BasicTooltipState basicTooltipState) {
        this.a = 1;
        this.b = scope;
        this.c = basicTooltipState;
    }
}
