/*
 * Dispatches on a fixed action code to one of many small actions, so one function-object class can
 * stand in for many different no-argument lambdas. The constructor captures the code, a receiver
 * and an argument, and invoke casts both to the types that code expects before acting on them.
 * Most branches pass a value taken from the argument to a nullable callback held in receiver and
 * return Unit. A few start activities, log analytics events or change Compose state. The handler
 * itself keeps nothing beyond the three fields it was built with.
 */
package app.tag

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.util.Log
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.compose.ui.platform.SoftwareKeyboardController
import androidx.lifecycle.viewModelScope
import br.com.dormerix.zonaazul.activity.ActivationDetailActivity
import br.com.dormerix.zonaazul.activity.FineAppealCarouselActivity
import br.com.dormerix.zonaazul.activity.booking.BookingAvailabilityActivity
import br.com.dormerix.zonaazul.activity.booking.BookingDateActivity
import br.com.dormerix.zonaazul.activity.tag.ZalreLorStatementActivity
import br.com.dormerix.zonaazul.activity.user.ForgotPasswordNewActivity
import br.com.dormerix.zonaazul.model.FaqConfig
import br.com.dormerix.zonaazul.model.GenericItem
import br.com.dormerix.zonaazul.model.InsurerDashboard
import br.com.dormerix.zonaazul.model.Month
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.RechargeOption
import br.com.dormerix.zonaazul.model.TagEarlyRechargeOption
import br.com.dormerix.zonaazul.model.TagOrder
import br.com.dormerix.zonaazul.model.UserAddress
import br.com.dormerix.zonaazul.model.VehiclePlate
import br.com.dormerix.zonaazul.model.booking.BookingFare
import br.com.dormerix.zonaazul.model.booking.BookingGarage
import br.com.dormerix.zonaazul.model.booking.BookingOrder
import br.com.dormerix.zonaazul.model.form.InsuranceQuote
import br.com.dormerix.zonaazul.model.form.InsurerDetailSection
import br.com.dormerix.zonaazul.model.insurance.assistance.HiredAssistanceButton
import br.com.jalravo.ftz.R
import app.analytics.AnalyticsTracker
import java.util.Date
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util2.CurrencyFormatter
import app.listeners2.AbstractActivationActivity
import app.ui.form.FieldCheckBox
import app.booking.ui.CalendarViewModel
import app.form.DashboardState
import app.forgotpassword.ForgotPasswordDialogData
import app.forgotpassword.ForgotPasswordDialogType
import app.cache.VehicleRepository
import app.intercom.IntercomHelper

/**
 * Runs one of several small actions, chosen by [action], on [receiver] and [argument].
 */
@Suppress("UNCHECKED_CAST")
class ActionHandler(val action: Int, val receiver: Any?, val argument: Any?) : () -> Any? {

    /**
     * Builds action 16 with the context as receiver and the dismiss callback as argument, so the
     * two parameters swap places compared with the primary constructor.
     */
    constructor(onDismiss: (() -> Any?)?, context: Context?) : this(16, context, onDismiss)

