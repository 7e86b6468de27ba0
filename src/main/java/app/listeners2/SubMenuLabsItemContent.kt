/*
 * Builds the per-index content for a lazy list of labs submenu entries. Each entry draws
 * ItemSubMenu, made clickable with a SubMenuLabsCallback, and a 1 dp divider. The selected-item
 * and dialog-visible states are passed through, so clicks write into state held by the caller.
 */
package app.listeners2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import br.com.dormerix.zonaazul.activity.SubMenuLabsActivity
import br.com.dormerix.zonaazul.model.SubMenu
import br.com.jalravo.ftz.R

import app.compose.ui.ItemSubMenu

/**
 * Returns a composable lambda instead of drawing; the list calls it with each index, which must
 * lie within menus.
 */
fun SubMenuLabsItemContent(
    menus: List<SubMenu>,
    activity: SubMenuLabsActivity,
    selectedItem: MutableState<String?>,
    dialogVisible: MutableState<Boolean>
): @Composable LazyItemScope.(Int) -> Unit {
    return { index ->
        val item = menus[index]

        val modifier = Modifier
            .clip(RectangleShape)
            .background(Color.Transparent)
        // Keyed on item and activity, so the callback is reused across recompositions and rebuilt
        // only when either changes.
        val onClick = remember(item, activity) {
            SubMenuLabsCallback(selectedItem, dialogVisible, item, activity)
        }

        ItemSubMenu(modifier.clickable(onClick = onClick), item)
        // A divider is drawn after every item, including the last.
        Divider(thickness = 1.dp, color = colorResource(id = R.color.line))

    }
}
