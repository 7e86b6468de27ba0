/*
 * Keeps a toolbar body and three bold text-label bodies as static ComposableLambda singletons,
 * built once at class initialization so every composition reuses the same instances. Each field
 * wraps an index-carrying dispatcher under a fixed key. The public static methods forward to
 * private @Composable bodies, which do the work. Every body follows one pattern: ask the Composer
 * whether to run, open and close a trace event only while tracing is on, emit the UI, or else skip
 * to the end of its group.
 */
package app.tag;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.compose.ui.ComponentsKt;
import app.insurer.ComposableDispatchLambda;
import app.theme.AppTheme;
import fuel.ui.IndexedComposableLambda;

/**
 * All members are static, so the class is used without creating instances.
 */
public abstract class TagDisputeSingletons {
    /**
     * The integer key is repeated as the id in the matching body's traceEventStart call, for
     * example -258547379 here and in deleteLabelContent, so change both together. The false
     * argument marks the lambda as untracked.
     */
    public static final ComposableLambda deleteLabelLambda = ComposableLambdaKt.composableLambdaInstance(-258547379, false, new IndexedComposableLambda(27));
    public static final ComposableLambda viewLabelLambda = ComposableLambdaKt.composableLambdaInstance(956021124, false, new IndexedComposableLambda(28));
    public static final ComposableLambda attachReceiptLabelLambda = ComposableLambdaKt.composableLambdaInstance(1829421790, false, new IndexedComposableLambda(29));
    /**
     * The five toolbar singletons wrap the other dispatcher type with indexes 6 to 10, in the same
     * order as the fields.
     */
    public static final ComposableLambda contestToolbar1Lambda = ComposableLambdaKt.composableLambdaInstance(2090018920, false, new ComposableDispatchLambda(6));
    public static final ComposableLambda contestToolbar2Lambda = ComposableLambdaKt.composableLambdaInstance(-61155984, false, new ComposableDispatchLambda(7));
    public static final ComposableLambda contestToolbar3Lambda = ComposableLambdaKt.composableLambdaInstance(243149435, false, new ComposableDispatchLambda(8));
    public static final ComposableLambda contestToolbar4Lambda = ComposableLambdaKt.composableLambdaInstance(1463269540, false, new ComposableDispatchLambda(9));
    public static final ComposableLambda contestToolbar5Lambda = ComposableLambdaKt.composableLambdaInstance(-968499403, false, new ComposableDispatchLambda(10));

    /**
     * The five toolbar entry points differ only in the body they reach. Those bodies differ only
     * in trace key and trace text, so all five render the same toolbar.
     */
    public static Unit contestToolbar1(Composer composer, int i) {
        return contestToolbar1Content(composer, i);
    }

    public static Unit contestToolbar2(Composer composer, int i) {
        return contestToolbar2Content(composer, i);
    }

    public static Unit contestToolbar3(Composer composer, int i) {
        return contestToolbar3Content(composer, i);
    }

    public static Unit contestToolbar4(Composer composer, int i) {
        return contestToolbar4Content(composer, i);
    }

    public static Unit contestToolbar5(Composer composer, int i) {
        return contestToolbar5Content(composer, i);
    }

    /**
     * The row-scoped entry points pass rowScope through, though the bodies never read it.
     */
    public static Unit attachReceiptText(RowScope rowScope, Composer composer, int i) {
        return attachReceiptTextContent(rowScope, composer, i);
    }

    public static Unit deleteLabel(RowScope rowScope, Composer composer, int i) {
        return deleteLabelContent(rowScope, composer, i);
    }

