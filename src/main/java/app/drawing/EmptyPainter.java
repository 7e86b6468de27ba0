/*
 * Painter that draws nothing and reports an unspecified intrinsic size, so it imposes no size of
 * its own; it has no state, so one shared instance serves all callers.
 */
package app.drawing;

import androidx.compose.ui.geometry.Size;
import androidx.compose.ui.graphics.drawscope.DrawScope;
import androidx.compose.ui.graphics.painter.Painter;

public final class EmptyPainter extends Painter {
    public static final EmptyPainter instance = new EmptyPainter();

    @Override
    public final long getIntrinsicSize_NH_jbRc() {
        return Size.Companion.getUnspecified_NH_jbRc();
    }

    @Override
    public final void onDraw(DrawScope drawScope) {
        drawScope.getClass();
    }
}
