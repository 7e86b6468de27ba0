/*
 * Shows the insurance chat-requested screen in Jetpack Compose for the request passed in the
 * intent extra "chatRequested". onCreate reads that request, sets the screen name for analytics
 * and installs a root composable lambda. That lambda reaches onCreate$lambda$0 through
 * createScaffold and screenContent, which builds a Material Scaffold: its top bar slot leads to
 * topBar, and its body slot is a ScreenSlotLambda holding the same request and activity. The
 * toolbar and body wire their back, help and button clicks to ChatRequestedAction instances
 * indexed 0, 1 and 2, each remembered per activity instance. onResume reports the screen name that
 * onCreate set, since the Android lifecycle runs onCreate first.
 */
package br.com.dormerix.zonaazul.activity.insurer;

import android.os.Bundle;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import app.analytics.AnalyticsTracker;

import br.com.dormerix.zonaazul.model.InsuranceChatRequested;
import br.com.jalravo.ftz.R;

import androidx.activity.compose.ComponentActivityKt;


import app.insurer.ChatRequestedAction;
import app.insurer.ChatRequestedLambda;
import app.insurer.InsuranceContent;
import app.debits.ui.ScreenSlotLambda;
import app.compose.util.ComposeJava;

import java.util.HashMap;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.theme.AppTheme;
import app.theme.ColorPalette;

import app.compose.ui.ComponentsKt;

public final class InsurerQuoteChatRequestedActivity extends app.insurer.BaseActivity {
    public static final int $stable;
    public static final int DEFAULT_CODE = 0;

    static {
        $stable = 0;
    }

    public InsurerQuoteChatRequestedActivity() {
        super(0);
    }

    // Entry points invoked by the composable lambda classes.
    public static Unit screenContent(InsuranceChatRequested requested, InsurerQuoteChatRequestedActivity activity,
            Composer composer, int changed) {
        return onCreate$lambda$0(requested, activity, composer, changed);
    }

    public static Unit bodyContent(InsuranceChatRequested requested, InsurerQuoteChatRequestedActivity activity,
            PaddingValues values, Composer composer, int changed) {
        // Also carries the PaddingValues that the Scaffold hands its body slot, along with the
        // captured request and activity.
        return onCreate$lambda$0$1(requested, activity, values, composer, changed);
    }

    /** ChatRequestedLambda kind 0: the toolbar. */
    public static Unit createToolBar(InsuranceChatRequested requested, InsurerQuoteChatRequestedActivity activity,
            Composer composer, int changed) {
        return topBar(requested, activity, composer, changed);
    }

    /** ChatRequestedLambda's other kind: the whole screen. */
    public static Unit createScaffold(InsuranceChatRequested requested, InsurerQuoteChatRequestedActivity activity,
            Composer composer, int changed) {
        // The root lambda built in onCreate with kind 1 arrives here, so the whole screen is
        // reached through two forwarding calls before onCreate$lambda$0.
        return screenContent(requested, activity, composer, changed);
    }

