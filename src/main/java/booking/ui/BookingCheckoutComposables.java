/*
 * Holds two singleton composable lambdas for the booking checkout screen. vehicleHeader is a
 * lazy-list item: a gap, then a Box layout node with a theme background holding the HeaderVehicle,
 * then a 20 gap. It builds the Box node by hand through the composer's node calls. toolbar draws
 * the booking title bar with two remembered ComposableDispatcher(18) callbacks, the same way as
 * the availability toolbar. The public static methods run the bodies directly.
 */
package booking.ui;

import app.compose.util.ComposeJava;

import androidx.compose.foundation.layout.BoxKt;
import androidx.compose.foundation.layout.BoxScopeInstance;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.lazy.LazyItemScope;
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
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;

import app.compose.lambda.ComposerCallback;
import app.compose.node.NodeUpdaters;
import app.compose.ui.ComponentsKt;
import app.compose.ui.VehicleItemsUiKt;
import app.compose.util.ComposeHelpers;
import app.theme.AppTheme;
import app.tag.ui.ComposableDispatcher;
import insurance.ui.ComposeLambda;

import br.com.jalravo.ftz.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class BookingCheckoutComposables {
    /**
     * Created once when the class loads, with a fixed key, and shared by all callers.
     */
    public static final ComposableLambda vehicleHeader = ComposableLambdaKt.composableLambdaInstance(73847277, false,
            new ComposeLambda(18));
    public static final ComposableLambda toolbar = ComposableLambdaKt.composableLambdaInstance(434671487, false,
            new ComposerCallback(13));

    /**
     * Direct entry to the header body. scope must be non-null.
     */
    public static Unit vehicleHeaderContent(LazyItemScope scope, Composer composer, int i) {
        return lambda_73847277$lambda$0(scope, composer, i);
    }

    /**
     * Direct entry to the toolbar body.
     */
    public static Unit toolbarContent(Composer composer, int i) {
        return lambda_434671487$lambda$0(composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit lambda_434671487$lambda$0(Composer composer, int i) {
        // Skips only when the flags are 2 (unchanged) and the force bit is clear.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(434671487, i, -1, "br.com.dormerix.zonaazul.activity.booking.ComposableSingletons$BookingCheckoutActivityKt.lambda$434671487.<anonymous> (BookingCheckoutActivity.kt:1218)");
            }
            String str = StringResources_androidKt.stringResource(R.string.booking_title, composer, 0);
            Object rememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // No keys, so the dispatcher is created once per composition and kept after that.
            if (rememberedValue == companion.getEmpty()) {
                rememberedValue = new ComposableDispatcher(18);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 function = (Function0) rememberedValue;
            // A second slot read right after the first. The order of the two remember calls must
            // not change, or recomposition reads the wrong slot.
            Object rememberedValue2 = composer.rememberedValue();
            if (rememberedValue2 == companion.getEmpty()) {
                rememberedValue2 = new ComposableDispatcher(18);
                composer.updateRememberedValue(rememberedValue2);
            }
            ComponentsKt.ToolBar_OWbAXeM(str, 0L, 0L, null, function, null, null, (Function0) rememberedValue2, null, null, composer, 12607488, 878);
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
    private static final Unit lambda_73847277$lambda$0(LazyItemScope scope, Composer composer, int i) {
        // Fails with NullPointerException on a null scope before any composing starts.
        scope.getClass();
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(73847277, i, -1, "br.com.dormerix.zonaazul.activity.booking.ComposableSingletons$BookingCheckoutActivityKt.lambda$73847277.<anonymous> (BookingCheckoutActivity.kt:914)");
            }
            Modifier.Companion companion = Modifier.Companion;
            // A 10 gap before the header box, passed through the shared spacer helper.
            ComposeHelpers.addSpacer(10, 6, composer, companion);
            // The colour is read from the theme during composition, so the box follows theme
            // changes.
            long background = AppTheme.INSTANCE.getColors(composer, 0).getBackground();
            // This one value is used both in the box's modifier and as the height of the trailing
            // spacer.
            float padding = 20;
            Modifier modifier = ComposeHelpers.backgroundModifier(padding, companion, background);
            // The children are aligned top-start, with the false flag passed for
            // minimum-constraint propagation.
            MeasurePolicy policy = BoxKt.maybeCachedBoxMeasurePolicy(Alignment.Companion.getTopStart(), false);
            // The composite key hash is folded from long to int and later stored on the node
            // through the key-hash setter.
            int hashCode = Long.hashCode(ComposablesKt.getCurrentCompositeKeyHashCode(composer, 0));
            CompositionLocalMap currentCompositionLocalMap = composer.getCurrentCompositionLocalMap();
            // Expands any composed modifiers against this composer before they are attached to the
            // node.
            Modifier materialized = ComposedModifierKt.materializeModifier(composer, modifier);
            ComposeUiNode.Companion nodeCompanion = ComposeUiNode.Companion;
            Function0<ComposeUiNode> constructor = nodeCompanion.getConstructor();
            // invalidApplier throws if the composer has no applier, so no node is ever created
            // without one.
            if (composer.getApplier() == null) {
                ComposablesKt.invalidApplier();
            }
            // Opens a reusable node group. It must be closed by the endNode below, before any
            // sibling is emitted.
            composer.startReusableNode();
            // While inserting, as on first composition, a new node is built from the constructor.
            // Otherwise the existing node is reused and only updated.
            if (composer.getInserting()) {
                composer.createNode(constructor);
            } else {
                composer.useNode();
            }
            Composer updater = composer;
            // The measure policy and composition locals are set before the key hash and modifier.
            // The updaters only write values that have changed.
            NodeUpdaters.setMeasurePolicyAndLocals(nodeCompanion, updater, policy, updater, currentCompositionLocalMap);
            Updater.set_impl_2(updater, materialized, NodeUpdaters.setKeyHashAndModifierSetter(nodeCompanion, updater, hashCode, updater));
            BoxScopeInstance instance = BoxScopeInstance.INSTANCE;
            // The header is emitted inside the open node, so it becomes the Box's child.
            VehicleItemsUiKt.HeaderVehicle(companion, null, false, true, composer, 3462, 2);
            composer.endNode();
            // A trailing gap, equal to the box padding, is added after the node is closed.
            SpacerKt.Spacer(ComposeJava.height(companion, padding), composer, 6);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
