/*
 * Compose modifier helpers for click handling, press animations, shimmer placeholders, pager page
 * transforms, colour parsing, font-scale-independent sizes and converting Android spanned text to
 * an AnnotatedString. The public `Modifier` extensions mostly wrap `composed` so they can call the
 * `@Composable` builders `clickableSingle`, `repeatingClickable` and `bounceClick`, which remember
 * their state per call site. `grayGradientOverlay` builds on `shimmerEffect`, and
 * `conditionalClickable` builds on `selectableClick`. Pointer-driven helpers report presses
 * through a `MutableInteractionSource`, which `LocalIndication` then draws.
 */
package app.ui.modifier

import android.graphics.Typeface
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import android.text.style.UnderlineSpan
import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.LocalIndication
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.gestures.awaitEachGesture
import androidx.compose.foundation.gestures.awaitFirstDown
import androidx.compose.foundation.gestures.waitForUpOrCancellation
import androidx.compose.foundation.indication
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.interaction.PressInteraction
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.platform.debugInspectorInfo
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.util.lerp
import app.compose.ui.DebouncedClickAction
import app.state.RememberHolder
import kotlin.math.absoluteValue
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

/**
 * `composed` lets the factory remember state per use site, and the inspector info exposes
 * `enabled` and `onClick` to layout inspection tools.
 */
fun Modifier.selectableClick(enabled: Boolean = true, onClick: () -> Unit): Modifier =
    composed(
        inspectorInfo = debugInspectorInfo {
            name = "selectableClick"
            properties["enabled"] = enabled
            properties["onClick"] = onClick
        },
        factory = {
            clickableSingle(this, onClick, enabled)
        }
    )

/**
 * Fires onClick immediately on touch-down, calls onLongClick after 500 ms of holding, then calls
 * onClick every 100 ms until the finger lifts or leaves the widened bounds.
 */
@Composable
internal fun repeatingClickable(
    onClick: () -> Unit,
    source: MutableInteractionSource,
    enabled: Boolean,
    onLongClick: () -> Unit,
    modifier: Modifier
): Modifier {
    val initialDelayMillis = 500L
    val repeatDelayMillis = 100L
    // Fraction of the width and height added on each side before the press counts as cancelled.
    val pressBoundsSlop = 0.2f

    // The running repeat loop reads this State, so it always calls the newest onClick without
    // restarting the gesture handler.
    val currentOnClick = rememberUpdatedState(onClick)
    // The handler is rebuilt only when one of these keys changes; a new onClick lambda alone does
    // not rebuild it, because the State object stays the same.
    val pointerHandler = remember(
        source,
        initialDelayMillis,
        enabled,
        currentOnClick,
        pressBoundsSlop,
        repeatDelayMillis,
        onLongClick
    ) {
        PointerInputEventHandler {
            coroutineScope {
                awaitEachGesture {
                    // With requireUnconsumed = false, the press starts even if another handler
                    // already consumed the down event.
                    val down = awaitFirstDown(requireUnconsumed = false)
                    val press = PressInteraction.Press(down.position)
                    source.tryEmit(press)
                    // Launched inside coroutineScope so the repeat loop runs alongside the
                    // tracking loop below; when disabled it finishes at once, but press
                    // interactions are still emitted.
                    val repeatJob = launch {
                        if (enabled) {
                            currentOnClick.value()
                            delay(initialDelayMillis)
                            onLongClick()
                            while (true) {
                                currentOnClick.value()
                                delay(repeatDelayMillis)
                            }
                        }
                    }
                    // The press holds while the pointer stays within the bounds widened by the slop
                    val slopX = size.width * pressBoundsSlop
                    // For a 100×50 px element, slopX = 20 and slopY = 10, so the press holds for x
                    // in [-20, 120] and y in [-10, 60].
                    val slopY = size.height * pressBoundsSlop
                    // Stays false unless the pointer lifts inside the bounds, which decides
                    // between Release and Cancel.
                    var released = false
                    try {
                        while (true) {
                            // If the tracked pointer no longer appears in the event, the gesture
                            // ends as cancelled.
                            val change = awaitPointerEvent().changes.firstOrNull { it.id == down.id } ?: break
                            val position = change.position
                            if (position.x < -slopX || position.x > size.width + slopX ||
                                position.y < -slopY || position.y > size.height + slopY
                            ) {
                                break
                            }
                            if (!change.pressed) {
                                released = true
                                break
                            }
                        }
                    } finally {
                        // Runs on every exit path, including coroutine cancellation, so the repeat
                        // loop stops and the indication always gets a matching end interaction.
                        repeatJob.cancel()
                        source.tryEmit(
                            if (released) PressInteraction.Release(press) else PressInteraction.Cancel(press)
                        )
                    }
                }
            }
        }
    }
    // Keying pointerInput on source and enabled restarts gesture handling when either changes.
    return modifier
        .pointerInput(source, enabled, pointerHandler)
        .indication(source, LocalIndication.current)
}

