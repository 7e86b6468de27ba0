/*
 * Fills a lazy list with the items of one of three screens: a parking access checkout form, a
 * dashboard, and a booking availability view. Each public constructor stores its eight typed
 * arguments in the generic slots first through eighth and sets kind to 0, 1 or 2. invoke is called
 * with a LazyListScope as receiver. It casts the slots back to the types that constructor took and
 * emits items, some only when their data is present. The class is itself a function (Any?) ->
 * Unit, so it can be passed as a list-builder lambda.
 */
package app.dispatch2

import app.debits.ui.LazyItemRenderer
import app.debits.ui.ScreenContentRenderer
import app.debits.ui.VehicleItemLambda
import app.compose.ui.BannerStyle
import app.regularize.ScopedSlotContent
import app.tag.ui.BookingDateTimeScreens
import app.tag.ui.ListIndexAccessor
import app.tag.ui.TagUiComposables
import app.ui.compose.ScaffoldBodyLambda
import app.listeners2.ListItemGetter
import fuel.ui.ListItemContent
import booking.ui.BookingAvailabilityComposables
import booking.ui.BookingFareItemsLambda
import booking.ui.BookingItemContent
import app.content.BookingItemContentLambda

import android.content.Context

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.focus.FocusManager

import app.parking.viewmodel.CheckoutModel

import br.com.dormerix.zonaazul.model.ZalreLorDashboard
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.booking.BookingAvailability
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem
import br.com.dormerix.zonaazul.model.booking.BookingFare
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessOrder

/**
 * Private, so a kind can only be paired with its slot types through the constructors below; the
 * slot order follows each constructor's parameter order.
 */
