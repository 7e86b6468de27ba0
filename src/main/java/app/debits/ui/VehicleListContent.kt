/*
 * Builds lazy list content for two layouts chosen by showSchedule. Variant 0 emits a VehicleItem
 * header in mode 1, then payMethodItem, then one row per element through VehicleListItemContent.
 * Any other value emits the header in mode 3, then rows through SubmenuDashboardItemContent with
 * no keys, then footerItem. A null items list skips only the rows, so the header, payMethodItem
 * and footer still appear.
 */
package app.debits.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import br.com.dormerix.zonaazul.model.Vehicle
import fuel.ui.SubmenuDashboardItemContent
import fuel.ui.footerItem

class VehicleListContent(
    val items: List<Any?>?,
    val onSettingsClick: () -> Unit,
    val vehicle: Vehicle?,
    val onItemClick: (Any?) -> Unit,
    val showSchedule: Int,
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        when (showSchedule) {

            0 -> {
                scope.item(content = {
                    VehicleItem(onSettingsClick, vehicle, 1)
                })
                scope.item(content = payMethodItem)
                items?.let {
                    scope.items(
                        items = it,
                        itemContent = VehicleListItemContent(it, onItemClick)
                    )
                }
            }
            else -> {
                scope.item(content = { VehicleItem(onSettingsClick, vehicle, 3) })
                items?.let {
                    scope.items(
                        items = it,
                        key = null,
                        itemContent = SubmenuDashboardItemContent(it, onItemClick)
                    )
                }
                scope.item(content = footerItem)
            }
        }
    }
}
