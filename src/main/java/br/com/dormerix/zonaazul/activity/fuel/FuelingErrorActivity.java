/*
 * Shows a fueling error screen in Jetpack Compose, with its texts and a recoverable flag read from
 * the Intent. onCreate sets a root composable lambda and registers an ActivityBackCallback. The
 * private static methods hold the bodies of the nested lambdas, matched by trace key: a themed
 * root, then a Scaffold with the app background colour, then a toolbar slot and a content slot
 * that shows FuelingErrorScreen.
 */
package br.com.dormerix.zonaazul.activity.fuel;

import android.os.Bundle;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import app.analytics.AnalyticsTracker;
import app.compose.ui.ComponentsKt;
import app.compose.util.ComposeJava;
import app.dispatch2.ComposableDispatcher;
import app.factory.ActivityBackCallback;
import app.factory.FuelingErrorBackLambda;
import app.factory.FuelingErrorComposeLambda;
import app.listeners2.BaseActivity;
import app.theme.AppTheme;
import app.theme.AppThemeKt;
import app.ui.compose.ComposeLambdaDispatcher;

import br.com.jalravo.ftz.R;

import androidx.activity.compose.ComponentActivityKt;

import fuel.ui.FuelingUiKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FuelingErrorActivity extends BaseActivity {
    /**
     * Public forwarders to the private composable bodies below, which code outside this class
     * cannot call directly; each one passes its arguments through unchanged.
     */
    public static Unit errorScreenContent(String str, FuelingErrorActivity fuelingErrorActivity, String str2, String str3, String str4, Composer composer, int i) {
        return errorScreenBody(str, fuelingErrorActivity, str2, str3, str4, composer, i);
    }

    public static Unit errorScaffoldContent(String str, FuelingErrorActivity fuelingErrorActivity, String str2, String str3, String str4, Composer composer, int i) {
        return errorScaffoldBody(str, fuelingErrorActivity, str2, str3, str4, composer, i);
    }

    public static Unit errorToolbarContent(String str, FuelingErrorActivity fuelingErrorActivity, Composer composer, int i) {
        return errorToolbarBody(str, fuelingErrorActivity, composer, i);
    }

    public static Unit errorBodyContent(String str, String str2, String str3, FuelingErrorActivity fuelingErrorActivity, PaddingValues paddingValues, Composer composer, int i) {
        return errorContentBody(str, str2, str3, fuelingErrorActivity, paddingValues, composer, i);
    }

    /**
     * Root body, traced under the key that onCreate gives its lambda. When the low two bits of i
     * equal 2 the inputs are unchanged, shouldExecute may return false, and skipToGroupEnd then
     * keeps the previous output. Otherwise the body wraps a lambda, remembered under the scaffold
     * body's key, in AppTheme, and forwards its own strings and activity to it with code 1, where
     * onCreate used code 0.
     */
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit errorScreenBody(String str, FuelingErrorActivity fuelingErrorActivity, String str2, String str3, String str4, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1940365213, i, -1, "br.com.dormerix.zonaazul.activity.fuel.FuelingErrorActivity.onCreate.<anonymous> (FuelingErrorActivity.kt:38)");
            }
            AppThemeKt.AppTheme(false, null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(-1057870972, true, new FuelingErrorComposeLambda(str, fuelingErrorActivity, str2, str3, str4, 1), composer, 54), composer, 24576, 15);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Scaffold body: it reads the background colour from the current AppTheme and passes it to
     * Scaffold with two remembered lambdas. The toolbar slot is built from str and the activity,
     * and the content slot from str2, str3, str4 and the activity; their keys match the trace keys
     * of errorToolbarBody and errorContentBody.
     */
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit errorScaffoldBody(String str, FuelingErrorActivity fuelingErrorActivity, String str2, String str3, String str4, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1057870972, i, -1, "br.com.dormerix.zonaazul.activity.fuel.FuelingErrorActivity.onCreate.<anonymous>.<anonymous> (FuelingErrorActivity.kt:39)");
            }
            long background = AppTheme.instance.getColors(composer, 0).getBackground();
            ComposeJava.Scaffold(null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(2131791327, true, new ComposeLambdaDispatcher(18, str, fuelingErrorActivity), composer, 54), null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, background, 0L, (Function3) ComposableLambdaKt.rememberComposableLambda(255232390, true, new ComposableDispatcher(str2, str3, str4, fuelingErrorActivity, 4), composer, 54), composer, 384, 12582912, 98299);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Toolbar body: it titles the toolbar with str, or with the fuel_shellbox_navigation_title
     * resource when str is null, and passes a remembered close action.
     */
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit errorToolbarBody(String str, final FuelingErrorActivity fuelingErrorActivity, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2131791327, i, -1, "br.com.dormerix.zonaazul.activity.fuel.FuelingErrorActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (FuelingErrorActivity.kt:42)");
            }
            String stringResource;
            // The branches open replace groups with distinct keys, so Compose keeps their slot
            // contents apart when str switches between null and a value; the else branch opens an
            // empty group to keep the structure balanced.
            if (str == null) {
                composer.startReplaceGroup(-47932197);
                stringResource = StringResources_androidKt.stringResource(R.string.fuel_shellbox_navigation_title, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(-47932600);
                composer.endReplaceGroup();
                stringResource = str;
            }
            // The back lambda is rebuilt only when the activity instance changes or nothing is
            // remembered yet; otherwise the cached one is reused across recompositions.
            boolean changedInstance = composer.changedInstance(fuelingErrorActivity);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new FuelingErrorBackLambda(fuelingErrorActivity, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            ComponentsKt.ToolBar_OWbAXeM(stringResource, 0L, 0L, null, null, null, "CLOSE", (Function0) rememberedValue, null, null, composer, 1572864, 830);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Content body: it pads by the Scaffold's inner padding and shows FuelingErrorScreen with the
     * three strings and a remembered FuelingErrorBackLambda of code 1, where the toolbar uses code
     * 0.
     */
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    @Composable
    private static final Unit errorContentBody(String str, String str2, String str3, final FuelingErrorActivity fuelingErrorActivity, PaddingValues p, Composer $composer, int $changed) {
        // When the caller left p's change bits unset, changed(p) fills them in: 4 if the padding
        // differs from last time, 2 if not. Under mask 19 a value carrying 4 can never equal 18,
        // so a new padding always runs the body.
        if (($changed & 6) == 0) {
            $changed |= $composer.changed(p) ? 4 : 2;
        }
        if ($composer.shouldExecute(($changed & 19) != 18, $changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(255232390, $changed, -1, "br.com.dormerix.zonaazul.activity.fuel.FuelingErrorActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (FuelingErrorActivity.kt:51)");
            }
            Modifier pDPadding = PaddingKt.padding(Modifier.Companion, p);
            boolean changedInstance = $composer.changedInstance(fuelingErrorActivity);
            Object rememberedValue = $composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new FuelingErrorBackLambda(fuelingErrorActivity, 1);
                $composer.updateRememberedValue(rememberedValue);
            }
            FuelingUiKt.FuelingErrorScreen(pDPadding, str, str2, str3, (Function0) rememberedValue, $composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            $composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // recoverable defaults to false; the four string extras are null when absent and are
        // handed on as they are.
        final boolean recoverable = getIntent().getBooleanExtra("recoverable", false);
        final String title = getIntent().getStringExtra("title");
        final String message = getIntent().getStringExtra("message");
        final String actionText = getIntent().getStringExtra("viewTitle");
        final String amount = getIntent().getStringExtra("amount");
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(1940365213, true, new FuelingErrorComposeLambda(actionText, this, title, message, amount, 0)));
        // Passing this activity as lifecycle owner ties the callback to its lifecycle. The
        // callback is active only while the activity is at least started and is removed when the
        // activity is destroyed.
        getOnBackPressedDispatcher().addCallback(this, new ActivityBackCallback(recoverable, this, 0));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The screen is tracked on every resume rather than once in onCreate, so returning to it
        // records it again.
        AnalyticsTracker.getInstance(this).trackScreen(this, this.logTag);
    }
}
