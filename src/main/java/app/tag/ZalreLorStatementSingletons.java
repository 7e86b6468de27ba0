/*
 * Keeps one lazy-list item body as a static ComposableLambda singleton. Its public method forwards
 * to a private @Composable body. That body either passes the bottom window insets and an empty
 * Modifier to a ComposeHelpers call, or skips its group.
 */
package app.tag;

import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

import app.compose.util.ComposeHelpers;
import booking.ui.CommonUtils;

public abstract class ZalreLorStatementSingletons {
    /**
     * Created once at class load under key 565501266, the same id the body passes to
     * traceEventStart. The wrapped dispatcher is built with kind 0.
     */
    public static final ComposableLambda tollStatementInsetsLambda = ComposableLambdaKt.composableLambdaInstance(565501266, false, new ComposeScopeDispatcher(0));

    public static Unit tollStatementInsetsContent(LazyItemScope lazyItemScope, Composer composer, int i) {
        return tollStatementInsetsContentBody(lazyItemScope, composer, i);
    }

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    private static final Unit tollStatementInsetsContentBody(LazyItemScope lazyItemScope, Composer composer, int i) {
        // Mask 0x11 checks bits 0 and 4. i = 16 lets the composer skip, while i = 17 makes the
        // test true and the body runs.
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(565501266, i, -1,
                        "br.com.dormerix.zonaazul.activity.tag.ComposableSingletons$ZalreLorStatementActivityKt.lambda$565501266.<anonymous> (ZalreLorStatementActivity.kt:481)");
            }
            // Modifier.Companion is the empty modifier, so the helper gets no extra layout
            // modifiers from here.
            Modifier.Companion companion = Modifier.Companion;
            // The helper's result tells whether the trace event started above must be ended
            if (ComposeHelpers.insetsSpacer(CommonUtils.bottomInsets(WindowInsets.Companion, composer, 6, composer, 0), 0, composer, companion)) {
                ComposerKt.traceEventEnd();
            }
        } else {
            // Skipping still has to move the composer past this group's slots.
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
