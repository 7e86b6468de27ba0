/*
 * Returns lazy-list item content that, given an index into subMenu, renders that entry with
 * ItemSubMenu on a transparent, rectangle-clipped background, makes the row clickable to report
 * the entry to onItemClick, and draws a 1dp divider below it.
 */
package app.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import br.com.dormerix.zonaazul.model.SubMenu
import br.com.jalravo.ftz.R

fun buildSubMenuItems(
    subMenu: List<SubMenu>,
    onItemClick: (SubMenu) -> Unit
): @Composable LazyItemScope.(Int) -> Unit = { subMenuItem: Int ->
    subMenu[subMenuItem].apply {
        val backgroundColor = Color.Transparent
        val colorState = backgroundColor
        val modifier = Modifier
            .clip(RectangleShape)
            .background(colorState)

        ItemSubMenu(modifier.clickable { onItemClick(this) }, this)
        Divider(
            color = colorResource(id = R.color.line),
            thickness = 1.dp,
        )
    }
}
