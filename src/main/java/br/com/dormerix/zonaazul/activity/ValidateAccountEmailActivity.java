/*
 * Builds an account email validation screen with Jetpack Compose. onCreate reads a
 * TrustedDeviceSheet and the current User from intent extras, then sets composable content and
 * registers a back-press callback. The four private renderers nest: root content, then scaffold,
 * then the toolbar and padded content slots. Each one starts its trace with the same group key
 * that is used for the lambda instance built one level up. The public static methods only forward
 * to the private renderers with unchanged arguments. The sheet can be null, and both the toolbar
 * and the content allow for that.
 */
package br.com.dormerix.zonaazul.activity;

import android.os.Bundle;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.MaterialThemeKt;
import app.compose.util.ComposeJava;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.ColorResources_androidKt;

import br.com.dormerix.zonaazul.model.TrustedDeviceSheet;
import br.com.dormerix.zonaazul.model.User;
import br.com.jalravo.ftz.R;

import androidx.activity.compose.ComponentActivityKt;

import app.insurer.ScreenSlotLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.navigation.BackPressCallback;

import app.compose.ui.ComponentsKt;

import app.listeners2.BaseActivity;
import app.listeners2.ValidateEmailLambda;
import app.listeners2.ValidateEmailComposable;
import app.listeners2.ValidateAccountEmailScreens;

public final class ValidateAccountEmailActivity extends BaseActivity {

    public static final int RESULT_NONE = 0;

    /**
     * Read from the "trustedDeviceSheet" extra; it supplies the toolbar title and is passed to the
     * content screen. It may be null.
     */
    public TrustedDeviceSheet trustedDeviceSheet;

    // Entry points used by the composable lambda classes
    public static Unit scaffoldContent(ValidateAccountEmailActivity activity, PaddingValues values, Composer composer, int i) {
        // Returns whatever the private renderer returns, which is always Unit.INSTANCE.
        return renderPaddedContent(activity, values, composer, i);
    }

    public static Unit showToolbar(ValidateAccountEmailActivity activity, Composer composer, int i) {
        return renderToolbar(activity, composer, i);
    }

    public static Unit showRootContent(ValidateAccountEmailActivity activity, Composer composer, int i) {
        return renderRootContent(activity, composer, i);
    }

    public static Unit showScaffold(ValidateAccountEmailActivity activity, Composer composer, int i) {
        return renderScaffold(activity, composer, i);
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);

        this.trustedDeviceSheet = (TrustedDeviceSheet) getIntent().getParcelableExtra("trustedDeviceSheet");
        this.currentUser = (User) getIntent().getParcelableExtra("OTP_USER");
        // No parent composition is passed. The lambda is created with group key 997991315, the
        // same key renderRootContent traces with.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(997991315, true, new ValidateEmailComposable(this, 2)));

