/*
 * Supplies the Compose singletons for a screen that offers a credit card: two fixed-height spacers
 * for lazy lists, a column holding a toolbar and progress bar, a scaffold, and card content built
 * from fixed text. The scaffold body uses the toolbar column as its top bar and the card content
 * lambda as its body, so rendering ScaffoldLambda brings in the other two. The two spacer lambdas
 * take a LazyItemScope and are not referenced by the scaffold. Each singleton's key reappears in
 * its body's trace call, and public invoke methods forward to the private bodies.
 */
package app.insurer;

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
import androidx.compose.ui.res.StringResources_androidKt;

import br.com.dormerix.zonaazul.model.form.FormCallToAction;
import br.com.dormerix.zonaazul.model.form.FormPorto;
import br.com.dormerix.zonaazul.model.form.FormPortoMoreInfoDetail;
import br.com.dormerix.zonaazul.model.form.MoreInfo;
import br.com.dormerix.zonaazul.model.form.QuoteSheet;
import br.com.jalravo.ftz.R;

import app.compose.ui.ComponentsKt;
import app.compose.util.ComposeHelpers;
import fuel.ui.IndexedComposableLambda;
import layout.NodeUpdates;
import parking.monthly.ui.ComposableDispatcher2;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class PortoCardComposables {
    /**
     * Each singleton is built once with tracked set to false and a fixed key; the scaffold body
     * reads ToolbarColumnLambda and CardContentLambda only when it runs, after class
     * initialization has set all five fields.
     */
    public static final ComposableLambda LazyItemSpacerLambda = ComposableLambdaKt.composableLambdaInstance(-466336317, false, new IndexedComposableLambda(12));
    public static final ComposableLambda LazyItemDividerLambda = ComposableLambdaKt.composableLambdaInstance(776821241, false, new IndexedComposableLambda(13));
    public static final ComposableLambda ToolbarColumnLambda = ComposableLambdaKt.composableLambdaInstance(-2016046567, false, new ComposableDispatcher2(22));
    public static final ComposableLambda CardContentLambda = ComposableLambdaKt.composableLambdaInstance(-1189466286, false, new IndexedComposableLambda(14));
    public static final ComposableLambda ScaffoldLambda = ComposableLambdaKt.composableLambdaInstance(1790161363, false, new ComposableDispatcher2(23));

    /**
     * Forwarding entry points to the private composable bodies; each passes its arguments through
     * unchanged and returns the body's Unit.
     */
    public static Unit invokeScaffoldLambda(Composer composer, int changed) {
        return scaffoldContent(composer, changed);
    }

    public static Unit invokeCardContentLambda(PaddingValues paddingValues, Composer composer, int changed) {
        return cardContent(paddingValues, composer, changed);
    }

    public static Unit invokeLazyDividerLambda(LazyItemScope lazyItemScope, Composer composer, int changed) {
        return lazyDividerContent(lazyItemScope, composer, changed);
    }

    public static Unit invokeToolbarColumnLambda(Composer composer, int changed) {
        return toolbarColumnContent(composer, changed);
    }

    public static Unit invokeLazySpacerLambda(LazyItemScope lazyItemScope, Composer composer, int changed) {
        return lazySpacerContent(lazyItemScope, composer, changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lazySpacerContent(LazyItemScope lazyItemScope, Composer composer, int changed) {
        // Skipping is allowed only when changed & 0x11 equals 16 and the force bit is clear:
        // changed = 16 may skip, while 17 or 0 runs the body.
        if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-466336317, changed, -1, "br.com.dormerix.zonaazul.activity.insurer.ComposableSingletons$InsurerQuoteCreatePortoCardActivityKt.lambda$-466336317.<anonymous> (InsurerQuoteCreatePortoCardActivity.kt:246)");
            }
            // Emits a fixed-height spacer; traceEventEnd runs only while tracing is on, so start and end
            // calls stay paired.
            ComposeHelpers.spacerHeightOnly(30, 6, Modifier.Companion_2, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lazyDividerContent(LazyItemScope lazyItemScope, Composer composer, int changed) {
        // Uses the same skip rule as the spacer above; this item differs only in the value passed
        // to spacerHeightOnly, 175 instead of 30.
        if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(776821241, changed, -1, "br.com.dormerix.zonaazul.activity.insurer.ComposableSingletons$InsurerQuoteCreatePortoCardActivityKt.lambda$776821241.<anonymous> (InsurerQuoteCreatePortoCardActivity.kt:279)");
            }
            ComposeHelpers.spacerHeightOnly(175, 6, Modifier.Companion_2, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit toolbarColumnContent(Composer composer, int changed) {
        MeasurePolicy measurePolicy;
        // Only the low two bits are tested here: changed = 2 with the force bit at 0 permits
        // skipping; any other value emits the column.
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-2016046567, changed, -1, "br.com.dormerix.zonaazul.activity.insurer.ComposableSingletons$InsurerQuoteCreatePortoCardActivityKt.lambda$-2016046567.<anonymous> (InsurerQuoteCreatePortoCardActivity.kt:390)");
            }
            Modifier.Companion modifierCompanion = Modifier.Companion_2;
            Arrangement arrangement = Arrangement.INSTANCE;
            Arrangement.Vertical vertical = arrangement.getTop();
            Alignment.Companion alignment = Alignment.Companion_2;
            // A column policy with top arrangement and start alignment is built. The composite key
            // hash, the composition locals and the materialized modifier are then captured before
            // the node starts, because they are written into that node.
            measurePolicy = ColumnKt.columnMeasurePolicy(vertical, alignment.getStart(), composer, 0);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier materializedModifier = ComposedModifierKt.materializeModifier(composer, modifierCompanion);
            ComposeUiNode.Companion companion2 = ComposeUiNode.Companion_2;
            Function0<ComposeUiNode> nodeConstructor = companion2.getConstructor();
            // A composer without an applier cannot host UI nodes, so invalidApplier is called
            // before any node is started.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // On first composition (inserting) a new layout node is created from the constructor;
            // on recomposition the existing node is reused. Either way, the node must be closed by
            // endNode after its children.
            composer.startReusableNode();
            if (composer.getInserting()) {
                composer.createNode(nodeConstructor);
            } else {
                composer.useNode();
            }
            // The measure policy, composition locals, key hash and modifier are written to the
            // node through the Updater before any child is emitted.
            Composer composerConstructor = Updater.constructor_impl(composer);
            NodeUpdates.setPolicyAndLocals(companion2, composerConstructor, measurePolicy, composerConstructor, currentCompositionLocalMap);
            Updater.set_impl_2(composerConstructor, materializedModifier, NodeUpdates.applyKeyHash(companion2, composerConstructor, currentCompositeKeyHash, composerConstructor));
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // The toolbar title comes from a string resource, unlike the fixed title literal in
            // the direct debit toolbar.
            String title = StringResources_androidKt.stringResource(R.string.insurer_quotation_porto_bank_navigation_title, composer, 0);
            // Two remembered slots hold the toolbar callbacks; each is created only when its slot
            // is Empty, so recompositions pass the same instances. The reads are positional and
            // must keep this order.
            Object firstRemembered = composer.rememberedValue();
            if (firstRemembered == Composer.Companion_2.getEmpty()) {
                firstRemembered = new io.intercom.android.sdk.survey.ui.components.f_2(17);
                composer.updateRememberedValue(firstRemembered);
            }
            Function0 toolbarAction = (Function0) firstRemembered;
            Object secondRemembered = composer.rememberedValue();
            if (secondRemembered == Composer.Companion_2.getEmpty()) {
                secondRemembered = new io.intercom.android.sdk.survey.ui.components.f_2(17);
                composer.updateRememberedValue(secondRemembered);
            }
            // ToolBar and ProgressBar are emitted between node creation or reuse and endNode,
            // which makes them children of this column, stacked in call order from the top.
            ComponentsKt.ToolBar_OWbAXeM(title, 0L, 0L, null, toolbarAction, null, null, (Function0) secondRemembered, null, null, composer, 12607488, 878);
            ComponentsKt.ProgressBar_eaDK9VM(0, 10, 0L, 0L, composer, 54, 12);
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit scaffoldContent(Composer composer, int changed) {
        if (!composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1790161363, changed, -1, "br.com.dormerix.zonaazul.activity.insurer.ComposableSingletons$InsurerQuoteCreatePortoCardActivityKt.lambda$1790161363.<anonymous> (InsurerQuoteCreatePortoCardActivity.kt:386)");
            }
            // The scaffold receives the navigation bar insets and a transparent color value,
            // together with the fixed change masks that ScaffoldKt expects.
            WindowInsets windowInsetsNavigationBars = WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion_2, composer, 6);
            long transparent = Color.Companion.getTransparent_0d7_KjU();
            // The top bar and content are this class's shared singletons, read when the body runs
            // rather than built here, so every scaffold rendered by this body uses the same two
            // lambdas.
            ComposableLambda topBar = PortoCardComposables.ToolbarColumnLambda;
            ComposableLambda content = PortoCardComposables.CardContentLambda;
            ScaffoldKt.Scaffold_u4IkXBM(windowInsetsNavigationBars, null, null, topBar, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, transparent, 0L, content, composer, 3072, 102236160, 196598);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit cardContent(PaddingValues paddingValues, Composer composer, int changed) {
        if (!composer.shouldExecute((changed & 0x11) != 16, changed & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1189466286, changed, -1, "br.com.dormerix.zonaazul.activity.insurer.ComposableSingletons$InsurerQuoteCreatePortoCardActivityKt.lambda$-1189466286.<anonymous> (InsurerQuoteCreatePortoCardActivity.kt:405)");
            }
            // All text here is fixed in code: three service lines, a more-info block with seven
            // benefit lines and a footnote, and a call to action. The form objects are rebuilt on
            // every execution of this body, since none of them is remembered.
            List creditCardServices = xu.f_2.i(new String[]{"Desconto no seguro do seu carro", "Financiamento de veículo", "Isenção da anuidade no primeiro ano"});
            // The more-info entry pairs its tap prompt with a detail block that holds a title, the
            // benefit list, the footnote and a call to action. Unlike the outer call to action,
            // this one passes null where the outer passes a QuoteSheet.
            MoreInfo moreInfo = new MoreInfo("Toque aqui para mais informações", new FormPortoMoreInfoDetail("Sobre o cartão de crédito", xu.f_2.i(new String[]{"Até 15% de desconto e parcelamento em até 12x sem juros na contratação ou renovação Seguro Auto (Porto ou Azul)", "Anuidade grátis nos 12 primeiros meses*", "PortoPlus: programa de pontos para resgate em milhas aéreas, viagens, produtos, serviços e seguros. Além de ofertas em + de 200 lojas parceiras", "Cartão adicional com isenção de anuidade", "Acesso às carteiras digitais: Google Pay, Samsung Pay e Apple Pay", "Pré-venda e descontos exclusivos em shows e eventos", "Condições exclusivas de pagamento nos produtos Porto"}), xu.e_2.c("* Esta condição se aplica à primeira bandeira. Na aquisição da 2ª, os 6 primeiros meses são gratuitos."), new FormCallToAction("SIM, QUERO!", "Deseja adquirir o cartão?", null, null, null, 28, null)));
            // The page form combines a heading, an image address, the services list, the more-info
            // block and a call to action that carries a QuoteSheet with a title, an explanatory
            // text and a confirm label. Apart from the composer and flags, it is the only non-null
            // argument given to InsuranceQuoteCreatePortoCard.
            InsuranceQuotePortoKt.InsuranceQuoteCreatePortoCard(null, new FormPorto("Vantagens ao adquirir o cartão Porto Seguro", "https://static.app.example/insurance/porto/card@3x.png", creditCardServices, moreInfo, new FormCallToAction("SIM, QUERO!", "Deseja adquirir o cartão?", new QuoteSheet(null, "Cartão Porto Bank", null, "Após informar os dados para a contratação do cartão de crédito, você escolherá a opção de parcelamento para o pagamento do seguro no novo cartão.\nLogo depois, a Porto Seguro entrará em contato para informar o status da emissão do mesmo.", "OK, ENTENDI", 5, null), null, null, 24, null), null), null, null, composer, 3456, 1);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
            return Unit.INSTANCE;
        }
    }
}
