/*
 * Provides a shared composable lambda that shows a loading indicator. loadingLambda is created
 * once with a fixed key, and loadingContent forwards to loadingContentImpl. That method draws a
 * LoadingCircularCompose inside a modifier sized from 30, wrapped in trace events when tracing is
 * on.
 */
package app.dashboard.stack;

import app.compose.util.ComposeJava;

import androidx.compose.animation.AnimatedVisibilityScope;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.compose.ui.ComponentsKt;

import kotlin.Unit;

import app.labs.ComposeLambda3Dispatcher;

public abstract class LoadingSingletons {

    /**
     * The key 2036231041 matches the number loadingContentImpl passes to traceEventStart.
     */
    public static final ComposableLambda loadingLambda = ComposableLambdaKt.composableLambdaInstance(2036231041, false, new ComposeLambda3Dispatcher(19));

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit loadingContentImpl(AnimatedVisibilityScope $this$AnimatedContent, Composer $composer, int $changed) {
        // getClass() on the scope throws a NullPointerException when it is null; the scope is
        // otherwise unused.
        $this$AnimatedContent.getClass();
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(2036231041, $changed, -1, "br.com.dormerix.zonaazul.view.compose.dashboard.ComposableSingletons$DashboardStackLargeKt.lambda$2036231041.<anonymous> (DashboardStackLarge.kt:311)");
        }
        float f = 30;
        Modifier sizeModifier = ComposeJava.size(Modifier.Companion, f);
        ComponentsKt.LoadingCircularCompose_YUVhjnc(sizeModifier, 3, 0.0f, 0L, null, $composer, 24630, 12);
        // traceEventEnd runs only when tracing is in progress, pairing with the start above; both
        // paths return Unit.
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }

    public static Unit loadingContent(AnimatedVisibilityScope firstInt, Composer i, int $composer) {
        return loadingContentImpl(firstInt, i, $composer);
    }
}
