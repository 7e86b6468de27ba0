/*
 * Draws one page-indicator dot per page in a row centred in the draw area. Each dot is a base
 * circle in a palette colour with a second circle in the selected colour on top, whose size
 * depends on that page's distance from the pager position as returned by offsetOf. Sizes are dp
 * numbers turned into pixels with the scope's density.
 */
package app.compose.ui

import androidx.compose.foundation.pager.PagerState
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.drawscope.DrawScope
import androidx.compose.ui.unit.dp
import app.theme.ColorPalette
import app.cache.offsetOf
import kotlin.math.abs
import kotlin.math.max
import kotlin.math.min

class PagerDotsDrawer(
    private val dotSize: Float,
    private val dotSpacing: Float,
    private val pageCount: Int,
    private val pagerState: PagerState,
    private val selectedDotSize: Float,
    private val selectedColor: Color
): (DrawScope) -> Unit {
    override fun invoke(scope: DrawScope) = with(scope) {
        val indicatorDistance = (dotSize + dotSpacing).dp
        val indicatorDistancePx = indicatorDistance.toPx()
        val drawerWidthPx = scope.size.width
        val drawerHeightPx = scope.size.height

        // Centres the row: width 300px, 3 pages, a 20px step and a 10px half dot give 150 - 30 +
        // 10 = 130, so centres fall at 130, 150 and 170.
        val startOffsetX = drawerWidthPx / 2 - ((pageCount * indicatorDistancePx) / 2) +
                (dotSize / 2).dp.toPx()
        for (position in 0 until pageCount) {
            val pageOffset = offsetOf(pagerState, position)
            val percentOffset = 1-(abs(pageOffset))
            // Floored at 0.8, so only pages within 0.2 of the current one get brighter, reaching 1
            // at offset 0.
            var alpha = max(0.8f,percentOffset)
            val percentOffsetAbs = abs(pageOffset)
            // Clamped to 1 so the selected circle's radius never drops below zero, however far
            // the page is.
            val percentOffsetLimitMax = min(percentOffsetAbs,1f)

            val centerOffset = Offset(startOffsetX + position * indicatorDistancePx, y = drawerHeightPx / 2)
            drawCircle(
                center = centerOffset,
                radius = dotSize.dp.toPx() / 2,
                color = ColorPalette.paletteV0,
                alpha = alpha,
            )
            // Radius shrinks with distance from the page (full at offset 0, 0 at offset 1 or more),
            // drawn over the base dot at the same centre.
            drawCircle(
                radius = selectedDotSize.dp.toPx()*(1-percentOffsetLimitMax)/2,
                color = selectedColor,
                center = centerOffset
            )
        }
    }
}
