/*
 * Draws reusable pieces: text parsed from a small markup string with tappable links, a themed
 * image chip, and two loaders. HtmlClickableText turns the html once per string into an annotated
 * string whose link and underline spans carry a "URL" annotation, stores each text layout it
 * receives, and a tap handler uses that layout to find the tapped character and its annotation.
 * LoadingViewCompose shows or hides LoadingCircularCompose, which stacks an optional filled circle
 * under a progress indicator, both centred in its parent.
 */
@file:JvmName("ComponentsKt")
@file:JvmMultifileClass

package app.compose.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.fadeOut
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.Image
import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.text.BasicText
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.PointerInputEventHandler
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.util.ComposeHelpers
import app.theme.AppTheme
import app.theme.ColorPalette
import app.ui.modifier.FormatUtils
import app.ui.modifier.ParsedHtml

// Component helpers: an HTML text with tappable links, an image chip, and two loading indicators.

@Composable
fun HtmlClickableText(
    html: String,
    modifier: Modifier = Modifier,
    color: Color = Color.Black,
    linkColor: Color = Color.Blue,
    fontSize: TextUnit = 14.sp,
    textAlign: TextAlign = TextAlign.Start,
    fontWeight: FontWeight = FontWeight.Normal,
    onLinkClick: ((String) -> Unit)? = null
) {
    // Parsing reruns only when the html string changes; the other parameters apply at draw time.
    val parsedHtml = remember(html) {
        // Each span records the matched markup range in html, the link target or null, and the
        // text shown in place of the markup.
        val builder = AnnotatedString.Builder()
        val spans = mutableListOf<Triple<IntRange, String?, String>>()

        // A blank or whitespace-only captured URL is stored as null, which renders the text
        // underlined in the plain color instead of linkColor.
        FormatUtils.linkPattern.findAll(html).forEach { match ->
            val trimmed = match.groupValues[1].trim()
            // Group 1 of linkPattern is read as the target and group 2 as the visible text.
            spans.add(
                Triple(
                    match.range,
                    if (trimmed.isEmpty()) null else trimmed,
                    match.groupValues[2]
                )
            )
        }

        // Underline matches carry no target; their group 1 is the visible text.
        FormatUtils.underlinePattern.findAll(html).forEach { match ->
            spans.add(Triple(match.range, null, match.groupValues[1]))
        }

        var cursor = 0
        // Spans are emitted in source order so the cursor only moves forward. Overlapping matches
        // would make a later start fall behind the cursor, which then skips the gap copy rather
        // than re-emitting text.
        spans.sortedBy { it.first.first }.forEach { (range, url, text) ->
            val start = range.first
            // Text between the previous span and this one is copied verbatim, so markup matched by
            // neither pattern stays in the output as typed.
            if (cursor < start) {
                builder.append(html.substring(cursor, start))
            }

            // Underline-only spans get an empty "URL" annotation, so a tap on them still reports a
            // link, with an empty string.
            builder.pushStringAnnotation("URL", url.orEmpty())
            val spanStyle = builder.pushStyle(
                SpanStyle(
                    color = if (url != null) linkColor else Color.Unspecified,
                    textDecoration = TextDecoration.Underline
                )
            )
            // The style is popped even if append throws, keeping pushes and pops paired.
            try {
                builder.append(text)
            } finally {
                builder.pop(spanStyle)
            }
            // Closes the "URL" annotation pushed before the style, so the two nest correctly.
            builder.pop()

            // Resume copying right after the matched markup; IntRange.last is inclusive, so a
            // match over 10..24 sets the cursor to 25.
            cursor = range.last + 1
        }

        // Copies whatever follows the last span; with no matches at all the whole html string
        // passes through unchanged.
        if (cursor < html.length) {
            builder.append(html.substring(cursor))
        }

        ParsedHtml(builder.toAnnotatedString())
    }

    // Holds the latest layout so taps can map screen offsets to character positions.
    val layoutResult = remember { mutableStateOf<TextLayoutResult?>(null) }
    // Maps a tap to the "URL" annotation under it and reports the link.
    val gestureHandler = remember(parsedHtml, onLinkClick) {
        // Rebuilt when the parsed text or callback changes, so a tap never reports a stale link.
        PointerInputEventHandler {
            // Taps before the first layout are ignored, because no layout result exists yet.
            detectTapGestures { offset ->
                val result = layoutResult.value ?: return@detectTapGestures
                // Two annotation lookups at one offset return any span covering that character.
                val position = result.getOffsetForPosition(offset)
                // Only the first annotation at the tapped character is used; taps on plain text
                // find none and report nothing, as does any tap when onLinkClick is null.
                parsedHtml.annotatedString
                    .getStringAnnotations("URL", position, position)
                    .firstOrNull()
                    ?.let { annotation -> onLinkClick?.invoke(annotation.item) }
            }
        }
    }

    // The caller's modifier comes first, then the text is forced to full width. pointerInput is
    // keyed on parsedHtml, so tap detection restarts whenever the text is reparsed.
    BasicText(
        text = parsedHtml.annotatedString,
        modifier = modifier
            .fillMaxWidth()
            .pointerInput(parsedHtml, gestureHandler),
        style = TextStyle(
            color = color,
            fontSize = fontSize,
            fontWeight = fontWeight,
            textAlign = textAlign
        ),
        onTextLayout = remember { { result: TextLayoutResult -> layoutResult.value = result } }
    )
}

