/*
 * Renders one balance row of a lazy list. invoke takes the Balance at the given index and shows it
 * through ItemValueLayout in a full-width, 80dp-tall clickable row, then draws a Divider below it.
 * A tap passes that row's Balance to onBalanceClick.
 */
package app.listeners2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp

import br.com.dormerix.zonaazul.model.Balance
import br.com.jalravo.ftz.R

/**
 * The row content of a lazy items list (BalanceListBuilder). Each index must be within balances, since it
 * is read directly without a bounds check.
 */
class BalanceListItem(
    val balances: List<Balance>,
    val onBalanceClick: (Balance) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        val item = balances[index]
        // Clip comes before background, so the item colour is painted inside the RectangleShape
        // bounds.
        val standardMod = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .clip(RectangleShape)
            .background(colorResource(id = R.color.default_background_item))
        ItemValueLayout(
            balance = item,
            modifier = standardMod.clickable(onClick = remember(onBalanceClick, item) {
                fun() {
                    onBalanceClick(item)
                }
            })
        )

        Divider()
    }
}
