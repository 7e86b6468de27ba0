/*
 * Holds three static composable lambdas that together draw a success screen. screenContent builds
 * a Scaffold with a transparent color, with toolbarLambda in the top-bar slot and contentLambda as
 * the body. toolbarContent shows a ToolBar titled from a string resource with a HELP action, and
 * bodyContent renders CancellationSuccessScreen with fixed texts. Each public static method
 * delegates to a private implementation that checks the Compose changed flags first and emits its
 * UI between trace start and end calls when tracing is on. Otherwise it skips to the group end.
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
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.res.StringResources_androidKt;

import app.provider.MixedSupplier;

import app.compose.ui.ComponentsKt;
import app.debits.ui.AltContentLambdaFactory;

import br.com.jalravo.ftz.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class MonthlyCancellationComposables {

    /**
     * The key passed here equals the one traced in toolbarContentImpl. The lambdas are created
     * once during static initialization, before screenContentImpl reads them.
     */
    public static final ComposableLambda toolbarLambda = ComposableLambdaKt.composableLambdaInstance(-1220617547, false, new ComposableDispatcher(10));

    public static final ComposableLambda contentLambda = ComposableLambdaKt.composableLambdaInstance(-395969618, false, new AltContentLambdaFactory(12));

    public static final ComposableLambda scaffoldLambda = ComposableLambdaKt.composableLambdaInstance(968160496, false, new ComposableDispatcher(11));

    public static Unit toolbarContent(Composer composer, int i) {
        return toolbarContentImpl(composer, i);
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit toolbarContentImpl(Composer composer, int i) {
        // The body is skipped only when the low two bits of i equal 2, as with i = 2, and the
        // composer permits skipping. With i = 0 or i = 3 the body always runs.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1220617547, i, -1, "br.com.dormerix.zonaazul.activity.parking.monthly.ComposableSingletons$ParkingMonthlyCancellationSuccessActivityKt.lambda$-1220617547.<anonymous> (ParkingMonthlyCancellationSuccessActivity.kt:210)");
            }
            String stringResource = StringResources_androidKt.stringResource(R.string.zul_parking_monthly_title, composer, 0);
            // The first remembered slot holds a MixedSupplier(5), created on first composition and
            // reused afterwards. The two rememberedValue calls must stay in this order so that
            // each reads back its own slot.
            Object objRememberedValue = composer.rememberedValue();
            if (objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new MixedSupplier(5);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 function0 = (Function0) objRememberedValue;
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == Composer.Companion.getEmpty()) {
                objRememberedValue2 = new MixedSupplier(5);
                composer.updateRememberedValue(objRememberedValue2);
            }
            // The two remembered suppliers fill separate callback parameters, the second one next
            // to the HELP label.
            ComponentsKt.ToolBar_OWbAXeM(stringResource, 0L, 0L, null, function0, null, "HELP", (Function0) objRememberedValue2, null, null, composer, 14180352, 814);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reuses the output of the previous composition without emitting anything new.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit bodyContent(PaddingValues paddingValues, Composer composer, int i) {
        return bodyContentImpl(paddingValues, composer, i);
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit bodyContentImpl(PaddingValues it, Composer composer, int i) {
        // Mask 17 tests bit 0 and bit 4. i = 16 is the skip candidate, while any value with bit 0
        // set, such as 17, forces execution.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-395969618, i, -1, "br.com.dormerix.zonaazul.activity.parking.monthly.ComposableSingletons$ParkingMonthlyCancellationSuccessActivityKt.lambda$-395969618.<anonymous> (ParkingMonthlyCancellationSuccessActivity.kt:215)");
            }
            // Both texts are literals, so no string resource lookup happens here; the highlight
            // markers travel inside the message string to the callee.
            CancellationSuccessScreen.ParkingMonthlyCancellationSuccess(null, "Pagamento confirmado!", "Dirija-se ao local escolhido e <highlight> acesse a garagem através do QR code </highlight> no seu cartão digital de acesso.", null, null, composer, 432, 25);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit screenContent(Composer composer, int i) {
        return screenContentImpl(composer, i);
    }

    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit screenContentImpl(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(968160496, i, -1, "br.com.dormerix.zonaazul.activity.parking.monthly.ComposableSingletons$ParkingMonthlyCancellationSuccessActivityKt.lambda$968160496.<anonymous> (ParkingMonthlyCancellationSuccessActivity.kt:209)");
            }
            // A transparent color fills one of the Scaffold's color parameters, while the others
            // are given as 0L.
            long transparent = ComposeJava.transparent();
            // toolbarLambda and contentLambda are cast to the slot types Scaffold expects. Because
            // both are static instances, every recomposition hands over the same lambda objects.
            ComposeJava.Scaffold(null, null, (Function2) toolbarLambda, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, transparent, 0L, (Function3) contentLambda, composer, 384, 12779520, 98299);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
