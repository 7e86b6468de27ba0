/*
 * Renders one row of a lazy balance list as an 80.dp, full-width, clickable card, with an inset
 * divider beneath it. Corners are rounded per row so that consecutive rows read as one grouped
 * block. A tap passes the row's Balance to onBalanceClick.
 */
package app.listeners2

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.unit.dp

import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.Balance

/**
 * Serves as the itemContent lambda of a lazy list, so invoke runs once per composed index; the
 * scope argument is not used.
 */
class BalanceItemsRenderer(
    val balances: List<Balance>,
    val balanceList: List<Balance>,
    val onBalanceClick: (Balance) -> Unit
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // index must fall within balances, or the lookup throws IndexOutOfBoundsException.
        val balance = balances[index]
        // The last row is measured against balanceList, not balances: with 3 entries lastIndex is
        // 2, so only index 2 gets the 10.dp bottom corners, and a one-entry list rounds all four.
        val lastIndex = balanceList.size - 1
        // Only the first row rounds its top corners and only the last row its bottom corners
        val firstSection = if (index == 0) 10.dp else 0.dp
        val lastSection = if (index == lastIndex) 10.dp else 0.dp
        // clip comes before background so the background is painted inside the rounded shape
        // rather than as a full rectangle.
        val modifier = Modifier
            .fillMaxWidth()
            .height(80.dp)
            .clip(
                RoundedCornerShape(
                    topStart = firstSection,
                    topEnd = firstSection,
                    bottomStart = lastSection,
                    bottomEnd = lastSection
                )
            )
            .background(AppTheme.instance.colors.itemBackground())
        BalanceItemLayout(
            balance = balance,
            modifier = modifier.clickable(onClick = { onBalanceClick(balance) })
        )
        // A divider follows every row, the last one included, indented 128.dp from the start edge.
        Divider(
            startIndent = 128.dp
        )
    }
}
