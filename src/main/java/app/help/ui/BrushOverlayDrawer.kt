package app.help.ui

import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.drawscope.ContentDrawScope

/**
 * Draws the content and then paints [brush] over it. Every [kind] draws the same way.
 */
class BrushOverlayDrawer(
    val brush: Brush,
    val kind: Int,
) : Function1<ContentDrawScope, Unit> {
    override fun invoke(p1: ContentDrawScope) {
        val drawScope = p1
        drawScope.drawContent()
        // SrcOver draws the brush over the content after it, so the content must be drawn first.
        drawScope.drawRect(brush, blendMode = BlendMode.SrcOver)
    }
}
