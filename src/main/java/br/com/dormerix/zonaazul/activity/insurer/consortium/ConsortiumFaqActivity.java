/*
 * Shows a fixed FAQ and sales screen for consortium plans with Jetpack Compose. onCreate builds
 * one FaqConfig from literal Portuguese text and hands it to setContent, where four static
 * composable bodies nest in a fixed order: theme, then scaffold, then toolbar and content. Each
 * body reaches the activity and the config only through captured parameters, not fields. The only
 * shared state is the inherited logTag, set in onCreate and read in onResume to report the screen
 * view. Back presses go through a lifecycle-bound callback registered after the content is set.
 */
package br.com.dormerix.zonaazul.activity.insurer.consortium;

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
import br.com.dormerix.zonaazul.model.LabelValue;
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
import app.faq.ConsortiumFaqUi;

import app.theme.AppTheme;
import app.theme.AppThemeKt;

import app.compose.ui.ComponentsKt;
import app.compose.util.ComposeJava;

import app.listeners2.BaseActivity;

import kotlin.collections.CollectionsKt;

/**
 * Declares no fields of its own; all data for the screen lives in the local config built in
 * onCreate.
 */
public final class ConsortiumFaqActivity extends BaseActivity {

    @Override
    public final void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Resolves the analytics screen name from a string resource once and keeps it in the
        // inherited logTag, so onResume can report it on every return to the foreground without
        // resolving it again.
        logTag = AnalyticsTracker.screenName(null, R.string.screen_consortium, this);

        // The config is a local final captured by the composition lambda, so every recomposition
        // sees the same instance and the text never changes after creation. The headline carries b
        // and br markup, the highlight holds three label and value pairs, and several slots are
        // null; what a null slot means is left to the screen that renders it.
        final var content = new FaqConfig(
            "<b>Realize seus sonhos.</b><br>Simule já seu<br>Consórcio.",
            null,
            new FaqHighlight(
                "Vantagens de contratar um consórcio:",
                null,
                null,
                CollectionsKt.listOf(
                    new LabelValue(null, "Não exige entrada", "Preservando seu dinheiro", null),
                    new LabelValue(null, "Parcelas sem juros", "Valores mensais acessíveis", null),
                    new LabelValue(null, "Flexibilidade na compra", "Escolha o bem que quiser", null)
                ),
                null
            ),
            null,
            CollectionsKt.listOf(
                new Faq(
                    "Por que contratar um consórcio é mais vantajoso que financiar?",
                    "Porque você não paga juros, apenas uma taxa administrativa muito menor que o custo total de um financiamento. " +
                    "Isso significa parcelas mais leves, poder de compra maior e a chance de antecipar sua conquista com lances estratégicos."
                ),
                new Faq(
                    "Eu preciso ter muito dinheiro para começar um consórcio?",
                    "Não. Você pode começar com parcelas acessíveis, sem necessidade de entrada alta. " +
                    "Além disso, pode usar parte do crédito para reforçar lances, acelerando sua contemplação sem pesar no bolso."
                ),
                new Faq(
                    "O que devo fazer para ser contemplado mais rapidamente?",
                    "Existem duas formas:\n\n" +
                    " • Sorteio mensal: você concorre automaticamente todos os meses.\n" +
                    " • Lance: antecipando parte das parcelas, você pode acelerar sua contemplação, muitas vezes bem mais rápido que você imagina.\n" +
                    " • É previsível, estratégico e possui opções para todos os perfis."
                ),
                new Faq(
                    "É possível usar o crédito do consórcio da forma que eu quiser?",
                    "Sim, dependendo da categoria. Para imóveis e veículos, você tem liberdade para escolher qual imóvel ou carro comprar, " +
                    "pagar à vista e negociar descontos vantajosos. Em alguns produtos, você pode até usar o crédito para reforma, construção ou amortização de dívidas."
                )
            ),
            null,
            null,
            null
        );

        // Installs the composition with no parent context. The key passed here is the same one
        // traced in composableLambdaN$themeBody, so the group identity stays consistent. The
        // lambda captures this and content, which is how every nested body reaches the activity
        // and the config.
        ComponentActivityKt.setContent(this, null, (Function2) ComposableLambdaKt.composableLambdaInstance(
            -1913854974, true, (Function2<Composer, Integer, Unit>) (c, flags) -> composableLambdaN$themeBody(this, content, c, flags)
        ));

