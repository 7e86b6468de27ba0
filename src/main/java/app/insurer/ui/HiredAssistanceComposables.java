/*
 * Provides two lazy-list item spacers, each as a composable lambda singleton and as a plain static
 * entry point. Each ComposableLambda is built with a key and a LazyItemDispatcher kind, and its
 * matching private body reports that same key to the trace. bottomSpacer and navBarSpacer only
 * forward to those bodies. The bottom spacer has a fixed height of 20. The navigation-bar spacer
 * adds 20 to the bottom inset of the navigation bars, so it is taller when the bar is taller.
 */
package app.insurer.ui;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.unit.Dp;

import app.compose.util.ComposeHelpers;
import app.compose.util.ComposeJava;

import kotlin.Unit;

public abstract class HiredAssistanceComposables {
    /**
     * Key 204961066 is the key bottomSpacerContent passes to traceEventStart, and the false
     * argument creates the lambda untracked.
     */
    public static final ComposableLambda bottomSpacerLambda = ComposableLambdaKt.composableLambdaInstance(204961066, false,
            new LazyItemDispatcher(0));
    public static final ComposableLambda navBarSpacerLambda = ComposableLambdaKt.composableLambdaInstance(-838699439, false,
            new LazyItemDispatcher(1));

    public static Unit bottomSpacer(LazyItemScope lazyItemScope, Composer composer, int i) {
        return bottomSpacerContent(lazyItemScope, composer, i);
    }

    public static Unit navBarSpacer(LazyItemScope lazyItemScope, Composer composer, int i) {
        return navBarSpacerContent(lazyItemScope, composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit bottomSpacerContent(LazyItemScope lazyItemScope, Composer composer, int i) {
        // Skipping is offered only when (i & 0x11) equals 16, meaning bit 4 is set and bit 0 is
        // clear. For example, i = 16 lets shouldExecute allow a skip, while i = 17 passes true and
        // composes.
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(204961066, i, -1,
                        "br.com.dormerix.zonaazul.activity.insurer.ui.ComposableSingletons$HiredAssistanceScreenKt.lambda$204961066.<anonymous> (HiredAssistanceScreen.kt:62)");
            }
            // Adds a fixed 20 dp spacer; the trace is ended only while tracing is on.
            ComposeHelpers.spacerHeightOnly(20, 6, Modifier.Companion, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // When the body is skipped, skipToGroupEnd keeps the spacer emitted last time in
            // place.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit navBarSpacerContent(LazyItemScope lazyItemScope, Composer composer, int i) {
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-838699439, i, -1,
                        "br.com.dormerix.zonaazul.activity.insurer.ui.ComposableSingletons$HiredAssistanceScreenKt.lambda$-838699439.<anonymous> (HiredAssistanceScreen.kt:239)");
            }
            Modifier.Companion companion = Modifier.Companion;
            float extraPadding = 20;
            // Reads the navigation bar insets as padding values, takes the bottom edge and adds
            // 20. A bottom inset of 48 gives a spacer 68 high, and an inset of 0 leaves it at 20.
            ComposeHelpers.spacerHeightOnly(ComposeJava.bottomPadding(WindowInsetsKt.asPaddingValues(
                    WindowInsets_androidKt.getNavigationBars(WindowInsets.Companion, composer, 6), composer, 0))
                    + extraPadding, 0, companion, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
