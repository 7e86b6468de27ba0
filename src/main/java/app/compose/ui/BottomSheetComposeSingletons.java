/*
 * Holds three composable lambda singletons for bottom sheet UI: an OK button label, a confirm
 * label and a cancel-reservation confirmation sheet. Each singleton is created once from a fixed
 * key and a dispatcher object. The public static methods forward to private bodies that share one
 * pattern: test whether the body must run, emit optional trace events under the same key, build
 * the UI, or else skip to the group end. The sheet body also remembers a coroutine scope, a sheet
 * state and a dismiss callback in composer slots.
 */
package app.compose.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetValue;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.EffectsKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import app.tag.ComposeScopeDispatcher;
import app.insurer.ComposableDispatchLambda;
import app.theme.AppTheme;
import app.compose.util.ComposeJava;
import kotlinx.coroutines.CoroutineScope;

import br.com.jalravo.ftz.R;

import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function1;

public abstract class BottomSheetComposeSingletons {
    /**
     * The key 1148592141 matches the traceEventStart key in the gotItText body, so keep the two in
     * step when editing.
     */
    public static final ComposableLambda gotItTextLambda = ComposableLambdaKt.composableLambdaInstance(1148592141, false,
            new ComposeScopeDispatcher(2));
    public static final ComposableLambda confirmTextLambda = ComposableLambdaKt.composableLambdaInstance(509145129, false,
            new ComposeScopeDispatcher(3));
    /**
     * Unlike the two text lambdas, this one takes no RowScope, so its body tests the changed flags
     * with mask 3 instead of 0x11.
     */
    public static final ComposableLambda cancelReservationSheetLambda = ComposableLambdaKt.composableLambdaInstance(1175065105, false,
            new ComposableDispatchLambda(15));

    public static Unit cancelReservationSheet(Composer composer, int changed) {
        return lambda_1175065105$lambda$0(composer, changed);
    }

    public static Unit gotItText(RowScope scope, Composer composer, int changed) {
        return lambda_1148592141$lambda$0(scope, composer, changed);
    }

    public static Unit confirmText(RowScope scope, Composer composer, int changed) {
        return lambda_509145129$lambda$0(scope, composer, changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda_1148592141$lambda$0(RowScope scope, Composer composer, int changed) {
        // When the changed bits under mask 0x11 equal exactly 16, the first argument is false and
        // the composer may skip the body; bit 0 of the flags is passed as the second argument.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1148592141, changed, -1,
                        "br.com.dormerix.zonaazul.compose.ui.ComposableSingletons$BottomSheetComposeKt.lambda$1148592141.<anonymous> (BottomSheetCompose.kt:235)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // 15 is used for both horizontal sides and 8 for both vertical ones, passed in
            // horizontal, vertical, horizontal, vertical order.
            float horizontal = 15;
            float vertical = 8;
            Modifier modifier = ComposeJava.padding(companion, horizontal, vertical, horizontal, vertical);
            String text = StringResources_androidKt.stringResource(R.string.global_ok_got_it_button_title, composer, 0);
            long color = AppTheme.INSTANCE.getColors(composer, 0).getButtonText();
            FontWeight extraBold = FontWeight.Companion.getExtraBold();
            // Label drawn at 12 sp, extra bold, in the theme's button text color; the integers
            // after the composer are flag masks and differ from the confirmText call, which passes
            // no modifier and no color.
            ComposeJava.MaterialText(text, modifier, color, TextUnitKt.getSp(12), null, extraBold, null, 0L, null, null, 0L, 0,
                    false, 0, 0, null, null, composer, 199728, 0, 131024);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Reached only when shouldExecute declines, leaving the group's existing output in
            // place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda_1175065105$lambda$0(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1175065105, changed, -1,
                        "br.com.dormerix.zonaazul.compose.ui.ComposableSingletons$BottomSheetComposeKt.lambda$1175065105.<anonymous> (BottomSheetCompose.kt:825)");
            }
            // On first composition the slot holds the Empty sentinel, so a composition-bound
            // coroutine scope is created and stored; later recompositions read the same scope back
            // from this slot.
            Object rememberedScope = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (rememberedScope == companion.getEmpty()) {
                rememberedScope = EffectsKt.createCompositionCoroutineScope(EmptyCoroutineContext.INSTANCE, composer);
                composer.updateRememberedValue(rememberedScope);
            }
            CoroutineScope coroutineScope = (CoroutineScope) rememberedScope;
            // Creates and remembers a modal sheet state starting Expanded; it occupies composer
            // slots, so it must keep its place between the two rememberedValue reads for slot
            // order to stay stable across recompositions.
            ModalBottomSheetKt.rememberModalBottomSheetState(ModalBottomSheetValue.Expanded, null, null, false,
                    composer, 6, 14);
            // Reads the next remembered slot; on first composition it holds Empty and a no-op
            // dismiss callback is stored, so the same callback instance is passed on every
            // recomposition.
            Object rememberedAction = composer.rememberedValue();
            if (rememberedAction == companion.getEmpty()) {
                // The dismiss callback of this dialog captures nothing and does nothing.
                rememberedAction = (Function1<Boolean, Unit>) dismissed -> Unit.INSTANCE;
                composer.updateRememberedValue(rememberedAction);
            }
            // Title, question and body are fixed strings rather than string resources; the body
            // embeds newline breaks that shape its line layout.
            BottomSheetComposeKt.BottomSheetDelete("Confirmar cancelamento", "Tem certeza que deseja cancelar?",
                    "O cancelamento \u00e9 gratuito at\u00e9\n24h antes do in\u00edcio da reserva. Ap\u00f3s este prazo, ser\u00e3o seguidas as regras\ne procedimentos descritos nos Termos\ne Condi\u00e7\u00f5es de Utiliza\u00e7\u00e3o do servi\u00e7o.",
                    (Function1) rememberedAction, composer, 3126, 0);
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
    private static final Unit lambda_509145129$lambda$0(RowScope scope, Composer composer, int changed) {
        // Same skip test as gotItText: masked bits 0x11 equal to 16 let the composer skip.
        if (composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(509145129, changed, -1,
                        "br.com.dormerix.zonaazul.compose.ui.ComposableSingletons$BottomSheetComposeKt.lambda$509145129.<anonymous> (BottomSheetCompose.kt:316)");
            }
            String text = StringResources_androidKt.stringResource(R.string.global_confirm, composer, 0);
            FontWeight extraBold = FontWeight.Companion.getExtraBold();
            // Confirm label at 18 sp, extra bold, with default modifier and color passed as null
            // and 0L.
            ComposeJava.MaterialText(text, null, 0L, TextUnitKt.getSp(18), null, extraBold, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, null, composer, 199680, 0, 131030);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
