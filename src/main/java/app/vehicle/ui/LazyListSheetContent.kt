/*
 * Builds the rows of a bottom sheet list inside a LazyListScope. invoke first emits one title item
 * and then, when items is not null, one row per entry. variant picks both the title lambda and the
 * row class. 0 uses versionSheetTitle with VehicleVersionListItem, 1 uses yearSheetTitle with
 * VehicleYearItemsLambda, and any other value uses versionSheetTitle2 with
 * VehicleStateItemContent. Each branch hands the same list, click handler and shared selectedState
 * to its row class.
 */
package app.vehicle.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState

import app.compose.ui.BrazilianState

import dashboard2.ListIndexAccessor

/** Content of a bottom sheet list: a title item followed by one row per entry. */
class LazyListSheetContent(
    private val items: List<BrazilianState>?,
    private val onItemClick: (BrazilianState) -> Unit,
    private val selectedState: MutableState<String?>,
    private val variant: Int
) : Function1<LazyListScope, Unit> {
    override fun invoke(scope: LazyListScope) {
        // Any value other than 0 or 1, negative ones included, falls through to the else branch.
        when (variant) {
            0 -> {
                // The title item is emitted before the null check, so a null list yields a sheet
                // that shows only its heading.
                scope.item(key = null, contentType = null, content = `versionSheetTitle`)
                val brazilianStates = items
                if (brazilianStates != null) {
                    // The size is read once and handed to the row class, which uses it to tell the
                    // last row. It always equals count below because both come from the same list.
                    val itemsCount = brazilianStates.size
                    scope.items(
                        count = brazilianStates.size,
                        key = null,
                        contentType = ListIndexAccessor(brazilianStates, 3),
                        itemContent = VehicleVersionListItem(
                            brazilianStates,
                            onItemClick,
                            selectedState,
                            itemsCount
                        )
                    )
                }
            }
            1 -> {
                scope.item(key = null, contentType = null, content = `yearSheetTitle`)
                val brazilianStates = items
                if (brazilianStates != null) {
                    val itemsCount = brazilianStates.size
                    scope.items(
                        count = brazilianStates.size,
                        key = null,
                        contentType = ListIndexAccessor(brazilianStates, 4),
                        itemContent = VehicleYearItemsLambda(
                            brazilianStates,
                            onItemClick,
                            selectedState,
                            itemsCount
                        )
                    )
                }
            }
            else -> {
                scope.item(key = null, contentType = null, content = `versionSheetTitle2`)
                val brazilianStates = items
                if (brazilianStates != null) {
                    val itemsCount = brazilianStates.size
                    scope.items(
                        count = brazilianStates.size,
                        key = null,
                        contentType = ListIndexAccessor(brazilianStates, 2),
                        itemContent = VehicleStateItemContent(
                            brazilianStates,
                            onItemClick,
                            selectedState,
                            itemsCount
                        )
                    )
                }
            }
        }
    }
}
