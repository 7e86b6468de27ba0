/*
 * Holds the composable pieces of a plan-selection screen as static ComposableLambda instances. Six
 * of them are tool bar bodies that pass the text "Selecione um plano" and "HELP" to
 * ComponentsKt.ToolBar_OWbAXeM. One is a scaffold that places topBarAt803 on top and an alert card
 * plus a spacer as content. Each public call method forwards straight to the private body of
 * matching name. Every body first asks the composer whether to execute, brackets its work with
 * trace start and end when tracing is on, and otherwise skips to the end of its group.
 */
package parking.monthly.ui;

import app.compose.util.ComposeJava;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ScaffoldKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import app.provider.MixedSupplier;
import app.debits.ui.AltContentLambdaFactory;
import app.compose.ui.AlertType;
import app.compose.ui.ComponentsKt;
import app.compose.ui.NotificationStatusUi;
import app.compose.util.ComposeHelpers;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public abstract class ParkingMonthlySelectPlanComposables {
    /**
     * Static fields initialise in declaration order during class loading. scaffoldAt802's body
     * reads topBarAt803 and alertContentAt812 only when it is composed, so both are set by then.
     * Each key here equals the key its like-named body passes to traceEventStart, for example
     * 600842119 here and in toolBarAt724Body.
     */
    public static final ComposableLambda toolBarAt724 = ComposableLambdaKt.composableLambdaInstance(600842119, false, new ComposableDispatcher2(4));
    public static final ComposableLambda toolBarAt777 = ComposableLambdaKt.composableLambdaInstance(-1178262458, false, new ComposableDispatcher2(5));
    public static final ComposableLambda topBarAt803 = ComposableLambdaKt.composableLambdaInstance(1557169511, false, new ComposableDispatcher2(6));
    /**
     * alertContentAt812 alone is built from AltContentLambdaFactory rather than
     * ComposableDispatcher2. It serves as the scaffold's content slot and matches the
     * three-argument alertContentAt812Body, which also takes PaddingValues.
     */
    public static final ComposableLambda alertContentAt812 = ComposableLambdaKt.composableLambdaInstance(-478120946, false, new AltContentLambdaFactory(27));
    public static final ComposableLambda scaffoldAt802 = ComposableLambdaKt.composableLambdaInstance(-1814795252, false, new ComposableDispatcher2(7));
    public static final ComposableLambda toolBarAt842 = ComposableLambdaKt.composableLambdaInstance(249477654, false, new ComposableDispatcher2(8));
    public static final ComposableLambda toolBarAt873 = ComposableLambdaKt.composableLambdaInstance(-410728674, false, new ComposableDispatcher2(9));
    public static final ComposableLambda toolBarAt915 = ComposableLambdaKt.composableLambdaInstance(-1431851497, false, new ComposableDispatcher2(10));

    /**
     * Each call method is a public static entry to the private body with the same suffix and adds
     * no logic of its own. Code outside the class can reach the bodies only through these.
     */
    public static Unit callTopBarAt803(Composer composer, int i) {
        return topBarAt803Body(composer, i);
    }

    public static Unit callAlertContentAt812(PaddingValues paddingValues, Composer composer, int i) {
        return alertContentAt812Body(paddingValues, composer, i);
    }

    public static Unit callToolBarAt873(Composer composer, int i) {
        return toolBarAt873Body(composer, i);
    }

    public static Unit callToolBarAt777(Composer composer, int i) {
        return toolBarAt777Body(composer, i);
    }

    public static Unit callToolBarAt724(Composer composer, int i) {
        return toolBarAt724Body(composer, i);
    }

    public static Unit callScaffoldAt802(Composer composer, int i) {
        return scaffoldAt802Body(composer, i);
    }

    public static Unit callToolBarAt915(Composer composer, int i) {
        return toolBarAt915Body(composer, i);
    }

    public static Unit callToolBarAt842(Composer composer, int i) {
        return toolBarAt842Body(composer, i);
    }

    /**
     * Body named for topBarAt803, the field the scaffold passes as its top bar; it takes only the
     * composer and the flags int.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit topBarAt803Body(Composer composer, int i) {
        // The flags carry the caller's change state. When their low two bits equal 2, e.g. i = 2
        // or i = 6, the first argument is false and the composer may skip. With i = 0 or i = 3 it
        // is true, and the low bit i & 1 is passed separately.
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1557169511, i, -1, "br.com.dormerix.zonaazul.activity.parking.monthly.ComposableSingletons$ParkingMonthlySelectPlanActivityKt.lambda$1557169511.<anonymous> (ParkingMonthlySelectPlanActivity.kt:803)");
            }
            // Remembered values are read by position. On first composition rememberedValue returns
            // the Empty sentinel, so a MixedSupplier(12) is built and stored; on recomposition the
            // same object comes back, keeping the callback's identity stable. Both reads must stay
            // unconditional and in this order, because each call consumes the next slot in the
            // group.
            Object objRememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (objRememberedValue == companion.getEmpty()) {
                objRememberedValue = new MixedSupplier(12);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 function0 = (Function0) objRememberedValue;
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == companion.getEmpty()) {
                objRememberedValue2 = new MixedSupplier(12);
                composer.updateRememberedValue(objRememberedValue2);
            }
            // The first remembered callback is the fifth argument, after the text and two zero
            // longs, and the second follows "HELP". The two trailing ints are passed unchanged as
            // fixed values.
            ComponentsKt.ToolBar_OWbAXeM("Selecione um plano", 0L, 0L, null, function0, null, "HELP", (Function0) objRememberedValue2, null, null, composer, 14180358, 814);
            if (ComposerKt.isTraceInProgress()) {
                // Runs under the same isTraceInProgress check as traceEventStart above, so start
                // and end stay paired.
                ComposerKt.traceEventEnd();
            }
        } else {
            // In the skipped branch skipToGroupEnd lets the composer keep what this group emitted
            // last time. Without it the group would be left unfinished.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Repeats the topBarAt803Body steps under its own key and trace label. None of the tool bar
     * bodies calls another, so a change to the bar must be made in each.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit toolBarAt842Body(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(249477654, i, -1, "br.com.dormerix.zonaazul.activity.parking.monthly.ComposableSingletons$ParkingMonthlySelectPlanActivityKt.lambda$249477654.<anonymous> (ParkingMonthlySelectPlanActivity.kt:842)");
            }
            Object objRememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (objRememberedValue == companion.getEmpty()) {
                objRememberedValue = new MixedSupplier(12);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 function0 = (Function0) objRememberedValue;
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == companion.getEmpty()) {
                objRememberedValue2 = new MixedSupplier(12);
                composer.updateRememberedValue(objRememberedValue2);
            }
            ComponentsKt.ToolBar_OWbAXeM("Selecione um plano", 0L, 0L, null, function0, null, "HELP", (Function0) objRememberedValue2, null, null, composer, 14180358, 814);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Same tool bar steps under key 600842119. As a separate group it has its own remembered
     * slots, so its callbacks are not shared with the other bars.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit toolBarAt724Body(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(600842119, i, -1, "br.com.dormerix.zonaazul.activity.parking.monthly.ComposableSingletons$ParkingMonthlySelectPlanActivityKt.lambda$600842119.<anonymous> (ParkingMonthlySelectPlanActivity.kt:724)");
            }
            Object objRememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (objRememberedValue == companion.getEmpty()) {
                objRememberedValue = new MixedSupplier(12);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 function0 = (Function0) objRememberedValue;
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == companion.getEmpty()) {
                objRememberedValue2 = new MixedSupplier(12);
                composer.updateRememberedValue(objRememberedValue2);
            }
            ComponentsKt.ToolBar_OWbAXeM("Selecione um plano", 0L, 0L, null, function0, null, "HELP", (Function0) objRememberedValue2, null, null, composer, 14180358, 814);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Tool bar body under key -1178262458; negative keys serve as well as positive ones because
     * they are plain int group keys.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit toolBarAt777Body(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1178262458, i, -1, "br.com.dormerix.zonaazul.activity.parking.monthly.ComposableSingletons$ParkingMonthlySelectPlanActivityKt.lambda$-1178262458.<anonymous> (ParkingMonthlySelectPlanActivity.kt:777)");
            }
            Object objRememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (objRememberedValue == companion.getEmpty()) {
                objRememberedValue = new MixedSupplier(12);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 function0 = (Function0) objRememberedValue;
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == companion.getEmpty()) {
                objRememberedValue2 = new MixedSupplier(12);
                composer.updateRememberedValue(objRememberedValue2);
            }
            ComponentsKt.ToolBar_OWbAXeM("Selecione um plano", 0L, 0L, null, function0, null, "HELP", (Function0) objRememberedValue2, null, null, composer, 14180358, 814);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Tool bar body under key -1431851497, with the same text, callbacks and fixed ints as the
     * other bars.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit toolBarAt915Body(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1431851497, i, -1, "br.com.dormerix.zonaazul.activity.parking.monthly.ComposableSingletons$ParkingMonthlySelectPlanActivityKt.lambda$-1431851497.<anonymous> (ParkingMonthlySelectPlanActivity.kt:915)");
            }
            Object objRememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (objRememberedValue == companion.getEmpty()) {
                objRememberedValue = new MixedSupplier(12);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 function0 = (Function0) objRememberedValue;
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == companion.getEmpty()) {
                objRememberedValue2 = new MixedSupplier(12);
                composer.updateRememberedValue(objRememberedValue2);
            }
            ComponentsKt.ToolBar_OWbAXeM("Selecione um plano", 0L, 0L, null, function0, null, "HELP", (Function0) objRememberedValue2, null, null, composer, 14180358, 814);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Builds the screen frame by handing topBarAt803 as the top bar and alertContentAt812 as the
     * content to ComposeJava.Scaffold. Most other parameters are left null, zero or false.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit scaffoldAt802Body(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1814795252, i, -1, "br.com.dormerix.zonaazul.activity.parking.monthly.ComposableSingletons$ParkingMonthlySelectPlanActivityKt.lambda$-1814795252.<anonymous> (ParkingMonthlySelectPlanActivity.kt:802)");
            }
            // topBarAt803 is cast to Function2, a (composer, flags) bar, and alertContentAt812 to
            // Function3, a (PaddingValues, composer, flags) content. ComposeJava.transparent() is
            // the only computed value among the middle arguments.
            ComposeJava.Scaffold(null, null, (Function2) topBarAt803, null, null, null, 0, false, null, false, null, 0.0f, 0L, 0L, 0L, ComposeJava.transparent(), 0L, (Function3) alertContentAt812, composer, 384, 12779520, 98299);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Tool bar body under key -410728674, otherwise the same steps as topBarAt803Body.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit toolBarAt873Body(Composer composer, int i) {
        if (composer.shouldExecute((i & 3) != 2, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-410728674, i, -1, "br.com.dormerix.zonaazul.activity.parking.monthly.ComposableSingletons$ParkingMonthlySelectPlanActivityKt.lambda$-410728674.<anonymous> (ParkingMonthlySelectPlanActivity.kt:873)");
            }
            Object objRememberedValue = composer.rememberedValue();
            Composer.Companion companion = Composer.Companion;
            if (objRememberedValue == companion.getEmpty()) {
                objRememberedValue = new MixedSupplier(12);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 function0 = (Function0) objRememberedValue;
            Object objRememberedValue2 = composer.rememberedValue();
            if (objRememberedValue2 == companion.getEmpty()) {
                objRememberedValue2 = new MixedSupplier(12);
                composer.updateRememberedValue(objRememberedValue2);
            }
            ComponentsKt.ToolBar_OWbAXeM("Selecione um plano", 0L, 0L, null, function0, null, "HELP", (Function0) objRememberedValue2, null, null, composer, 14180358, 814);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    /**
     * Fills the scaffold content with a success CardStatusAlert reporting "O mês atual já está
     * pago", followed by a spacer from ComposeHelpers.spacerHeightOnly.
     */
    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit alertContentAt812Body(PaddingValues paddingValues, Composer composer, int i) {
        // With a parameter in play the skip mask widens to 17, bits 0 and 4. With i = 16 the
        // masked value equals 16, so the body may be skipped; with i = 0 or i = 17 it differs from
        // 16 and the body runs.
        if (composer.shouldExecute((i & 17) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-478120946, i, -1, "br.com.dormerix.zonaazul.activity.parking.monthly.ComposableSingletons$ParkingMonthlySelectPlanActivityKt.lambda$-478120946.<anonymous> (ParkingMonthlySelectPlanActivity.kt:812)");
            }
            // The title and message are inline literals, and AlertType.SUCCESS selects the alert
            // kind passed to CardStatusAlert.
            NotificationStatusUi.CardStatusAlert(null, "O mês atual já está pago", "Você só vai pagar o valor abaixo à partir do próximo mês.", AlertType.SUCCESS, false, composer, 3504, 17);
            // adds the spacer and reports whether a trace is in progress
            ComposeHelpers.spacerHeightOnly(24, 6, Modifier.Companion, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
