/*
 * Holds a cached Compose lambda and the body of a close button: a bold 14 sp "Fechar" label
 * coloured with the theme's button text colour. The body runs only when the composer says the
 * inputs require it. When tracing is active, it brackets its work with trace events.
 */
package app.tag;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material.TextKt;
import androidx.compose.runtime.Composable;
import androidx.compose.runtime.ComposableTarget;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.TextUnitKt;

import fuel.ui.IndexedComposableLambda;

import app.theme.AppTheme;

import kotlin.Unit;

public abstract class TagDisputeSuccessComposables {
    /**
     * Created once as a static instance with key -1493885209, the same key that the trace call in
     * closeButtonContent reports.
     */
    public static final ComposableLambda closeButtonLambda = ComposableLambdaKt.composableLambdaInstance(-1493885209, false, new IndexedComposableLambda(26));

    @Composable
    @ComposableTarget(applier = "androidx.compose.ui.UiComposable")
    public static Unit closeButtonContent(RowScope textButton, Composer composer, int i) {
        // When shouldExecute returns false, the group is skipped with skipToGroupEnd and the
        // previously emitted text is left in place.
        if (composer.shouldExecute((i & 0x11) != 16, i & 1)) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1493885209, i, -1, "br.com.dormerix.zonaazul.activity.tag.ComposableSingletons$TagDisputeSuccessActivityKt.lambda$-1493885209.<anonymous> (TagDisputeSuccessActivity.kt:162)");
            }
            TextKt.Text__4IGK_g("Fechar", null, AppTheme.INSTANCE.getColors(composer, 0).getButtonTextColor(), TextUnitKt.getSp(14), null, FontWeight.Companion.getBold(), null, 0L, null, null, 0L, 0, false, 0, 0, null, null, composer, 199686, 0, 131026);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
