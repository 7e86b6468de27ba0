/*
 * Holds the fixed composable pieces of the parking-access checkout screen as static
 * ComposableLambda singletons, along with the private bodies that share their keys. scaffoldBody
 * builds a Scaffold over the navigation-bar insets with a transparent colour. It passes
 * toolbarLambda as a two-argument slot and checkoutLambda as the three-argument content slot that
 * receives PaddingValues. The public Content methods only forward to the private bodies. Each body
 * runs under optional tracing, or calls skipToGroupEnd when its flags show nothing changed.
 */
package app.dispatch2;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;

import app.compose.ui.ComponentsKt;
import app.debits.ui.AltContentLambdaFactory;
import app.debits.ui.ConfigSupplier;
import app.debits.ui.SaverLambda;

import br.com.jalravo.ftz.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class ParkingAccessCheckoutComposables {

    /**
     * Built once at class initialisation and shared by every composition. Each key matches the
     * trace id of the body with the same role; for example, 1967837899 matches toolbarBody.
     */
    public static final ComposableLambda toolbarLambda = ComposableLambdaKt.composableLambdaInstance(1967837899, false, new SaverLambda(1));

    public static final ComposableLambda checkoutLambda = ComposableLambdaKt.composableLambdaInstance(263828402, false, new AltContentLambdaFactory(3));

    public static final ComposableLambda scaffoldLambda = ComposableLambdaKt.composableLambdaInstance(-328495023, false, new SaverLambda(2));

    /**
     * Forwarders add no logic and return the body's Unit, giving outside lambda classes an entry
     * to the private bodies.
     */
    public static Unit scaffoldContent(Composer composer, int i) {
        return scaffoldBody(composer, i);
    }

    public static Unit toolbarContent(Composer composer, int i) {
        return toolbarBody(composer, i);
    }

    public static Unit checkoutContent(PaddingValues paddingValues, Composer composer, int i) {
        return checkoutBody(paddingValues, composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit checkoutBody(PaddingValues paddingValues, Composer composer, int i) {
        // Only bits 1 and 16 are examined, because paddingValues is never read. i = 16 skips the
        // body, while i = 17 or 0 runs it.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(263828402, i, -1, "br.com.dormerix.zonaazul.activity.parking.access.ComposableSingletons$ParkingAccessCheckoutActivityKt.lambda$263828402.<anonymous> (ParkingAccessCheckoutActivity.kt:537)");
            }
            ParkingAccessCheckoutKt.ParkingAccessCheckout(null, null, null, composer, 0, 7);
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
        // The composer is the only parameter, so only bits 1 and 2 matter: i = 2 skips, and i = 0
        // or 3 runs.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1967837899, i, -1, "br.com.dormerix.zonaazul.activity.parking.access.ComposableSingletons$ParkingAccessCheckoutActivityKt.lambda$1967837899.<anonymous> (ParkingAccessCheckoutActivity.kt:530)");
            }
            String stringResource = StringResources_androidKt.stringResource(R.string.zul_parking_access, composer, 0);
            // Remembered slots are read in call order, so this read and the next return two
            // separate ConfigSupplier(1) objects, created on first composition and reused
            // afterwards. Reordering or removing one would shift which slot the other receives.
            Object rememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = new ConfigSupplier(1);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == companion.getEmpty()) {
                rememberedValue2 = new ConfigSupplier(1);
                composer.updateRememberedValue(rememberedValue2);
            }
            // The title comes from the zul_parking_access string resource. The two remembered
            // suppliers fill the fifth and eighth arguments, on either side of the "HELP" text.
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
                ComposerKt.traceEventStart(-328495023, i, -1, "br.com.dormerix.zonaazul.activity.parking.access.ComposableSingletons$ParkingAccessCheckoutActivityKt.lambda$-328495023.<anonymous> (ParkingAccessCheckoutActivity.kt:526)");
            }
            // Navigation-bar insets go first, toolbarLambda fourth, a transparent colour
            // seventeenth and checkoutLambda last before the composer.
            ScaffoldKt.Scaffold_u4IkXBM(WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, composer, 6), null, null, (Function2) toolbarLambda, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, Color.Companion.getTransparent_0d7_KjU(), 0L, (Function3) checkoutLambda, composer, 3072, 102236160, 196598);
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
