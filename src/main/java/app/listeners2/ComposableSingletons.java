/*
 * Defines one composable lambda singleton whose body draws a toolbar titled "Validar a conta". The
 * body runs only when Compose's skip check allows it. It keeps two Function0 values in the
 * composer's remembered slots and passes them to ComponentsKt.ToolBar_OWbAXeM. It is wrapped in
 * trace start and end events when tracing is active.
 */
package app.listeners2;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.ui.ComponentsKt;
import app.theme.ServiceFactory;
import insurance.ui.ComposeLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ComposableSingletons {

    /**
     * The key passed here is the same one given to traceEventStart below.
     */
    public static final ComposableLambda lambda =
            ComposableLambdaKt.composableLambdaInstance(
                    512853000,
                    false,
                    new ComposeLambda(10));

    public static Unit content(Composer composer, int changed) {
        return contentBody(composer, changed);
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit contentBody(Composer composer, int changed) {

        // When the low two bits of changed equal 2, the caller reports unchanged input. The
        // composer may then skip the body and jump to the group end.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(512853000, changed, -1, "br.com.dormerix.zonaazul.activity.ComposableSingletons$ValidateDeviceTypeActivityKt.lambda$512853000.<anonymous> (ValidateDeviceTypeActivity.kt:451)");
            }

            // On first composition rememberedValue returns the Empty marker, so a new object is
            // created and stored. Later recompositions get the same instance back. The two slots
            // are read in a fixed order, which must stay the same across compositions because
            // slots are positional.
            Object object = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;

            if (object == companion.getEmpty()) {
                object = new ServiceFactory(14);
                composer.updateRememberedValue(object);
            }

            Function0 backAction = (Function0) object;

            object = composer.rememberedValue();

            if (object == companion.getEmpty()) {
                object = new ServiceFactory(14);
                composer.updateRememberedValue(object);
            }

            Function0 helpAction = (Function0) object;

            // backAction is passed as the fifth argument and helpAction as the eighth. The
            // trailing integers are passed through unchanged.
            ComponentsKt.ToolBar_OWbAXeM("Validar a conta", 0L, 0L, null, backAction, null, "HELP", helpAction, null, null, composer, 14180358, 814);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }

        } else {

            // Skipping keeps the previously emitted toolbar and remembered values untouched.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

}
