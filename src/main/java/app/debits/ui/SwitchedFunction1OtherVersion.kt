/*
 * Adapts five call-site behaviours to a single-argument function. The constructor fixes a kind and
 * two captured values, and invoke casts those values and its argument to the types that kind
 * expects before acting. Kind 23 records and posts a payment-history request from a parking
 * activity. Kind 24 starts a coroutine on a fueling activity's scope, and kind 25 routes a fueling
 * home action string to a payment screen, a service launch or the help sheet. Kinds 26 and 27
 * register a reward view-model callback or listener and hand back a binder for it.
 */
package app.debits.ui
// Kept out of the build: kinds 23-27 of SwitchedFunction1, from other versions of their screens
// (ParkingMonthlyPaymentHistoryActivity.historyRequest, FuelingCodeActivity (no such screen in this version),
// FuelingHomeActivity's sheetType/showSheet, the rewards RewardDetailViewModel binders). No file of this version
// creates these kinds (only 1, 2 and 22 are created). Moved here unchanged (see out-tagfuel.md).

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Parcelable
import android.text.style.URLSpan

import androidx.compose.runtime.DisposableEffectScope
import androidx.compose.runtime.State
import androidx.compose.ui.focus.FocusManager

import br.com.dormerix.zonaazul.activity.BankSlipActivity
import br.com.dormerix.zonaazul.activity.PixPaymentActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingCodeActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingHomeActivity
import br.com.dormerix.zonaazul.activity.parking.monthly.ParkingMonthlyPaymentHistoryActivity
import br.com.dormerix.zonaazul.model.VehicleTaxes
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessBalance
import br.com.dormerix.zonaazul.model.parking.monthly.CredentialDetails

import app.analytics.AnalyticsTracker
import app.listeners2.BaseActivity
import app.binding.BindingCallback
import app.binding.BindingListener
import app.binding.ViewBinder
import app.support.MultiBuilder
import app.util2.DeepLinkRouter
import app.events.PaymentHistoryRequest
import app.fueling.ViewState
import app.fueling.ui.FuelingHomeSheet
import app.parking.viewmodel.CheckoutModel
import app.parking.viewmodel.ParkingAccessViewModel
import app.rewards.RewardDetailViewModel
import app.flow.SafeRunBlock

import kotlin.jvm.internal.Ref

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus

