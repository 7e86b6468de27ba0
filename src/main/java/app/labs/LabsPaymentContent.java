/*
 * Provides the composable bodies for a payment screen. The top-level body builds a Scaffold over
 * the navigation-bar insets, with a color from ComposeJava.black(), a top bar from
 * FunctionDispatcher(19) and content from ComposeLambda3Dispatcher(7). Each body asks the Composer
 * whether it may skip, wraps its work in optional trace events, and otherwise jumps to the group
 * end. The static scaffoldContent and toolBarContent entry points call the private bodies with a
 * null instance, so those bodies must not depend on the activity object.
 */
package app.labs;

import app.compose.util.ComposeJava;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.compose.ui.ComponentsKt;

import app.listeners2.PaymentActivity;

import app.insurer.views.FunctionDispatcher;
import app.insurer.views.DeferredInvoker;

public abstract class LabsPaymentContent extends PaymentActivity {
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit onCreate$lambda$0(LabsPaymentContent labsPaymentContent, Composer composer, int i) {
        // The first flag is false only when the two low bits of i equal 2 (for example i = 2),
        // which lets the Composer skip the body; i = 0 or 1 runs it.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(473183569, i, -1, "br.com.dormerix.zonaazul.activity.labs.LabsPaymentActivity.onCreate.<anonymous> (LabsPaymentActivity.kt:63)");
            }
            WindowInsets navigationBars = WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, composer, 6);
            long jBlack_0d7_KjU = ComposeJava.black();
            // Both slot lambdas go through rememberComposableLambda with fixed keys, so
            // recomposition reuses them rather than building new dispatchers. The content slot's
            // ComposeLambda3Dispatcher(7) calls scaffoldContent.
            ComposeJava.Scaffold(navigationBars, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-2073207989, true, new FunctionDispatcher(19), composer, 54), null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, jBlack_0d7_KjU, 0L, (Function3) ComposableLambdaKt.rememberComposableLambda(1345631602, true, new ComposeLambda3Dispatcher(7), composer, 54), composer, 3072, 102236160, 196598);
            // traceEventEnd sits behind the same check as traceEventStart, so each start is paired
            // with exactly one end.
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
    private static final Unit onCreate$lambda$0$0(LabsPaymentContent labsPaymentContent, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // This key equals the one used when this slot was remembered in the Scaffold call.
                ComposerKt.traceEventStart(-2073207989, i, -1, "br.com.dormerix.zonaazul.activity.labs.LabsPaymentActivity.onCreate.<anonymous>.<anonymous> (LabsPaymentActivity.kt:67)");
            }
            // A new DeferredInvoker is built only when the instance changed or nothing is
            // remembered yet; otherwise the cached one is reused, so the toolbar keeps getting the
            // same callback object.
            boolean zChangedInstance = composer.changedInstance(labsPaymentContent);
            Object objRememberedValue = composer.rememberedValue();
            if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new DeferredInvoker(22);
                composer.updateRememberedValue(objRememberedValue);
            }
            // Fixed title, with the remembered invoker passed as the toolbar's Function0 argument.
            ComponentsKt.ToolBar_OWbAXeM("Labs - Google Pay", 0L, 0L, null, (Function0) objRememberedValue, null, null, null, null, null, composer, 6, 1006);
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
    private static final Unit onCreate$lambda$0$1(LabsPaymentContent labsPaymentContent, PaddingValues paddingValues, Composer composer, int i) {
        // Bits 0 and 4 decide here: i = 16 gives false and may skip, while 0 or 17 runs the body.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1345631602, i, -1, "br.com.dormerix.zonaazul.activity.labs.LabsPaymentActivity.onCreate.<anonymous>.<anonymous> (LabsPaymentActivity.kt:70)");
            }
            // This content has no body and fails with a NullPointerException when composed.
            throw null;
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    public static Unit scaffoldContent(PaddingValues paddingValues, Composer composer, int i) {
        // ComposeLambda3Dispatcher reaches this body through selector 7; the instance argument is
        // null.
        return onCreate$lambda$0$1(null, paddingValues, composer, i);
    }

    public static Unit toolBarContent(Composer composer, int i) {
        // Also passes null, so changedInstance compares null against whatever value the previous
        // composition saw.
        return onCreate$lambda$0$0(null, composer, i);
    }
}
