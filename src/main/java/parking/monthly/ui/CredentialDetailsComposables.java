/*
 * Holds five composable content blocks. Two render a single semibold 16 sp line from a string
 * resource in the theme's title color. The other three render the same toolbar with a fixed title,
 * a back action and a HELP action. Each block is wrapped once, at class initialization, in a
 * ComposableLambda kept in a public static field, and a public static method runs the same private
 * body directly. The integer key given to composableLambdaInstance is also the key each body
 * passes to traceEventStart, so change the two together.
 */
package parking.monthly.ui;

import app.compose.util.ComposeJava;

import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnitKt;

import app.provider.MixedSupplier;
import app.compose.ui.ComponentsKt;
import app.theme.AppTheme;

import br.com.jalravo.ftz.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Abstract and made up only of static members, so it cannot be instantiated directly.
 */
public abstract class CredentialDetailsComposables {

    /**
     * The false argument creates the lambda as untracked. Each field in this class gives
     * ComposableDispatcher a different number, from 19 to 23.
     */
    public static final ComposableLambda paymentHistoryLambda =
            ComposableLambdaKt.composableLambdaInstance(1_459_365_513, false, new ComposableDispatcher(19));

    /** @see #paymentHistoryBody lambda$1459365513 */
    public static Unit paymentHistoryContent(Composer composer, int changed) {
        // Lets code outside the class run the private body with its own Composer and changed
        // flags.
        return paymentHistoryBody(composer, changed);
    }

    public static final ComposableLambda planToolbarThirdLambda =
            ComposableLambdaKt.composableLambdaInstance(348_935_240, false, new ComposableDispatcher(23));

    /** @see #planToolbarThirdBody lambda$348935240 */
    public static Unit planToolbarThirdContent(Composer composer, int changed) {
        return planToolbarThirdBody(composer, changed);
    }

    public static final ComposableLambda planToolbarFirstLambda =
            ComposableLambdaKt.composableLambdaInstance(1_721_407_523, false, new ComposableDispatcher(21));

    /** @see #planToolbarFirstBody lambda$1721407523 */
    public static Unit planToolbarFirstContent(Composer composer, int changed) {
        return planToolbarFirstBody(composer, changed);
    }

    public static final ComposableLambda planToolbarSecondLambda =
            ComposableLambdaKt.composableLambdaInstance(-241_739_009, false, new ComposableDispatcher(22));

    /** @see #planToolbarSecondBody lambda$-241739009 */
    public static Unit planToolbarSecondContent(Composer composer, int changed) {
        return planToolbarSecondBody(composer, changed);
    }

    public static final ComposableLambda termsOfUseLambda =
            ComposableLambdaKt.composableLambdaInstance(1_575_717_490, false, new ComposableDispatcher(20));

    /** @see #termsOfUseBody lambda$1575717490 */
    public static Unit termsOfUseContent(Composer composer, int changed) {
        return termsOfUseBody(composer, changed);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit paymentHistoryBody(Composer composer, int changed) {
        // The first argument is false only when bits 0 and 1 of changed are exactly 2 and 0:
        // changed 2 gives false, while 3 or 0 give true. The second argument passes bit 0 through.
        // When shouldExecute returns false, the else branch skips the whole group.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            // Tracing is paired: traceEventStart here and traceEventEnd after the content, each
            // only while a trace is in progress.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        1_459_365_513, changed, -1,
                        "br.com.dormerix.zonaazul.activity.parking.monthly.ComposableSingletons$ParkingMonthlyCredentialDetailsActivityKt.lambda$1459365513.<anonymous> (ParkingMonthlyCredentialDetailsActivity.kt:798)");
            }

            // The string is looked up through the composer, so it comes from the current
            // configuration's resources.
            String stringResource = StringResources_androidKt.stringResource(R.string.zul_parking_monthly_payment_history, composer, 0);
            Modifier.Companion companion = Modifier.Companion;
            AppTheme appTheme = AppTheme.instance;

