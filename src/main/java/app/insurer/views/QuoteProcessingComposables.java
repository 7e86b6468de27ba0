/*
 * Holds five shared composable lambdas for a quote-processing screen, created once in the static
 * initializer around LazyItemDispatcher and FunctionDispatcher instances. Public invoke methods
 * forward to the private bodies. The top-bar body lays out a Scaffold over the navigation-bar
 * insets and gives it scaffoldContent, a column holding a ToolBar, and scaffoldBody. scaffoldBody
 * builds literal insurer data and draws InsurerQuoteProcessingDetailed from it inside a column.
 * The two lazy-item bodies each emit the same spacer.
 */
package app.insurer.views;

import app.compose.util.ComposeJava;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.ComposablesKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.CompositionLocalMap;
import androidx.compose.runtime.Updater;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.ComposedModifierKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import br.com.dormerix.zonaazul.model.Banner;
import br.com.dormerix.zonaazul.model.Bullets;
import br.com.dormerix.zonaazul.model.Insurer;
import br.com.dormerix.zonaazul.model.form.DetailSection;
import br.com.dormerix.zonaazul.model.form.DriverLicense;
import br.com.dormerix.zonaazul.model.form.InsuranceQuote;
import br.com.dormerix.zonaazul.model.form.InsurerDetailSection;
import br.com.dormerix.zonaazul.model.form.InsurerPaymentOption;
import br.com.dormerix.zonaazul.model.form.InsurerProcessing;
import br.com.dormerix.zonaazul.model.form.InsurerTimeline;

import collect.ListFactory;
import collect.Lists;

import app.compose.ui.ComponentsKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

import app.insurer.ui.LazyItemDispatcher;

import nodes.ComposeNodeHelper;

import app.compose.util.ComposeHelpers;

/**
 * Abstract with only static members, so it cannot be instantiated directly; its only state is the
 * five final lambdas, set once during class initialization.
 */
public abstract class QuoteProcessingComposables {

    /**
     * Each lambda is created once and shared by all call sites; per-composition state, such as the
     * remembered click handler, lives in the composer rather than in these objects.
     */
    public static final ComposableLambda lazyItemContent1;
    public static final ComposableLambda lazyItemContent2;
    public static final ComposableLambda scaffoldContent;
    public static final ComposableLambda scaffoldBody;
    public static final ComposableLambda topBarContent;

    static {
        // Each key passed to composableLambdaInstance equals the id its body gives
        // traceEventStart; for example, -1641319420 is used for lazyItemContent1.
        lazyItemContent1 = ComposableLambdaKt.composableLambdaInstance(-1641319420, false,
                new LazyItemDispatcher(15));
        lazyItemContent2 = ComposableLambdaKt.composableLambdaInstance(-667560625, false,
                new LazyItemDispatcher(16));
        // scaffoldContent and scaffoldBody are read only when topBarContent's body runs, after
        // initialization has finished, so the order of these assignments does not affect it.
        scaffoldContent = ComposableLambdaKt.composableLambdaInstance(1689010204, false,
                new FunctionDispatcher(1));
        scaffoldBody = ComposableLambdaKt.composableLambdaInstance(-1525840619, false,
                new LazyItemDispatcher(17));
        topBarContent = ComposableLambdaKt.composableLambdaInstance(524225878, false,
                new FunctionDispatcher(2));
    }

    // Entry points for the composable lambda bodies below.
    public static Unit invokeLazyItemContent1(LazyItemScope scope, Composer composer, int i) {
        // Each entry point passes its arguments unchanged and returns the body's Unit.
        return lambda__1641319420$lambda$0(scope, composer, i);
    }

    public static Unit invokeScaffoldBody(PaddingValues values, Composer composer, int i) {
        return lambda__1525840619$lambda$0(values, composer, i);
    }

    public static Unit invokeLazyItemContent2(LazyItemScope scope, Composer composer, int i) {
        return lambda__667560625$lambda$0(scope, composer, i);
    }

    public static Unit invokeTopBarContent(Composer composer, int i) {
        return lambda_524225878$lambda$0(composer, i);
    }

    public static Unit invokeScaffoldContent(Composer composer, int i) {
        return lambda_1689010204$lambda$0(composer, i);
    }

