/*
 * Holds the composable bodies for a balance screen and shares single lambda instances of them.
 * bottomSheetBody builds the screen. It remembers a coroutine scope and a hidden modal sheet
 * state, and wraps the help sheet in a remembered lambda. It then hands the toolbar and layout
 * singletons, plus that sheet content, to ScreenWithModalBottomSheet and ties the back button to
 * the sheet. toolbarBody draws a toolbar titled "Saldo", and balanceLayoutBody draws the
 * BalanceRepo list inside the scaffold padding. bottomSheetHelpBody draws the help sheet with the
 * scope and state it is given, and every body follows the same skip, trace and remember pattern.
 */
package app.compose.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import br.com.dormerix.zonaazul.model.BalanceRepo;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import kotlinx.coroutines.CoroutineScope;

import app.insurer.ComposableDispatchLambda;
import app.tag.ComposeScopeDispatcher;
import app.theme.ServiceFactory;
import app.compose.util.ComposeJava;
import app.listeners2.BalanceDashboardScreen;

import androidx.activity.compose.BackHandlerKt;

/**
 * Abstract and holding only static members, so callers use its fields and methods directly without
 * an instance.
 */
public abstract class BaseScreenComposables {

    /**
     * Created once when the class loads and keyed with the same value that toolbarBody traces.
     * bottomSheetBody passes it to the screen as a Function2 argument.
     */
    public static final ComposableLambda balanceToolbarLambda = ComposableLambdaKt.composableLambdaInstance(-1455336267, false, new ComposableDispatchLambda(13));

    /**
     * Keyed like balanceLayoutBody and cast to Function3 when passed to
     * ScreenWithModalBottomSheet, matching that body's padding, composer and flags signature.
     */
    public static final ComposableLambda balanceLayoutLambda = ComposableLambdaKt.composableLambdaInstance(-739050416, false, new ComposeScopeDispatcher(1));

    /**
     * Keyed like bottomSheetBody, which composes the whole screen with its sheet.
     */
    public static final ComposableLambda bottomSheetLambda = ComposableLambdaKt.composableLambdaInstance(-420207138, false, new ComposableDispatchLambda(14));

    /**
     * Public bridge to a private body; BottomSheetContent with kind 0 calls this one to fill the
     * sheet. The other three bridges below forward their arguments unchanged in the same way.
     */
    public static Unit bottomSheetHelpContent(CoroutineScope coroutineScope, ModalBottomSheetState modalBottomSheetState, Composer composer, int i) {
        return bottomSheetHelpBody(coroutineScope, modalBottomSheetState, composer, i);
    }

    public static Unit bottomSheetContent(Composer composer, int i) {
        return bottomSheetBody(composer, i);
    }

    public static Unit balanceLayoutContent(PaddingValues paddingValues, Composer composer, int i) {
        return balanceLayoutBody(paddingValues, composer, i);
    }