        // Registered with the activity as lifecycle owner, so the dispatcher drops the callback
        // when the activity is destroyed; its integer argument is read by BackPressCallback.
        getOnBackPressedDispatcher().addCallback(this, new BackPressCallback(this, 4));
    }

    @Override
    public final void onResume() {
        super.onResume();
        // Runs on every resume, so one screen view is logged per visit. It relies on logTag
        // already being set, which holds because Android runs onCreate before the first onResume
        // of an instance.
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag);
    }

    /**
     * Outermost body: wraps the scaffold body in AppTheme, so later reads of AppTheme.INSTANCE
     * colors resolve against this theme. The scaffold lambda is remembered under its own key, so
     * the theme receives the same lambda instance while the composition lives.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static Unit composableLambdaN$themeBody(
            ConsortiumFaqActivity this$0,
            FaqConfig content,
            Composer composer,
            int i
    ) {
        // The low two flag bits equal to 2 mean the caller reports no change and no forced run;
        // only then may shouldExecute let the composer skip. For example i = 2 allows a skip,
        // while i = 0 or i = 3 runs the body.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // Trace calls happen only while a trace is active, and each traceEventStart must be
            // paired with the traceEventEnd below so trace sections stay balanced.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1913854974, i, -1, "br.com.dormerix.zonaazul.activity.insurer.consortium.ConsortiumFaqActivity.onCreate.<anonymous> (ConsortiumFaqActivity.kt:64)");
            }
            AppThemeKt.AppTheme(false, null, null, null, (Function2) ComposableLambdaKt.rememberComposableLambda(201900521, true,
                    (Function2<Composer, Integer, Unit>) (c, flags) -> composableLambdaN$scaffoldBody(
                            this$0, content,
                            c, flags
                    ), composer, 54), composer, 24576, 15);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping keeps the UI this group emitted before; nothing in the body is evaluated
            // again.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Middle body: reads the theme background and builds the scaffold, with the toolbar body as
     * top bar and the content body as the part that receives inner padding.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static Unit composableLambdaN$scaffoldBody(
            ConsortiumFaqActivity this$0,
            FaqConfig content,
            Composer composer,
            int i
    ) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(201900521, i, -1, "br.com.dormerix.zonaazul.activity.insurer.consortium.ConsortiumFaqActivity.onCreate.<anonymous>.<anonymous> (ConsortiumFaqActivity.kt:65)");
            }
            // Read inside the theme body's child so it resolves against AppTheme; changing the
            // theme's background color recolors the whole screen through this value.
            long background = AppTheme.INSTANCE.getColors(composer, 0).getBackground();
            // The content lambda receives the scaffold's inner padding and applies it itself, so
            // the FAQ content does not draw under the toolbar.
            // material3's Scaffold through ComposeJava (its own JVM name is mangled).
            ComposeJava.Scaffold3(
                    null,
                    (Function2) ComposableLambdaKt.rememberComposableLambda(-1154025563, true,
                            (Function2<Composer, Integer, Unit>) (c, flags) -> composableLambdaN$toolbarBody(
                                    this$0,
                                    c, flags
                            ), composer, 54), null, null, null, 0, background,
                    0L, null, (Function3) ComposableLambdaKt.rememberComposableLambda(2069226426, true,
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
     * Draws the toolbar with a title from a string resource and a click action built from
     * ThunkAction, cached in the composer's slot table.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static Unit composableLambdaN$toolbarBody(
            ConsortiumFaqActivity this$0,
            Composer composer,
            int i
    ) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1154025563, i, -1, "br.com.dormerix.zonaazul.activity.insurer.consortium.ConsortiumFaqActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (ConsortiumFaqActivity.kt:68)");
            }
            // Resolved through the composition, so the title follows the current configuration's
            // resources on recomposition.
            String title = StringResources_androidKt.stringResource(R.string.zul_consortium, composer, 0);
            // The toolbar action is only recreated when the activity instance changes
            boolean changedInstance = composer.changedInstance(this$0);
            Object toolbarAction = composer.rememberedValue();
            // The Empty sentinel marks the first composition of this slot, so the action is also
            // created then, not only on an identity change.
            if (changedInstance || toolbarAction == Composer.Companion.getEmpty()) {
                toolbarAction = new ThunkAction(this$0, 3);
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
     * Innermost body: takes the scaffold's PaddingValues and passes the config, a padded modifier
     * and a remembered callback to ConsortiumFaqScreen.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static Unit composableLambdaN$contentBody(
            ConsortiumFaqActivity this$0,
            FaqConfig content,
            PaddingValues $changed,
            Composer composer,
            int i
    ) {
        int flags = i;
        // When bits 1 and 2 are zero the caller did not say whether the padding changed, so the
        // composer compares it itself and records 4 for changed or 2 for unchanged.
        if ((i & 6) == 0) {
            flags = i | (composer.changed($changed) ? 4 : 2);
        }
        // Mask 0x13 keeps bits 0, 1 and 4, and only the value 18 (padding unchanged plus bit 16)
        // permits a skip. Example: i = 16 with equal padding gives flags 18 and may skip; i = 0
        // with new padding gives flags 4, which masks to 0, so the body runs.
        if (composer.shouldExecute((flags & 0x13) != 18, flags & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2069226426, flags, -1, "br.com.dormerix.zonaazul.activity.insurer.consortium.ConsortiumFaqActivity.onCreate.<anonymous>.<anonymous>.<anonymous> (ConsortiumFaqActivity.kt:74)");
            }
            Modifier modifier = PaddingKt.padding(Modifier.Companion, $changed);
            // The screen callback is only recreated when the activity instance changes
            boolean changedInstance = composer.changedInstance(this$0);
            Object onAction = composer.rememberedValue();
            if (changedInstance || onAction == Composer.Companion.getEmpty()) {
                // A DispatchLambda bound to this activity; the screen calls it through the
                // Function1 cast below.
                onAction = new DispatchLambda(this$0, 0);
                composer.updateRememberedValue(onAction);
            }
            // content is the instance captured in onCreate, so the screen receives identical data
            // on every recomposition.
            ConsortiumFaqUi.ConsortiumFaqScreen(content, modifier, (Function1) onAction, composer, 0, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
