/*
 * Provides a composable lambda that draws a toolbar on the palette's toolbar background, with a
 * click callback that is kept across recompositions. The static lambda wraps a dispatcher object
 * built with index 21. content forwards the composer and changed flags to the private body. The
 * body either skips or emits the toolbar, with optional trace markers around it.
 */
package app.insurer;

import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.compose.ui.ComponentsKt;
import app.theme.ColorPalette;
import parking.monthly.ui.ComposableDispatcher2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public abstract class ChatRequestedToolbarComposables {
    /**
     * Built once at class load with key 1191969342, the same key the body passes to
     * traceEventStart; the false argument marks the lambda as not tracked.
     */
    public static final ComposableLambda chatRequestedToolbarLambda = ComposableLambdaKt.composableLambdaInstance(1191969342, false, new ComposableDispatcher2(21));

    public static Unit content(Composer composer, int i) {
        return chatRequestedContentBody(composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit chatRequestedContentBody(Composer composer, int i) {
        // When i & 3 equals 2, the first argument is false and shouldExecute may skip;
        // skipToGroupEnd then keeps the toolbar from the last pass.
        if (!composer.shouldExecute((i & 3) != 2, i & 1)) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1191969342, i, -1, "br.com.dormerix.zonaazul.activity.insurer.ComposableSingletons$InsurerQuoteChatRequestedActivityKt.lambda$1191969342.<anonymous> (InsurerQuoteChatRequestedActivity.kt:219)");
            }
            long background = ColorPalette.toolbarBackground;
            // The callback object is created only while the slot still holds the empty marker, so
            // every later pass reuses the same instance and the toolbar is not handed a new
            // callback each time.
            Object objRememberedValue = composer.rememberedValue();
            if (objRememberedValue == Composer.Companion.getEmpty()) {
                objRememberedValue = new io.intercom.android.sdk.survey.ui.components.f_2(16);
                composer.updateRememberedValue(objRememberedValue);
            }
            ComponentsKt.ToolBar_OWbAXeM("chatRequested?.title", 0L, background, null, (Function0) objRememberedValue, null, null, null, null, null, composer, 24582, 1002);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }

}
