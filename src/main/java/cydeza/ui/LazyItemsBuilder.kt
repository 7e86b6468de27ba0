/*
 * Fills a lazy container when invoked, choosing the layout by `kind`. Kind 0 builds a lazy list
 * with a title, one credit card row per item and a closing item. Kind 1 builds a lazy list of
 * booking filter rows. Any other kind places `Card` items in a staggered grid. The receiver must
 * be the scope that matches the kind, otherwise the cast throws.
 */
package cydeza.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope
import app.debits.ui.IndexedListAccessor
import app.listeners2.ListItemGetter
import app.ui.compose.ScaffoldBodyLambda
import app.ui.modifier.addFullLineItem
import booking.ui.BookingFilterItem
import br.com.dormerix.zonaazul.model.dashboard.Card
import dashboard2.CardItemContent

public class LazyItemsBuilder(
    private val items: List<Any?>?,
    private val kind: Int,
    private val builder: ((Any?, Any?) -> Unit)?
) : (Any?) -> Unit {
    override fun invoke(receiver: Any?) {
        when (kind) {
            0 -> {
                val scope = receiver as LazyListScope
                scope.item(content = CydeZaSheetComposables.selectCardTitleLambda)
                // When `items` is null, the card rows are skipped, but the title and the closing
                // item are still added.
                if (items != null) {
                    scope.items(
                        count = items.size,
                        key = null,
                        contentType = IndexedListAccessor(items, 11),
                        itemContent = CreditCardItem(items, builder)
                    )
                }
                scope.item(content = ScaffoldBodyLambda(2, builder))
            }

            1 -> {
                val scope = receiver as LazyListScope
                // Kinds other than 0 require a non-null list; a null list throws here.
                val list = items!!
                scope.items(
                    count = list.size,
                    key = null,
                    contentType = ListItemGetter(list, 7),
                    itemContent = BookingFilterItem(list, builder)
                )
            }

            else -> {
                val scope = receiver as LazyStaggeredGridScope
                val list = items!!
                // This is the last index, not the size; for 5 cards it is 4.
                val listSize = list.size - 1
                // An even count means no card spans the full line. For example, with 3 cards,
                // indices 0 and 1 are normal items and index 2 takes the full line; with 4 cards,
                // all four are normal items.
                val mustAddFullLine = list.size % 2 == 0
                for (i in list.indices) {
                    val item = list[i] as Card
                    // The index prefix keeps keys unique when titles repeat. A card at index 2
                    // titled "My Card" gets the key "2_mycard", and a null title gives "2_null".
                    val itemKey = "${i}_${item.title?.replace(" ", "")?.lowercase()}"
                    // With an odd number of cards the last one spans the full line
                    when {
                        mustAddFullLine || i != listSize ->
                            scope.item(
                                key = itemKey,
                                content = CardItemContent(item, builder, 1)
                            )

                        else -> scope.addFullLineItem(
                            key = itemKey,
                            content = CardItemContent(item, builder, 0)
                        )
                    }
                }
            }
        }
    }
}
