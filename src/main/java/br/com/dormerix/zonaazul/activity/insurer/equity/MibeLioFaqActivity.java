/*
 * Presents a fixed FAQ for a loan backed by the user's vehicle, nesting Compose bodies as theme,
 * then scaffold, then toolbar and content. onCreate builds one FaqConfig from Portuguese literals,
 * whose highlight list carries highlight tags plus a closing disclaimer, and hands it through
 * captured lambdas down to MibeLioFaqScreen. The inherited logTag, set once in onCreate, is sent
 * to analytics again on each onResume. Back presses go through a callback bound to the activity's
 * lifecycle.
 */
package br.com.dormerix.zonaazul.activity.insurer.equity;

import android.os.Bundle;

import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.ScaffoldKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;

import br.com.dormerix.zonaazul.model.Faq;
import br.com.dormerix.zonaazul.model.FaqConfig;
import br.com.dormerix.zonaazul.model.FaqHighlight;
import br.com.jalravo.ftz.R;

import androidx.activity.compose.ComponentActivityKt;

import app.analytics.AnalyticsTracker;

import app.insurer.ThunkAction;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.navigation.BackPressCallback;

import app.faq.DispatchLambda;

import app.theme.AppTheme;
import app.theme.AppThemeKt;

import app.mibelio.MibeLioFaqUiKt;

import app.compose.ui.ComponentsKt;
import app.compose.util.ComposeJava;

import app.listeners2.BaseActivity;

import kotlin.collections.CollectionsKt;

/**
 * Keeps no fields of its own; the screen data is the local config built in onCreate and captured
 * by the composition.
 */
public final class MibeLioFaqActivity extends BaseActivity {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Stores the resolved analytics name in the inherited logTag; it must be set before
        // onResume reads it, which the activity lifecycle ensures.
        logTag = AnalyticsTracker.screenName(null, R.string.screen_car_equity, this);

        // The highlight strings use a highlight tag inside the text; how it is shown is left to
        // MibeLioFaqScreen.
        final var content = new FaqConfig(
            "<b>Empréstimo<br>com Garantia<br>de Veículos</b>",
            null,
            new FaqHighlight(
                null,
                null,
                CollectionsKt.listOf(
                    "<highlight>PARCELAMENTO</highlight> em até 60 meses",
                    "<highlight>LIBERAÇÃO RÁPIDA</highlight> com depósito direto na conta do cliente",
                    "Taxas a partir de <highlight>1,40%</highlight> ao mês"
                ),
                null,
                "Sujeito à análise de crédito e condições do produto."
            ),
            null,
            CollectionsKt.listOf(
                new Faq(
                    "Como funciona o empréstimo com garantia?",
                    "O cliente utiliza seu veículo quitado como garantia do empréstimo e continua usando o carro normalmente no dia a dia."
                ),
                new Faq(
                    "Quais veículos são aceitos como garantia?",
                    "Carros e motos quitados, carros com até 20 anos de uso e motos com até 13 anos."
                ),
                new Faq(
                    "Quanto tempo leva para liberar o crédito?",
                    "O crédito é liberado em até 1 dia útil após aprovação."
                ),
                new Faq(
                    "Qual é o valor máximo que posso solicitar?",
                    "Até 100% do valor do veículo."
                )
            ),
            null,
            null,
            null
        );

