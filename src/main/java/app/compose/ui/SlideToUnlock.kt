/*
 * Keeps the thumb's horizontal position, in pixels, in a remembered Animatable that is snapped
 * directly while dragging and animated on release. BoxWithConstraints supplies the track width,
 * which bounds the drag between 0 and the track width minus the thumb. On release the
 * onDragStopped coroutine runs three steps in order: animate to the end, call onUnlock, then
 * animate back to 0.
 */
package app.compose.ui

import androidx.compose.animation.core.Animatable
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.Orientation
import androidx.compose.foundation.gestures.draggable
import androidx.compose.foundation.gestures.rememberDraggableState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.BoxWithConstraints
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.IntOffset
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.ColorPalette
import kotlinx.coroutines.launch
import kotlin.math.roundToInt

/**
 * A track with a round thumb the user drags to the end to confirm. Released near the end (90% of the way) it calls
 * [onUnlock]; released earlier it slides back. [type] "CANCEL..." draws the thumb in the error colour, any other type
 * in [sliderColor]. While [isLoading] the thumb shows a spinner, and a loading or disabled slider can't be dragged.
 */
@Composable
fun SlideToUnlock(
    modifier: Modifier = Modifier,
    type: String = "DEFAULT",
    sliderColor: Color = ColorPalette.sliderColor,
    trackColor: Color = Color.Black.copy(alpha = 0.1f),
    text: String = "",
    isLoading: Boolean = false,
    isDisabled: Boolean = false,
    onUnlock: () -> Unit,
) {
    // Matching is a case-sensitive prefix check, so "CANCEL_X" uses the error colour but "cancel"
    // keeps sliderColor.
    val thumbColor = if (type.startsWith("CANCEL")) AppTheme.colors.error else sliderColor
    val thumbSize = 56.dp
    // The Animatable is not keyed on any argument, so the position survives changes to text,
    // isLoading or colours.
    val offset = remember { Animatable(0f) }
    val scope = rememberCoroutineScope()
    BoxWithConstraints(
        modifier = modifier.fillMaxWidth().height(thumbSize).clip(RoundedCornerShape(thumbSize / 2)).background(trackColor)
    ) {
        // Worked example: a 300 dp track and a 56 dp thumb give 244 dp of travel, converted to
        // pixels. A track narrower than the thumb clamps to 0, and the release check then never
        // passes.
        val maxOffset = with(LocalDensity.current) { (maxWidth - thumbSize).toPx() }.coerceAtLeast(0f)
        // Start padding of one thumb width widens the centred box, so the label ends up shifted
        // right by half a thumb.
        Text(
            text = text,
            modifier = Modifier.align(Alignment.Center).padding(start = thumbSize),
            color = AppTheme.colors.textPrimary,
            fontSize = 14.sp,
            fontWeight = FontWeight.Bold,
        )
        // Each drag delta launches a snapTo clamped to 0..maxOffset. The offset lambda reads
        // offset.value during layout, so moving the thumb does not recompose the slider.
        Box(
            modifier = Modifier
                .offset { IntOffset(offset.value.roundToInt(), 0) }
                .size(thumbSize)
                .clip(CircleShape)
                .background(if (isDisabled) thumbColor.copy(alpha = 0.4f) else thumbColor)
                .draggable(
                    state = rememberDraggableState { delta ->
                        scope.launch { offset.snapTo((offset.value + delta).coerceIn(0f, maxOffset)) }
                    },
                    orientation = Orientation.Horizontal,
                    enabled = !isDisabled && !isLoading,
                    onDragStopped = {
                        if (maxOffset > 0f && offset.value >= maxOffset * 0.9f) {
                            // With 244 dp of travel, any release at or past 219.6 dp counts, and
                            // the thumb finishes the slide before onUnlock runs.
                            offset.animateTo(maxOffset)
                            onUnlock()
                            // After onUnlock returns, the thumb slides back home, so the slider
                            // resets itself.
                            offset.animateTo(0f)
                        } else {
                            offset.animateTo(0f)
                        }
                    },
                ),
            contentAlignment = Alignment.Center,
        ) {
            if (isLoading) CircularProgressIndicator(modifier = Modifier.size(24.dp), color = Color.White, strokeWidth = 2.dp)
        }
    }
}