    /**
     * Builds a column layout node by hand, with top arrangement, start alignment and an empty
     * modifier, and places a ToolBar in it.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda_1689010204$lambda$0(androidx.compose.runtime.Composer composer, int i) {
        // (i & 3) != 2 asks to run unless the flags hold 2 without bit 1: i = 2 may skip to the
        // group end, while 0, 1 and 3 run.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1689010204, i, -1, "br.com.dormerix.zonaazul.activity.insurer.views.ComposableSingletons$InsurerQuoteProcessingKt.lambda$1689010204.<anonymous> (InsurerQuoteProcessing.kt:525)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Companion companion2 = Alignment.Companion;
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(top, companion2.getStart(), composer, 0);
            // Long.hashCode folds the 64-bit key hash to an int by XOR-ing its high and low
            // halves.
            int currentCompositeKeyHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion3.getConstructor();
            // A composer without an applier is reported before any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // startReusableNode opens a node that endNode closes below. On first composition a
            // node is made from the ComposeUiNode constructor; otherwise the node already at this
            // position is reused.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = composer;
            // Measure policy and composition locals are set first, then the modifier goes through
            // Updater.set_impl_2 together with the value setCompositeKeyHash returns.
            ComposeNodeHelper.setMeasurePolicyAndLocals(companion3, nodeComposer, columnMeasurePolicy, nodeComposer, currentCompositionLocalMap);
            Updater.set_impl_2(nodeComposer, materializeModifier, ComposeNodeHelper.setCompositeKeyHash(companion3, nodeComposer, currentCompositeKeyHashCode, nodeComposer));
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // The click handler is remembered: a DeferredInvoker(0) is built and stored only while
            // the slot still holds the Empty marker, so every later recomposition hands ToolBar
            // the same instance.
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new DeferredInvoker(0);
                composer.updateRememberedValue(remembered);
            }
            // Emitted as the column's only child, before endNode closes the column.
            ComponentsKt.ToolBar_OWbAXeM("", 0L, 0L, null, (Function0) remembered, null, null, null, null, null, composer, 24582, 1006);
            composer.endNode();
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
    private static final Unit lambda_524225878$lambda$0(Composer composer, int i) {
        // Uses the same run-or-skip test as the top-bar content.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(524225878, i, -1, "br.com.dormerix.zonaazul.activity.insurer.views.ComposableSingletons$InsurerQuoteProcessingKt.lambda$524225878.<anonymous> (InsurerQuoteProcessing.kt:521)");
            }
            // This is the only non-zero long among the Scaffold's long arguments; the rest are 0L.
            long transparent_0d7_KjU = ComposeJava.transparent();
            // Insets come from the navigation bars. scaffoldContent fills the two-argument content
            // slot and scaffoldBody the three-argument one.
            ComposeJava.Scaffold(WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, composer, 6), null, null, (Function2) scaffoldContent, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, transparent_0d7_KjU, 0L, (Function3) scaffoldBody, composer, 3072, 102236160, 196598);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Assembles literal insurer data, then draws the DETAILED processing view from it in a column.
     * Every object is rebuilt on each run, because nothing here is remembered.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda__1525840619$lambda$0(PaddingValues paddingValues, Composer composer, int i) {
        // The boxed 5 is shared as the first argument of both InsurerProcessing constructions.
        Integer integer = 5;
        // Throws NullPointerException on null padding before the flags are checked.
        paddingValues.getClass();
        // (i & 17) != 16 asks to run unless 16 is set without bit 1: i = 16 may skip, while i = 17
        // or 0 runs.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1525840619, i, -1, "br.com.dormerix.zonaazul.activity.insurer.views.ComposableSingletons$InsurerQuoteProcessingKt.lambda$-1525840619.<anonymous> (InsurerQuoteProcessing.kt:533)");
            }
            // Only the insurer's name is given; the remaining arguments are null or false.
            Insurer insurer = new Insurer(null, null, null, false, null, null, null, null, null, "Azul Seguros", null, null, 3583, null);
            Lists.of("At\u00e9 12x <highlight>R$ 406,56</highlight> cart\u00e3o Porto");
            // Three bullet rows, reused as the quote's bullet list below.
            List bullets = ListFactory.listOf(new Bullets[]{new Bullets("Franquia", "R$ 5.207,00", null, null, 12, null), new Bullets("Colis\u00e3o, Inc\u00eandio e Roubo", "100% FIPE", null, null, 12, null), new Bullets("Danos materiais", "R$ 50.000,00", null, null, 12, null)});
            InsurerPaymentOption insurerPaymentOption = new InsurerPaymentOption("R$ 406,56", "At\u00e9 12x <highlight>R$ 406,56</highlight> cart\u00e3o Porto", "No cart\u00e3o de cr\u00e9dito", null, null, null, null, 120, null);
            // The quote ties together the insurer, the payment option built above, a one-item
            // payment option list and the bullets.
            InsuranceQuote insuranceQuote = new InsuranceQuote(Integer.valueOf(1), null, null, null, ": String?", insurer, "<highlight>R$ 4.878,00</highlight> por ano", null, insurerPaymentOption, "<highlight>R$ 4.878,00</highlight> por ano", Lists.of(new InsurerPaymentOption(null, "At\u00e9 12x <highlight>R$ 406,56</highlight> cart\u00e3o Porto", "No cart\u00e3o de cr\u00e9dito", null, null, null, null, 121, null)), bullets, null, null, null, 24590, null);
            Boolean bool = Boolean.TRUE;
            // The two detail entries are identical except for their type string and final flag:
            // TRUE for EXTERNAL_LINK and null for PDF.
            List detailItems = ListFactory.listOf(new InsurerDetailSection[]{new InsurerDetailSection("Franquia", "R$ 5.207,00", "\u00c9 o valor que voc\u00ea precisa pagar para que a seguradora conserte o seu ve\u00edculo em caso de acidente. Isso significa que caso aconte\u00e7a um acidente, voc\u00ea dar\u00e1 uma entrada e o restante do valor ser\u00e1 pago pela seguradora.", null, "EXTERNAL_LINK", null, bool), new InsurerDetailSection("Franquia", "R$ 5.207,00", "\u00c9 o valor que voc\u00ea precisa pagar para que a seguradora conserte o seu ve\u00edculo em caso de acidente. Isso significa que caso aconte\u00e7a um acidente, voc\u00ea dar\u00e1 uma entrada e o restante do valor ser\u00e1 pago pela seguradora.", null, "PDF", null, null)});
            new InsurerProcessing(integer, "SECTIONED", null, null, null, "VOLKSWAGEN NOVO JETTA VARIANT 2.5 20V TIPTRONIC GASOLINA 2010", bool, insuranceQuote, ListFactory.listOf(new DetailSection[]{new DetailSection("Pend\u00eancia", null, "Este link fica dispon\u00edvel por todo o per\u00edodo da proposta.", detailItems, null, 16, null), new DetailSection("Proposta", "V\u00e1lida at\u00e9: <highlight>04/05/2023</highlight>", "Este \u00e9 o prazo para emiss\u00e3o da ap\u00f3lice, caso n\u00e3o haja pend\u00eancias em aberto.", detailItems, null, 16, null)}));
            DriverLicense driverLicense = new DriverLicense("99999999999", "https://static.app.example/insurer/assets/cnhImage@3x.png?t=1704317048357");
            // This is the object drawn below: type DETAILED, with the driver licence, a banner and
            // a three-step timeline in which only the middle step is true.
            InsurerProcessing insurerProcessing2 = new InsurerProcessing(integer, "DETAILED", driverLicense, new Banner("Falta pouco pro seu seguro ficar pronto!", null, "Sua ap\u00f3lice estar\u00e1 dispon\u00edvel aqui no app em at\u00e9 24h e, assim que ela for emitida, voc\u00ea estar\u00e1 segurado.", null, null, null, "https://static.app.example/insurer/assets/greenCheckGeneral@3x.png?t=1704317048357", null, 186, null), ListFactory.listOf(new InsurerTimeline[]{new InsurerTimeline("Pedido\nrealizado", false), new InsurerTimeline("Pagamento\nrealizado", true), new InsurerTimeline("Ap\u00f3lice\nemitida", false)}), null, Boolean.FALSE, null, null);
            // This replace group opens before the column node and closes after endNode, so the
            // node sits entirely inside the group.
            composer.startReplaceGroup(1619897986);
            Modifier.Companion companion = Modifier.Companion;
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Companion companion2 = Alignment.Companion;
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(top, companion2.getStart(), composer, 0);
            int currentCompositeKeyHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion companion3 = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion3.getConstructor();
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeComposer = composer;
            ComposeNodeHelper.setMeasurePolicyAndLocals(companion3, nodeComposer, columnMeasurePolicy, nodeComposer, currentCompositionLocalMap);
            Updater.set_impl_2(nodeComposer, materializeModifier, ComposeNodeHelper.setCompositeKeyHash(companion3, nodeComposer, currentCompositeKeyHashCode, nodeComposer));
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // Drawn from insurerProcessing2 as the column's only child, with null as the second
            // argument.
            InsurerQuoteProcessingKt.InsurerQuoteProcessingDetailed(insurerProcessing2, null, composer, 48, 0);
            // endNode must come before endReplaceGroup, closing the node and the group in reverse
            // order of opening.
            composer.endNode();
            composer.endReplaceGroup();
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
    private static final Unit lambda__1641319420$lambda$0(LazyItemScope lazyItemScope, Composer composer, int i) {
        // getClass throws NullPointerException on a null scope before anything is composed.
        lazyItemScope.getClass();
        // Uses the same 17/16 test as the scaffold body: only flags holding 16 without bit 1 may
        // skip.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1641319420, i, -1, "br.com.dormerix.zonaazul.activity.insurer.views.ComposableSingletons$InsurerQuoteProcessingKt.lambda$-1641319420.<anonymous> (InsurerQuoteProcessing.kt:214)");
            }
            // Adds a 20-unit spacer; while tracing is on, the trace event started above is ended here.
            ComposeHelpers.spacerHeightOnly(20, 6, Modifier.Companion, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the spacer from the previous composition in place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda__667560625$lambda$0(LazyItemScope lazyItemScope, Composer composer, int i) {
        // Identical to lazyItemContent1's body; only the key and trace id differ.
        lazyItemScope.getClass();
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-667560625, i, -1, "br.com.dormerix.zonaazul.activity.insurer.views.ComposableSingletons$InsurerQuoteProcessingKt.lambda$-667560625.<anonymous> (InsurerQuoteProcessing.kt:239)");
            }
            ComposeHelpers.spacerHeightOnly(20, 6, Modifier.Companion, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
