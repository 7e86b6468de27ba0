/*
 * Lays out a column aligned to the top and start edges, holding one toolbar with a fixed title and
 * a remembered click handler. composableLambda is built once under a fixed key. toolbarContent
 * runs the same body directly with the caller's composer and changed bits. The handler is a
 * ConfigSupplier of kind 0, which reads composableLambda back. The body opens one node with
 * startReusableNode, writes its properties and closes it with endNode, so node setup and teardown
 * stay balanced.
 */
package app.debits.ui;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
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
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;

import app.compose.ui.ComponentsKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import ComposeLayoutHelpers.ComposeNodeHelper;

public abstract class ComposableSingletons {

    /**
     * Built once at class initialisation with a fixed key and the tracked flag set to false; its
     * body is a SaverLambda of kind 0.
     */
    public static final ComposableLambda composableLambda = ComposableLambdaKt.composableLambdaInstance(-921187719, false, new SaverLambda(0));

    /**
     * Bypasses composableLambda and runs the toolbar body with the caller's composer and changed
     * bits; it always returns Unit.
     */
    public static Unit toolbarContent(Composer composer, int changed) {
        return lambda__921187719$lambda$0(composer, changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda__921187719$lambda$0(Composer composer, int changed) {
        // The body is skipped when the low two bits of changed equal 2 and the composer allows
        // skipping; otherwise the column and toolbar are emitted.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Trace events are recorded only while a composition trace is running; the same check
            // at the end pairs traceEventEnd with this start.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-921187719, changed, -1, "br.com.dormerix.zonaazul.activity.debits.ui.ComposableSingletons$IpvaComponentsKt.lambda$-921187719.<anonymous> (IpvaComponents.kt:1862)");
            }
            Modifier.Companion companion = Modifier.Companion;
            MeasurePolicy measurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
            // The composite key hash is narrowed from long to int so it can be stored on the node
            // below.
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            Modifier modifier = ComposedModifierKt.materializeModifier(composer, companion);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
            // A null applier means the call is not running under a UI applier; invalidApplier is
            // reported before any node is created.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new layout node is built from the constructor; on
            // recomposition the existing node is reused in place.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = composer;
            // The measure policy, composition locals, key hash and materialised modifier are
            // written after the node exists and before endNode closes it.
            ComposeNodeHelper.setMeasurePolicyAndLocals(nodeCompanion, updater, measurePolicy, updater, currentCompositionLocalMap);
            Updater.set_impl_2(updater, modifier, ComposeNodeHelper.setCompositeKeyHash(nodeCompanion, updater, hashCode, updater));
            ColumnScopeInstance columnScopeInstance = ColumnScopeInstance.INSTANCE;
            // Click handler that does nothing, kept across recompositions
            Object onClick = composer.rememberedValue();
            // The empty sentinel means nothing is remembered at this slot yet, so a
            // ConfigSupplier(0) is created once and stored; later recompositions get the same
            // instance back, so the toolbar sees a stable handler.
            if (onClick == Composer.Companion.getEmpty()) {
                onClick = new ConfigSupplier(0);
                composer.updateRememberedValue(onClick);
            }
            // The toolbar is the column's only child; apart from the title and handler, every
            // argument is zero or null.
            ComponentsKt.ToolBar_OWbAXeM("IPVA", 0L, 0L, null, (Function0) onClick, null, null, null, null, null, composer, 12607494, 878);
            // Closes the node opened by startReusableNode; leaving it out would unbalance the node
            // tree.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When skipped, the composer jumps past this group and keeps what the previous
            // composition emitted.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
