/*
 * Fades color toward transparent: a fraction of 0.175 gives f = 0.5, and any fraction of 0.35 or
 * more gives full transparency.
 */
package app.compose.ui

import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.lerp

class ColorLerpFraction(val color: Color, val fraction: Float) : () -> Color {
    override fun invoke(): Color {
        val f = (fraction / 0.35f).coerceIn(0f, 1f)
        return lerp(color, color.copy(alpha = 0f), f)
    }
}
