/*
 * Renders one sub menu entry as a clickable ItemSubMenu, followed by a one-dp divider in the line
 * color.
 */
package components

import androidx.compose.foundation.clickable
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.compose.ui.ItemSubMenu
import br.com.dormerix.zonaazul.model.SubMenu
import br.com.jalravo.ftz.R

/** One row of a sub menu list (SubMenuPaymentActivity): the clickable item and a divider under it. */
@Composable
fun SubMenuItem(subMenu: SubMenu, onClick: () -> Unit) {
    ItemSubMenu(Modifier.clickable(onClick = onClick), subMenu)
    // The divider follows every item, the last one included, so N rows draw N dividers.
    Divider(color = colorResource(R.color.line), thickness = 1.dp)
}
