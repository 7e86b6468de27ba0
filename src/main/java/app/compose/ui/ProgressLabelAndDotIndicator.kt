/*
 * Two progress displays. ProgressBarLabel divides currentStep by totalSteps, animates toward that
 * fraction with animateFloatAsState and feeds the animated value to a Material
 * LinearProgressIndicator, optionally topped by a label and a step count. RevealDotIndicator draws
 * every dot on one Canvas and places the active dot from the pager's page plus offset fraction, so
 * during a swipe it slides between dots instead of jumping.
 */
@file:JvmName("ComponentsKt")
@file:JvmMultifileClass

package app.compose.ui

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme

/**
 * Worked example: currentStep 2 of totalSteps 5 targets 0.4. A later call with 3 of 5 retargets
 * the same animation to 0.6, so the bar glides from wherever it is rather than restarting at 0.
 */
@Composable
fun ProgressBarLabel(
    modifier: Modifier = Modifier,
    currentStep: Int? = 0,
    totalSteps: Int? = 1,
    progressColor: Color = Color.Green,
    backgroundColor: Color = Color.White,
    label: String? = null
) {
    // Missing values fall back to 0 progress of 1 total
    val safeTotal = totalSteps ?: 1
    val safeProgress = currentStep ?: 0

    // A zero totalSteps from the caller divides to NaN or infinity, since only null falls back to 1; a
    // currentStep above totalSteps gives a fraction above 1.
    val progressFraction =
        safeProgress.toFloat() / safeTotal.toFloat()

    // Smoothly animate the progress change
    val animatedProgress by animateFloatAsState(
        targetValue = progressFraction,
        animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec, label = ""
    )

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Without a label the whole row, including the count, is skipped and only the bar is
        // drawn.
        if (label != null)
        // The label takes the leftover width through weight(1f) and keeps 15 dp from the count,
        // which stays at its natural width on the right.
        Row(
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.Top,
            modifier = Modifier
                .fillMaxWidth()
                .padding(bottom = 10.dp)
        ) {
            // Display progress label
            Text(
                text = label,
                modifier = Modifier.weight(1f).padding(end=15.dp),
                color = AppTheme.colors.textColor(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
            // Shows the raw arguments, so a null currentStep or totalSteps prints as "null" rather than
            // the fallback value.
            Text(
                text = "${currentStep}/${totalSteps}",
                modifier = Modifier.wrapContentSize(),
                color = AppTheme.colors.textColor(),
                fontSize = 14.sp,
                fontWeight = FontWeight.Bold
            )
        }

        // Constrain progress bar to available width
        LinearProgressIndicator(
            progress = animatedProgress,
            modifier = Modifier
                .fillMaxWidth()
                .height(2.dp)
                .clip(RoundedCornerShape(50)),
            color = progressColor,
            backgroundColor = backgroundColor.copy(alpha = 0.3f)
        )
    }
}

/**
 * pageCount sets how many dots are drawn, while the active dot's position comes only from
 * pagerState. If currentPage reaches pageCount, the active dot is drawn past the last inactive
 * one.
 */
@Composable
fun RevealDotIndicator(
    pageCount: Int,
    pagerState: PagerState
) {
    val dotSize = 8.dp
    val dotSpacing = 8.dp
    // Equal to dotSize, so the active dot exactly covers an inactive one when settled.
    val activeDotRadius = 8.dp
    val dotColor = AppTheme.colors.dotColor()

    // The Box is full width and 40 dp tall, and all dots are vertically centred at center.y.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(40.dp),
        contentAlignment = Alignment.Center
    ) {
        // The canvas has no size of its own, so center is the Box's centred point and dots are
        // drawn around it.
        Canvas(modifier = Modifier) {
            val dotSizePx = dotSize.toPx()
            val spacingPx = dotSpacing.toPx()
            // step is the centre-to-centre distance, 16 px when 8 dp equals 8 px. When currentPage
            // plus the offset fraction is 1.5, for instance halfway through a swipe, the active
            // dot sits at startX + 1.5 * 16, midway between two inactive dots.
            val step = dotSizePx + spacingPx
            // Width spans n dots plus n-1 gaps; e.g. 3 dots at 8px with 8px gaps give 3*8 + 2*8 =
            // 40px. The coerce keeps the gap count at zero when pageCount is 0.
            val totalWidth = pageCount * dotSizePx + (pageCount - 1).coerceAtLeast(0) * spacingPx
            // Shifts from the row's left edge to the first dot's centre so the row is centred on
            // the canvas.
            val startX = center.x - totalWidth / 2 + dotSizePx / 2

            // Background for inactive dots
            for (page in 0 until pageCount) {
                // With 3 dots and a canvas centre at x = 100 px, startX = 100 - 20 + 4 = 84, so
                // the inactive dots land at 84, 100 and 116.
                drawCircle(
                    color = dotColor.copy(alpha = 0.5f),
                    radius = dotSizePx / 2,
                    center = Offset(startX + page * step, center.y)
                )
            }

            // Active dot follows the pager position, including the scroll offset
            val position = pagerState.currentPage + pagerState.currentPageOffsetFraction
            // Drawn after the inactive dots so it paints over them.
            drawCircle(
                color = dotColor,
                radius = activeDotRadius.toPx() / 2,
                center = Offset(startX + position * step, center.y)
            )
        }
    }
}
