/*
 * Builds the login toolbar as a shared composable lambda. loginToolbarLambda wraps a
 * CallbackDispatcher with selector 0, whose invoke calls toolbarContent, which forwards to
 * toolbarContentImpl. That body resolves the login title string, remembers one DeferredInvoker as
 * the toolbar's Function0 callback and calls ToolBar, or skips the group when the composer allows
 * it.
 */
package app.dashboard.stack;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import br.com.jalravo.ftz.R;

import app.insurer.views.DeferredInvoker;

import app.compose.ui.ComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class LoginToolbarSingletons {

    public static final ComposableLambda loginToolbarLambda = ComposableLambdaKt.composableLambdaInstance(-1793304523, false, new CallbackDispatcher(0));

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit toolbarContentImpl(Composer $composer, int $changed) {
        // The first argument is false only when ($changed & 3) == 2. For example, $changed = 2
        // lets the composer skip, while $changed = 0 forces the body to run.
        if ($composer.shouldExecute(($changed & 3) != 2, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1793304523, $changed, -1, "br.com.dormerix.zonaazul.view.compose.dashboard.ComposableSingletons$DashboardInsurerWidgetLargeKt.lambda$-1793304523.<anonymous> (DashboardInsurerWidgetLarge.kt:314)");
            }
            String title = StringResources_androidKt.stringResource(R.string.login_title, $composer, 0);
            // The DeferredInvoker is created on first composition and stored in the slot, so later
            // recompositions pass the same instance to ToolBar.
            Object it$iv = $composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (it$iv == companion.getEmpty()) {
                it$iv = new DeferredInvoker(26);
                $composer.updateRememberedValue(it$iv);
            }
            ComponentsKt.ToolBar_OWbAXeM(title, 0L, 0L, null, (Function0) it$iv,
                    null,
                    null,
                    null,
                    null,
                    null,
                    $composer, 24576, 1006);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        // Skipping must still consume the group so the slot table stays aligned for the next
        // composition.
        $composer.skipToGroupEnd();
        return Unit.INSTANCE;
    }

    public static Unit toolbarContent(Composer finalAnimationSpec, int i) {
        return toolbarContentImpl(finalAnimationSpec, i);
    }
}
