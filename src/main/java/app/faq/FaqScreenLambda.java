/*
 * Re-invokes a whole FAQ screen composable with the arguments captured at construction, then
 * returns Unit. Kind 0 chooses the consortium screen and any other kind chooses the MibeLio
 * screen.
 */
package app.faq;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import br.com.dormerix.zonaazul.model.FaqConfig;

import app.mibelio.MibeLioFaqUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FaqScreenLambda implements Function2 {
    // which of the merged lambdas this instance runs
    public final int kind;
    public final FaqConfig config;
    public final Modifier modifier;
    public final Function1 onEvent;
    /**
     * Flag values stored from the original call. The changed value is adjusted before reuse, while
     * defaults is passed on as stored.
     */
    public final int changed;
    public final int defaults;

    public FaqScreenLambda(FaqConfig faqConfig, Modifier modifier, Function1 function1, int i, int i2, int i3) {
        this.kind = i3;
        this.config = faqConfig;
        this.modifier = modifier;
        this.onEvent = function1;
        this.changed = i;
        this.defaults = i2;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Modifier modifier = this.modifier;
        FaqConfig faqConfig = this.config;
        switch (this.kind) {
            case 0:
                Composer composer = (Composer) obj;
                ((Integer) obj2).intValue();
                // The stored changed value has its lowest bit set and goes through
                // updateChangedFlags before the call. The same adjustment is made in the other
                // branch, so both screens get it.
                ConsortiumFaqUi.ConsortiumFaqScreen(faqConfig, modifier, this.onEvent, composer, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
            default:
                Composer composer2 = (Composer) obj;
                ((Integer) obj2).intValue();
                MibeLioFaqUiKt.MibeLioFaqScreen(faqConfig, modifier, this.onEvent, composer2, RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), this.defaults);
                break;
        }
        return Unit.INSTANCE;
    }
}
