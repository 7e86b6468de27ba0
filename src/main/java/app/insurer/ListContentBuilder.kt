/*
 * Builds Compose list or grid content, or a lookup result, from one captured items list, with kind
 * choosing what invoke does with its argument. Kinds 0 and 3 and the fallback kind add lazy list
 * entries, and kind 1 adds staggered grid entries. Kind 2 takes a Vehicle and returns a value
 * computed from the items and its normalized plate. Every kind except 2 returns Unit.
 */
package app.insurer

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope

import br.com.dormerix.zonaazul.model.Dashboard
import br.com.dormerix.zonaazul.model.Vehicle

import components.ClubItemContent
import app.listeners2.ListItemGetter
import app.compose.ui.DashboardItemLambda
import fuel.ui.ListItemContent
import app.ui.modifier.GridItemExtensions
import app.debits.ui.IndexedListAccessor
import magazine.MagazineArticleComposables
import magazine.MagazineTableRowsItem

// Shared list/grid content builder; the behaviour depends on kind.
class ListContentBuilder(
    val items: List<*>,
    val kind: Int
) : (Any?) -> Any? {
    override fun invoke(factory: Any?): Any? {
        when (kind) {
            0 -> {
                val scope3 = factory as LazyListScope
                // Kind 0 places one row per item, fetched by index, between a fixed header and
                // footer.
                scope3.item(content = ListComposables.headerItem)
                scope3.items(items.size, null, IndexedListAccessor(items, 16), DashboardItemContent(items))
                scope3.item(content = ListComposables.footerItem)
                return Unit
            }
            1 -> {
                val scope2 = factory as LazyStaggeredGridScope
                for (entry in this.items) {
                    val item = entry as Dashboard
                    val style = item.getStyle()
                    // LARGE_TAG is tested before LARGE, so a style matching both uses lambda
                    // variant 0. A null style falls through to a single-span item with variant 2.
                    if (style != null && qv.n_2.v(style, "LARGE_TAG", false)) {
                        GridItemExtensions.fullSpanItem(scope2, null, DashboardItemLambda(item, 0), 3)
                    } else {
                        val style2 = item.getStyle()
                        if (style2 != null && qv.n_2.v(style2, "LARGE", false)) {
                            GridItemExtensions.fullSpanItem(scope2, null, DashboardItemLambda(item, 1), 3)
                        } else {
                            scope2.item(content = DashboardItemLambda(item, 2))
                        }
                    }
                }
                return Unit
            }
            2 -> {
                val vehicle = factory as Vehicle
                val list = this.items as Iterable<*>
                val registrationPlate = vehicle.getRegistrationPlate()
                // Plates are compared without spaces and dashes.
                return xu.n_2.J(list, registrationPlate?.let {
                    val s = qv.m.s(registrationPlate, " ", "", false)
                    qv.m.s(s, "-", "", false)
                })
            }
            3 -> {
                val scope = factory as LazyListScope
                // Kind 3 emits one club row per item, with no header or footer.
                scope.items(this.items.size, null, ListItemGetter(this.items, 21), ClubItemContent(this.items))
                return Unit
            }
            else -> {
                val scope4 = factory as LazyListScope
                val firstItems = xu.n_2.P(this.items) as List<*>
                val otherItems = xu.n_2.L(this.items, 1)
                // Entries are added in this order: header, one block for firstItems, one table row
                // per entry of otherItems, then footer.
                scope4.item(content = MagazineArticleComposables.headerItem)
                scope4.item(content = ListItemContent(firstItems, 12))
                scope4.items(otherItems.size, null, ListItemGetter(otherItems, 27), MagazineTableRowsItem(otherItems))
                scope4.item(content = MagazineArticleComposables.footerItem)
                return Unit
            }
        }
    }
}
