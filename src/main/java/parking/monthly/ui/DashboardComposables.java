/*
 * Provides two composable blocks for a dashboard screen. Each one is exposed both as a static
 * ComposableLambda and as a static method that runs the same private body. One block draws a
 * toolbar whose title comes from a string resource and whose back and HELP actions are remembered
 * callbacks. The other draws an empty-state card with a remembered click callback. Both skip their
 * content when shouldExecute declines, and both wrap the content in paired trace calls.
 */
package parking.monthly.ui;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.provider.MixedSupplier;
import app.compose.ui.ComponentsKt;

import br.com.jalravo.ftz.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/** Composable content blocks for the monthly parking dashboard screen. */
public abstract class DashboardComposables {

    /**
     * The key 2_138_933_301 must equal the key in dashboardTitleBody's traceEventStart. This class
     * uses dispatcher numbers 24 and 25.
     */
    public static final ComposableLambda dashboardTitleLambda =
            ComposableLambdaKt.composableLambdaInstance(2_138_933_301, false, new ComposableDispatcher(24));

    /** @see #dashboardTitleBody lambda$2138933301 */
    public static Unit dashboardTitleContent(Composer composer, int changed) {
        return dashboardTitleBody(composer, changed);
    }

    public static final ComposableLambda emptyStateLambda =
            ComposableLambdaKt.composableLambdaInstance(364_493_199, false, new ComposableDispatcher(25));

    /** @see #emptyStateBody lambda$364493199 */
    public static Unit emptyStateContent(Composer composer, int changed) {
        return emptyStateBody(composer, changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit dashboardTitleBody(Composer composer, int changed) {
        // The same skip test as the other parameterless blocks: changed 2 can skip, while changed
        // 0 or 3 runs the body.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        2_138_933_301, changed, -1,
                        "br.com.dormerix.zonaazul.activity.parking.monthly.ComposableSingletons$ParkingMonthlyDashboardActivityKt.lambda$2138933301.<anonymous> (ParkingMonthlyDashboardActivity.kt:962)");
            }

            // The title is read from resources on each run, whereas the credential-details
            // toolbars pass a literal.
            String stringResource = StringResources_androidKt.stringResource(R.string.zul_parking_monthly_title, composer, 0);

            // Two reads in a row map to two slots. Back and help therefore each get their own
            // MixedSupplier(8), created on the first composition and reused afterwards.
            Object backAction = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (backAction == companion.getEmpty()) {
                backAction = new MixedSupplier(8);
                composer.updateRememberedValue(backAction);
            }
            Function0 onBack = (Function0) backAction;

            Object helpAction = composer.rememberedValue();
            if (helpAction == companion.getEmpty()) {
                helpAction = new MixedSupplier(8);
                composer.updateRememberedValue(helpAction);
            }

            // The changed-flags value here, 14_180_352, differs from the 14_180_358 passed by the
            // literal-title toolbars. It belongs to this exact argument list.
            ComponentsKt.ToolBar_OWbAXeM(stringResource, 0L, 0L, null,
                    onBack, null, "HELP",
                    (Function0) helpAction, null, null,
                    composer, 14_180_352, 814);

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
    private static final Unit emptyStateBody(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        364_493_199, changed, -1,
                        "br.com.dormerix.zonaazul.activity.parking.monthly.ComposableSingletons$ParkingMonthlyDashboardActivityKt.lambda$364493199.<anonymous> (ParkingMonthlyDashboardActivity.kt:1019)");
            }

            // Only one slot is read here, so the card's click callback is a single
            // MixedSupplier(8), created once and then reused.
            Object clickAction = composer.rememberedValue();
            if (clickAction == Composer.Companion.getEmpty()) {
                clickAction = new MixedSupplier(8);
                composer.updateRememberedValue(clickAction);
            }
            // Passes null as the first argument and the remembered callback as the second, with 48
            // and 1 as the flag words.
            CredentialComposables.EmptyStateCard(null, (Function0) clickAction, composer, 48, 1);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the card emitted earlier in place.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }
}
