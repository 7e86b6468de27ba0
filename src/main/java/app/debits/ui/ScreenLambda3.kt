package app.debits.ui

import android.content.Context
import android.view.View

import androidx.compose.foundation.BasicTooltipState
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.layout.LazyLayoutMeasureScope
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureContext
import androidx.compose.foundation.text.KeyboardActionScope
import androidx.compose.foundation.text.contextmenu.builder.TextContextMenuBuilderScope
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState
import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.semantics.SemanticsPropertyReceiver
import androidx.compose.ui.text.TextLayoutResult
import androidx.compose.ui.text.input.TextInputService
import androidx.lifecycle.LifecycleOwner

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

import be.CollapseEvent
import be.ExpandEvent
import be.IdleEvent
import be.PainterEvent
import be.ResultEvent

import billing.BillingDaySelectionCallbacks
import eb.DriverProfileForm
import eb.HeaderCallbacks

import f.ViewObserverHolder
import f7.ViewCallbackObserver
import g5.ParkingSessionStore
import app.analytics.AnalyticsTracker
import i7.ContentState
import booking.compose.ContentEffectResult
import booking.compose.DialogState
import app.insurer.VehicleModelItemsLambda
import app.insurer.VehicleModelSlots
import app.regularize.ScopedSlotContent
import le.FallbackCause
import m7.BookingItemContentLambda
import app.listeners2.BalanceItemsRenderer
import app.compose.ui.FontSizeRange
import app.listeners2.BalanceDashboardComposables
import app.listeners2.BalanceEntryItems
import app.listeners2.HeaderDividerComposables
import app.listeners2.ParkingOrderItemContent
import app.ui.components.SelectVehicleLegacySheet
import tv.f0_2
import app.ui.modifier.ParsedHtml
import app.coroutines2.RegistrationSession

import io.intercom.android.sdk.m5.conversation.ConversationViewModel
import io.intercom.android.sdk.m5.conversation.states.AttributeData
import io.intercom.android.sdk.m5.home.data.SpaceItemType
import io.intercom.android.sdk.survey.ui.models.Answer

import kotlin.jvm.internal.Ref

