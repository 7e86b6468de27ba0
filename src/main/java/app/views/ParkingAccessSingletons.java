/*
 * Builds a static preview of the parking access components: a padded Column of status, selector,
 * balance, header and statement items filled with fixed values and separated by 15-unit spacers.
 * contentLambda registers a composable lambda under a fixed key, and Content exposes contentBody,
 * which emits the Column node by hand through the composer. The node has to be opened, configured,
 * filled and closed in that order within one call.
 */
package app.views;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.ColumnKt;
import androidx.compose.foundation.layout.ColumnScopeInstance;
import androidx.compose.foundation.layout.PaddingKt;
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
import androidx.compose.ui.unit.Dp;

import app.compose.layout.SpacingHelper;
import app.compose.node.ComposeNodeHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ParkingAccessSingletons {

    /**
     * The key 427424128 matches the one contentBody passes to traceEventStart, tying the trace to
     * this group; the false argument creates it untracked.
     */
    public static final ComposableLambda contentLambda =
            ComposableLambdaKt.composableLambdaInstance(427424128, false, new androidx.compose.ui.text.c_2(27));

    // Column stacking the parking access components with sample values
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit contentBody(Composer composer, int i) {
        // With i = 2 the low two bits equal 2 and the force bit is 0, so the composer may skip to
        // the group end; with i = 3 or i = 0 the first argument is true and the body runs.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(427424128, i, -1,
                        "br.com.dormerix.zonaazul.activity.parking.access.views.ComposableSingletons$ParkingAccessComponentsKt.lambda$427424128.<anonymous> (ParkingAccessComponents.kt:751)");
            }
            Modifier.Companion companion = Modifier.Companion;
            Modifier padded = PaddingKt.padding_3ABfNKs(companion, Dp.constructor_impl(20));
            Arrangement.Vertical top = Arrangement.INSTANCE.getTop();
            Alignment.Horizontal start = Alignment.Companion.getStart();
            MeasurePolicy measurePolicy =
                    ColumnKt.columnMeasurePolicy(top, start, composer, 0);
            int currentCompositeKeyHash = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();

            Modifier materialized = ComposedModifierKt.materializeModifier(composer, padded);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
            // Creating or reusing a layout node needs an applier; invalidApplier is called when
            // the composer has none.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            composer.startReusableNode();
            // On first composition a new node is built from the ComposeUiNode constructor; on
            // recomposition the existing node is reused.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }

            // Measure policy, composition locals, composite key hash and modifier are written to
            // the node before any child is emitted, so the children below are placed by this
            // Column's policy.
            Composer nodeComposer = Updater.constructor_impl(composer);
            ComposeNodeHelper.setMeasurePolicyAndLocals(nodeCompanion,
                    nodeComposer,
                    measurePolicy, nodeComposer, currentCompositionLocalMap);
            Updater.set_impl_2(nodeComposer, materialized,
                    ComposeNodeHelper.setCompositeKeyHash(nodeCompanion,
                            nodeComposer, currentCompositeKeyHash, nodeComposer));
            ColumnScopeInstance columnScopeInstance =
                    ColumnScopeInstance.INSTANCE;
            FormButtonCallback.PaymentStatusNotification(null, "REJECTED", "foo, barr", composer, 432, 1);
            FormButtonCallback.VehicleTypeSelector(null, null, null, composer, 0, 7);
            float spacing = 15;
            SpacingHelper.verticalSpacer(spacing, 6, composer, companion);
            FormButtonCallback.ParkingAccessUserBalance(null, composer, 0, 1);
            SpacingHelper.verticalSpacer(spacing, 6, composer, companion);
            FormButtonCallback.QuantitySelector(null, null, null, composer, 0, 7);
            SpacingHelper.verticalSpacer(spacing, 6, composer, companion);
            FormButtonCallback.ParkingAccessStickyHeader("Janeiro / 2024", null, composer, 6, 2);
            FormButtonCallback.ParkingAccessItemStatement(null, null, false, composer, 0, 7);
            FormButtonCallback.ParkingAccessItemStatement(null, null, false, composer, 0, 7);
            SpacingHelper.verticalSpacer(spacing, 6, composer, companion);
            FormButtonCallback.ItemGenericWithSubtitle(null, composer, 0, 1);
            // Closes the node opened by startReusableNode; every child call above must finish
            // before it.
            composer.endNode();
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // On a skip, the Column and children emitted earlier are kept as they were.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Public entry point that forwards the composer and change mask to contentBody unchanged.
     */
    public static Unit Content(Composer composer, int i) {
        return contentBody(composer, i);
    }
}
