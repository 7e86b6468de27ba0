/*
 * Supplies the content for each row of a lazy list of SubMenu items by implementing the item
 * lambda's parameters directly: scope, index, composer and change flags. For the given index it
 * draws an ItemSubMenu whose click dispatches DispatchAction0 with 7, the activity and that item.
 * A 1dp divider in the line colour follows each row.
 */
package app.listeners2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.compose.ui.ItemSubMenu
import app.debits.ui.DispatchAction0
import br.com.dormerix.zonaazul.activity.SubMenuPaymentActivity
import br.com.dormerix.zonaazul.model.SubMenu
import br.com.jalravo.ftz.R

class SubMenuItemContent(
    private val items: List<SubMenu>,
    private val activity: SubMenuPaymentActivity
) : Function4<LazyItemScope, Int, Composer?, Int, Unit> {
    /**
     * The index is used directly to look up items, so it must lie within the list's bounds or the
     * lookup throws.
     */
    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer?,
        changed: Int
    ) {
        // The row is a composable lambda, run with the composer the lazy list hands in.
        val content: @Composable () -> Unit = {
            val item = items[index]
            val boxModifier = Modifier
                .clip(RectangleShape)
                .background(Color.Transparent)

            ItemSubMenu(
                modifier = boxModifier.clickable(
                    onClick = { DispatchAction0(7, activity, item).invoke() },
                ),
                menu = item
            )

            Divider(
                thickness = 1.dp,
                color = colorResource(id = R.color.line)
            )
        }
        // Passing 0 as the change flags gives the content no parameter stability information, so
        // recomposition decisions are left to the composer alone.
        @Suppress("UNCHECKED_CAST")
        (content as Function2<Composer?, Int, Unit>).invoke(composer, 0)
    }
}
