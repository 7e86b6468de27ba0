/*
 * Holds the reusable composable pieces of the Help Center screen: two FAQ toolbars, a category
 * list renderer and a small comment icon. Both toolbars take their title from the global_faq
 * string resource and their color from the palette's toolbar color. The list renderer draws
 * nothing beyond the given items and keeps no state of its own.
 */
package app.help.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

import br.com.dormerix.zonaazul.model.help.center.HelpCategoryItem
import br.com.jalravo.ftz.R

import app.compose.ui.ToolBar
import app.theme.ColorPalette

// Shared composable bodies of the Help Center screen.
object HelpCenterComposableSingletons {

    @Composable
    fun renderToolbarNoHome() {
        ToolBar(stringResource(R.string.global_faq), backgroundColor = ColorPalette.toolbarColor, onBackClick = {})
    }

    @Composable
    fun renderToolbarWithHome() {
        // Same call as renderToolbarNoHome except for iconEnd = "HOME", which is the only
        // difference between the two toolbars.
        ToolBar(stringResource(R.string.global_faq), backgroundColor = ColorPalette.toolbarColor, onBackClick = {}, iconEnd = "HOME")
    }

    @Composable
    fun renderCategoryList(categories: kotlin.collections.List<HelpCategoryItem>) {
        // Emits one HelpCenterListItem per category in list order, so an empty list draws nothing.
        categories.forEach { HelpCenterListItem(it) }
    }

    @Composable
    fun renderCommentIcon() {
        // Draws the comment drawable at 20 dp with all its colors tinted white.
        Image(
            painterResource(R.drawable.comment),
            "",
            Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(Color.White),
        )
    }

}
