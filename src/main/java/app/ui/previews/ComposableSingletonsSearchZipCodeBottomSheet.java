/*
 * Two composable lambda singletons are built once, when the class loads, each from a fixed integer
 * key and a dispatcher object. The private static methods hold two composable bodies: one draws
 * the search button label inside a RowScope, and the other composes the whole bottom sheet for a
 * preview. Both bodies follow the same pattern. They skip when the changed flags allow it, wrap
 * their work in optional trace events, and return Unit. The public static methods forward to these
 * private bodies unchanged.
 */
package app.ui.previews;

import app.compose.util.ComposeJava;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;

import app.insurer.ui.LazyItemDispatcher;
import app.insurer.views.FunctionDispatcher;

import kotlinx.coroutines.CoroutineScope;

// Shared composable lambdas for the search zip code bottom sheet: the search button label and the preview content.
public abstract class ComposableSingletonsSearchZipCodeBottomSheet {
    /**
     * The key -586694274 is the same key traced in the label body below. The false argument
     * creates the lambda as untracked.
     */
    public static final ComposableLambda searchButtonLabel = ComposableLambdaKt.composableLambdaInstance(-586694274, false, new LazyItemDispatcher(19));
    /**
     * The key 573813298 is the same key traced in the sheet preview body.
     */
    public static final ComposableLambda bottomSheetContent = ComposableLambdaKt.composableLambdaInstance(573813298, false, new FunctionDispatcher(5));

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda_573813298$lambda$0(Composer composer, int i) {
        // The low two bits of i carry the change state. If (i & 3) is 2, the body may be skipped,
        // and i & 1 forces it to run anyway. With i = 2 the first argument is false, so the
        // composer decides. With i = 1 the first argument is true and the body runs.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(573813298, i, -1, "com.example.app.activity.insurer.views.bottomsheet.ComposableSingletons$SearchZipCodeBottomSheetKt.lambda$573813298.<anonymous> (SearchZipCodeBottomSheet.kt:226)");
            }
            // This inlines a remembered coroutine scope. On first composition the slot holds
            // Composer's empty sentinel, so a new scope is created and stored. Later
            // recompositions reuse that same scope instead of creating another.
            Object rememberedValue = composer.rememberedValue();
            if (rememberedValue == Composer.Companion.getEmpty()) {
                Composer composer2 = composer;
                Object compositionCoroutineScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer2.updateRememberedValue(compositionCoroutineScope);
                rememberedValue = compositionCoroutineScope;
            }
            // The sheet state starts Expanded, so the preview shows the sheet open.
            ModalBottomSheetState rememberModalBottomSheetState = ModalBottomSheetKt.rememberModalBottomSheetState(ModalBottomSheetValue.Expanded, null, null, true, composer, 3078, 6);
            // The default mask 60 (binary 111100) sets bits 2 to 5. The third to sixth parameters,
            // passed here as null, therefore take their declared defaults.
            ZipCodeSheets.SearchZipCodeBottomSheet((CoroutineScope) rememberedValue, rememberModalBottomSheetState, null, null, null, null, composer, ModalBottomSheetState.$stable << 3, 60);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the previously composed content for this group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda__586694274$lambda$0(RowScope rowScope, Composer composer, int i) {
        // getClass() is called only to throw a NullPointerException when rowScope is null. The
        // scope is not otherwise used.
        rowScope.getClass();
        // The mask 17 checks bit 0 and bit 4. When i & 17 equals 16 the body may be skipped, for
        // example i = 16. Setting bit 0, for example i = 17, forces it to run.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-586694274, i, -1, "com.example.app.activity.insurer.views.bottomsheet.ComposableSingletons$SearchZipCodeBottomSheetKt.lambda$-586694274.<anonymous> (SearchZipCodeBottomSheet.kt:211)");
            }
            // Draws the fixed label at 18 sp in extra-bold weight. The trailing integers are
            // changed and default masks that select defaults for the null and zero arguments.
            ComposeJava.MaterialText("Procurar", null, 0L, TextUnitKt.getSp(18), null, FontWeight.Companion.getExtraBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131030);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Public forwarder to the sheet preview body; it adds no logic.
     */
    public static Unit SearchZipCodeBottomSheetContent$lambda$1(Composer composer, int i) {
        return lambda_573813298$lambda$0(composer, i);
    }

    /**
     * Public forwarder to the button label body; it passes rowScope through for the null check.
     */
    public static Unit SearchButtonLabel$lambda$3(RowScope rowScope, Composer composer, int i) {
        return lambda__586694274$lambda$0(rowScope, composer, i);
    }
}
