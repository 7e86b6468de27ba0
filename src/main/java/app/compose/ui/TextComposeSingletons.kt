/*
 * Compose previews that render sample styled strings in a column on the palette's surface
 * background, so the text composables can be checked in the IDE preview.
 */
package app.compose.ui

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.ColorPalette

/**
 * Wraps the column preview in a Surface so it is seen on the surface background colour, which
 * textColumnContent's own preview, with showBackground false, does not draw.
 */
@Composable
@Preview
internal fun surfaceContent() {
    Surface(
        color = ColorPalette.surfaceBackground
    ) {
        textColumnContent()
    }
}


@Composable
@Preview(showBackground = false)
private fun textColumnContent() {
    // The samples are stacked one under another, aligned to the top and start, and only the
    // HtmlText call adds 15 dp of bottom padding.
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // The HtmlText call below passes highlightStyle in upper case while its text uses a
        // lower-case highlight tag.
        MarkdownText(text = "markdown text")

        // HtmlText with HIGHLIGHT tag
        HtmlText(
            text = "Até 12x <highlight>R$ 406,56</highlight> cartão Aurora",
            textAlign = TextAlign.Center,
            fontSize = 16.sp,
            maxLines = 1,
            color = AppTheme.colors.colorStatee,
            modifier = Modifier.padding(bottom = 15.dp),
            highlightStyle = "HIGHLIGHT",

            )

        // Mixed style tests
        TextMixedStyle(
            text = "<highlight>My text with 20.sp and other color</highlight> this <b>part</b> with 14.sp and default color",
            fontSize = 20.sp,
            color = Color.Red,
            fontWeight = FontWeight.Bold,
        )

        // Unlike the call above, this one sets an explicit normal font style and a black colour.
        // It also wraps two highlight spans around plain text, with the string joined by + across
        // two source lines.
        TextMixedStyle(
            text = "this <highlight>part</highlight> with 14.sp and default color " +
                    "<highlight>My text with 20.sp and other color</highlight> continue with default text style 14.sp and default color",
            fontSize = 20.sp,
            fontWeight = FontWeight.Bold,
            color = Color.Black,
            fontStyle = FontStyle.Normal,
        )
    }
}
