/*
 * Fills a LazyListScope in one of two ways, chosen by kind. Kind 0 emits a spacer and the balance
 * title from BalanceListComposables, then one row per element of items. Any other kind emits one
 * row per element through a composable lambda that wraps VehicleListItem. When items is null no
 * rows are emitted, although kind 0 still shows its two leading items.
 */
package app.listeners2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.internal.composableLambdaInstance
import br.com.dormerix.zonaazul.model.Balance
import app.debits.ui.IndexedListAccessor
import dashboard2.ListIndexAccessor
import dashboard2.VehicleListItem

class BalanceListBuilder(
    val items: List<*>?,
    val kind: Int,
    val content: ((Any?) -> Unit)?,
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        when (kind) {
            0 -> {
                // spacer and balance title first, then one row per list entry
                scope.item(content = BalanceListComposables.placeholderItem)
                scope.item(content = BalanceListComposables.balanceHeaderItem)
                items?.let { list ->
                    val row = BalanceListItem(list.filterIsInstance<Balance>(), { balance -> content?.invoke(balance) })
                    scope.items(list.size, null, IndexedListAccessor(list, 25)) { index -> row(this, index) }
                }
            }
            else -> {
                val list = items
                if (list != null) {
                    // The null argument means rows have no key, and the accessor is used as the
                    // contentType function. The lambda is cast to the item-content type that
                    // LazyListScope.items expects.
                    scope.items(list.size, null, ListIndexAccessor(list, 1), composableLambdaInstance(2039820996, true, VehicleListItem(list, content)) as (@Composable LazyItemScope.(Int) -> Unit))
                    return
                }
            }
        }
    }
}
