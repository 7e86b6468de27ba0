package app.listeners2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.compose.ui.ItemSubMenu
import app.debits.ui.DispatchAction0
import br.com.dormerix.zonaazul.activity.SubMenuHelpActivity
import br.com.dormerix.zonaazul.model.SubMenu
import br.com.jalravo.ftz.R

/**
 * Content of one row of the help sub menu list: the clickable item followed by a divider.
 */
fun SubMenuItemComposable(
    submenus: List<SubMenu>,
    activity: SubMenuHelpActivity
): @Composable LazyItemScope.(Int) -> Unit = { index ->
    val subMenu = submenus[index]
    val onClick = remember(activity, subMenu) { DispatchAction0(6, activity, subMenu) }
    ItemSubMenu(
        Modifier.clip(RectangleShape).background(Color.Transparent).clickable(onClick = { onClick() }),
        subMenu
    )
    Divider(color = colorResource(R.color.line), thickness = 1.dp)
}
