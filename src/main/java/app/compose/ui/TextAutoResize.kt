/*
 * Finds a fitting size by repeated layout. Each overflowing layout lowers the fontSize state,
 * which causes a new layout at the smaller size, until the text fits or reaches the minimum.
 * drawWithContent skips drawing until readyToDraw is set, so intermediate sizes never show.
 */
package app.compose.ui

import androidx.compose.material.LocalTextStyle
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp

/**
 * Text that starts at fontSizeRange.max and shrinks by fontSizeRange.step while it overflows,
 * down to fontSizeRange.min; it is drawn once the size is settled.
 */
@Composable
fun TextAutoResize(
    text: String,
    fontSizeRange: FontSizeRange,
    modifier: Modifier = Modifier,
    color: Color = Color.Unspecified,
    fontWeight: FontWeight? = null,
    fontFamily: FontFamily? = null,
    textAlign: TextAlign? = null,
    overflow: TextOverflow = TextOverflow.Clip,
    maxLines: Int = Int.MAX_VALUE,
    style: TextStyle = LocalTextStyle.current,
) {
    // Both states are keyed on text and fontSizeRange, so a change to either restarts from max.
    // Example with max 20, step 2 and min 15: overflow at 20 gives 18, and overflow at 18 gives
    // 16. At 16 the next value, 14, is at or below 15, so the size is pinned to 15 and drawn even
    // if it still overflows.
    var fontSize by remember(text, fontSizeRange) { mutableStateOf(fontSizeRange.max.value) }
    var readyToDraw by remember(text, fontSizeRange) { mutableStateOf(false) }
    Text(
        text = text,
        modifier = modifier.drawWithContent { if (readyToDraw) drawContent() },
        color = color,
        fontSize = fontSize.sp,
        fontWeight = fontWeight,
        fontFamily = fontFamily,
        textAlign = textAlign,
        overflow = overflow,
        maxLines = maxLines,
        style = style,
        onTextLayout = { result ->
            if (result.didOverflowHeight || result.didOverflowWidth) {
                val next = fontSize - fontSizeRange.step.value
                if (next <= fontSizeRange.min.value) {
                    fontSize = fontSizeRange.min.value
                    readyToDraw = true
                } else {
                    fontSize = next
                }
            } else {
                readyToDraw = true
            }
        }
    )
}
