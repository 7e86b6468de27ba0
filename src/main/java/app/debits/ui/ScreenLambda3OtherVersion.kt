/*
 * Builds lazy-list and lazy-grid content through one Function1 whose kind picks the body. Each
 * kind casts its three captures and the scope it is invoked with, then adds header rows, per-item
 * rows and footers in a fixed order. Item rows go through items(count, ...) with one content
 * object built per invocation from the same captured list, so row index i reads element i of that
 * list. Kinds 10-13, 21, 24 and 28 fill their scope and return Unit, and any other kind builds the
 * parking-order rows. Nothing is kept between invocations, so each call reads the captures again.
 */
package app.debits.ui
// Kept out of the build: the kinds of ScreenLambda3 that no file of this version creates (only 25, the link tap
// of TapGestureHandler, is created) and that call lambda holders and members standing nowhere in this version
// (PaymentHistorySlots, VehicleModelSlots, BalanceEntryItems, HeaderDividerComposables, BookingItemContentLambda,
// ...): kinds 10-13, 21, 24, 28 and the else kind. Moved here unchanged (see out-tagfuel.md).

import android.content.Context

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextInputService

import br.com.dormerix.zonaazul.model.BalanceRepo
import br.com.dormerix.zonaazul.model.EstaparPayValetViewModel
import br.com.dormerix.zonaazul.model.ParkingOrder
import br.com.dormerix.zonaazul.model.TaxDebitOrder
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleTaxes
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout
import br.com.dormerix.zonaazul.model.parking.monthly.PaymentHistory

import parking.monthly.ui.BillingDayGridItem
import parking.monthly.ui.PaymentHistorySlots
import parking.monthly.ui.PaymentInvoiceItems
import parking.monthly.ui.TextItemContent
import parking.monthly.ui.YearChipItems


import billing.BillingDaySelectionCallbacks
import profile.DriverProfileForm
import eb.HeaderCallbacks

import app.analytics.AnalyticsTracker
import app.insurer.VehicleModelItemsLambda
import app.insurer.VehicleModelSlots
import app.regularize.ScopedSlotContent
import m7.BookingItemContentLambda
import app.listeners2.BalanceItemsRenderer
import app.compose.ui.FontSizeRange
import app.listeners2.BalanceDashboardComposables
import app.listeners2.BalanceEntryItems
import app.listeners2.HeaderDividerComposables
import app.listeners2.ParkingOrderItemContent
import app.ui.components.SelectVehicleLegacySheet
import app.ui.modifier.ParsedHtml



