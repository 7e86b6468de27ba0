/*
 * Holds a single shared composable lambda for the OTP screen title, created once in the static
 * initializer with the same key that its body reports to tracing. The body reads the OTP title
 * string resource, remembers one click callback in the composition, and passes both to the shared
 * toolbar component.
 */
package app.otp;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import br.com.jalravo.ftz.R;

import app.compose.ui.ComponentsKt;
import app.insurer.views.DeferredInvoker;
import app.insurer.views.FunctionDispatcher;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class OtpInputSingletons {
    public static final ComposableLambda OtpTitleLambda;
    static {
        OtpTitleLambda = ComposableLambdaKt.composableLambdaInstance(-1843889322, false, new FunctionDispatcher(21));
    }

    public static Unit otpTitleContent(Composer composer, int i) {
        return otpTitleContentBody(composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit otpTitleContentBody(Composer composer, int i) {
        // shouldExecute decides from whether the low two bits of the flags differ from 2 and from
        // bit 0; when it returns false, skipToGroupEnd keeps the previous output instead of
        // rebuilding the toolbar.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1843889322, i, -1, "br.com.dormerix.zonaazul.activity.user.view.ComposableSingletons$OTPInputTextFieldsKt.lambda$-1843889322.<anonymous> (OTPInputTextFields.kt:310)");
            }
            String string = StringResources_androidKt.stringResource(R.string.otp_title, composer, 0);
            Object rememberedValue = composer.rememberedValue();
            // The callback is built only on the first composition, while the slot still holds the
            // empty marker. Later recompositions hand the toolbar the same instance and allocate
            // nothing new.
            if (rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new DeferredInvoker(24);
                composer.updateRememberedValue(rememberedValue);
            }
            ComponentsKt.ToolBar_OWbAXeM(string, 0L, 0L, null, (Function0) rememberedValue, null, null, null, null, null, composer, 24576, 1006);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
