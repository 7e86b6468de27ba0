/*
 * Holds the fixed composable pieces of the parking-access dashboard screen: five static
 * ComposableLambda singletons, public forwarders and the private bodies behind them. scaffoldBody
 * builds a Scaffold over the navigation-bar insets with a transparent colour. It places
 * toolbarLambda in a two-argument slot and dashboardBodyLambda in the content slot that receives
 * PaddingValues, and dashboardBody then draws ParkingAccessDashboard. The two item bodies take a
 * LazyItemScope and differ only in the number they hand to ComposeHelpers. Every body runs under
 * optional tracing or skips to its group end.
 */
package app.dispatch2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;

import app.compose.ui.ComponentsKt;
import app.compose.util.ComposeHelpers;
import app.debits.ui.AltContentLambdaFactory;
import app.debits.ui.ConfigSupplier;
import app.debits.ui.SaverLambda;

import br.com.jalravo.ftz.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class ParkingAccessDashboardComposables {

    /**
     * Created once at class initialisation and shared. Each key equals the trace id of the body
     * with the same role; for example, 1728956582 matches itemPlaceholderBody and 1831790688
     * matches itemBodyBody.
     */
    public static final ComposableLambda itemPlaceholderLambda = ComposableLambdaKt.composableLambdaInstance(1728956582, false, new AltContentLambdaFactory(4));

    public static final ComposableLambda itemBodyLambda = ComposableLambdaKt.composableLambdaInstance(1831790688, false, new AltContentLambdaFactory(5));

    public static final ComposableLambda toolbarLambda = ComposableLambdaKt.composableLambdaInstance(-1009964321, false, new SaverLambda(3));

    public static final ComposableLambda dashboardBodyLambda = ComposableLambdaKt.composableLambdaInstance(2114416134, false, new AltContentLambdaFactory(6));

    /**
     * All five lambdas are assigned during class initialisation, in declaration order. Any body
     * that reads them, such as scaffoldBody reading toolbarLambda and dashboardBodyLambda,
     * therefore finds them set.
     */
    public static final ComposableLambda scaffoldLambda = ComposableLambdaKt.composableLambdaInstance(-172712219, false, new SaverLambda(4));

    /**
     * Each forwarder adds nothing and returns the body's Unit, giving outside lambda classes an
     * entry to the private bodies.
     */
    public static Unit scaffoldContent(Composer composer, int i) {
        return scaffoldBody(composer, i);
    }

    public static Unit itemBodyContent(LazyItemScope lazyItemScope, Composer composer, int i) {
        return itemBodyBody(lazyItemScope, composer, i);
    }

    public static Unit itemPlaceholderContent(LazyItemScope lazyItemScope, Composer composer, int i) {
        return itemPlaceholderBody(lazyItemScope, composer, i);
    }

    public static Unit dashboardBodyContent(PaddingValues paddingValues, Composer composer, int i) {
        return dashboardBody(paddingValues, composer, i);
    }

    public static Unit toolbarContent(Composer composer, int i) {
        return toolbarBody(composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit itemPlaceholderBody(LazyItemScope lazyItemScope, Composer composer, int i) {
        // The LazyItemScope is never read, so its bits are left out of the mask: i = 16 skips the
        // body, and i = 17 runs it.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1728956582, i, -1, "br.com.dormerix.zonaazul.activity.parking.access.ComposableSingletons$ParkingAccessDashboardActivityKt.lambda$1728956582.<anonymous> (ParkingAccessDashboardActivity.kt:220)");
            }
            // The helper receives 25, 6, the composer and the base Modifier. The trace event
            // opened above is closed here only when the helper returns true.
            if (ComposeHelpers.addHeightSpacerTracing(25, 6, composer, Modifier.Companion)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit itemBodyBody(LazyItemScope lazyItemScope, Composer composer, int i) {
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1831790688, i, -1, "br.com.dormerix.zonaazul.activity.parking.access.ComposableSingletons$ParkingAccessDashboardActivityKt.lambda$1831790688.<anonymous> (ParkingAccessDashboardActivity.kt:281)");
            }
            // Identical to itemPlaceholderBody except that 115 replaces 25 as the first argument.
            if (ComposeHelpers.addHeightSpacerTracing(115, 6, composer, Modifier.Companion)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit dashboardBody(PaddingValues paddingValues, Composer composer, int i) {
        // Uses the same mask as the item bodies, because paddingValues is ignored. The dashboard
        // is then drawn with all four leading parameters null.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2114416134, i, -1, "br.com.dormerix.zonaazul.activity.parking.access.ComposableSingletons$ParkingAccessDashboardActivityKt.lambda$2114416134.<anonymous> (ParkingAccessDashboardActivity.kt:325)");
            }
            ParkingAccessDashboardKt.ParkingAccessDashboard(null, null, null, null, composer, 0, 15);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit toolbarBody(Composer composer, int i) {
        // Only bits 1 and 2 count here: i = 2 skips, and 0 or 3 runs.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1009964321, i, -1, "br.com.dormerix.zonaazul.activity.parking.access.ComposableSingletons$ParkingAccessDashboardActivityKt.lambda$-1009964321.<anonymous> (ParkingAccessDashboardActivity.kt:318)");
            }
            String stringResource = StringResources_androidKt.stringResource(R.string.zul_parking_access, composer, 0);
            // Two remembered slots, read in a fixed order, give two separate ConfigSupplier(2)
            // objects. Both are made on first composition and reused on every recomposition, and
            // changing the order would change which call site receives which slot.
            Object rememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = new ConfigSupplier(2);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == companion.getEmpty()) {
                rememberedValue2 = new ConfigSupplier(2);
                composer.updateRememberedValue(rememberedValue2);
            }
            // Makes the same toolbar call as the checkout screen, with the same title resource and
            // "HELP" text; only the supplier kind differs, 2 here instead of 1.
            ComponentsKt.ToolBar_OWbAXeM(stringResource, 0L, 0L, null, function0, null, "HELP", (Function0) rememberedValue2, null, null, composer, 14180352, 814);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit scaffoldBody(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-172712219, i, -1, "br.com.dormerix.zonaazul.activity.parking.access.ComposableSingletons$ParkingAccessDashboardActivityKt.lambda$-172712219.<anonymous> (ParkingAccessDashboardActivity.kt:314)");
            }
            // Matches the checkout scaffold argument for argument, except that dashboardBodyLambda
            // fills the content slot; the transparent colour and navigation-bar insets are the
            // same.
            ScaffoldKt.Scaffold_u4IkXBM(WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, composer, 6), null, null, (Function2) toolbarLambda, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, Color.Companion.getTransparent_0d7_KjU(), 0L, (Function3) dashboardBodyLambda, composer, 3072, 102236160, 196598);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the Scaffold emitted by the previous pass instead of rebuilding it.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