        // Starts the composition with no parent context, using the same key that
        // composableLambdaN$themeBody traces. The captured content is final, so every
        // recomposition sees the one config built above.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(
            370303414, true, (Function2<Composer, Integer, Unit>) (c, flags) -> composableLambdaN$themeBody(this, content, c, flags)
        ));

        // Tied to this activity's lifecycle, so the callback is removed when the activity is
        // destroyed; the integer is interpreted inside BackPressCallback.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 13));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Logs one screen view per resume, including returns from screens opened from this one.
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag);
    }

    /**
     * Wraps the scaffold body in AppTheme so the color read in the scaffold body comes from this
     * theme; the inner lambda keeps its identity across recompositions.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static Unit composableLambdaN$themeBody(
            MibeLioFaqActivity this$0,
            FaqConfig content,
            Composer composer,
            int i
    ) {
        // Flags whose low two bits equal 2 report nothing changed and nothing forced, the only
        // case the composer may skip. Example: i = 2 may skip, i = 1 always runs.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // Each trace start here needs the matching end below, and both run only while tracing
            // is active.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(370303414, i, -1, "br.com.dormerix.zonaazul.activity.insurer.equity.MibeLioFaqActivity.onCreate.<anonymous> (MibeLioFaqActivity.kt:62)");
            }
            AppThemeKt.AppTheme(false, null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(1447590109, true,
                    (Function2<Composer, Integer, Unit>) (c, flags) -> composableLambdaN$scaffoldBody(
                            this$0, content,
                            c, flags
                    ), composer, 54), composer, 24576, 15);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Leaves the earlier output of this group in place without running the body.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Reads the theme background color and builds the scaffold from the toolbar body and the
     * content body.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static Unit composableLambdaN$scaffoldBody(
            MibeLioFaqActivity this$0,
            FaqConfig content,
            Composer composer,
            int i
    ) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1447590109, i, -1, "br.com.dormerix.zonaazul.activity.insurer.equity.MibeLioFaqActivity.onCreate.<anonymous>.<anonymous> (MibeLioFaqActivity.kt:63)");
            }
            // Taken from the theme body's scope, so it is the AppTheme background rather than a
            // fixed value.
            long background = AppTheme.INSTANCE.getColors(composer, 0).getBackground();
            // The top bar and content lambdas are remembered under their own keys, so the scaffold
            // does not see new lambdas on each recomposition.
            // material3's Scaffold through ComposeJava (its own JVM name is mangled).
            ComposeJava.Scaffold3(
                    null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1160729703, true,
                            (Function2<Composer, Integer, Unit>) (c, flags) -> composableLambdaN$toolbarBody(
                                    this$0,
                                    c, flags
                            ), composer, 54), null, null, null, 0, background,
                    0L, null, (Function3) ComposableLambdaKt.rememberComposableLambda(-2025616530, true,
                            (Function3<PaddingValues, Composer, Integer, Unit>) (values, c, flags) -> composableLambdaN$contentBody(
                                    this$0, content,
                                    values, c, flags
                            ), composer, 54), composer, 805306416, 445);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the toolbar from a string resource title and a ThunkAction click handler kept in the
     * slot table.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static Unit composableLambdaN$toolbarBody(
            MibeLioFaqActivity this$0,
            Composer composer,
            int i
    ) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1160729703, i, -1, "br.com.dormerix.zonaazul.activity.insurer.equity.MibeLioFaqActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (MibeLioFaqActivity.kt:66)");
            }
            // Read through the composer, so the title is resolved again if resources change
            // between compositions.
            String title = StringResources_androidKt.stringResource(R.string.zul_car_equity, composer, 0);
            // The toolbar action is only recreated when the activity instance changes
            boolean changedInstance = composer.changedInstance(this$0);
            Object toolbarAction = composer.rememberedValue();
            // On first composition the slot holds the Empty sentinel, so the action is created
            // then as well.
            if (changedInstance || toolbarAction == Composer.Companion.getEmpty()) {
                toolbarAction = new ThunkAction(this$0, 4);
                composer.updateRememberedValue(toolbarAction);
            }
            ComponentsKt.ToolBar_OWbAXeM(title, 0L, 0L, null, (Function0) toolbarAction, null, null, null, null, null,
                    composer, 0, 1006);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Takes the scaffold's inner padding and hands the config, a padded modifier and a remembered
     * DispatchLambda to MibeLioFaqScreen.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static Unit composableLambdaN$contentBody(
            MibeLioFaqActivity this$0,
            FaqConfig content,
            PaddingValues $changed,
            Composer composer,
            int i
    ) {
        int flags = i;
        // Zero in bits 1 and 2 means the caller left the padding's change state unknown, so it is
        // compared here: 4 if changed, 2 if equal.
        if ((i & 6) == 0) {
            flags = i | (composer.changed($changed) ? 4 : 2);
        }
        // Masking with 0x13 keeps bits 0, 1 and 4; only 18 allows a skip. Example: i = 16 with
        // equal padding gives 18, so it may skip; i = 1 forces the body to run.
        if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2025616530, flags, -1, "br.com.dormerix.zonaazul.activity.insurer.equity.MibeLioFaqActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (MibeLioFaqActivity.kt:72)");
            }
            // The scaffold's inner padding reaches the screen only through this modifier.
            Modifier modifier = PaddingKt.padding(Modifier.Companion, $changed);
            // The screen callback is only recreated when the activity instance changes
            boolean changedInstance = composer.changedInstance(this$0);
            Object onAction = composer.rememberedValue();
            if (changedInstance || onAction == Composer.Companion.getEmpty()) {
                onAction = new DispatchLambda(this$0, 4);
                composer.updateRememberedValue(onAction);
            }
            // Receives the same config instance on every recomposition, together with the cached
            // callback.
            MibeLioFaqUiKt.MibeLioFaqScreen(content, modifier, (Function1) onAction, composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
