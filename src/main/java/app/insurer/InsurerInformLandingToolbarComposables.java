/*
 * Provides a composable lambda that lays out a column holding a toolbar. The title comes from a
 * string resource, the text color is white, the background is transparent, and two click callbacks
 * are remembered. The body builds the column's layout node inline. It picks a measure policy,
 * reads the composite key hash, composition locals and the materialized modifier, then creates or
 * reuses the node and writes those values into it. The toolbar is emitted as the node's only child
 * before the node is closed.
 */
package app.insurer;

import app.compose.util.ComposeJava;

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
import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.layout.MeasurePolicy;
import androidx.compose.ui.node.ComposeUiNode;
import androidx.compose.ui.res.StringResources_androidKt;

import app.compose.ui.ComponentsKt;
import parking.monthly.ui.ComposableDispatcher2;
import ComposeLayoutHelpers.ComposeNodeHelper;

import br.com.jalravo.ftz.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class InsurerInformLandingToolbarComposables {
    /**
     * Created at class load with key 745011542, matching the key given to traceEventStart in the
     * body.
     */
    public static final ComposableLambda toolbarLambda = ComposableLambdaKt.composableLambdaInstance(745011542, false, new ComposableDispatcher2(20));

    public static Unit content(Composer composer, int i) {
        return toolbarContentBody(composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit toolbarContentBody(Composer composer, int i) {
        // Returns at once when skipping, so no node is opened and endNode is not reached on this
        // path.
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(745011542, i, -1, "br.com.dormerix.zonaazul.activity.insurer.ComposableSingletons$InsurerInformLandingActivityKt.lambda$745011542.<anonymous> (InsurerInformLandingActivity.kt:268)");
        }
        Modifier.Companion companion = Modifier.Companion;
        // Top arrangement and start alignment stack children downward from the leading edge.
        MeasurePolicy measurePolicyColumnMeasurePolicy = ColumnKt.columnMeasurePolicy(Arrangement.INSTANCE.getTop(), Alignment.Companion.getStart(), composer, 0);
        // The composite key hash identifies this spot in the composition and is stored on the node
        // below.
        int iHashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
        CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
        Modifier modifierMaterializeModifier = ComposedModifierKt.materializeModifier(composer, companion);
        ComposeUiNode.Companion companion2 = ComposeUiNode.Companion;
        Function0<ComposeUiNode> constructor = companion2.getConstructor();
        // Emitting a node needs an applier; invalidApplier is called when none is present.
        if (composer.getApplier() == null) {
            ComposablesKt.invalidApplier();
        }
        composer.startReusableNode();
        // A fresh node is built only while inserting; on recomposition the existing node is
        // reused, and startReusableNode must be paired with the endNode call below.
        if (composer.getInserting()) {
            composer.createNode(constructor);
        } else {
            composer.useNode();
        }
        Composer nodeComposer = composer;
        // Writes the measure policy and the current composition locals into the node before the
        // modifier is set.
        ComposeNodeHelper.setPolicyAndLocals(companion2, nodeComposer, measurePolicyColumnMeasurePolicy, nodeComposer, currentCompositionLocalMap);
        Updater.set_impl_2(nodeComposer, modifierMaterializeModifier, ComposeNodeHelper.setKeyHash(companion2, nodeComposer, iHashCode, nodeComposer));
        ColumnScopeInstance columnScope = ColumnScopeInstance.INSTANCE;
        // The title is looked up through the composer, so it follows the current configuration's
        // resources.
        String string = StringResources_androidKt.stringResource(R.string.insurer_landing_title, composer, 0);
        long white_0d7_KjU = ComposeJava.white();
        long transparent_0d7_KjU = ComposeJava.transparent();
        // Remembered slots are read in a fixed order on every pass. Adding, removing or reordering
        // rememberedValue calls here shifts which stored object each call gets.
        Object objRememberedValue = composer.rememberedValue();
        Composer.Companion companion3 = Composer.Companion;
        if (objRememberedValue == companion3.getEmpty()) {
            objRememberedValue = new io.intercom.android.sdk.survey.ui.components.f_2(15);
            composer.updateRememberedValue(objRememberedValue);
        }
        Function0 function0 = (Function0) objRememberedValue;
        // A second slot holds a separate callback instance, even though it is built the same way
        // as the first.
        Object objRememberedValue2 = composer.rememberedValue();
        if (objRememberedValue2 == companion3.getEmpty()) {
            objRememberedValue2 = new io.intercom.android.sdk.survey.ui.components.f_2(15);
            composer.updateRememberedValue(objRememberedValue2);
        }
        // The first remembered callback goes in the fifth argument and the second in the eighth;
        // the last two ints are Compose flags for this call.
        ComponentsKt.ToolBar_OWbAXeM(string, white_0d7_KjU, transparent_0d7_KjU, null, function0, null, null, (Function0) objRememberedValue2, null, null, composer, 12607920, 872);
        // Closes the column node opened by startReusableNode; the toolbar above becomes its child.
        composer.endNode();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
        }
        return Unit.INSTANCE;
    }

}