@Composable
fun clickableSingle(modifier: Modifier, onClick: () -> Unit, enabled: Boolean): Modifier {
    // Kept across recompositions and passed into each DebouncedClickAction, so successive clicks
    // share the same holder.
    val singleRef = remember { RememberHolder() }
    return Modifier.clickable(
        interactionSource = remember { MutableInteractionSource() },
        indication = LocalIndication.current,
        enabled = enabled,
        onClick = { app.compose.ui.DebouncedClickAction(singleRef, onClick, 0).invoke() }
    )
}


/**
 * Shrinks the element towards pressedScale while a finger is down and eases back to 1 on release,
 * over a 350 ms tween each way.
 */
@Composable
fun bounceClick(
    pressedScale: Float,
    onClick: () -> Unit,
    modifier: Modifier
): Modifier {
    val pressState = remember { mutableStateOf(PressState.Idle) }

    val scale by animateFloatAsState(
        targetValue = if (pressState.value == PressState.Pressed)
            pressedScale else 1f,
        animationSpec = tween(350), label = ""
    )

    return modifier
        .graphicsLayer {
            scaleX = scale
            scaleY = scale
        }
        .clickable(remember { MutableInteractionSource() }, null, onClick = onClick)
        .pointerInput(pressState.value) {
            awaitPointerEventScope {
                pressState.value = if (pressState.value == PressState.Pressed) {
                    waitForUpOrCancellation()
                    PressState.Idle
                } else {
                    awaitFirstDown(false)
                    PressState.Pressed
                }
            }
        }
}

/**
 * The animated value runs from 0 to durationMillis + delayMillis in durationMillis, with linear
 * easing, and then restarts.
 */
fun Modifier.shimmerEffect(colors: List<Color>, durationMillis: Int = 1000, delayMillis: Int = 500, degrees: Float = 270f) = composed {
    val infiniteTransition = rememberInfiniteTransition(label = "")
    val shimmerIteration by infiniteTransition.animateFloat(
        initialValue = 0f,
        targetValue = (durationMillis + delayMillis).toFloat(),
        animationSpec = infiniteRepeatable(
            animation = tween(
                durationMillis = durationMillis,
                easing = LinearEasing
            ),
            repeatMode = RepeatMode.Restart
        ), label = "Shimmer loading animation"
    )
    // With the defaults (1000, 500), the gradient's x range moves from [-500, 0] to [1000, 1500]
    // each cycle; the end point's y is the degrees value in pixels.
    val verticalShimmerBrush = Brush.linearGradient(
        colors = colors,
        start = Offset(shimmerIteration - delayMillis, 0f),
        end = Offset(shimmerIteration, degrees)
    )

    return@composed this.background(
        brush = verticalShimmerBrush,
        shape = RoundedCornerShape(5.dp)
    )
}

/**
 * size is used as the pressed scale for bounceClick.
 */
fun Modifier.clickableScaled(
    size: Float,
    onClick: () -> Unit
): Modifier = this.composed {
    bounceClick(size, onClick, this)
}

/**
 * Fades and shrinks pages as they move away from the settled position.
 */
