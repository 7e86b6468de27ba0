/*
 * Shows the balance dashboard as a Compose screen with a toolbar, a content area and a modal
 * bottom sheet of balance help that starts hidden. onCreate installs onCreate$lambda$0 as the
 * content. That body creates a coroutine scope and a sheet state once, passes them to the toolbar
 * and sheet slots, and hands the activity to the content slot, whose screen shows BalanceRepo's
 * list. The toolbar's help action launches the sheet's show animation on that shared scope, and a
 * back handler is active only while the sheet is visible. The public static methods forward to the
 * private composable bodies and to the superclass back handling, so other classes can reach them.
 */
package br.com.dormerix.zonaazul.activity;

import android.os.Bundle;

import androidx.activity.ComponentActivity;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.res.StringResources_androidKt;

import app.compose.ui.BottomSheetVisibilityLambdaKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import app.debits.ui.DispatchFunction2;

import androidx.activity.compose.ComponentActivityKt;
import androidx.activity.compose.BackHandlerKt;

import br.com.dormerix.zonaazul.model.BalanceRepo;
import br.com.jalravo.ftz.R;

import app.faq.DispatchLambda;

import app.compose.ui.BaseScreen;
import app.compose.ui.BottomSheetComposeKt;
import app.compose.ui.BottomSheetContent;
import app.compose.ui.BottomSheetLaunchAction;
import app.compose.ui.ComponentsKt;

import kotlinx.coroutines.CoroutineScope;

import app.insurer.ScreenSlotLambda;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.listeners2.BalanceDashboardLambda;
import app.listeners2.BalanceDashboardScreen;

public final class BalanceDashboardActivity extends ComponentActivity {
    public static final int $stable = 0;

    /**
     * Forwards to onCreate$lambda$0; onCreate's content lambda calls it with each run's composer
     * and change flags.
     */
    public static Unit composeContent(BalanceDashboardActivity balanceDashboardActivity, Composer composer, int i) {
        return onCreate$lambda$0(balanceDashboardActivity, composer, i);
    }

    /**
     * Forwards to the toolbar body; the scope and sheet state must be the instances the root body
     * remembered, or the help action would animate a sheet that is not on screen.
     */
    public static Unit composeToolbarArea(BalanceDashboardActivity balanceDashboardActivity, CoroutineScope coroutineScope, ModalBottomSheetState modalBottomSheetState, Composer composer, int i) {
        return onCreate$lambda$0$0(balanceDashboardActivity, coroutineScope, modalBottomSheetState, composer, i);
    }