    public static Unit topBar(InsuranceChatRequested requested, InsurerQuoteChatRequestedActivity activity,
            Composer composer, int changed) {
        return onCreate$lambda$0$0(requested, activity, composer, changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit onCreate$lambda$0(InsuranceChatRequested requested,
            InsurerQuoteChatRequestedActivity activity, Composer composer, int changed) {
        // Bits 0-1 of changed say whether the inputs changed, and bit 0 forces a run. For example,
        // changed=2 gives 2&3=2, so the first argument is false and the group may be skipped.
        // changed=3 gives 3, so the body runs.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1100084163, changed, -1,
                        "br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteChatRequestedActivity.onCreate.<anonymous> (InsurerQuoteChatRequestedActivity.kt:63)");
            }
            // Read from the theme through the composer on each run. It is the only non-zero colour
            // argument; the other colour slots get 0L.
            long backgroundColor = AppTheme.INSTANCE.getColors(composer, 0).getBackground();
            // The trace keys 1006105090 and 1830753019 passed here must match those in the top bar
            // and body methods, so renumbering one side alone breaks recomposition tracking.
            // material's Scaffold through ComposeJava (its own JVM name is mangled).
            ComposeJava.Scaffold(null, null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(1006105090, true,
                    new ChatRequestedLambda(requested, activity, 0), composer, 54), null, null, null, 0, false, null,
                    false, null, 0.0F,
                    0L, 0L, 0L, backgroundColor, 0L,
                    (Function3) ComposableLambdaKt.rememberComposableLambda(1830753019, true,
                    new ScreenSlotLambda(26, requested, activity), composer, 54), composer, 384, 12582912, 98299);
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
    private static final Unit onCreate$lambda$0$0(InsuranceChatRequested requested,
            InsurerQuoteChatRequestedActivity activity, Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1006105090, changed, -1,
                        "br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteChatRequestedActivity.onCreate.<anonymous>.<anonymous> (InsurerQuoteChatRequestedActivity.kt:66)");
            }
            // A missing extra leaves requested null, which gives the toolbar a null title instead
            // of throwing.
            String title = requested != null ? requested.getTitle() : null;
            long white = ComposeJava.white();
            long toolbarColor = ColorPalette.TOOLBAR_BACKGROUND;
            // changedInstance compares activity with the instance recorded at this slot last time.
            // The back action is rebuilt only then or on first composition (slot Empty); otherwise
            // the stored Function0 is reused, so the ToolBar receives an equal argument across
            // recompositions.
            boolean changedInstance = composer.changedInstance(activity);
            Object onBack = composer.rememberedValue();
            if (changedInstance || onBack == Composer.Companion.getEmpty()) {
                onBack = new ChatRequestedAction(activity, 0);
                composer.updateRememberedValue(onBack);
            }
            Function0 backAction = (Function0) onBack;
            // Remembered slots are read in call order, so this second read returns the help
            // action. Swapping the two blocks would hand each block the other's stored action.
            boolean changedInstanceHelp = composer.changedInstance(activity);
            Object onHelp = composer.rememberedValue();
            if (changedInstanceHelp || onHelp == Composer.Companion.getEmpty()) {
                onHelp = new ChatRequestedAction(activity, 1);
                composer.updateRememberedValue(onHelp);
            }
            // The help action is paired with the literal "HELP" label, and both colours come from
            // the values read above.
            ComponentsKt.ToolBar_OWbAXeM(title, white, toolbarColor, null, backAction, null, "HELP",
                    (Function0) onHelp, null, null, composer, 1572912, 808);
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
    private static final Unit onCreate$lambda$0$1(InsuranceChatRequested requested,
            InsurerQuoteChatRequestedActivity activity, PaddingValues values, Composer composer, int changed) {
        // When bits 1-2 say nothing about values (both clear), the composer is asked directly. The
        // result is recorded as 4 (changed) or 2 (same).
        if ((changed & 6) == 0) {
            changed |= composer.changed(values) ? 4 : 2;
        }
        // The mask 0x13 keeps bits 0, 1 and 4, and a skip is possible only when they read 18. For
        // example, changed=0 with unchanged values becomes 2, and 2&0x13=2 differs from 18, so the
        // body runs.
        if (composer.shouldExecute((changed & 0x13) != 18, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1830753019, changed, -1,
                        "br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteChatRequestedActivity.onCreate.<anonymous>.<anonymous> (InsurerQuoteChatRequestedActivity.kt:78)");
            }
            // Applies the Scaffold's inner padding so the content is laid out clear of the top
            // bar.
            Modifier modifier = PaddingKt.padding(Modifier.Companion, values);
            boolean changedInstance = composer.changedInstance(activity);
            Object onButtonClick = composer.rememberedValue();
            // Uses the same remember pattern as the toolbar actions, keyed on the activity
            // instance. Index 2 is the action handed to the content's button.
            if (changedInstance || onButtonClick == Composer.Companion.getEmpty()) {
                onButtonClick = new ChatRequestedAction(activity, 2);
                composer.updateRememberedValue(onButtonClick);
            }
            InsuranceContent.InsurerQuoteChatRequested(modifier, requested, (Function0) onButtonClick, composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Override
    public final void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Uses the untyped getParcelableExtra on every API level. If the extra is absent, the
        // request is null and flows through as null to both the toolbar and the content.
        InsuranceChatRequested chatRequested =
                (InsuranceChatRequested) getIntent().getParcelableExtra("chatRequested");

        // screenName must be set here because onResume, which follows onCreate, reports it.
        screenName = AnalyticsTracker.getScreenName(null, R.string.screen_insurance_live_chat, this);
        // The key -1100084163 matches the trace key in onCreate$lambda$0. No parent composition
        // context is given (null).
        ComponentActivityKt.setContent(
                this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(
                        -1100084163, true, new ChatRequestedLambda(chatRequested, this, 1)));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so the screen view is reported each time the activity returns to
        // the foreground, using the inherited inputView as parameters.
        AnalyticsTracker.getInstance(this)
                .trackScreenWithParams(this, screenName, (HashMap) inputView);
    }

}