    public static Unit toolbarContent(Composer composer, int i) {
        return toolbarBody(composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit toolbarBody(Composer composer, int i) {
        // When the low two bits of i equal 2, the composer may skip, and skipToGroupEnd keeps the
        // earlier output; any other value runs the body.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // Start and end tracing are both guarded by isTraceInProgress, so a traced run always
            // gets a matching traceEventEnd before returning.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1455336267, i, -1, "br.com.dormerix.zonaazul.compose.ui.ComposableSingletons$BaseScreenKt.lambda$-1455336267.<anonymous> (BaseScreen.kt:108)");
            }
            // On the first composition the slot holds the empty marker, so a new ServiceFactory(3)
            // is stored; later recompositions get the same instance back, giving the toolbar a
            // stable callback.
            Object nextSlot = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (nextSlot == companion.getEmpty()) {
                nextSlot = new ServiceFactory(3);
                composer.updateRememberedValue(nextSlot);
            }
            Function0 function0 = (Function0) nextSlot;
            // A second slot, read after the first, holds its own ServiceFactory(3). Slots are
            // matched by the order they are read, so swapping these reads would swap the stored
            // objects between the two uses.
            Object nextSlot2 = composer.rememberedValue();
            if (nextSlot2 == companion.getEmpty()) {
                nextSlot2 = new ServiceFactory(3);
                composer.updateRememberedValue(nextSlot2);
            }
            // The two remembered callbacks go in the fifth and tenth positions; the two trailing
            // ints are flag masks for this call and are passed as given.
            ComponentsKt.ToolBar_OWbAXeM("Saldo", 0L, 0L, null, function0, null, null, null, null, (Function0) nextSlot2, composer, 805330950, 494);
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
    private static final Unit bottomSheetBody(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-420207138, i, -1, "br.com.dormerix.zonaazul.compose.ui.ComposableSingletons$BaseScreenKt.lambda$-420207138.<anonymous> (BaseScreen.kt:102)");
            }
            Object nextSlot = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (nextSlot == companion.getEmpty()) {
                // The scope belongs to this composition, so coroutines started from it are
                // cancelled when the screen leaves composition. Remembering it keeps one scope
                // across recompositions.
                nextSlot = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(nextSlot);
            }
            CoroutineScope coroutineScope = (CoroutineScope) nextSlot;
            // The sheet starts Hidden, and the remembered state object survives recompositions, so
            // the sheet's visibility does too.
            ModalBottomSheetState rememberModalBottomSheetState = ModalBottomSheetKt.rememberModalBottomSheetState(ModalBottomSheetValue.Hidden, null, null, false, composer, 6, 14);
            // BottomSheetContent with kind 0 routes to bottomSheetHelpContent, and the key
            // -1800252012 matches the one bottomSheetHelpBody traces. The help content therefore
            // works on the same scope and sheet state as the screen.
            ComposableLambda rememberComposableLambda = ComposableLambdaKt.rememberComposableLambda(-1800252012, true, new BottomSheetContent(0, rememberModalBottomSheetState, coroutineScope), composer, 54);

            ComposableLambda composableLambda = balanceToolbarLambda;
            ComposableLambda composableLambda2 = balanceLayoutLambda;

            // The sheet state's stability bit is ORed into fixed flag bits for the screen call.
            int i2 = ModalBottomSheetState.$stable | 0x36c00;
            BaseScreen.ScreenWithModalBottomSheet_OadGlvw(rememberModalBottomSheetState, 0L, false, (Function2) composableLambda, (Function2) rememberComposableLambda, (Function3) composableLambda2, composer, i2, 6);
            // Read on every recomposition, so the back handler is enabled only while the sheet is
            // showing; when it is disabled, back presses go on to the system as usual.
            boolean isVisible = rememberModalBottomSheetState.isVisible();
            // The back action captures the scope and state, so it is rebuilt when either instance
            // changes and reused otherwise. A bitwise OR is used instead of a short-circuit one,
            // so both changedInstance checks always run and keep their slots in order.
            boolean changedInstance = composer.changedInstance(coroutineScope) | composer.changedInstance(rememberModalBottomSheetState);
            Object nextSlot2 = composer.rememberedValue();
            if (changedInstance || nextSlot2 == companion.getEmpty()) {
                nextSlot2 = new BottomSheetLaunchAction(2, rememberModalBottomSheetState, coroutineScope);
                composer.updateRememberedValue(nextSlot2);
            }
            BackHandlerKt.BackHandler(isVisible, (Function0) nextSlot2, composer, 0, 0);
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
    private static final Unit bottomSheetHelpBody(CoroutineScope coroutineScope, ModalBottomSheetState modalBottomSheetState, Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1800252012, i, -1, "br.com.dormerix.zonaazul.compose.ui.ComposableSingletons$BaseScreenKt.lambda$-420207138.<anonymous>.<anonymous> (BaseScreen.kt:112)");
            }
            BottomSheetComposeKt.BottomSheetHelpBalance(coroutineScope, modalBottomSheetState, composer, ModalBottomSheetState.$stable << 3);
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
    private static final Unit balanceLayoutBody(PaddingValues paddingValues, Composer composer, int i) {
        // For this one-parameter body the mask is 17, covering bits 0 and 4; when i & 17 equals
        // 16, the body may be skipped.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-739050416, i, -1, "br.com.dormerix.zonaazul.compose.ui.ComposableSingletons$BaseScreenKt.lambda$-739050416.<anonymous> (BaseScreen.kt:114)");
            }
            // Same remember pattern as in toolbarBody: a ServiceFactory(3) is stored on the first
            // composition and reused after that.
            Object nextSlot = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (nextSlot == companion.getEmpty()) {
                nextSlot = new ServiceFactory(3);
                composer.updateRememberedValue(nextSlot);
            }
            Function0 function0 = (Function0) nextSlot;
            Object nextSlot2 = composer.rememberedValue();
            if (nextSlot2 == companion.getEmpty()) {
                // Tapping a balance here (the singleton preview of the layout) does nothing.
                nextSlot2 = (Function1<Object, Unit>) balance -> Unit.INSTANCE;
                composer.updateRememberedValue(nextSlot2);
            }
            Function1 balanceClick = (Function1) nextSlot2;
            // The body sits inside the Scaffold's inner padding (the navigation bar inset), so the
            // bottom of the list is not drawn under the bar.
            ComposeJava.PaddedBox(paddingValues, (Function2) ComposableLambdaKt.rememberComposableLambda(-739050417, true, (Function2) (c, n) -> {
                // BalanceRepo.INSTANCE.getList() is read each time this inner lambda recomposes
                // and is not remembered, so the layout shows whatever the repository holds at that
                // moment.
                BalanceDashboardScreen.BalanceLayout(function0, balanceClick, BalanceRepo.INSTANCE.getList(), (Composer) c, 54);
                return Unit.INSTANCE;
            }, composer, 54), composer, 48);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