fun Modifier.pageTransform(
    state: PagerState,
    page: Int
): Modifier {
    // Calculate the offset for the current page from the scroll position
    val pageOffset = (state.currentPage - page) + state.currentPageOffsetFraction

    // pageOffset is read when the modifier is built, outside the layer block. Example: currentPage
    // 2, page 3, fraction 0.25 gives offset -0.75, so the scale is 0.85 + 0.15 × 0.25 = 0.8875 and
    // the alpha is 0.625.
    return this.then(
        Modifier.graphicsLayer {
            // We use the absolute value which allows us to mirror
            // any effects for both directions
            val absoluteOffset = pageOffset.absoluteValue

            // We animate the scaleX + scaleY, between 85% and 100%
            lerp(
                start = 0.85f,
                stop = 1f,
                fraction = 1f - absoluteOffset.coerceIn(0f, 1f)
            ).also { scale ->
                scaleX = scale
                scaleY = scale
            }

            // We animate the alpha, between 50% and 100%
            alpha = lerp(
                start = 0.5f,
                stop = 1f,
                fraction = 1f - absoluteOffset.coerceIn(0f, 1f)
            )
        }
    )
}

/**
 * Repeating-click behaviour with the caller's interaction source, so the caller can also observe
 * the presses.
 */
fun Modifier.clickableIndicated(
    interactionSource: MutableInteractionSource,
    enabled: Boolean,
    onClick: () -> Unit,
    onLongClick: () -> Unit
): Modifier = this.composed {
    repeatingClickable(onClick, interactionSource, enabled, onLongClick, this)
}

fun Modifier.grayGradientOverlay(enabled: Boolean): Modifier {
    val color = Color.Gray

    // When enabled, the element shows only a gray shimmer (alpha 0.6 → 0.2 → 0.6) with the default
    // timings, in place of its content.
    return if (enabled) {
        val grayGradient = listOf(
            color.copy(alpha = 0.6f),
            color.copy(alpha = 0.2f),
            color.copy(alpha = 0.6f)
        )
        this.shimmerEffect(grayGradient)
            // The content is not drawn while the placeholder is shown
            .drawWithContent { }
    } else {
        this
    }
}

/** Clickable (as selectableClick) only while condition holds; otherwise the modifier is unchanged. */
fun Modifier.conditionalClickable(condition: Boolean, onClick: () -> Unit): Modifier =
    if (condition) selectableClick(onClick = onClick) else this

/**
 * The value returned by ColorUtils is treated as a packed Color value via toULong.
 */
fun Color.Companion.parseColorOrTransparent(hex: String?): Color =
    Color(ColorUtils.parseColorOrTransparent(this, hex).toULong())

/** The colour as "#AARRGGBB". */
fun Color.toHex(): String = ColorUtils.toHexString(value.toLong())

/** The size in sp that shows at the given size whatever the user's font scale. */
val TextUnit.nonScaledSp: TextUnit
    /**
     * Example: 16.sp at fontScale 1.5 becomes about 10.67.sp, which the system scales back to 16
     * on screen.
     */
    @Composable
    get() = (value / LocalDensity.current.fontScale).sp

/**
 * The JvmName gives this function a distinct name on the JVM.
 */
@Composable
@JvmName("nonScaledSpOf")
fun getNonScaledSp(unit: TextUnit): TextUnit = unit.nonScaledSp

/** The spanned text (from Html.fromHtml) as an AnnotatedString: bold, italic, underline and colours kept. */
fun Spanned.convert(): AnnotatedString = buildAnnotatedString {
    // The plain text is appended first, so span offsets from the Spanned map one-to-one onto the
    // built string.
    append(this@convert.toString())
    // Every span is fetched; kinds other than the three handled below are dropped.
    for (span in getSpans(0, length, Any::class.java)) {
        val start = getSpanStart(span)
        val end = getSpanEnd(span)
        when (span) {
            is StyleSpan -> when (span.style) {
                Typeface.BOLD -> addStyle(SpanStyle(fontWeight = FontWeight.Bold), start, end)
                Typeface.ITALIC -> addStyle(SpanStyle(fontStyle = FontStyle.Italic), start, end)
                Typeface.BOLD_ITALIC ->
                    addStyle(SpanStyle(fontWeight = FontWeight.Bold, fontStyle = FontStyle.Italic), start, end)
            }
            is UnderlineSpan -> addStyle(SpanStyle(textDecoration = TextDecoration.Underline), start, end)
            is ForegroundColorSpan -> addStyle(SpanStyle(color = Color(span.foregroundColor)), start, end)
        }
    }
}