// Shared Function1 implementation; [kind] selects which body runs on the captured values.
class ScreenLambda3 private constructor(
    val kind: Int,
    val firstCapture: Any?,
    val secondCapture: Any?,
    val thirdCapture: Any?,
) : Function1<Any?, Any?> {

    /**
     * Tooltip form: the text goes last in the captures, so kind 2 reads the text from the third
     * slot and the scope and state from the first two.
     */
    constructor(text: String?, scope: f0_2?, tooltipState: BasicTooltipState?) : this(2, scope, tooltipState, text)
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

            2 -> {
                return androidx.compose.foundation.c(
                    thirdCapture as String,
                    firstCapture as f0_2,
                    secondCapture as BasicTooltipState,
                    item as SemanticsPropertyReceiver
                )
            }

            3 -> {
                return androidx.compose.foundation.lazy.staggeredgrid.a(
                    firstCapture as List<*>,
                    secondCapture as LazyStaggeredGridMeasureContext,
                    thirdCapture as LazyLayoutMeasureScope,
                    item as Placeable.PlacementScope
                )
            }

            4 -> {
                return androidx.compose.foundation.lazy.staggeredgrid.c(
                    firstCapture as LazyStaggeredGridMeasureContext,
                    secondCapture as ArrayList<*>,
                    thirdCapture as LazyLayoutMeasureScope,
                    item as Placeable.PlacementScope
                )
            }

            5 -> {
                return TextFieldSelectionState.l(
                    firstCapture as Ref.LongRef,
                    secondCapture as TextFieldSelectionState,
                    thirdCapture as Ref.LongRef,
                    item as Offset
                )
            }

            6 -> {
                return androidx.compose.foundation.text.input.internal.selection.a(
                    firstCapture as Function0<*>,
                    secondCapture as TextFieldSelectionState,
                    thirdCapture as Function0<*>,
                    item as Offset
                )
            }

            7 -> {
                return androidx.compose.foundation.text.input.internal.selection.d(
                    firstCapture as TextFieldSelectionState,
                    secondCapture as f0_2,
                    thirdCapture as Context,
                    item as TextContextMenuBuilderScope
                )
            }

            8 -> {
                val onExpandedChange = firstCapture as ((PainterEvent) -> Unit)?
                val onAction = secondCapture as ((PainterEvent) -> Unit)?
                val onFault = thirdCapture as ((PainterEvent) -> Unit)?
                val event = item as PainterEvent
                // IdleEvent is matched so the `when` covers every PainterEvent subtype the branch
                // handles, and it deliberately does nothing.
                when (event) {
                    is ExpandEvent -> {
                        onExpandedChange?.invoke(event)
                    }

                    is CollapseEvent -> {
                        onAction?.invoke(event)
                    }

                    is ResultEvent -> {
                        onFault?.invoke(event)
                    }

                    is IdleEvent -> {
                    }
                }

                return Unit
            }

            // Swaps the painter only where a replacement was supplied. A null replacement returns
            // the incoming event unchanged, and events other than Expand and Result always pass
            // through.
            9 -> {
                val expandedImage = firstCapture as Painter?
                val collapsedImage = secondCapture as Painter?
                val noImage = thirdCapture as Painter?
                return when (val event = item as PainterEvent) {
                    is ExpandEvent -> {
                        if (expandedImage != null) {
                            // Only the painter changes here; the event kind is kept.
                            ExpandEvent(expandedImage)
                        } else {
                            event
                        }
                    }

                    is ResultEvent -> {
                        // A FallbackCause result takes the second painter, any other result the third.
                        if (event.result.cause is FallbackCause) {
                            // A fallback cause uses the second capture, even though it is named
                            // for the collapsed state.
                            if (collapsedImage != null) {
                                ResultEvent(
                                    collapsedImage,
                                    event.result
                                )
                            } else event
                        } else {
                            if (noImage != null) {
                                ResultEvent(
                                    noImage,
                                    event.result
                                )
                            } else {
                                event
                            }
                        }
                    }

                    else -> event
                }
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

            14 -> {
                val liteListener = firstCapture as RegistrationSession?
                val listener = secondCapture as Function1<*, *>?
                val view = thirdCapture as View?
                val observer: ViewCallbackObserver?
                if (liteListener != null) {
                    // The observer exists only when a session is present. It is registered on the
                    // session's store, which assumes every RegistrationSession passed here is a
                    // ParkingSessionStore.
                    observer = ViewCallbackObserver(listener, view)
                    (liteListener as ParkingSessionStore).observers.addObserver(observer)
                } else {
                    observer = null
                }
                // The holder keeps both the observer and the session, so the observer can be
                // removed again when the effect is disposed; with no session it holds nulls.
                return ViewObserverHolder(2, observer, liteListener)
            }

            15 -> {
                return io.intercom.android.sdk.m5.helpcenter.ui.b(
                    firstCapture as State<*>,
                    secondCapture as Function1<*, *>,
                    thirdCapture as Function1<*, *>,
                    item as LazyListScope
                )
            }

            16 -> {
                return io.intercom.android.sdk.m5.home.ui.f(
                    firstCapture as (() -> Unit),
                    secondCapture as (() -> Unit),
                    thirdCapture as (() -> Unit),
                    item as SpaceItemType
                )
            }

            17 -> {
                return io.intercom.android.sdk.m5.navigation.b(
                    firstCapture as LifecycleOwner,
                    secondCapture as ConversationViewModel,
                    thirdCapture as Context,
                    item as DisposableEffectScope
                )
            }

            18 -> {
                return io.intercom.android.sdk.survey.ui.questiontype.choice.a(
                    firstCapture as Answer,
                    secondCapture as ((Answer) -> Unit),
                    thirdCapture as String,
                    item as String
                )
            }

            19 -> {
                return io.intercom.android.sdk.views.compose.c(
                    firstCapture as AttributeData,
                    secondCapture as MutableState<String?>,
                    thirdCapture as MutableState<String?>,
                    item as String
                )
            }

            20 -> {
                val contentStates = firstCapture as SnapshotStateList<ContentState?>
                val state = secondCapture as ContentState?
                val dialogState = thirdCapture as DialogState?
                val item = item as DisposableEffectScope

                // The state is appended each time the effect enters composition. The returned
                // result gets the same list, so it can remove that entry on dispose.
                contentStates.add(state)

                return ContentEffectResult(
                    dialogState,
                    state,
                    0,
                    contentStates
                )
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
