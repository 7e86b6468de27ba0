/*
 * Holds two composable lambda instances, created once when the class loads, and two composable
 * bodies reached through the public toolbarContent and spacerItemContent bridges. One body emits a
 * fixed spacer in a lazy item scope. The other shows a toolbar titled from a string resource, with
 * a click handler remembered across recompositions. Both bodies skip their work when the composer
 * reports nothing to execute, and wrap it in trace events only while tracing is on.
 */
package app.vehicle.ui;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import br.com.jalravo.ftz.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.compose.ui.ComponentsKt;

import lambdas.ComposableLambdaFactory;

import magazine.ComposableDispatcher;

import dashboard.ClickHandlers;

import app.compose.util.ComposeHelpers;

public abstract class VehicleViewComposableSingletons {
    /**
     * Both instances are created during class initialization, so every use of these fields shares
     * the same two objects.
     */
    public static final ComposableLambda lambda$676308932 = ComposableLambdaKt.composableLambdaInstance(676308932, false, new ComposableDispatcher(13));
    public static final ComposableLambda lambda$1756772827 = ComposableLambdaKt.composableLambdaInstance(1756772827, false, new ComposableLambdaFactory(28));

    public static Unit toolbarContent(Composer composer, int i) {
        return lambda_1756772827$lambda$0(composer, i);
    }

    public static Unit spacerItemContent(LazyItemScope scope, Composer composer, int i) {
        return lambda_676308932$lambda$0(scope, composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda_676308932$lambda$0(LazyItemScope $this$composableLambdaInstance, Composer $composer, int $changed) {

        // When the composer says execution can be skipped, skipToGroupEnd keeps the earlier output
        // instead of emitting the spacer again.
        if (!$composer.shouldExecute(($changed & 17) != 16, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            // traceEventStart runs only while a trace is in progress, and is matched by
            // traceEventEnd after the content under the same check.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(676308932, $changed, -1, "br.com.dormerix.zonaazul.activity.vehicle.view.ComposableSingletons$VehicleViewKt.lambda$676308932.<anonymous> (VehicleView.kt:118)");
            }
            ComposeHelpers.spacerHeightOnly(20, 6, Modifier.Companion, $composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda_1756772827$lambda$0(Composer $composer, int $changed) {

        String stringResource;
        if (!$composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            $composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1756772827, $changed, -1, "br.com.dormerix.zonaazul.activity.vehicle.view.ComposableSingletons$VehicleViewKt.lambda$1756772827.<anonymous> (VehicleView.kt:920)");
            }
            stringResource = StringResources_androidKt.stringResource(R.string.login_title, $composer, 0);
            // The click handler is created only when the remembered slot holds the empty marker,
            // then stored. Later recompositions reuse that object rather than building a new one
            // each time.
            Object it$iv = $composer.rememberedValue();
            if (it$iv == Composer.Companion.getEmpty()) {
                it$iv = new ClickHandlers(11);
                $composer.updateRememberedValue((Object) it$iv);
            }
            // The integers after the composer are the changed and default masks for
            // ToolBar_OWbAXeM; most optional parameters are passed here as 0L or null.
            ComponentsKt.ToolBar_OWbAXeM(stringResource, 0L, 0L, null, (Function0) it$iv, null, null, null, null, null, $composer, 24576, 1006);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