// One callback class shared by several call sites; [kind] selects the behaviour.
class SwitchedFunction1OtherVersion(
    val kind: Int,
    val target: Any?,
    val extra: Any?,
) : Function1<Any?, Any?> {
    /**
     * Each branch casts target, extra and value to the types its call site passes; a wrong kind
     * for the given arguments fails with ClassCastException rather than a null result.
     */
    override fun invoke(value: Any?): Any? {
        // A kind outside 23 to 27 matches no branch and reaches the Unit return at the end, so an
        // unknown kind does nothing rather than failing.
        when (kind) {
            23 -> {
                // All three casts run before the null check below, so a wrong extra, or a null or
                // non-Long value, throws even when no request id was captured.
                val requestId = target as String?
                val activity = extra as ParkingMonthlyPaymentHistoryActivity
                val partnerId = value as Long
                // Without a request id nothing is posted and the result is null rather than Unit.
                if (requestId == null) return null
                activity.onBeforeSocialConnect()
                // The request is stored on the activity before posting, so the activity keeps the
                // same instance it sent on the event bus.
                activity.historyRequest =
                    PaymentHistoryRequest(requestId, partnerId)
                // For example, a captured id "r1" and a value of 7L produce one
                // PaymentHistoryRequest("r1", 7), which is both stored on the activity and handed
                // to the default bus.
                EventBus.getDefault().post(activity.historyRequest)
                return Unit
            }
            24 -> {
                val activity = target as FuelingCodeActivity
                val uiState = extra as State<*>
                val code = value as String
                val coroutineScope = activity.scope
                // launch returns at once with a Job that is not kept, so invoke returns Unit
                // before the block has run, and this caller never sees the block finish or fail.
                coroutineScope.launch(
                    block = SafeRunBlock(
                        activity,
                        code,
                        uiState,
                        null,
                        8
                    )
                )
                return Unit
            }
            25 -> {
                val uiState = target as State<ViewState>
                val activity = extra as FuelingHomeActivity
                // A null or non-String action fails this cast before any action is matched.
                val action = value as String
                // Unknown actions fall through and still return Unit.
                when (action) {
                    "pending" -> {
                        // The state is read at call time, so the decision follows the latest home
                        // data rather than what was present when this object was built.
                        val home = uiState.value.home
                        // Nothing happens when there is no pending order or it has no payment
                        // type; only BANKSLIP and PIX open a payment screen.
                        val pendingOrder = home?.pendingOrder ?: return Unit
                        if (pendingOrder.paymentType == null) return Unit
                        // The payment type is compared as an exact string, so any other spelling
                        // or case, for example "pix", counts as unknown and returns Unit without
                        // opening a screen.
                        if (pendingOrder.paymentType == "BANKSLIP")
                            Intent(activity, BankSlipActivity::class.java).also {
                                it.putExtra("autoAsyncPayment", true)
                                it.putExtra("pendingOrder", pendingOrder)
                                // The nullable cast lets a missing vehicle pass as a null extra
                                // instead of throwing; a non-null value that is not Parcelable
                                // still fails the cast.
                                it.putExtra("VEHICLE_EXTRA", activity.vehicle.value as Parcelable?)
                                it.putExtra("paymentType", "FUEL")
                                // Both payment screens use request code 321, so the result handler
                                // cannot tell them apart by code.
                                activity.startActivityForResult(it, 321)
                                activity.animateSlideFromRight()
                            }
                        else if (pendingOrder.paymentType == "PIX")
                            // This intent takes the same extras, request code and transition as
                            // the bank-slip intent above; only the destination screen differs.
                            Intent(activity, PixPaymentActivity::class.java).also {
                                it.putExtra("autoAsyncPayment", true)
                                it.putExtra("pendingOrder", pendingOrder)
                                it.putExtra("VEHICLE_EXTRA", activity.vehicle.value as Parcelable?)
                                it.putExtra("paymentType", "FUEL")
                                activity.startActivityForResult(it, 321)
                                activity.animateSlideFromRight()
                            }
                        else
                            return Unit
                    }
                    "request" -> {
                        val home = uiState.value.home
                        val serviceUnavailable = home?.serviceUnavailable == true
                        // The sessionId stays null when home is null, as does serviceUnavailable's
                        // source, which then counts as false.
                        val sessionId =
                            if (uiState.value.home?.sessionId != null) uiState.value.home?.sessionId
                            else null
                        // This call is made even when home is null; it then receives a null
                        // session id and false for the unavailable flag.
                        activity.launchShellbox(
                            sessionId,
                            serviceUnavailable
                        )
                    }
                    "help" -> {
                        // The sheet type is set before the show flag, so anything reacting to the
                        // flag already finds HELP selected.
                        activity.sheetType.value = FuelingHomeSheet.HELP
                        activity.showSheet.value = true
                    }
                }
                // Every action, known or not, ends here with Unit, so callers cannot tell from the
                // result whether anything happened.
                return Unit
            }
            26 -> {
                val viewModel = target as RewardDetailViewModel
                val callback = extra as BindingCallback
                val state = value as DisposableEffectScope
                // Registration happens before the binder is built, and the value must be a
                // DisposableEffectScope or the cast above throws before anything is registered.
                viewModel.register(callback)
                // The binder returned is the disposal handle for the registration made on the line
                // before; kind 0 marks a callback, kind 1 a listener.
                return ViewBinder(0, viewModel, callback)
            }
            27 -> {
                val viewModel = target as RewardDetailViewModel
                val listener = extra as BindingListener
                val state = value as DisposableEffectScope
                // As in kind 26, each call registers again and returns a new binder, so every
                // registration gets its own handle.
                viewModel.register(listener)
                // Same as kind 26 but for a listener, tagged with binder kind 1.
                return ViewBinder(1, viewModel, listener)
            }
        }

        // The other kinds are library code (SwitchedFunction1LibraryCode.kt).
        return Unit
    }
}