    public static Unit viewLabel(RowScope rowScope, Composer composer, int i) {
        return viewLabelContent(rowScope, composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit contestToolbar1Content(Composer composer, int i) {
        // The low two bits of i carry this group's change state. (i & 3) != 2 is false only when
        // they equal 2, so i = 2 lets the composer skip, while i = 0 or 3 gives true. i & 1 goes
        // along as the flags argument.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            // Start and end are each guarded by isTraceInProgress, so nothing is traced when
            // tracing is off.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(2090018920, i, -1,
                        "br.com.dormerix.zonaazul.activity.tag.ComposableSingletons$TagDisputeWithUploadActivityKt.lambda$2090018920.<anonymous> (TagDisputeWithUploadActivity.kt:975)");
            }
            // The toolbar callback is created once and remembered across recompositions
            Object remembered = composer.rememberedValue();
            // rememberedValue returns the Empty sentinel while the slot holds nothing, so this
            // branch runs on the first composition. The identity test with == is how that sentinel
            // is recognised.
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new io.intercom.android.sdk.survey.ui.components.f_2(28);
                composer.updateRememberedValue(remembered);
            }
            // Passing the stored instance keeps the callback argument equal from one recomposition
            // to the next, so the toolbar can treat it as unchanged. The cast assumes the slot
            // holds a Function0.
            ComponentsKt.ToolBar_OWbAXeM("Contestar passagem", 0L, 0L, null, (Function0) remembered, null, null, null, null, null,
                    composer, 24582, 1006);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On the skip path skipToGroupEnd must still be called so the composer moves past this
            // group's stored slots, including the remembered callback. Returning without it would
            // leave the slot table out of step.
            composer.skipToGroupEnd();
        }
        // Unit is returned so the body fits the Kotlin function types whose result is Unit.
        return Unit.INSTANCE;
    }

    /**
     * Same steps as contestToolbar1Content with its own key and trace text; see that method for
     * the skip, trace and remember logic.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit contestToolbar2Content(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-61155984, i, -1,
                        "br.com.dormerix.zonaazul.activity.tag.ComposableSingletons$TagDisputeWithUploadActivityKt.lambda$-61155984.<anonymous> (TagDisputeWithUploadActivity.kt:1024)");
            }
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                // Each body remembers in its own group, so the five toolbars hold separate
                // callback instances.
                remembered = new io.intercom.android.sdk.survey.ui.components.f_2(28);
                composer.updateRememberedValue(remembered);
            }
            ComponentsKt.ToolBar_OWbAXeM("Contestar passagem", 0L, 0L, null, (Function0) remembered, null, null, null, null, null,
                    composer, 24582, 1006);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Identical to the previous toolbar bodies apart from the trace key and text.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit contestToolbar3Content(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(243149435, i, -1,
                        "br.com.dormerix.zonaazul.activity.tag.ComposableSingletons$TagDisputeWithUploadActivityKt.lambda$243149435.<anonymous> (TagDisputeWithUploadActivity.kt:1077)");
            }
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new io.intercom.android.sdk.survey.ui.components.f_2(28);
                composer.updateRememberedValue(remembered);
            }
            ComponentsKt.ToolBar_OWbAXeM("Contestar passagem", 0L, 0L, null, (Function0) remembered, null, null, null, null, null,
                    composer, 24582, 1006);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same body again, differing only in key and trace text.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit contestToolbar4Content(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1463269540, i, -1,
                        "br.com.dormerix.zonaazul.activity.tag.ComposableSingletons$TagDisputeWithUploadActivityKt.lambda$1463269540.<anonymous> (TagDisputeWithUploadActivity.kt:1259)");
            }
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new io.intercom.android.sdk.survey.ui.components.f_2(28);
                composer.updateRememberedValue(remembered);
            }
            ComponentsKt.ToolBar_OWbAXeM("Contestar passagem", 0L, 0L, null, (Function0) remembered, null, null, null, null, null,
                    composer, 24582, 1006);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Last of the five toolbar bodies. They share every argument, so a change to the toolbar's
     * text or callback must be made in each.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit contestToolbar5Content(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-968499403, i, -1,
                        "br.com.dormerix.zonaazul.activity.tag.ComposableSingletons$TagDisputeWithUploadActivityKt.lambda$-968499403.<anonymous> (TagDisputeWithUploadActivity.kt:1311)");
            }
            Object remembered = composer.rememberedValue();
            if (remembered == Composer.Companion.getEmpty()) {
                remembered = new io.intercom.android.sdk.survey.ui.components.f_2(28);
                composer.updateRememberedValue(remembered);
            }
            ComponentsKt.ToolBar_OWbAXeM("Contestar passagem", 0L, 0L, null, (Function0) remembered, null, null, null, null, null,
                    composer, 24582, 1006);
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
    private static final Unit attachReceiptTextContent(RowScope rowScope, Composer composer, int i) {
        // Row-scoped bodies test bits 0 and 4 (mask 0x11). i = 16 makes the first argument false
        // and allows a skip, while i = 0, 1 or 17 makes it true.
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1829421790, i, -1,
                        "br.com.dormerix.zonaazul.activity.tag.ComposableSingletons$TagDisputeWithUploadActivityKt.lambda$1829421790.<anonymous> (TagDisputeWithUploadActivity.kt:499)");
            }
            // The receipt label uses 16 sp, while the delete and view labels use 14 sp. All three
            // are bold and take their colour from AppTheme's button text colour, read through the
            // composer.
            long sp = TextUnitKt.getSp(16);
            TextKt.Text__4IGK_g("Anexar comprovante", null, AppTheme.INSTANCE.getColors(composer, 0).getButtonText(), sp, null,
                    FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer,
                    199686, 0, 131026);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // As in the toolbar bodies, skipping must still move the composer past the group.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit deleteLabelContent(RowScope rowScope, Composer composer, int i) {
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-258547379, i, -1,
                        "br.com.dormerix.zonaazul.activity.tag.ComposableSingletons$TagDisputeWithUploadActivityKt.lambda$-258547379.<anonymous> (TagDisputeWithUploadActivity.kt:444)");
            }
            // Same as attachReceiptTextContent but at 14 sp with its own label.
            long sp = TextUnitKt.getSp(14);
            FontWeight bold = FontWeight.Companion.getBold();
            TextKt.Text__4IGK_g("Deletar", null, AppTheme.INSTANCE.getColors(composer, 0).getButtonText(), sp, null, bold, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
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
    private static final Unit viewLabelContent(RowScope rowScope, Composer composer, int i) {
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(956021124, i, -1,
                        "br.com.dormerix.zonaazul.activity.tag.ComposableSingletons$TagDisputeWithUploadActivityKt.lambda$956021124.<anonymous> (TagDisputeWithUploadActivity.kt:472)");
            }
            // Mirrors deleteLabelContent except for the label string and key.
            long sp = TextUnitKt.getSp(14);
            FontWeight bold = FontWeight.Companion.getBold();
            TextKt.Text__4IGK_g("Visualizar", null, AppTheme.INSTANCE.getColors(composer, 0).getButtonText(), sp, null, bold, null, 0L, null,
                    null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
