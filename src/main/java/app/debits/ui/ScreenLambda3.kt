package app.debits.ui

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
class ScreenLambda3 private constructor(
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
            0 -> {
                val w = firstCapture as VehicleTaxesCheckout?
                val debin = secondCapture as TaxDebitOrder?
                val c = thirdCapture as String?
                val item = item as LazyListScope
                item.item {
                    ScreenContentRenderer(w, debin, 0, c).invoke(this, currentComposer, 0)
                }
                return Unit
            }

            1 -> {
                // The flag is flipped before the map is built, so the map carries the new value.
                // Starting from false, the map holds `action to true`.
                val checked = firstCapture as MutableState<Boolean>
                val tax = secondCapture as VehicleTaxes
                val onChange = thirdCapture as ((Map<String, Any>) -> Unit)?
                checked.value = checked.value.not()
                // A tax with no action still flips the flag but reports nothing.
                tax.action?.let { action ->
                    val fields = hashMapOf<String, Any>(action to checked.value)

                    // Only "toggle" taxes report the change; for every other value type the flip
                    // stays local.
                    if (tax.valueType == "toggle") {
                        onChange?.invoke(fields)
                    }
                }

                return Unit
            }

            10 -> {
                val days = firstCapture as List<*>?
                val selected = secondCapture as State<*>?
                val onDaySelected = thirdCapture as BillingDaySelectionCallbacks?
                val item = item as LazyGridScope

                // A null list shows as an empty grid, not a crash. The same list drives both the
                // count and the content lambda, so the indices line up.
                val billingDayList = days ?: emptyList<Any?>()
                val dayContent = BillingDayGridItem(
                    billingDayList,
                    selected,
                    onDaySelected
                )
                item.items(
                    count = billingDayList.size,
                    key = null,
                    span = null,
                    contentType = ItemContentType(billingDayList, 5),
                    itemContent = { index -> dayContent.invoke(this, index, currentComposer, 0) },
                )

                return Unit
            }

            11 -> {
                val headerCallbacks = firstCapture as HeaderCallbacks?
                val onDaySelected = secondCapture as DriverProfileForm?
                val onContinue = thirdCapture as Function0<*>?
                val item = item as LazyListScope
                item.item {
                    ScreenContentRenderer(headerCallbacks, onDaySelected, 6, onContinue).invoke(this, currentComposer, 0)
                }
                return Unit
            }

            12 -> {
                // Unlike the billing days, a null year list is not tolerated here; the cast
                // throws.
                val years = firstCapture as List<*>
                val selected = secondCapture as Function1<*, *>?
                val paymentHistory = thirdCapture as PaymentHistory?

                val item = item as LazyListScope

                // Order matters: header, then one chip per year, then footer, all in the same
                // list.
                item.item { PaymentHistorySlots.header.invoke(this, currentComposer, 0) }

                val yearContent = YearChipItems(years, selected, paymentHistory)
                item.items(
                    count = years.size,
                    key = null,
                    contentType = ItemContentType(years, 6),
                    itemContent = { index -> yearContent.invoke(this, index, currentComposer, 0) },
                )

                item.item { PaymentHistorySlots.footer.invoke(this, currentComposer, 0) }

                return Unit
            }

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

            21 -> {
                val items = firstCapture as List<*>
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

            22 -> {
                val showEditVehicleDialog = firstCapture as Function0<*>?
                val laterLabel = secondCapture as Vehicle?
                val onVehicleSelected = thirdCapture as Function0<*>?
                val item = item as LazyListScope

                item.item {
                    VehicleItemLambda(showEditVehicleDialog, laterLabel, 5).invoke(this, currentComposer, 0)
                }
                item.item {
                    ScopedSlotContent(0, onVehicleSelected).invoke(this, currentComposer, 0)
                }

                return Unit
            }

            23 -> {
                val getString = firstCapture as Function0<*>?
                val onActionClick = secondCapture as Function1<*, *>?
                val onAddToSpaceClickListener = thirdCapture as Function1<*, *>?
                val context = item as Context

                // A new sheet view is built for each context passed in. Its listener is wired
                // before the view is returned, so no events arrive unhandled.
                val view = SelectVehicleLegacySheet(context)
                view.eventListener =
                    AnalyticsTracker(
                        getString,
                        onActionClick,
                        onAddToSpaceClickListener,
                        false,
                        19
                    )

                return view
            }

            24 -> {
                val balanceList = firstCapture as List<*>?
                val onItemClick = secondCapture as Function1<*, *>?
                val hint = thirdCapture as String?
                val item = item as LazyListScope
                item.item {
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

            25 -> {
                val layoutResult = firstCapture as MutableState<TextLayoutResult?>
                val message = secondCapture as ParsedHtml
                val onLinkClicked = thirdCapture as ((String?) -> Unit)?
                val offset = item as Offset
                // Taps that land before the first layout have no result to map the position onto,
                // so they are ignored.
                layoutResult.value?.let {
                    // The position maps to a single character offset, so start equals end. The
                    // query returns the URL annotations that cover that character, and only the
                    // first is used.
                    val intOffset = it.getOffsetForPosition(offset)
                    message.annotatedString.getStringAnnotations(
                        tag = "URL",
                        start = intOffset,
                        end = intOffset,
                    ).firstOrNull()?.let { range ->
                        val link = range.item.ifEmpty { null }
                        onLinkClicked?.invoke(link)
                    }
                }

                return Unit
            }

            26 -> {
                val keyboardController = firstCapture as TextInputService?
                val onAction = secondCapture as ((String) -> Unit)
                val text = thirdCapture as MutableState<String>
                val item = item as KeyboardActionScope
                // The keyboard is hidden before the action runs, and a missing input service only
                // skips that step. The action gets the text as it stands at that moment.
                keyboardController?.hideSoftwareKeyboard()
                onAction(text.value)

                return Unit
            }

            27 -> {
                val cfg = firstCapture as FontSizeRange
                val finished = secondCapture as MutableState<Boolean>
                val fontSize = thirdCapture as MutableState<Float>
                val item = item as TextLayoutResult

                // Each overflowing layout shrinks the font by one step and lays the text out
                // again, until it fits or reaches the minimum. For example, with size 20, step 2
                // and min 15: 18, 16, then 14 is at or below the minimum, so the size becomes 15
                // and the fitting stops.
                if (item.didOverflowHeight && !finished.value) {
                    val nextFontSize = fontSize.value - cfg.step.value
                    // Clamping to the minimum and finishing together stops further shrinking, even
                    // if the text still overflows at that size.
                    if (nextFontSize <= cfg.min.value) {
                        fontSize.value = cfg.min.value
                        finished.value = true
                    } else {
                        fontSize.value = nextFontSize
                    }
                } else {
                    // A layout that fits ends the search, and so does any layout after finishing.
                    // A later overflow therefore does not restart the shrinking.
                    finished.value = true
                }

                return Unit
            }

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
                    BookingItemContentLambda(15, parking, handleClick).invoke(this, currentComposer, 0)
                }
                item.item { ParkingOrderItemContent(parking, 0).invoke(this, currentComposer, 0) }

                item.item { ParkingOrderItemContent(parking, 1).invoke(this, currentComposer, 0) }

                item.item {
                    BookingItemContentLambda(14, parking, payViewModel).invoke(this, currentComposer, 0)
                }
                return Unit
            }

        }
    }
}
