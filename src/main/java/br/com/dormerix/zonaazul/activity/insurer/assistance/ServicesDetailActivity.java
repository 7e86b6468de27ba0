/*
 * Shows a detail screen for the hired assistance services passed in the intent extra "services",
 * titled by the "title" extra. onCreate reads both extras, installs a root composable that calls
 * screenContent, and then registers a back-press callback tied to the activity's lifecycle.
 * screenContent composes a screen with a modal bottom sheet whose top bar comes from topBar, whose
 * sheet is empty and whose body comes from bodyContent. topBar falls back to a string resource
 * when no title was given. bodyContent draws ServicesDetailScreen only when services is non-null
 * and leaves the body empty otherwise.
 */
package br.com.dormerix.zonaazul.activity.insurer.assistance;

import android.os.Build;
import android.os.Bundle;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.insurer.ui.ServicesDetailScreenKt;

import br.com.dormerix.zonaazul.model.insurance.assistance.HiredAssistanceServices;
import br.com.jalravo.ftz.R;


import androidx.activity.compose.ComponentActivityKt;


import app.insurer.ThunkAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.listeners2.BaseActivity;

import app.navigation.BackPressCallback;

import app.theme.AppTheme;

import app.compose.ui.ComponentsKt;
import app.compose.util.ComposeJava;

import app.compose.util.ComposeHelpers;

public final class ServicesDetailActivity extends BaseActivity {
    public static final int $stable;

    static {
        $stable = 0;
    }

    // Entry points invoked by the composable lambda classes.
    public static Unit topBar(String title, ServicesDetailActivity activity, Composer composer, int changed) {
        return onCreate$lambda$0$0(title, activity, composer, changed);
    }

    public static Unit screenContent(String title, ServicesDetailActivity activity, HiredAssistanceServices services,
            Composer composer, int changed) {
        return onCreate$lambda$0(title, activity, services, composer, changed);
    }

    public static Unit bodyContent(HiredAssistanceServices services, PaddingValues values, Composer composer,
            int changed) {
        return onCreate$lambda$0$1(services, values, composer, changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit onCreate$lambda$0(String title, ServicesDetailActivity activity,
            HiredAssistanceServices services, Composer composer, int changed) {
        // When changed&3 equals 2 and bit 0 is clear, the whole screen group is skipped instead of
        // rebuilt.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                // This key matches the root lambda built in onCreate. The slot lambdas reuse
                // 980960470 and -257269903, the trace keys of the top bar and body methods, while
                // the empty sheet uses -1707505922.
                ComposerKt.traceEventStart(-1707505921, changed, -1,
                        "br.com.dormerix.zonaazul.activity.insurer.assistance.ServicesDetailActivity.onCreate.<anonymous> (ServicesDetailActivity.kt:34)");
            }
            // The sheet state starts Hidden and is remembered, so it survives recomposition; the
            // sheet content is a shared static lambda.
            // The screen scaffold through ComposeJava (its JVM name is mangled); the top bar and body are this
            // class's own composables, the sheet is empty.
            ComposeJava.ScreenWithModalBottomSheet(ModalBottomSheetKt.rememberModalBottomSheetState(
                    ModalBottomSheetValue.Hidden, null, null, true, composer, 3078, 6),
                    AppTheme.INSTANCE.getColors(composer, 0).getBackground(), false,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(980960470, true,
                    (Function2<Composer, Integer, Unit>) (c, flags) -> topBar(title, activity, c, flags), composer, 54),
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1707505922, true,
                    (Function2<Composer, Integer, Unit>) (c, flags) -> Unit.INSTANCE, composer, 54),
                    (Function3) ComposableLambdaKt.rememberComposableLambda(-257269903, true,
                    (Function3<PaddingValues, Composer, Integer, Unit>) (values, c, flags) -> bodyContent(services, values, c, flags),
                    composer, 54), composer,
                    ModalBottomSheetState.$stable | 0x36c00, 4);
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
    private static final Unit onCreate$lambda$0$0(String title, ServicesDetailActivity activity, Composer composer,
            int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(980960470, changed, -1,
                        "br.com.dormerix.zonaazul.activity.insurer.assistance.ServicesDetailActivity.onCreate.<anonymous>.<anonymous> (ServicesDetailActivity.kt:41)");
            }
            // A null title, meaning the extra was absent, is replaced by the insurer_landing_title
            // resource.
            if (title == null) {
                // Each branch opens its own replace group with a distinct key. Switching between a
                // null and a given title therefore discards the stringResource slot instead of
                // misreading it. The else branch opens an empty group so both paths stay balanced.
                composer.startReplaceGroup(2105176196);
                title = androidx.compose.ui.res.StringResources_androidKt.stringResource(R.string.insurer_landing_title, composer, 0);
                composer.endReplaceGroup();
            } else {
                composer.startReplaceGroup(2105175917);
                composer.endReplaceGroup();
            }
            // Remembered per activity instance: a new ThunkAction with index 1 is made only on
            // first composition or when the activity instance changes.
            boolean changedInstance = composer.changedInstance(activity);
            Object onBack = composer.rememberedValue();
            if (changedInstance || onBack == Composer.Companion.getEmpty()) {
                onBack = new ThunkAction(activity, 1);
                composer.updateRememberedValue(onBack);
            }
            // Only the title and the back action are supplied; every other argument is 0L or null.
            ComponentsKt.ToolBar_OWbAXeM(title, 0L, 0L, null, (Function0) onBack, null, null, null, null, null,
                    composer, 0, 1006);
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
    private static final Unit onCreate$lambda$0$1(HiredAssistanceServices services, PaddingValues values,
            Composer composer, int changed) {
        // Unlike the chat screen's body, values is never compared here. The mask 0x11 checks only
        // bits 0 and 4, so changed=16 allows a skip while changed=0 runs the body.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-257269903, changed, -1,
                        "br.com.dormerix.zonaazul.activity.insurer.assistance.ServicesDetailActivity.onCreate.<anonymous>.<anonymous> (ServicesDetailActivity.kt:48)");
            }
            // A null services opens a group but draws nothing, which gives an empty body. Each
            // branch has its own key, so the slots are replaced when services appears or
            // disappears.
            if (services == null) {
                composer.startReplaceGroup(-2105989581);
            } else {
                composer.startReplaceGroup(-2105989580);
                ServicesDetailScreenKt.ServicesDetailScreen(services, composer, 0);
            }
            // Closes whichever group either branch opened, so it must stay after the if/else.
            composer.endReplaceGroup();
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
        // API 33 (TIRAMISU) and later use the typed getParcelableExtra; older versions use the
        // untyped call and a cast. Either way, the result is null when the extra is missing.
        HiredAssistanceServices hiredServices = Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU
                ? getIntent().getParcelableExtra("services", HiredAssistanceServices.class)
                : (HiredAssistanceServices) getIntent().getParcelableExtra("services");

        // May be null; topBar then substitutes the resource title.
        String title = getIntent().getStringExtra("title");
        // The key -1707505921 matches the trace key of onCreate$lambda$0. The lambda captures
        // title, this and hiredServices as they were read above.
        ComponentActivityKt.setContent(
                this,
                null,
                (Function2) ComposableLambdaKt.composableLambdaInstance(
                        -1707505921, true, (Function2<Composer, Integer, Unit>) (c, flags) -> screenContent(title, this, hiredServices, c, flags)));
        // Registered with this activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed. It is added after setContent.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 2));
    }


}
