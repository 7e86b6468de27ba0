/*
 * Holds four composable lambdas that together draw a sample of the quotation result screen.
 * scaffoldContent lays out a Scaffold that fills its tool bar slot with toolBarContentLambda and
 * its body slot with bodyContentLambda. bodyContent builds a fixed sample quotation and passes it
 * to InsurerQuotationResult, and itemContentLambda draws only a spacer. Each lambda is created
 * once in a static field, keyed with the same number its composable passes to traceEventStart. The
 * public invoke methods forward to the private composables, and all four composables share one
 * shape: test the changed flags, then either run inside a trace or skip to the group end.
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

import app.actions.ActionDispatcher;
import app.compose.ui.ComponentsKt;
import app.compose.util.ComposeHelpers;
import app.insurer.ui.LazyItemDispatcher;
import app.nodes.NodeUpdates;
import insurance.ui.ComposeLambda;
import listhelpers.ListFactory;
import listhelpers.Lists;

import br.com.dormerix.zonaazul.model.Bullets;
import br.com.dormerix.zonaazul.model.Insurer;
import br.com.dormerix.zonaazul.model.form.InsuranceQuotation;
import br.com.dormerix.zonaazul.model.form.InsuranceQuote;
import br.com.dormerix.zonaazul.model.form.InsurerPaymentOption;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class InsurerQuotationResultSingletons {
    /**
     * Built once at class load. The int key matches the one the target composable uses in
     * traceEventStart, and false creates the lambda untracked.
     */
    public static final ComposableLambda itemContentLambda = ComposableLambdaKt.composableLambdaInstance(369347658, false, new LazyItemDispatcher(11));
    public static final ComposableLambda toolBarContentLambda = ComposableLambdaKt.composableLambdaInstance(-404274312, false, new ComposeLambda(27));
    public static final ComposableLambda bodyContentLambda = ComposableLambdaKt.composableLambdaInstance(236711153, false, new LazyItemDispatcher(12));
    public static final ComposableLambda scaffoldContentLambda = ComposableLambdaKt.composableLambdaInstance(789953970, false, new ComposeLambda(28));

    /**
     * These four public methods only forward their arguments to the private composables below, so
     * code outside the class can reach them.
     */
    public static Unit invokeItemContent(LazyItemScope lazyItemScope, Composer composer, int i) {
        return itemContent(lazyItemScope, composer, i);
    }

    public static Unit invokeScaffoldContent(Composer composer, int i) {
        return scaffoldContent(composer, i);
    }

    public static Unit invokeBodyContent(PaddingValues paddingValues, Composer composer, int i) {
        return bodyContent(paddingValues, composer, i);
    }

    public static Unit invokeToolBarContent(Composer composer, int i) {
        return toolBarContent(composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit bodyContent(PaddingValues paddingValues, Composer composer, int i) {
        // The mask 0x11 keeps bits 0 and 4 of the flags, and only 16 makes the first argument
        // false. For example, i = 16 gives 16 & 17 = 16, which allows a skip, while i = 17 gives
        // 17 and forces the body to run.
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(236711153, i, -1, "br.com.dormerix.zonaazul.activity.insurer.views.ComposableSingletons$InsurerQuotationResultKt.lambda$236711153.<anonymous> (InsurerQuotationResult.kt:782)");
            }
            // Sample quotation rendered by this content
            Insurer insurer = new Insurer(null, "Horizonte Mutual", "https://static.assets.example/insurers/brands/Horizonte-Mutual@3x.png?t=1702055998237", false, null, null, null, null, null, null, null, null, 4089, null);
            // The payment option text appears both as this list's only entry and below as the
            // quote's own option, in two separate instances. The highlight tags are left inside
            // the strings.
            List paymentOptions = Lists.listOf(new InsurerPaymentOption(null, "<highlight>12x</highlight> R$ 365,41", "No cart\u00e3o de cr\u00e9dito", null, null, null, null, 121, null));
            // Eight bullets; the last two repeat the label and value pairs of the fourth and
            // fifth.
            List bullets = ListFactory.listOf(new Bullets[]{
                    new Bullets("Franquia", "R$ ,00", "https://static.assets.example/insurer/assets/check_green@3x.png", null, 8, null),
                    new Bullets("Coberutura at\u00e9:", "100% da FIPE", "https://static.assets.example/insurer/assets/check_green@3x.png", null, 8, null),
                    new Bullets("Coberutura mat. e corp.:", "R$ 50.000,00", "https://static.assets.example/insurer/assets/check_green@3x.png", null, 8, null),
                    new Bullets("Assist\u00eancia 24h:", "ASSISTENCIA 24 HS COMPLETA 200 Km/Caminhoes: 400 Km", "https://static.assets.example/insurer/assets/check_green@3x.png", null, 8, null),
                    new Bullets("Carro reserva:", "7 dias", "https://static.assets.example/insurer/assets/check_green@3x.png", null, 8, null),
                    new Bullets("Vidro, farol e lanterna:", "Coberto", "https://static.assets.example/insurer/assets/check_green@3x.png", null, 8, null),
                    new Bullets("Assist\u00eancia 24h:", "ASSISTENCIA 24 HS COMPLETA 200 Km/Caminhoes: 400 Km", "https://static.assets.example/insurer/assets/check_green@3x.png", null, 8, null),
                    new Bullets("Carro reserva:", "7 dias", "https://static.assets.example/insurer/assets/check_green@3x.png", null, 8, null)});
            InsurerPaymentOption paymentOption = new InsurerPaymentOption(null, "<highlight>12x</highlight> R$ 365,41", "No cart\u00e3o de cr\u00e9dito", null, null, null, null, 121, null);
            // Bundles the insurer, the one-entry payment list, the bullets and paymentOption into
            // a single InsuranceQuote, with nulls in the other slots.
            InsuranceQuote quote = new InsuranceQuote(Integer.valueOf(1796), "HYBRID", "Colis\u00e3o, Inc\u00eandio, Roubo e Furto", "Intermedi\u00e1rio", ": String?", insurer, "<highlight>R$ 4.384,96</highlight> \u00e0 vista", null, paymentOption, "<highlight>R$ 4.878,00</highlight> por ano", paymentOptions, bullets, null, null, null, 24576, null);
            // Wraps the one quote in a single InsuranceQuotation with the "VERTICAL" string, then
            // puts that quotation in a one-element list before rendering it.
            BulletTextKt.InsurerQuotationResult(null, Lists.listOf(new InsuranceQuotation("Melhores ofertas", "VERTICAL", Lists.listOf(quote), null, 8, null)), null, false, false, null, null, composer, 384, 121);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the group's earlier output in place, so the sample objects are
            // rebuilt only when the composable actually runs.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit itemContent(LazyItemScope lazyItemScope, Composer composer, int i) {
        // Uses the same 0x11 mask as bodyContent because it also takes three parameters; the
        // two-parameter composables below mask with 3 instead.
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(369347658, i, -1, "br.com.dormerix.zonaazul.activity.insurer.views.ComposableSingletons$InsurerQuotationResultKt.lambda$369347658.<anonymous> (InsurerQuotationResult.kt:121)");
            }
            // traceEventEnd runs only while tracing is on, so the start and end calls stay balanced.
            ComposeHelpers.spacerHeightOnly(20, 6, Modifier.Companion, composer, 0);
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
    private static final Unit scaffoldContent(Composer composer, int i) {
        // Only bits 0 and 1 are tested. i = 2 (bit 1 set, bit 0 clear) yields false and allows a
        // skip, while 0, 1 or 3 force the body to run.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(789953970, i, -1, "br.com.dormerix.zonaazul.activity.insurer.views.ComposableSingletons$InsurerQuotationResultKt.lambda$789953970.<anonymous> (InsurerQuotationResult.kt:766)");
            }
            // The navigation bar insets are read through the composer and handed to the Scaffold
            // as its first argument.
            WindowInsets navigationBars = WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, composer, 6);
            long transparentColor = ComposeJava.transparent();
            // The ComposableLambda fields are cast to the function types of the Scaffold slots:
            // Function2 for the tool bar, and Function3 for the body. The Function3 has an extra
            // first argument, the PaddingValues that bodyContent receives.
            ComposeJava.Scaffold(navigationBars, null, null, (Function2) toolBarContentLambda, null, null, null, 0, false, null, false, null, 0.0F, 0L, 0L, 0L, transparentColor, 0L, (Function3) bodyContentLambda, composer, 3072, 102236160, 196598);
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
    private static final Unit toolBarContent(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-404274312, i, -1, "br.com.dormerix.zonaazul.activity.insurer.views.ComposableSingletons$InsurerQuotationResultKt.lambda$-404274312.<anonymous> (InsurerQuotationResult.kt:770)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // Builds a Column by hand. It takes a top-arranged, start-aligned measure policy, then
            // creates or reuses a node and configures it before the tool bar is emitted into it.
            MeasurePolicy columnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            // Long.hashCode folds the 64-bit key hash into an int as (int)(v ^ (v >>> 32)). For v
            // = 0x100000002 that gives 1 ^ 2 = 3.
            int compositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializeModifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = companion2.getConstructor();
            // Nodes can only be emitted under an applier, so when there is none, invalidApplier is
            // called before any node work starts.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition the composer is inserting, so a new node comes from the
            // constructor; later passes reuse the existing node. startReusableNode is paired with
            // the endNode call after the tool bar.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer nodeUpdater = composer;
            // The measure policy, composition locals, key hash and materialized modifier are
            // written to the node here, before the tool bar is emitted as its child.
            NodeUpdates.setPolicyAndLocals(companion2, nodeUpdater, columnMeasurePolicy, nodeUpdater, currentCompositionLocalMap);
            Updater.set_impl_2(nodeUpdater, materializeModifier, NodeUpdates.setKeyHash(companion2, nodeUpdater, compositeKeyHash, nodeUpdater));
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            Object rememberedBack = composer.rememberedValue();
            Composer.Companion companion3 = Composer.Companion;
            // Composer.Empty marks an unfilled slot, so the dispatcher is created on the first
            // composition only and the same instance is read back later. Remembered slots are read
            // by position, so the two reads must stay in this order.
            if (rememberedBack == companion3.getEmpty()) {
                rememberedBack = new ActionDispatcher(28);
                composer.updateRememberedValue(rememberedBack);
            }
            Function0 onBack = (Function0) rememberedBack;
            Object rememberedAction = composer.rememberedValue();
            if (rememberedAction == companion3.getEmpty()) {
                rememberedAction = new ActionDispatcher(28);
                composer.updateRememberedValue(rememberedAction);
            }
            // The second and fourth arguments are two separately remembered ActionDispatcher(28)
            // instances that keep their identity across recompositions.
            ComponentsKt.TransparentToolBar("", onBack, null, (Function0) rememberedAction, composer, 3126, 4);
            // Closes the node opened by startReusableNode. It sits in the executing branch because
            // the skip branch never opens a node.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