class ScreenItemsBuilder private constructor(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val fifth: Any?,
    val sixth: Any?,
    val seventh: Any?,
    val eighth: Any?,
    val kind: Int,
) : (Any?) -> Unit {

    /**
     * Kind 0: the parking access checkout items.
     */
    constructor(
        orderState: State<ParkingAccessOrder?>?,
        onOrderAction: (ParkingAccessOrder) -> Unit,
        focusManager: FocusManager,
        errorsState: State<HashMap<String, String>?>,
        checkout: CheckoutModel,
        context: Context,
        fieldsState: State<HashMap<String, String?>>,
        errorState: MutableState<Throwable?>,
    ) : this(orderState, onOrderAction, focusManager, errorsState, checkout, context, fieldsState, errorState, 0)

    /**
     * Kind 1: the dashboard items.
     */
    constructor(
        dashboard: ZalreLorDashboard?,
        cards: ArrayList<Any?>,
        onVehicleClick: () -> Unit,
        vehicle: Vehicle,
        onAction: (String, Long) -> Unit,
        context: Context,
        bannerStyle: BannerStyle,
        messageState: MutableState<String?>,
    ) : this(dashboard, cards, onVehicleClick, vehicle, onAction, context, bannerStyle, messageState, 1)

    /**
     * Kind 2: the booking availability items, which invoke handles in its else branch.
     */
    constructor(
        availabilityItem: BookingAvailabilityItem?,
        startText: String?,
        endText: String?,
        availability: BookingAvailability?,
        onBack: () -> Unit,
        onDateSelected: (Long, String) -> Unit,
        onFareSelected: (BookingFare) -> Unit,
        onAmountChanged: (Double) -> Unit,
    ) : this(availabilityItem, startText, endText, availability, onBack, onDateSelected, onFareSelected, onAmountChanged, 2)

    @Suppress("UNCHECKED_CAST")
    override fun invoke(receiver: Any?) {
        // Any receiver other than a LazyListScope throws ClassCastException here.
        val scope = receiver as LazyListScope
        when (kind) {
            0 -> {
                // Generic casts are unchecked because type arguments are erased, so a wrong
                // element type fails only later, where a value is used.
                val orderState = first as State<ParkingAccessOrder?>?
                val onOrderAction = second as (ParkingAccessOrder) -> Unit
                val focusManager = third as FocusManager
                val errorsState = fourth as State<HashMap<String, String>?>
                val checkout = fifth as CheckoutModel
                val context = sixth as Context
                val fieldsState = seventh as State<HashMap<String, String?>>
                val errorState = eighth as MutableState<Throwable?>
                // The order summary appears only when the state currently holds an order. The
                // other three items are always emitted, in this order.
                val order = orderState?.value
                if (order != null) scope.item { ScreenContentRenderer(onOrderAction, order, 2, focusManager).invoke(this, currentComposer, 0) }
                scope.item { ScreenContentRenderer(errorsState, checkout, 3, focusManager).invoke(this, currentComposer, 0) }
                scope.item { ComposableDispatcher(checkout, context, focusManager, fieldsState, 0).invoke(this, currentComposer, 0) }
                scope.item { LazyItemRenderer(errorState, 2).invoke(this, currentComposer, 0) }
            }
            1 -> {
                val dashboard = first as ZalreLorDashboard?
                val cards = second as ArrayList<Any?>
                val onVehicleClick = third as () -> Unit
                val vehicle = fourth as Vehicle
                val onAction = fifth as (String, Long) -> Unit
                val context = sixth as Context
                val bannerStyle = seventh as BannerStyle
                val messageState = eighth as MutableState<String?>
                // The vehicle item always comes first. With a null dashboard, every safe-call
                // check below is false, including the tagStatus comparison, so only the
                // unconditional items appear.
                scope.item { VehicleItemLambda(onVehicleClick, vehicle, 6).invoke(this, currentComposer, 0) }
                // Variant 3 is shown only when a rejected billing configuration exists. Variant 4
                // is shown for a pending order or a tag status of PAYMENT_PENDING.
                if (dashboard?.rejectedBillingConfiguration != null) scope.item { ScaffoldBodyLambda(3, onAction).invoke(this, currentComposer, 0) }
                if (dashboard?.pendingOrder != null || dashboard?.tagStatus == "PAYMENT_PENDING") scope.item { ScaffoldBodyLambda(4, onAction).invoke(this, currentComposer, 0) }
                scope.item { BookingItemContentLambda(19, dashboard, onAction).invoke(this, currentComposer, 0) }
                scope.item { ComposableDispatcher(onAction, dashboard, context, bannerStyle).invoke(this, currentComposer, 0) }
                // Emits one item per card with no keys, so items are tracked by position; the
                // third argument is the contentType function per index.
                scope.items(cards.size, null, ListIndexAccessor(cards, 0)) { i -> BookingDateTimeScreens(cards, onAction).invoke(this, i, currentComposer, 0) }
                // The comparison with true also treats a null tagReplacement as false.
                if (dashboard?.tagReplacement == true) scope.item(content = TagUiComposables.requestedImage)
                scope.item { LazyItemRenderer(messageState, 21).invoke(this, currentComposer, 0) }
            }
            else -> {
                val availabilityItem = first as BookingAvailabilityItem?
                val startText = second as String?
                val endText = third as String?
                val availability = fourth as BookingAvailability?
                val onBack = fifth as () -> Unit
                val onDateSelected = sixth as (Long, String) -> Unit
                val onFareSelected = seventh as (BookingFare) -> Unit
                val onAmountChanged = eighth as (Double) -> Unit
                // The back header is always the first item.
                scope.item { ScopedSlotContent(2, onBack).invoke(this, currentComposer, 0) }
                val calendarType = availabilityItem?.calendarType
                // For DATETIME and TIME_INTERVAL_DATE calendars, the period item (variant 0) needs
                // both texts to be non-null and non-empty. For example, start "10:00" with end ""
                // emits nothing. Any other calendar type, including a null item, gets variant 1
                // whatever the texts are.
                if (calendarType == "DATETIME" || calendarType == "TIME_INTERVAL_DATE") {
                    if (startText != null && startText.isNotEmpty() && endText != null && endText.isNotEmpty()) {
                        scope.item { BookingItemContent(availabilityItem, startText, endText, 0).invoke(this, currentComposer, 0) }
                    }
                } else {
                    scope.item { BookingItemContent(availabilityItem, startText, endText, 1).invoke(this, currentComposer, 0) }
                }
                if (availability != null) {
                    val fares = availability.fares
                    // The fares header and list appear only when fares is non-null. An empty list
                    // still emits the header, followed by zero fare items.
                    if (fares != null) {
                        scope.item { BookingItemContentLambda(21, availability, onDateSelected).invoke(this, currentComposer, 0) }
                        scope.items(fares.size, null, ListItemGetter(fares, 6)) { i -> BookingFareItemsLambda(fares, onFareSelected, onAmountChanged, fares).invoke(this, i, currentComposer, 0) }
                    }
                }
                val information = availability?.item?.information
                // Information is shown only when it is non-null and non-empty.
                if (information != null && information.isNotEmpty()) {
                    scope.item { ListItemContent(information, 8).invoke(this, currentComposer, 0) }
                }
                // A spacer always closes the list.
                scope.item(content = BookingAvailabilityComposables.spacerLambda)
            }
        }
    }
}
