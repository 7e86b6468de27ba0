/*
 * Builds a success screen from three nested composable blocks. The scaffold block passes the
 * toolbar block, the body block and the theme background color to ComposeJava.Scaffold. The
 * toolbar block has remembered back and HELP callbacks. The body block shows
 * ParkingMonthlyMigrationSuccess. Each block lives in a static ComposableLambda and has a public
 * static method that runs the same private body. The scaffold reads the other two fields only when
 * it runs, after class initialization has assigned them.
 */
package parking.monthly.ui;

import app.compose.util.ComposeJava;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.provider.MixedSupplier;
import app.compose.ui.ComponentsKt;
import app.debits.ui.AltContentLambdaFactory;
import app.theme.AppTheme;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class MigrationSuccessComposables {

    public static final ComposableLambda migrationScaffoldLambda =
            ComposableLambdaKt.composableLambdaInstance(1_829_594_786, false, new ComposableDispatcher(27));

    /** @see #migrationScaffoldBody lambda$1829594786 */
    public static Unit migrationScaffoldContent(Composer composer, int changed) {
        return migrationScaffoldBody(composer, changed);
    }

    /**
     * Built with AltContentLambdaFactory instead of ComposableDispatcher. Its body takes a
     * PaddingValues before the composer and flags, so it is used as a three-argument function.
     */
    public static final ComposableLambda migrationBodyLambda =
            ComposableLambdaKt.composableLambdaInstance(465_687_520, false, new AltContentLambdaFactory(20));

    /** @see #migrationBodyBody lambda$465687520 */
    public static Unit migrationBodyContent(PaddingValues paddingValues, Composer composer, int changed) {
        return migrationBodyBody(paddingValues, composer, changed);
    }

    public static final ComposableLambda migrationToolbarLambda =
            ComposableLambdaKt.composableLambdaInstance(978_600_999, false, new ComposableDispatcher(26));

    /** @see #migrationToolbarBody lambda$978600999 */
    public static Unit migrationToolbarContent(Composer composer, int changed) {
        return migrationToolbarBody(composer, changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit migrationScaffoldBody(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        1_829_594_786, changed, -1,
                        "br.com.dormerix.zonaazul.activity.parking.monthly.ComposableSingletons$ParkingMonthlyMigrationSuccessActivityKt.lambda$1829594786.<anonymous> (ParkingMonthlyMigrationSuccessActivity.kt:170)");
            }

            // Read from the static field during composition. By then class initialization has
            // assigned it, even though the field is declared after migrationScaffoldLambda.
            Function2 function2 = (Function2) MigrationSuccessComposables.migrationToolbarLambda;
            // The background color is read from the theme colors each time this block runs.
            long containerColor = AppTheme.instance.getColors(composer, 0).getBackground();

            // The toolbar lambda goes in as a Function2 and the body lambda as a Function3,
            // matching the argument counts of their bodies.
            ComposeJava.Scaffold(
                    null, null, function2,
                    null, null, null, 0, false,
                    null, false, null, 0.0f, 0L, 0L, 0L,
                    containerColor, 0L, (Function3) migrationBodyLambda,
                    composer, 384, 12_582_912, 98_299);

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
    private static final Unit migrationBodyBody(PaddingValues paddingValues, Composer composer, int changed) {
        // Dereferences paddingValues, so a null argument fails at once with NullPointerException,
        // before any composition work starts.
        paddingValues.getClass();

        // Uses mask 17 and value 16 instead of the 3 and 2 used by the parameterless blocks. For
        // example, changed 16 gives false and may skip, while changed 17 gives true.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        465_687_520, changed, -1,
                        "br.com.dormerix.zonaazul.activity.parking.monthly.ComposableSingletons$ParkingMonthlyMigrationSuccessActivityKt.lambda$465687520.<anonymous> (ParkingMonthlyMigrationSuccessActivity.kt:178)");
            }

            // Shows the success composable with null for both object arguments, 0 as changed, and
            // 3 as the final flag word.
            ParkingMonthlyMigrationSuccessKt.ParkingMonthlyMigrationSuccess(null, null, composer, 0, 3);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the success content emitted earlier in place.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit migrationToolbarBody(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        978_600_999, changed, -1,
                        "br.com.dormerix.zonaazul.activity.parking.monthly.ComposableSingletons$ParkingMonthlyMigrationSuccessActivityKt.lambda$978600999.<anonymous> (ParkingMonthlyMigrationSuccessActivity.kt:171)");
            }

            // Two rememberedValue reads give two slots. Back and help therefore get separate
            // MixedSupplier(9) instances that persist across recompositions.
            Object backAction = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (backAction == companion.getEmpty()) {
                backAction = new MixedSupplier(9);
                composer.updateRememberedValue(backAction);
            }
            Function0 onBack = (Function0) backAction;

            Object helpAction = composer.rememberedValue();
            if (helpAction == companion.getEmpty()) {
                helpAction = new MixedSupplier(9);
                composer.updateRememberedValue(helpAction);
            }

            // A fixed literal title, as in the credential-details toolbars. The HELP label is
            // paired with the help callback.
            ComponentsKt.ToolBar_OWbAXeM("Parkly Mensal", 0L, 0L, null,
                    onBack, null, "HELP",
                    (Function0) helpAction, null, null,
                    composer, 14_180_358, 814);

            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

}