/**
 * The chip has a fixed size of 140 by 55 dp. That size is applied to the caller's modifier before
 * it goes through clipRounded and then modifierRoundedBackground, both with radius 40.
 */
@Composable
fun ImageButtonChip(
    modifier: Modifier = Modifier,
    iconRes: Int
) {
    // The chip is inverted against the system theme: white in dark mode, black in light.
    val bgColor = if (isSystemInDarkTheme()) Color.White else Color.Black

    Box(
        modifier = ComposeHelpers.modifierRoundedBackground(
            cornerRadius = 40.0f,
            modifier = ComposeHelpers.clipRounded(
                modifier.width(140.dp).height(55.dp),
                40.0f
            ),
            boxColor = bgColor
        ),
        contentAlignment = Alignment.Center
    ) {
        // FillBounds stretches the drawable to the image's bounds without keeping its aspect
        // ratio.
        Image(
            painter = painterResource(iconRes),
            contentDescription = "",
            modifier = Modifier,
            contentScale = ContentScale.FillBounds
        )
    }
}

@Composable
@JvmName("LoadingCircularCompose_YUVhjnc")
fun LoadingCircularCompose(
    modifier: Modifier,
    strokeWidth: Dp = 7.dp,
    diameter: Float = 80f,
    color: Color = ColorPalette.loadingColor,
    canvasColor: Color? = AppTheme.colors.loadingBackground
) {
    // fillMaxSize makes the loader cover its parent, and centring both layers gives the circle and
    // the indicator one shared centre. With the default diameter of 80, the circle is 80 dp and
    // the indicator is 80 - 20 = 60 dp.
    Box(
        modifier = modifier.fillMaxSize(),
        contentAlignment = Alignment.Center
    ) {
        // A null canvasColor draws no background circle, leaving only the spinner.
        if (canvasColor != null) {
            Canvas(
                modifier = Modifier.size(diameter.dp),
                onDraw = { drawCircle(color = canvasColor) }
            )
        }
        // The indicator is 25% smaller than the background circle.
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center).size((diameter - 25 * diameter / 100).dp),
            color = color,
            strokeWidth = strokeWidth,
            backgroundColor = ColorPalette.loadingTrackColor.copy(0.4f)
        )
    }
}

/**
 * Reading state.value here subscribes this composable to it, so flipping the MutableState from
 * outside shows or hides the loader on the next recomposition.
 */
@Composable
fun LoadingViewCompose(
    state: MutableState<Boolean>?,
    color: Color = ColorPalette.loadingColor
) {
    // A null state keeps the loader hidden. Appearing is instant, but hiding fades out.
    AnimatedVisibility(
        visible = state != null && state.value,
        modifier = Modifier,
        enter = EnterTransition.None,
        exit = fadeOut(),
        content = {
            LoadingCircularCompose(modifier = Modifier, color = color)
        }
    )
}
