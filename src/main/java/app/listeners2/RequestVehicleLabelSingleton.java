/*
 * Holds a Compose lambda, created once as a static field, and the composable body that draws the
 * request vehicle label. The text comes from the request_vehicle string resource and is
 * upper-cased with Locale.ROOT, so the result does not vary with the device locale. It is drawn at
 * 18sp, extra bold, in the theme's button text colour.
 */
package app.listeners2;

import androidx.compose.foundation.layout.RowScope;
import app.compose.util.ComposeJava;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.tag.ComposeScopeDispatcher;
import app.theme.AppTheme;

import br.com.jalravo.ftz.R;

import java.util.Locale;

import kotlin.Unit;

public abstract class RequestVehicleLabelSingleton {
    public static final ComposableLambda requestVehicleLabelLambda = ComposableLambdaKt.composableLambdaInstance(1108611283, false, new ComposeScopeDispatcher(20));

    public static Unit requestVehicleLabel(RowScope rowScope, Composer composer, int changed) {
        return requestVehicleLabelContent(rowScope, composer, changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit requestVehicleLabelContent(RowScope rowScope, Composer composer, int changed) {
        // shouldExecute decides from the changed bits whether the body must run; when it need not,
        // skipToGroupEnd keeps the earlier composition instead of drawing again.
        if (composer.shouldExecute((changed & 17) != 16, changed & 1)) {
            // The trace start and end calls run only while a composition trace is recording.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1108611283, changed, -1, "br.com.dormerix.zonaazul.activity.ComposableSingletons$EstaparPayRequestVehicleValetActivityKt.lambda$1108611283.<anonymous> (EstaparPayRequestVehicleValetActivity.kt:335)");
            }
            String string = StringResources_androidKt.stringResource(R.string.request_vehicle, composer, 0).toUpperCase(Locale.ROOT);
            String str = string;
            ComposeJava.MaterialText(str, null, AppTheme.instance.getColors(composer, 0).getButtonText(), TextUnitKt.getSp(18), null, FontWeight.Companion.getExtraBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199680, 0, 131026);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
