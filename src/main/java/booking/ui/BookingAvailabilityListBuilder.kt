/*
 * Builds the rows of a lazy list for a booking availability screen. It adds an optional image row,
 * then the item's own row, then two date sections that share one set of selection states. If the
 * item has travelling packages, an offers header and one row per package follow, and a closing row
 * ends the list.
 */
package booking.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material.e6_2
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import app.listeners2.ListItemGetter
import app.tag.ui.StringItemLambda

import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem

/**
 * The mutable and read-only states are passed through without being read here, so every date
 * section built from them gets the same package, date, time and price state objects.
 */
internal class BookingAvailabilityListBuilder(
    private val item: BookingAvailabilityItem?,
    private val isExpanded: Boolean,
    private val selectedPackage: MutableState<BookingPackage?>,
    private val selectedDate: MutableState<SimpleDate?>,
    private val selectedTime: MutableState<Time?>,
    private val totalPriceState: State<Float?>,
    private val itemCount: Int,
) : LazyListScope.() -> Unit {

    override fun invoke(scope: LazyListScope) {
        val imageUrl = item?.imageUrl
        if (imageUrl != null) {
            scope.item(content = StringItemLambda(imageUrl, 1))
        }
        // Added even when item is null, in which case the content receives null.
        scope.item(content = BookingAvailabilityItemContent(item, 0))
        // Both date sections get identical state arguments and differ only in their final value, 0
        // here and 1 below.
        scope.item(
            content = BookingDateSectionContent(
                isExpanded,
                selectedPackage,
                selectedDate,
                selectedTime,
                totalPriceState,
                0,
            )
        )
        scope.item(
            content = BookingDateSectionContent(
                isExpanded,
                selectedPackage,
                selectedDate,
                selectedTime,
                totalPriceState,
                1,
            )
        )
        // The header and package rows appear only when item is non-null and travellingPackages is
        // non-null. An empty list still adds the header but no package rows.
        if (item != null) {
            item.travellingPackages?.let {
                scope.item(content = BookingDateComposables2.offersRow)
                // The row count comes from the list size, and both contentType and row content are
                // built from that same list.
                scope.items(
                    it.size,
                    contentType = ListItemGetter(it, 9),
                    itemContent = TravellingPackageItemContent(it)
                )
            }
        }
        // Always added last, whether or not item is null.
        scope.item(content = e6_2(itemCount, 3))
    }
}