    /**
     * Each branch casts receiver and argument unchecked, so values that do not fit the action code
     * fail at the cast or when first used. Most branches return Unit, but codes 14 and 28 return
     * the callback's own result, 20 returns that result or null, and 21 returns a Boolean.
     */
    override fun invoke(): Any? {
        return when (action) {
            // Logs the how-it-works screen first and then opens the help center from the statement
            // activity.
            0 -> {
                val context = receiver as Context
                val activity = argument as ZalreLorStatementActivity
                AnalyticsTracker.getScreenName(null, R.string.screen_toll_tag_how_it_works, context)
                activity.openHelpCenter("TAG_TOLL", "TAG")
                Unit
            }
            1 -> {
                // Always sends the fixed event name "submit" with the FAQ URL; a null config or
                // URL still calls the callback, with null as its second argument.
                val function2 = receiver as ((String, String?) -> Any?)?
                val faqConfig = argument as FaqConfig?
                function2?.invoke("submit", faqConfig?.url)
                Unit
            }
            2 -> {
                val function1 = receiver as ((RechargeOption?) -> Any?)?
                function1?.invoke(argument as RechargeOption?)
                Unit
            }
            3 -> {
                val function12 = receiver as ((UserAddress?) -> Any?)?
                function12?.invoke(argument as UserAddress?)
                Unit
            }
            // Opens the activation detail screen and then finishes the current activity; CLEAR_TOP
            // closes any activities above an existing detail screen in the task.
            6 -> {
                val abstractActivationActivity = receiver as AbstractActivationActivity
                // The id arrives as a Double and toLong truncates it, so 42.0 is sent as 42.
                val activationId = argument as Double?
                val intent = Intent(abstractActivationActivity, ActivationDetailActivity::class.java)
                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                // A missing id is passed on as a null extra
                intent.putExtra("activationId", activationId?.toLong())
                abstractActivationActivity.startActivityForResult(intent, 0)
                abstractActivationActivity.finish()
                Unit
            }
            7 -> {
                val activity = receiver as FineAppealCarouselActivity
                // Passes the string argument as the first openWhatsApp parameter and null as the
                // second, then logs the interaction.
                activity.openWhatsApp(argument as String?, null)
                AnalyticsTracker.getInstance(activity).logSimpleEvent("whatsapp_interaction")
                Unit
            }
            8 -> {
                // Forwards only the option's nextStep; a null option forwards null.
                val function13 = receiver as ((Any?) -> Any?)?
                function13?.invoke((argument as TagEarlyRechargeOption?)?.nextStep)
                Unit
            }
            9 -> {
                // A null item or id becomes an empty string because the callback takes a non-null
                // String.
                val function14 = receiver as ((String) -> Any?)?
                function14?.invoke((argument as GenericItem?)?.id ?: "")
                Unit
            }
            // Portability takes priority over delivery. An order needing manual portability gives
            // "release" even when tracking says DELIVERED, a delivered order otherwise gives
            // "start", and anything else, including a null order, gives "dashboard".
            10 -> {
                val function15 = receiver as ((String) -> Any?)?
                val tagOrder = argument as TagOrder?
                function15?.invoke(
                    if (tagOrder?.manualPortabilityNeeded == true) "release"
                    else if (tagOrder?.trackingStatus == "DELIVERED") "start"
                    else "dashboard"
                )
                Unit
            }
            // Hides the keyboard, then flips the state and mirrors it into the field. A false
            // state becomes true, the field text becomes "true", and the listener receives true.
            11 -> {
                val fieldCheckBox = receiver as FieldCheckBox
                val checked = argument as MutableState<Boolean>
                fieldCheckBox.hideKeyboard()
                checked.value = !checked.value
                val booleanValue = checked.value
                fieldCheckBox.text = booleanValue.toString()
                val listener = fieldCheckBox.listener
                listener?.invoke(booleanValue)
                Unit
            }
            // Reads the ref's element when invoked, not when the handler is built, so the callback
            // sees the latest value stored in the ref.
            12 -> {
                (receiver as (Any?) -> Any?).invoke((argument as Ref.ObjectRef<*>).element)
                Unit
            }
            // Converts the booking order into a plain Order by copying id, QR code, status,
            // category, payment type and remaining time. The conversion is skipped entirely when
            // no callback is set.
            13 -> {
                val function16 = receiver as ((Order) -> Any?)?
                if (function16 != null) {
                    val bookingOrder = argument as BookingOrder
                    val order = Order()
                    order.id = bookingOrder.id
                    order.qrCode = bookingOrder.qrCode
                    order.status = bookingOrder.status
                    order.category = bookingOrder.category
                    order.paymentType = bookingOrder.paymentType
                    order.remainingTime = bookingOrder.remainingTime
                    function16.invoke(order)
                }
                Unit
            }
            14 -> {
                // Returns the callback's result, or null when there is no callback, instead of
                // Unit.
                val function17 = receiver as ((BookingFare?) -> Any?)?
                function17?.invoke(argument as BookingFare?)
            }
            15 -> {
                // Builds the booking window from the calendar selection and logs it with the place
                // type and event title. It then starts the availability screen with the feature
                // and the two date-time strings.
                val viewModel = receiver as CalendarViewModel
                val activity = argument as BookingDateActivity
                // By default the window uses the selected enter and exit dates with their chosen
                // times. The analytics bundle stores each one as the date, a "-" and the time.
                var startString: String? = BookingDateActivity.offsetDate(viewModel.getSelectedDateEnter(), viewModel._selectedTimeEnter.value, false)
                var endString: String? = BookingDateActivity.offsetDate(viewModel.getSelectedDateExit(), viewModel._selectedTimeExit.value, false)
                val bundle = Bundle()
                bundle.putString("check_in", viewModel.getSelectedDateEnter() + "-" + viewModel._selectedTimeEnter.value)
                bundle.putString("check_out", viewModel.getSelectedDateExit() + "-" + viewModel._selectedTimeExit.value)
                val featureState = activity.featureState
                bundle.putString("place_category", featureState.value?.type)
                bundle.putString("prebooking_event_name", featureState.value?.title)
                val calendarType = activity.calendarType
                // DATE calendars override the chosen times with a fixed 03:00 start and 02:59:59
                // end, and the logged check-in and check-out use those fixed times too.
                if (calendarType == "DATE") {
                    startString = BookingDateActivity.offsetDate(viewModel.getSelectedDateEnter(), "03:00", false)
                    endString = BookingDateActivity.offsetDate(viewModel.getSelectedDateEnter(), "02:59:59", true)
                    bundle.putString("check_in", viewModel.getSelectedDateEnter() + "-03:00")
                    bundle.putString("check_out", viewModel.getSelectedDateExit() + "-02:59:59")
                } else if (calendarType == "FIXED") {
                    // FIXED calendars keep the default window when no day is selected. When a day
                    // is selected but no listed date matches it, both strings and both logged
                    // values become null.
                    val selectedDay = viewModel._selectedDay.value
                    if (selectedDay != null) {
                        // Use the times of the listed date matching the selected day
                        val bookingDate = featureState.value?.dates?.firstOrNull { it.day == selectedDay }
                        startString = bookingDate?.initialDateTime
                        endString = bookingDate?.finishDateTime
                        bundle.putString("check_in", bookingDate?.initialDateTime)
                        bundle.putString("check_out", bookingDate?.finishDateTime)
                    }
                }
                AnalyticsTracker.getInstance(activity).logEvent(bundle, "choose_reservation_time")
                val timeZone = featureState.value?.timeZone
                Log.i("BOOKING>>", "initialDateTime:" + startString + "\nfinishDateTime:" + endString + "\ntimeZone:" + timeZone)
                val intent2 = Intent(activity, BookingAvailabilityActivity::class.java)
                // The Parcelable cast selects the parcelable putExtra overload; a null feature is
                // stored as a null extra.
                intent2.putExtra("FEATURE", featureState.value as Parcelable?)
                intent2.putExtra("INITIAL_DATE_TIME", startString)
                intent2.putExtra("FINISH_DATE_TIME", endString)
                activity.startActivity(intent2)
                activity.animateSlideFromRight()
                Unit
            }
            16 -> {
                val function0 = argument as (() -> Any?)?
                val context2 = receiver as Context
                // The go-back event is logged only when a dismiss callback exists, and only after
                // that callback has run.
                if (function0 != null) {
                    function0.invoke()
                    AnalyticsTracker.getInstance(context2).logSimpleEvent("go_back_to_home")
                }
                Unit
            }
            17 -> {
                // The button argument is cast as non-null, so only the callback may be absent; the
                // button's URL is forwarded as it is.
                val function18 = receiver as ((Any?) -> Any?)?
                function18?.invoke((argument as HiredAssistanceButton).url)
                Unit
            }
            18 -> {
                // Forwards the month id, or null for a null month.
                val function19 = receiver as ((Any?) -> Any?)?
                function19?.invoke((argument as Month?)?.id)
                Unit
            }
            19 -> {
                // A missing dashboard, vehicle or model becomes an empty string.
                val function110 = receiver as ((String) -> Any?)?
                function110?.invoke((argument as InsurerDashboard?)?.vehicle?.model ?: "")
                Unit
            }
            20 -> {
                val function111 = receiver as ((Any?) -> Any?)?
                if (function111 != null) {
                    val state = argument as DashboardState
                    function111.invoke(state.vehicle?.registrationPlate)
                } else {
                    null
                }
            }
            // True only when the whole character sequence matches the regex, not just a part of
            // it.
            21 -> (receiver as Regex).matches(argument as CharSequence)
            22 -> {
                // Forwards the garage route URL, or null for a null garage.
                val function112 = receiver as ((Any?) -> Any?)?
                function112?.invoke((argument as BookingGarage?)?.urlGarageRoute)
                Unit
            }
            24 -> {
                val function113 = receiver as ((VehiclePlate?) -> Any?)?
                function113?.invoke(argument as VehiclePlate?)
                Unit
            }
            27 -> {
                val function114 = receiver as ((InsurerDetailSection?) -> Any?)?
                function114?.invoke(argument as InsurerDetailSection?)
                Unit
            }
            28 -> {
                // Like code 14, returns the callback's result rather than Unit.
                val function115 = receiver as ((InsuranceQuote?) -> Any?)?
                function115?.invoke(argument as InsuranceQuote?)
            }
            else -> {
                // Any code not matched above lands here and switches between one item and all of
                // them. A count of 1 with five items becomes 5, and any other count goes back to
                // 1.
                val expandedState = receiver as MutableIntState
                val items = argument as List<*>
                expandedState.intValue = if (expandedState.intValue == 1) items.size else 1
                Unit
            }
        }
    }
}