    /**
     * Forwards to the content-slot body, which also receives the scaffold's inner padding.
     */
    public static Unit scaffoldContent(BalanceDashboardActivity balanceDashboardActivity, PaddingValues paddingValues, Composer composer, int i) {
        return onCreate$lambda$0$2(balanceDashboardActivity, paddingValues, composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit onCreate$lambda$0(BalanceDashboardActivity balanceDashboardActivity, Composer composer, int i) {
        // Skip check: with i = 2 the low two bits report no changed input, so the first argument
        // is false and the composer may skip the group and keep its last output; with i = 0 or 1
        // the group always runs.
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        // Trace calls run only while a composition trace is being recorded; each traceEventStart
        // must be paired with the traceEventEnd at the end of the body.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(790748339, i, -1, "br.com.dormerix.zonaazul.activity.BalanceDashboardActivity.onCreate.<anonymous> (BalanceDashboardActivity.kt:55)");
        }
        // Remembered slots are read in call order, so the sequence of rememberedValue calls in
        // this body must stay the same on every run, or values come back in the wrong slots.
        Object rememberedValue = composer.rememberedValue();
        Composer.Companion companion = Composer.Companion;
        if (rememberedValue == companion.getEmpty()) {
            // The scope is built only on the first composition and then reused; it belongs to this
            // composition, so coroutines launched in it are cancelled when the content leaves
            // composition.
            rememberedValue = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
            composer.updateRememberedValue(rememberedValue);
        }
        CoroutineScope coroutineScope = (CoroutineScope) rememberedValue;
        // The sheet starts Hidden; this one state object is shared by the sheet, the toolbar help
        // action and the back handler below.
        ModalBottomSheetState modalBottomSheetState = ModalBottomSheetKt.rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, null, null, false, composer, 6, 14);
        // Each slot lambda is remembered under a fixed key equal to the trace key of its private
        // body: 218106812 for the toolbar, 1708675517 for the sheet and 1566404225 for the
        // content.
        BaseScreen.ScreenWithModalBottomSheet_OadGlvw(modalBottomSheetState, 0L, false, (Function2) ComposableLambdaKt.rememberComposableLambda(218106812, true, new DispatchFunction2(balanceDashboardActivity, coroutineScope, 19, modalBottomSheetState), composer, 54), (Function2) ComposableLambdaKt.rememberComposableLambda(1708675517, true, new BottomSheetContent(1, modalBottomSheetState, coroutineScope), composer, 54), (Function3) ComposableLambdaKt.rememberComposableLambda(1566404225, true, new ScreenSlotLambda(balanceDashboardActivity, 19), composer, 54), composer, ModalBottomSheetState.$stable | 0x36c00, 6);
        boolean isVisible = modalBottomSheetState.isVisible();
        // The back action is rebuilt only when the scope or sheet-state instance changes; a plain
        // recomposition reuses the stored object.
        boolean z = composer.changedInstance(coroutineScope) | composer.changedInstance(modalBottomSheetState);
        Object rememberedValue2 = composer.rememberedValue();
        if (z || rememberedValue2 == companion.getEmpty()) {
            rememberedValue2 = new BottomSheetLaunchAction(3, modalBottomSheetState, coroutineScope);
            composer.updateRememberedValue(rememberedValue2);
        }
        // While the sheet is hidden, isVisible is false and the handler is disabled, so back
        // presses reach the activity's normal back handling.
        BackHandlerKt.BackHandler(isVisible, (Function0) rememberedValue2, composer, 0, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit onCreate$lambda$0$0(BalanceDashboardActivity balanceDashboardActivity, CoroutineScope coroutineScope, ModalBottomSheetState modalBottomSheetState, Composer composer, int i) {
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(218106812, i, -1, "br.com.dormerix.zonaazul.activity.BalanceDashboardActivity.onCreate.<anonymous>.<anonymous> (BalanceDashboardActivity.kt:61)");
        }
        // The title is resolved through Compose resources on each run of this group.
        String stringResource = StringResources_androidKt.stringResource(R.string.balance_navigation_title, composer, 0);
        // Keyed only on the activity instance, so the navigation action is rebuilt when the
        // activity changes and reused otherwise.
        boolean changedInstance = composer.changedInstance(balanceDashboardActivity);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new BalanceDashboardLambda(balanceDashboardActivity, 0);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        // The help action captures three values, so it is rebuilt if any of the activity, scope or
        // sheet-state instance changes; a stale copy would animate an old sheet.
        boolean changedInstance2 = composer.changedInstance(balanceDashboardActivity) | composer.changedInstance(coroutineScope) | composer.changedInstance(modalBottomSheetState);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            // Launching on the remembered scope lets the suspend animation run after the click
            // handler has returned; BuildersKt.launch is the Java form of scope.launch.
            rememberedValue2 = (Function0) () -> {
                // Opens the help sheet.
                BuildersKt.launch(coroutineScope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, BottomSheetVisibilityLambdaKt.startSheetAnimation(modalBottomSheetState, true));
                return Unit.INSTANCE;
            };
            composer.updateRememberedValue(rememberedValue2);
        }
        ComponentsKt.ToolBar_OWbAXeM(stringResource, 0L, 0L, null, function0, null, null, null, null, (Function0) rememberedValue2, composer, 0, 494);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit onCreate$lambda$0$1(CoroutineScope coroutineScope, ModalBottomSheetState modalBottomSheetState, Composer composer, int i) {
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1708675517, i, -1, "br.com.dormerix.zonaazul.activity.BalanceDashboardActivity.onCreate.<anonymous>.<anonymous> (BalanceDashboardActivity.kt:65)");
        }
        // Renders the help content with the same scope and sheet state, so controls inside it can
        // animate this sheet.
        BottomSheetComposeKt.BottomSheetHelpBalance(coroutineScope, modalBottomSheetState, composer, ModalBottomSheetState.$stable << 3);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit onCreate$lambda$0$2(BalanceDashboardActivity balanceDashboardActivity, PaddingValues paddingValues, Composer composer, int i) {
        // Calling getClass on the padding throws NullPointerException at once if the scaffold
        // passes null.
        paddingValues.getClass();
        // Here the change bits for the padding are in 16: with i = 16 the "unchanged" pattern is
        // set and the group may be skipped, while with i = 0 or 17 it runs.
        if (!composer.shouldExecute((i & 17) != 16, i & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(1566404225, i, -1, "br.com.dormerix.zonaazul.activity.BalanceDashboardActivity.onCreate.<anonymous>.<anonymous> (BalanceDashboardActivity.kt:67)");
        }
        // Both actions are keyed on the activity instance, so they are rebuilt only when it
        // changes.
        boolean changedInstance = composer.changedInstance(balanceDashboardActivity);
        Object rememberedValue = composer.rememberedValue();
        if (changedInstance || rememberedValue == Composer.Companion.getEmpty()) {
            rememberedValue = new BalanceDashboardLambda(balanceDashboardActivity, 1);
            composer.updateRememberedValue(rememberedValue);
        }
        Function0 function0 = (Function0) rememberedValue;
        boolean changedInstance2 = composer.changedInstance(balanceDashboardActivity);
        Object rememberedValue2 = composer.rememberedValue();
        if (changedInstance2 || rememberedValue2 == Composer.Companion.getEmpty()) {
            rememberedValue2 = new DispatchLambda(balanceDashboardActivity, 14);
            composer.updateRememberedValue(rememberedValue2);
        }
        // The repository list is fetched each time this group runs, so the screen gets whatever
        // BalanceRepo holds at that moment.
        BalanceDashboardScreen.BalanceLayout(function0, (Function1) rememberedValue2, BalanceRepo.INSTANCE.getList(), composer, 0);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Forwards to the sheet body; unlike the other entry points it takes no activity, because the
     * help sheet needs only the scope and sheet state.
     */
    public static Unit composeSheetArea(CoroutineScope coroutineScope, ModalBottomSheetState modalBottomSheetState, Composer composer, int i) {
        return onCreate$lambda$0$1(coroutineScope, modalBottomSheetState, composer, i);
    }

    /**
     * Lets other classes run ComponentActivity's onBackPressed on this instance; a super call is
     * only legal inside the subclass, so it goes through the private super$onBackPressed.
     */
    public static void callSuperOnBackPressed(BalanceDashboardActivity balanceDashboardActivity) {
        balanceDashboardActivity.super$onBackPressed();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Content is keyed 790748339, the key that onCreate$lambda$0 traces under; the lambda
        // casts the boxed flags to Integer before forwarding.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(790748339, true, (Function2) (composer, i) -> composeContent(this, (Composer) composer, (Integer) i)));
    }

    private void super$onBackPressed() {
        super.onBackPressed();
    }
}