// Shared Function1 implementation; [kind] selects which body runs on the captured values.
class ScreenLambda3OtherVersion private constructor(
    val kind: Int,
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
) : Function1<Any?, Any?> {

    /**
     * The text argument is stored as the third capture, after `first` and `second`, whatever the
     * kind.
     */
    constructor(first: Any?, text: String?, second: Any?, kind: Int) : this(kind, first, second, text)
    constructor(first: Any?, second: Any?, kind: Int, third: Any?) : this(kind, first, second, third)

    /**
     * Each branch casts the captures to the types its caller stored. A kind paired with captures
     * of other types fails with a ClassCastException when invoked, not when constructed.
     */
    @Suppress("UNCHECKED_CAST")
    override fun invoke(item: Any?): Any? {
        // Every branch returns a value, so callers that expect Unit and callers that expect a
        // result share this one type. Any kind above 28 falls through to the parking-order list.
        when (kind) {
            // Kind 10 fills a lazy grid rather than a list. A null span lets each day take one
            // cell.
            10 -> {
                val days = firstCapture as List<*>?
                val selected = secondCapture as State<*>?
                val onDaySelected = thirdCapture as BillingDaySelectionCallbacks?
                val item = item as LazyGridScope

                // A null list shows as an empty grid, not a crash. The same list drives both the
                // count and the content lambda, so the indices line up.
                val billingDayList = days ?: emptyList<Any?>()
                // One content object serves every cell, and each cell passes its own index. For 31
                // days, indices 0 to 30 reach it.
                val dayContent = BillingDayGridItem(
                    billingDayList,
                    selected,
                    onDaySelected
                )
                // A null key makes items keyed by position, so inserting a day shifts any
                // remembered state of the following cells.
                item.items(
                    count = billingDayList.size,
                    key = null,
                    span = null,
                    contentType = ItemContentType(billingDayList, 5),
                    itemContent = { index -> dayContent.invoke(this, index, currentComposer, 0) },
                )

                // The grid is filled as a side effect of the scope calls, and the return value
                // carries nothing.
                return Unit
            }

            // Kind 11 always adds exactly one item. Each of the three captures may be null and is
            // passed on as it is.
            11 -> {
                val headerCallbacks = firstCapture as HeaderCallbacks?
                val onDaySelected = secondCapture as DriverProfileForm?
                val onContinue = thirdCapture as Function0<*>?
                val item = item as LazyListScope
                item.item {
                    // The renderer is built inside the item lambda, so it is created again each
                    // time that item composes.
                    ScreenContentRenderer(headerCallbacks, onDaySelected, 6, onContinue).invoke(this, currentComposer, 0)
                }
                return Unit
            }

            12 -> {
                // Unlike the billing days, a null year list is not tolerated here; the cast
                // throws.
                val years = firstCapture as List<*>
                // For two years the list gets four items: the header at 0, chips at 1 and 2, and
                // the footer at 3.
                val selected = secondCapture as Function1<*, *>?
                val paymentHistory = thirdCapture as PaymentHistory?

                val item = item as LazyListScope

                // Order matters: header, then one chip per year, then footer, all in the same
                // list.
                item.item { PaymentHistorySlots.header.invoke(this, currentComposer, 0) }

                // The chip content is built outside the item lambdas, once per invocation, and
                // shared by all chips.
                val yearContent = YearChipItems(years, selected, paymentHistory)
                item.items(
                    count = years.size,
                    key = null,
                    contentType = ItemContentType(years, 6),
                    itemContent = { index -> yearContent.invoke(this, index, currentComposer, 0) },
                )

                // The footer index equals years.size + 1, so it moves as the year list grows.
                item.item { PaymentHistorySlots.footer.invoke(this, currentComposer, 0) }

                return Unit
            }

            // Kind 13 adds only the invoice rows, with no header or footer. An empty invoice list
            // adds nothing, and the ColumnScope capture goes to the content object, not to the
            // lazy list.
            13 -> {
                val invoices = firstCapture as List<*>
                val onInvoiceClick = secondCapture as Function2<*, *, *>?
                val scope = thirdCapture as ColumnScope?

                val item = item as LazyListScope

                val invoiceContent = PaymentInvoiceItems(invoices, onInvoiceClick, scope)
                item.items(
                    count = invoices.size,
                    key = null,
                    contentType = ItemContentType(invoices, 7),
                    itemContent = { index -> invoiceContent.invoke(this, index, currentComposer, 0) },
                )

                return Unit
            }

            // For N models the list gets N + 1 items. For example, with three models, indices 0 to
            // 2 are models and index 3 is the footer.
            21 -> {
                val items = firstCapture as List<*>
                // The nullable index is only passed into the content object. This branch performs
                // no scrolling itself.
                val onItemClick = secondCapture as Function2<*, *, *>?
                val scrollToIndex = thirdCapture as Int?
                val item = item as LazyListScope
                val modelContent = VehicleModelItemsLambda(
                    items,
                    onItemClick,
                    scrollToIndex
                )
                // The footer comes after the models, so it stays at the end however many items
                // there are.
                item.items(
                    count = items.size,
                    key = null,
                    contentType = ItemContentType(items, 18),
                    itemContent = { index -> modelContent.invoke(this, index, currentComposer, 0) }
                )

                item.item {
                    VehicleModelSlots.footer.invoke(this, currentComposer, 0)
                }

                return Unit
            }

            // The hint row is always at index 0, so balance i sits at list index i + 1.
            24 -> {
                val balanceList = firstCapture as List<*>?
                val onItemClick = secondCapture as Function1<*, *>?
                val hint = thirdCapture as String?
                val item = item as LazyListScope
                item.item {
                    // The hint may be null and is passed on as it is. The row is added either way.
                    TextItemContent(hint, 19).invoke(this, currentComposer, 0)
                }
                // A null balance list still shows the hint row; only the items are skipped.
                balanceList?.let {
                    val balanceContent = BalanceItemsRenderer(it, onItemClick)
                    item.items(
                        count = it.size,
                        key = null,
                        contentType = ItemContentType(it, 23),
                        itemContent = { index -> balanceContent.invoke(this, index, currentComposer, 0) },
                    )
                }
                return Unit
            }

            // Row order is header, optional pending banner, add slot, title, entries, footer. With
            // the banner and two entries that makes seven items with the footer at 6. Without the
            // banner the footer is at 5.
            28 -> {
                val entries = firstCapture as List<*>?
                val onAddClick = secondCapture as Function0<*>?
                val onEntryClick = thirdCapture as Function1<*, *>?
                val item = item as LazyListScope

                item.item { BalanceDashboardComposables.header.invoke(this, currentComposer, 0) }
                // The pending banner is read when the list is built. A change to the flag shows
                // only when the list content is rebuilt.
                if (BalanceRepo.isPending.value) {
                    item.item { BalanceDashboardComposables.pendingBanner.invoke(this, currentComposer, 0) }
                }
                item.item {
                    ScopedSlotContent(1, onAddClick).invoke(this, currentComposer, 0)
                }
                item.item { BalanceDashboardComposables.listTitle.invoke(this, currentComposer, 0) }
                // With null entries only the entry rows are skipped, and the footer follows the
                // title directly.
                if (entries != null) {
                    // The entry list is passed twice because the renderer takes it in two argument
                    // positions.
                    val entryContent = BalanceEntryItems(entries, entries, onEntryClick)
                    item.items(
                        count = entries.size,
                        key = null,
                        contentType = ItemContentType(entries, 24),
                        itemContent = { index -> entryContent.invoke(this, index, currentComposer, 0) },
                    )
                }
                item.item { BalanceDashboardComposables.footer.invoke(this, currentComposer, 0) }

                return Unit
            }

            else -> {
                // This branch handles every kind above 28, not one particular value.
                val parking = firstCapture as ParkingOrder?
                val payViewModel = secondCapture as EstaparPayValetViewModel?
                val handleClick = thirdCapture as String?
                val item = item as LazyListScope

                // The row order is fixed: divider, then a booking row, two order rows (variants 0
                // and 1), and a booking row bound to the pay view model.
                item.item { HeaderDividerComposables.headerDividerLambda.invoke(this, currentComposer, 0) }

                item.item {
                    // The booking row gets the order and the String capture. The same order object
                    // is shared with the three rows that follow.
                    BookingItemContentLambda(15, parking, handleClick).invoke(this, currentComposer, 0)
                }
                // The two order rows differ only in their second argument, so both read the same
                // captured order.
                item.item { ParkingOrderItemContent(parking, 0).invoke(this, currentComposer, 0) }

                item.item { ParkingOrderItemContent(parking, 1).invoke(this, currentComposer, 0) }

                item.item {
                    // This row binds the same order to the pay view model instead of the String
                    // capture. Either may be null.
                    BookingItemContentLambda(14, parking, payViewModel).invoke(this, currentComposer, 0)
                }
                // Like the other list kinds, the rows are added to the scope and the returned Unit
                // carries nothing.
                return Unit
            }

        }
    }
}