            // Draws the text with the theme title color, 16 sp, semibold weight and start
            // alignment. The remaining options get the nulls and zeros shown.
            ComposeJava.MaterialText(
                    stringResource, companion,
                    appTheme.getColors(composer, 0).getTitleText(),
                    TextUnitKt.getSp(16), null, FontWeight.Companion.getSemiBold(),
                    null, 0L, null,
                    ComposeJava.textAlignStart(),
                    0L, 0, false, 0, 0, null, null, composer,
                    199_728, 0, 130_512);
            
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Taken when shouldExecute declines. No content and no trace calls run, and the output
            // already in the group stays as it was.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit planToolbarThirdBody(Composer composer, int changed) {
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        348_935_240, changed, -1,
                        "br.com.dormerix.zonaazul.activity.parking.monthly.ComposableSingletons$ParkingMonthlyCredentialDetailsActivityKt.lambda$348935240.<anonymous> (ParkingMonthlyCredentialDetailsActivity.kt:1345)");
            }

            // Each rememberedValue call reads the next remembered slot, so this read and the one
            // below use two separate slots. On first composition both slots are empty, so two
            // MixedSupplier(7) instances are created and stored. Later recompositions get the same
            // objects back, so the toolbar receives the same callbacks each time.
            Object backAction = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            // A fresh slot is detected by an identity comparison with the composer's empty marker.
            // A slot that holds null does not match, so it would be returned as is.
            if (backAction == companion.getEmpty()) {
                backAction = new MixedSupplier(7);
                composer.updateRememberedValue(backAction);
            }
            Function0 onBack = (Function0) backAction;

            // The second slot holds the help callback, created the same way as the back callback
            // but as a separate instance.
            Object helpAction = composer.rememberedValue();
            if (helpAction == companion.getEmpty()) {
                helpAction = new MixedSupplier(7);
                composer.updateRememberedValue(helpAction);
            }

            // Draws the toolbar with a fixed title, the remembered back callback, and a HELP label
            // paired with the second remembered callback. The other arguments are the zeros and
            // nulls shown.
            ComponentsKt.ToolBar_OWbAXeM("Plano e Pagamento", 0L, 0L, null,
                    onBack, null, "HELP",
                    (Function0) helpAction, null, null,
                    composer, 14_180_358, 814);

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
    private static final Unit planToolbarFirstBody(Composer composer, int changed) {
        // Same steps and same toolbar as planToolbarThirdBody; only the key and the trace label
        // differ. A change to this toolbar has to be repeated in all three bodies.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        1_721_407_523, changed, -1,
                        "br.com.dormerix.zonaazul.activity.parking.monthly.ComposableSingletons$ParkingMonthlyCredentialDetailsActivityKt.lambda$1721407523.<anonymous> (ParkingMonthlyCredentialDetailsActivity.kt:1151)");
            }

            // Two slots again, back first and help second. The order of these reads must stay the
            // same between compositions, or each callback would pick up the other's slot.
            Object backAction = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (backAction == companion.getEmpty()) {
                backAction = new MixedSupplier(7);
                composer.updateRememberedValue(backAction);
            }
            Function0 onBack = (Function0) backAction;

            Object helpAction = composer.rememberedValue();
            if (helpAction == companion.getEmpty()) {
                helpAction = new MixedSupplier(7);
                composer.updateRememberedValue(helpAction);
            }
            
            ComponentsKt.ToolBar_OWbAXeM("Plano e Pagamento", 0L, 0L, null,
                    onBack, null, "HELP",
                    (Function0) helpAction, null, null,
                    composer, 14_180_358, 814);
            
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
    private static final Unit planToolbarSecondBody(Composer composer, int changed) {
        // Third copy of the same toolbar body, with its own key and trace label.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        -241_739_009, changed, -1,
                        "br.com.dormerix.zonaazul.activity.parking.monthly.ComposableSingletons$ParkingMonthlyCredentialDetailsActivityKt.lambda$-241739009.<anonymous> (ParkingMonthlyCredentialDetailsActivity.kt:1257)");
            }

            // Same two-slot pattern as the other toolbar bodies, creating MixedSupplier(7) only
            // when a slot is empty.
            Object backAction = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (backAction == companion.getEmpty()) {
                backAction = new MixedSupplier(7);
                composer.updateRememberedValue(backAction);
            }
            Function0 onBack = (Function0) backAction;

            Object helpAction = composer.rememberedValue();
            if (helpAction == companion.getEmpty()) {
                helpAction = new MixedSupplier(7);
                composer.updateRememberedValue(helpAction);
            }

            ComponentsKt.ToolBar_OWbAXeM("Plano e Pagamento", 0L, 0L, null,
                    onBack, null, "HELP",
                    (Function0) helpAction, null, null,
                    composer, 14_180_358, 814);
            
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
    private static final Unit termsOfUseBody(Composer composer, int changed) {
        // Same structure and text styling as paymentHistoryBody, but it resolves the terms-of-use
        // string instead.
        if (composer.shouldExecute((changed & 3) != 2, changed & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(
                        1_575_717_490, changed, -1,
                        "br.com.dormerix.zonaazul.activity.parking.monthly.ComposableSingletons$ParkingMonthlyCredentialDetailsActivityKt.lambda$1575717490.<anonymous> (ParkingMonthlyCredentialDetailsActivity.kt:892)");
            }

            String stringResource = StringResources_androidKt.stringResource(R.string.global_terms_of_use, composer, 0);
            Modifier.Companion companion = Modifier.Companion;
            AppTheme appTheme = AppTheme.instance;

            // The style arguments match the payment-history text exactly, so the two headings look
            // the same.
            ComposeJava.MaterialText(stringResource, companion,
                    appTheme.getColors(composer, 0).getTitleText(),
                    TextUnitKt.getSp(16), null, FontWeight.Companion.getSemiBold(),
                    null, 0L, null,
                    ComposeJava.textAlignStart(),
                    0L, 0, false, 0, 0, null, null, composer,
                    199_728, 0, 130_512);
            
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping leaves the heading emitted earlier in place.
            composer.skipToGroupEnd();
        }

        return Unit.INSTANCE;
    }

}
