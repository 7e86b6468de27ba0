/*
 * Supplies the fixed pieces of a magazine article screen's lazy list: a divider, a "Relacionadas"
 * heading, two fixed-width spacers, a bottom navigation-bar inset and a logo toolbar. Each list
 * piece is drawn by one private LazyItemScope content function, which is reached both through a
 * stored lambda and through a public extension function, so both routes draw identical UI. The
 * toolbar is public and has a plain lambda with no item scope.
 */
package magazine

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.windowInsetsBottomHeight
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.jalravo.ftz.R
import app.compose.ui.ToolBarImage
import app.theme.AppTheme
import app.theme.ColorPalette

object MagazineArticleComposables
{
    // Each lambda value is created once with the object, so every caller that passes it to a lazy
    // list item gets the same function instance.
    val dividerLambda: @Composable ((LazyItemScope.() -> Unit)) = {
        dividerContent()
    }

    val relatedTitleLambda: @Composable ((LazyItemScope.() -> Unit)) = {
        relatedTitleContent()
    }

    val insetsLambda: @Composable ((LazyItemScope.() -> Unit)) = {
        insetsContent()
    }

    val toolbarLambda: @Composable (() -> Unit) = {
        toolbarImageContent()
    }

    val spacerLambda: @Composable ((LazyItemScope.() -> Unit)) = {
        spacerContent()
    }

    val endSpacerLambda: @Composable ((LazyItemScope.() -> Unit)) = {
        endSpacerContent()
    }

    // These extensions are the direct-call route to the same private content that the lambdas
    // above draw.
    @Composable
    fun LazyItemScope.insetsItem()
    {
        insetsContent()
    }

    @Composable
    fun LazyItemScope.relatedTitleItem()
    {
        relatedTitleContent()
    }

    @Composable
    fun LazyItemScope.dividerItem()
    {
        dividerContent()
    }

    @Composable
    fun LazyItemScope.spacerItem()
    {
        spacerContent()
    }

    @Composable
    fun LazyItemScope.endSpacerItem()
    {
        endSpacerContent()
    }

    @Composable
    private fun LazyItemScope.endSpacerContent()
    {
        // Only a width is set, so this adds a 20dp gap along the horizontal axis; spacerContent is
        // identical.
        Spacer(Modifier.width(20f.dp))
    }

    @Composable
    private fun LazyItemScope.spacerContent()
    {
        Spacer(Modifier.width(20f.dp))
    }

    @Composable
    private fun LazyItemScope.relatedTitleContent()
    {
        // The 20dp gap above and the 20dp bottom padding leave the heading 20dp clear of what
        // comes before and after it.
        Spacer(Modifier.height(20f.dp))
        Text(
            "Relacionadas",
            Modifier.padding(start = 20f.dp, end = 20f.dp, bottom = 20f.dp),
            ColorPalette.titleTextColor,
            fontSize = 13f.sp,
            fontWeight = FontWeight.Normal,
            textAlign = TextAlign.Start
        )
    }

    @Composable
    private fun LazyItemScope.dividerContent()
    {
        // Padding comes before fillMaxWidth and background, so the coloured 2dp line spans the
        // full width minus 20dp at each side.
        Spacer(
            Modifier
                .padding(horizontal = 20f.dp)
                .fillMaxWidth()
                .height(2f.dp)
                .background(AppTheme.colors.divider)
        )
        Spacer(Modifier.height(20f.dp))
    }

    @Composable
    fun toolbarImageContent()
    {
        // The action and navigate callbacks are empty, so taps on the toolbar do nothing.
        ToolBarImage(
            R.drawable.quatro_rodas_logo,
            backgroundColor = ColorPalette.logoTintColor,
            onAction2 = {},
            onNavigate = {}
        )
    }

    @Composable
    private fun LazyItemScope.insetsContent()
    {
        // Height follows the navigation bar's bottom inset, so the last content can scroll above
        // the system bar; it is 0dp where there is no such inset.
        Spacer(Modifier.windowInsetsBottomHeight(WindowInsets.navigationBars))
    }
}