        // Passing the activity as LifecycleOwner ties the callback to this activity's lifecycle.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 20));
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit renderRootContent(ValidateAccountEmailActivity activity, Composer composer, int i) {
        // The low bits of i carry the caller's change flags. When they say nothing changed, the
        // composer may skip, and skipToGroupEnd keeps the output of the previous composition.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(997991315, i, -1, "br.com.dormerix.zonaazul.activity.ValidateAccountEmailActivity.onCreate.<anonymous> (ValidateAccountEmailActivity.kt:64)");
            }
            // Wraps the scaffold lambda in MaterialTheme with default colors, typography and
            // shapes. rememberComposableLambda keeps the same lambda instance across
            // recompositions.
            MaterialThemeKt.MaterialTheme(null, null, null, 
                (Function2) ComposableLambdaKt.rememberComposableLambda(
                    -1128940185, 
                    true, 
                    new ValidateEmailComposable(activity, 1), 
                    composer, 
                    54), 
                composer, 
                3072, 
                7);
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
    private static final Unit renderScaffold(ValidateAccountEmailActivity activity, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1128940185, i, -1, "br.com.dormerix.zonaazul.activity.ValidateAccountEmailActivity.onCreate.<anonymous>.<anonymous> (ValidateAccountEmailActivity.kt:65)");
            }
            // Resolved through the composer on every composition, so a change to the resource is
            // picked up.
            long colorResource = ColorResources_androidKt.colorResource(R.color.default_background, composer, 0);
            // The toolbar lambda fills the top-bar slot and ScreenSlotLambda fills the content
            // slot; the resolved background color is passed among the Scaffold's color arguments.
            ComposeJava.Scaffold(
                null, 
                null, 
                (Function2) ComposableLambdaKt.rememberComposableLambda(842140098, true, new ValidateEmailComposable(activity, 0), composer, 54), 
                null, 
                null, 
                null, 
                0, 
                false, 
                null, 
                false, 
                null, 
                0.0f, 
                0L, 
                0L, 
                0L, 
                colorResource, 
                0L, 
                (Function3) ComposableLambdaKt.rememberComposableLambda(64083817, true, new ScreenSlotLambda(activity, 29), composer, 54), 
                composer, 
                384, 
                12582912, 
                98299);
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
    private static final Unit renderToolbar(ValidateAccountEmailActivity activity, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(842140098, i, -1, "br.com.dormerix.zonaazul.activity.ValidateAccountEmailActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (ValidateAccountEmailActivity.kt:67)");
            }

            // The default title is used unless a sheet exists and its title is non-null.
            String title = "Validar a conta";
            TrustedDeviceSheet sheet = activity.trustedDeviceSheet;
            if (sheet != null) {
                String newTitle = sheet.getTitle();
                if (newTitle != null) {
                    title = newTitle;
                }
            }

            // Remembered-value slots are read in call order, so these two remember blocks must
            // keep the same order on every composition. A new callback is built only when the
            // activity instance changed or the slot is still empty.
            boolean changedInstance = composer.changedInstance(activity);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ValidateEmailLambda(activity, 1);
                composer.updateRememberedValue(rememberedValue);
            }
            // Passed to the toolbar as one click callback. The second remembered callback is
            // passed with the "HELP" label.
            Function0 function0 = (Function0) rememberedValue;

            boolean changedInstance2 = composer.changedInstance(activity);
            Object rememberedValue2 = composer.rememberedValue();
            if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                rememberedValue2 = new ValidateEmailLambda(activity, 2);
                composer.updateRememberedValue(rememberedValue2);
            }

            ComponentsKt.ToolBar_OWbAXeM(title, 0L, 0L, null, function0, null, "HELP", (Function0) rememberedValue2, null, null, composer, 1572864, 814);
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
    private static final Unit renderPaddedContent(ValidateAccountEmailActivity activity, PaddingValues paddingValues, Composer composer, int i) {
        // Throws NullPointerException at once if the scaffold passes null padding.
        paddingValues.getClass();
        // If the caller did not report whether the padding changed, it is compared here: 4 marks
        // it changed, 2 marks it the same. This way the skip test below takes the padding into
        // account.
        if ((i & 6) == 0) {
            i |= composer.changed(paddingValues) ? 4 : 2;
        }
        // Unlike the other renderers, this test uses mask 19 and skip value 18, so the padding
        // flag bit joins the check.
        if (composer.shouldExecute((i & 19) != 18, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(64083817, i, -1, "br.com.dormerix.zonaazul.activity.ValidateAccountEmailActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (ValidateAccountEmailActivity.kt:80)");
            }
            Modifier.Companion companion = Modifier.Companion;
            PaddingValues paddingValues2 = paddingValues;
            // The scaffold's inner padding becomes a Modifier, so the content stays clear of the
            // toolbar area.
            Modifier padding = PaddingKt.padding(companion, paddingValues2);
            TrustedDeviceSheet sheet = activity.trustedDeviceSheet;

            // Same remember pattern as the toolbar: the callback is rebuilt only when the activity
            // instance changes.
            boolean changedInstance = composer.changedInstance(activity);
            Object rememberedValue = composer.rememberedValue();
            if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new ValidateEmailLambda(activity, 0);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function0 = (Function0) rememberedValue;

            // The sheet is passed as is, so the screen receives null when no sheet extra was
            // provided.
            ValidateAccountEmailScreens.ValidateAccountEmail(
                padding, 
                sheet, 
                function0, 
                composer, 
                0, 
                0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
