/*
 * Builds the composable pieces of a list footer: a bottom spacer that clears the navigation bar,
 * an underlined one-line label, a logo image and a centred paragraph of text. Each piece is a
 * scoped extension function in the companion. A lambda field wraps each function, giving one
 * stored instance to pass as lazy list item content or Row content. The pieces share no state;
 * colours come from AppTheme and sizes are fixed in each function.
 */
package fuel.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.HtmlText
import app.compose.util.ComposeHelpers
import app.theme.AppTheme
import br.com.jalravo.ftz.R

abstract class HaListFooterItem {
    internal companion object {
        /**
         * The lambdas are created once with the companion, so every use shares the same instance.
         * Their receiver types decide where each can go: LazyItemScope for list items and RowScope
         * for row content.
         */
        val spacerItemLambda: @Composable LazyItemScope.() -> Unit = { spacerItem() }
        val howItWorksLambda: @Composable RowScope.() -> Unit = { howItWorksRow() }
        val shellLogoLambda: @Composable LazyItemScope.() -> Unit = { shellLogoItem() }
        val pumpCodeTextLambda: @Composable LazyItemScope.() -> Unit = { pumpCodeItem() }
        /**
         * Calls the second row variant, which renders the same text, size and colour as the first.
         */
        val howItWorksSecondLambda: @Composable RowScope.() -> Unit = { howItWorksRowAlt() }

        @Composable
        fun LazyItemScope.spacerItem() {
            // Adds the navigation bar inset to a fixed 20 dp, so a 24 dp bar gives 44 dp of bottom
            // padding and the list end stays clear of the bar.
            val bottomPadding = ComposeHelpers.getNavigationBarBottomPadding(WindowInsets)
            Spacer(modifier = Modifier.padding(bottom = 20.dp + bottomPadding))
        }

        @Composable
        fun RowScope.howItWorksRow() {
            val modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
            val fontSize = 14.sp
            val lineHeight = 20.sp
            val color = AppTheme.instance.colors.textColor()

            // The underline comes from the u tag, which HtmlText has to interpret. maxLines = 1
            // keeps the label to a single line, and the colour is read from the theme at
            // composition.
            HtmlText(
                modifier = modifier,
                text = "<u>Como funciona?</u>",
                textAlign = TextAlign.Center,
                fontSize = fontSize,
                lineHeight = lineHeight,
                maxLines = 1,
                color = color
            )
        }

        @Composable
        fun LazyItemScope.shellLogoItem() {
            val painter: Painter = painterResource(R.drawable.ic_shell_box_logo_big)
            val modifier = Modifier
                .padding(vertical = 20.dp)
                .size(67.dp)

            // The null content description marks the logo as decorative for accessibility
            // services. FillWidth scales the drawable to the 67 dp width and keeps its aspect
            // ratio.
            Image(painter, null, modifier, Alignment.Center, ContentScale.FillWidth)
        }

        @Composable
        fun LazyItemScope.pumpCodeItem() {
            var modifier = Modifier.fillMaxWidth()
            // Padding applied after fillMaxWidth insets the text inside the full width: 20 dp on
            // the sides and top, and 50 dp below to leave space after the paragraph.
            modifier = modifier.padding(start = 20.dp, top = 20.dp, end = 20.dp, bottom = 50.dp)
            val text = stringResource(R.string.fuel_shellbox_pump_code_text)
            val color = AppTheme.instance.colors.textColor()
            val fontSize = 16.sp
            val lineHeight = 24.sp

            Text(
                text = text,
                modifier = modifier,
                color = color,
                fontSize = fontSize,
                fontWeight = FontWeight.Normal,
                lineHeight = lineHeight,
                textAlign = TextAlign.Center
            )
        }

        @Composable
        fun RowScope.howItWorksRowAlt() {
            // Identical to howItWorksRow apart from the var modifier, so a change to the label's
            // look has to be made in both.
            var modifier = Modifier
                .fillMaxWidth()
                .padding(20.dp)
            val fontSize = 14.sp
            val lineHeight = 20.sp
            val color = AppTheme.instance.colors.textColor()

            HtmlText(
                modifier = modifier,
                text = "<u>Como funciona?</u>",
                textAlign = TextAlign.Center,
                fontSize = fontSize,
                lineHeight = lineHeight,
                maxLines = 1,
                color = color
            )
        }
    }
}
