/*
 * Keeps one ComposableLambda, created when the class loads, and the composable body that draws
 * ValtaNexContent with false as its first argument and a remembered ConfigSupplier(4) as its
 * callback. renderValtaNexContent is the only way in from outside, and the body either runs or
 * skips according to the changed flags.
 */
package app.ui.compose;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.debits.ui.ConfigSupplier;
import app.debits.ui.SaverLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ComposableSingletonsD {
    /**
     * Key -18131188 is the same one passed to traceEventStart in the body.
     */
    public static final ComposableLambda valtaNexContentLambda = ComposableLambdaKt.composableLambdaInstance(-18131188, false, new SaverLambda(7));

    public static Unit renderValtaNexContent(Composer composer, int i) {
        return valtaNexContentBody(composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit valtaNexContentBody(Composer composer, int i) {
        // When the low two bits of i equal 2 (i = 2 or 6), the first argument is false and the
        // composer may skip to the else branch; i = 0, 1 or 3 runs the body.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-18131188, i, -1, "br.com.dormerix.zonaazul.activity.valtanex.ui.ComposableSingletons$ValtaNexContentKt.lambda$-18131188.<anonymous> (ValtaNexContent.kt:184)");
            }
            boolean flag = false;
            Object rememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // The ConfigSupplier is created only on the first composition. Later recompositions
            // reuse the remembered instance, so ValtaNexContent gets the same callback object each
            // time.
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = new ConfigSupplier(4);
                composer.updateRememberedValue(rememberedValue);
            }
            // 48 and 1 fill the changed and defaults slots, the same two that
            // ValtaNexContentUpdate passes when it re-runs ValtaNexContent.
            ValtaNexContentKt.ValtaNexContent(flag, (Function0) rememberedValue, composer, 48, 1);
            // traceEventEnd runs only under the same check as traceEventStart, so the two calls
            // stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        } else {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
    }

}
