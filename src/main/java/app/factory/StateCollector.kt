/*
 * Routes each value emitted by a flow to one of several collector behaviours, chosen by the
 * integer state, with context and viewState cast to whatever that behaviour expects. State 0
 * reacts to fuel checkout view states by showing errors, starting auth flows, dialogs or the error
 * screen, and logging purchases. State 2 reacts to tag dashboard states by running and clearing
 * pending actions, then routing to delivery or confirmation screens. State 4 runs loadPages, which
 * re-triggers loads for each load type whose snapshot entry is a y_2. The remaining states hand
 * off to other objects' functions, with state 5 logging and switching context first.
 */
package app.factory

import android.content.Intent
import android.os.Build
import android.util.Log
import br.com.dormerix.zonaazul.activity.fuel.FuelingCheckoutActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingErrorActivity
import br.com.dormerix.zonaazul.activity.tag.TagDashboardActivity
import br.com.dormerix.zonaazul.activity.tag.TagDeliveryStatusActivity
import br.com.dormerix.zonaazul.activity.tag.TagRequestConfirmationActivity
import br.com.dormerix.zonaazul.model.FuelSession
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R
import app.analytics.AnalyticsTracker
import app.fueling.ErrorState
import app.fueling.FuelCheckoutAction
import app.fueling.FuelCheckoutState
import app.fueling.FuelViewState
import app.fueling.ViewState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext
import app.util2.AppUtils
import app.dispatch.DialogFactory
import app.typeform.d0_2
import app.typeform.h1
import app.typeform.o0_2
import app.typeform.s1
import app.typeform.t_2
import app.typeform.w2
import app.typeform.y_2
import app.typeform.z2
import app.ui.components.ConfirmationDialog
import app.checkout.model.TagAction
import app.checkout.model.TagDashboardState
import app.checkout.model.TagViewState
import app.ui.modifier.UrlUtils

/**
 * One instance serves a single behaviour for its whole life, because state, context and viewState
 * are fixed at construction.
 */
class StateCollector(
    // Chooses the collector behaviour; the meaning of context and viewState depends on it
    val state: Int,
    val context: Any?,
    val viewState: Any?,
) : FlowCollector<Any?> {

    /**
     * Each branch casts its inputs without checking, so the constructor values must match what the
     * chosen state expects.
     */
    override suspend fun emit(value: Any?) {
        when (state) {
            0 -> {
                // The local state shadows the constructor's state, so inside this branch it refers
                // to the emitted value.
                val state = value as FuelViewState
                val activity = context as FuelingCheckoutActivity
                if (state is ErrorState) {
                    val errorEvent = state.errorEvent
                    Log.i(
                        "ScreenApi>", "\"lifecycleScope|state: $state -> $errorEvent \n " +
                                errorEvent?.message + "\n " + errorEvent?.throwable + "\n " +
                                errorEvent?.response?.a?.code() + "\n " + errorEvent?.extras + "\n " + errorEvent?.handled
                    )

                    if (AppUtils.isActivityAlive(activity)) {
                        // If errorEvent is null, both title and message read as null, so the
                        // condition is already true and the !! is never reached with null. Events
                        // with a throwable, with neither text, or raised from FuelCheckoutAction
                        // stay on this screen; the rest go to FuelingErrorActivity.
                        if (errorEvent?.throwable != null || (errorEvent?.title == null && errorEvent?.message == null) || errorEvent!!.sourceClass == FuelCheckoutAction::class.java) {
                            activity.showError(errorEvent)
                        } else {
                            val title: String? = errorEvent.title
                            val message: String? = errorEvent.message
                            val intent = Intent(activity, FuelingErrorActivity::class.java)
                            intent.putExtra("recoverable", errorEvent.recoverable)
                            intent.putExtra("title", title)
                            intent.putExtra("viewTitle", errorEvent.viewTitle)
                            intent.putExtra("message", message)
                            intent.putExtra("amount", errorEvent.amount)
                            // The session comes from the checkout view model's current state, not
                            // from the emitted value.
                            intent.putExtra("session", (activity.checkoutViewModel().uiState.stateFlow.value as FuelCheckoutState).session)
                            // The result comes back to the activity under request code 712.
                            activity.startActivityForResult(intent, 712)
                        }
                    }
                }
                // A value can be both ErrorState and ViewState, so this check is separate from the
                // error handling above.
                if (state is ViewState) {
                    val order = (activity.checkoutViewModel().uiState.stateFlow.value as FuelCheckoutState).order
                    if (order != null) {
                        // A null status or any status not listed below leaves the screen
                        // unchanged.
                        order.status?.let { status ->
                            when (status) {
                                "AUTH_CHALLENGE" -> activity.startAuthChallenge(order.id, "FUEL")
                                "AUTH_FINGERPRINT" -> activity.startFingerprintAuth(order.id, "FUEL")
                                "PAYMENT_REJECTED" -> {
                                    // If the order has no title, the default payment-denied string
                                    // is used; the message may stay null.
                                    val title: String = order.title ?: activity.getString(R.string.global_payment_denied_title)
                                    val message: String? = order.message
                                    ConfirmationDialog.show(DialogFactory.create(activity, null), title, message, 300L, "ERROR")
                                }
                                "FINISHED" -> {
                                    // In this behaviour viewState holds the fuel session, whose id
                                    // is passed on and may be null.
                                    val extra = viewState as FuelSession?
                                    activity.onOrderFinished(extra?.id, order)
                                    // The purchase is logged after onOrderFinished, with vehicle
                                    // and payment fields left null when absent.
                                    AnalyticsTracker.getInstance(activity)
                                        .logPurchase(
                                            order.total,
                                            order.id,
                                            "FUEL",
                                            order.paymentType,
                                            activity.vehicle?.registrationPlate,
                                            activity.paymentRequest?.redeemCode,
                                            null,
                                            null,
                                            activity.vehicle?.model,
                                            null,
                                            activity.paymentRequest?.paymentMethod?.wallet
                                        )

                                }
                                else -> {}
                            }
                        }
                    }
                }
            }
            1 -> (context as g9.g_2).e(viewState as k9.o_2, value as g9.c_2)
            2 -> {
                // This branch handles the tag dashboard, with viewState read later as an order
                // status string.
                val activity = context as TagDashboardActivity
                if (value is TagViewState.ErrorState) {
                    val e = value.errorEvent
                    Log.i(
                        "InsurerDashboard>>", "\"lifecycleScope|state: $value -> $e \n " +
                                e?.message + "\n " + e?.throwable + "\n " +
                                e?.response?.a?.code() + "\n " + e?.extras + "\n " + e?.handled
                    )
                    if (AppUtils.isActivityAlive(activity)) {
                        activity.showError(e)
                    }
                }
                // All pending checks below read the same dashboard state taken from the view model
                // at this moment.
                if (value is TagViewState.ActionState) {
                    val zalreLorDashboard = (activity.dashboardViewModel().uiState.stateFlow.value as TagDashboardState).dashboard
                    val hasBalance = zalreLorDashboard?.balance != null
                    if (activity.refreshPending) {
                        activity.refreshDashboard(false)
                    }
                    // A pending balance or recharge opens the balance only when the dashboard has
                    // one; with balancePending set and a null balance nothing opens, yet the flag
                    // is still cleared below.
                    if (activity.balancePending || activity.rechargePending) {
                        if (hasBalance) {
                            activity.openBalance()
                        }
                    }
                    // Activation only runs when no balance exists, so it never overlaps with
                    // opening the balance in the same pass.
                    if (activity.activationPending && !hasBalance) {
                        activity.activateTag()
                    }
                    if (activity.tagRequestPending) {
                        val flow = TagAction.TAG_REQUEST.key()
                        activity.requestTag((activity.dashboardViewModel().uiState.stateFlow.value as TagDashboardState).dashboard, flow, null)
                    }
                    if (activity.deepLinkPending) {
                        // Both values are read from the stored deep link before it is cleared
                        // below, and are null when no URL is stored.
                        val prevAction: String? = activity.deepLinkUrl?.let { UrlUtils.getParameter(it, "action") }
                        val prevReason: String? = activity.deepLinkUrl?.let { UrlUtils.getParameter(it, "reason") }
                        activity.handleDeepLink(
                            (activity.dashboardViewModel().uiState.stateFlow.value as TagDashboardState).dashboard,
                            prevAction,
                            prevReason
                        )
                    }
                    // Every pending flag and the deep link are cleared after one pass, so a later
                    // ActionState does not repeat these actions.
                    activity.refreshPending = false
                    activity.rechargePending = false
                    activity.balancePending = false
                    activity.activationPending = false
                    activity.tagRequestPending = false
                    activity.deepLinkPending = false
                    activity.deepLinkUrl = null
                    val initialAction = activity.initialAction
                    // Setting initialActionHandled before dispatching skips this block on later
                    // emissions unless something resets the flag; skipInitialAction suppresses it
                    // entirely, and other action strings do nothing.
                    if (initialAction != null && !activity.skipInitialAction && !activity.initialActionHandled) {
                        activity.initialActionHandled = true
                        when {
                            initialAction == "ACTIVATE_TAG" -> {
                                activity.activateTag()
                            }
                            initialAction == "REQUEST_TAG" -> {
                                val flow = TagAction.TAG_REQUEST.key()
                                activity.requestTag((activity.dashboardViewModel().uiState.stateFlow.value as TagDashboardState).dashboard, flow, null)
                            }
                        }
                    }

                    // A null tagOrderId becomes -1, so without an order id this whole routing step
                    // is skipped.
                    if ((activity.tagOrderId ?: -1L) > 0L) {
                        // A PENDING status reloads the dashboard for the selected vehicle instead
                        // of leaving the screen.
                        if ((viewState as String?) == "PENDING") {
                            activity.dashboardViewModel().loadDashboard(
                                activity.selectedVehicle.value as Vehicle?,
                                true,
                                true
                            )
                        } else {
                            if (activity.showDeliveryStatus) {
                                activity.startActivity(
                                    Intent(activity, TagDeliveryStatusActivity::class.java)
                                        .putExtra("tagOrderId", activity.tagOrderId)
                                )
                                // Both navigation paths call afterNavigation once the intent has
                                // been handed off.
                                activity.afterNavigation()
                            } else {
                                activity.confirmationLauncher.a(
                                    Intent(activity, TagRequestConfirmationActivity::class.java)
                                        .putExtra("tagOrderId", activity.tagOrderId)
                                        .putExtra("REQUEST_CODE", 376)
                                )
                                activity.afterNavigation()
                            }
                        }
                    }
                }
            }
            3 -> h1.b(context as h1, viewState as d0_2, value as t_2)
            // The emitted value must be Unit; loadPages ignores it.
            4 -> loadPages(value as Unit)
            5 -> {
                val event = value as o0_2<Any>
                // The verbose message is written only when the Paging tag is loggable at level 2,
                // the android.util.Log VERBOSE level.
                if (Build.ID != null && Log.isLoggable("Paging", 2)) {
                    Log.v("Paging", "Collected $event", null)
                }
                val differ = context as q7.a_2
                // The block built from the event, differ and viewState runs inside the coroutine
                // context taken from differ.a.
                withContext(differ.a, a4.w_2(event, differ, viewState as s1, null, 26) as suspend CoroutineScope.() -> Unit)
            }

            else -> {
                // Any state outside 0 to 5 lands here, passing viewState as a suspend function
                // into the value's a call and emitting the result to the collector held in
                // context.
                val downstream = context as FlowCollector<Any?>
                downstream.emit((value as o0_2<Any>).a(viewState as suspend (Any) -> Any))
            }

        }
    }

    /**
     * context must be an h1 and viewState a CoroutineScope; each access to fetcher.h's b is
     * bracketed between holder.a's b() and k(null), with k(null) in finally so it runs even if the
     * read throws.
     */
    suspend fun loadPages(ignore: Unit) {
        val fetcher = context as h1
        val holder = fetcher.h
        val lock = holder.a
        lock.b()
        val loadStates = try {
            val fetcherState = holder.b
            // The snapshot is read before the call on the next line, so the loop works from the
            // values read first.
            val snapshot = fetcherState.h.g0()
            fetcherState.a((fetcher.e.b as com.google.firebase.messaging.r_2).d as w2)
            snapshot
        } finally {
            lock.k(null)
        }
        val scope = viewState as CoroutineScope
        // Retries each load type whose last load ended in an error
        for (loadType in arrayOf(d0_2.REFRESH, d0_2.PREPEND, d0_2.APPEND)) {
            // REFRESH reads a, PREPEND reads b, and any other type, here APPEND, reads c.
            val loadState = when (loadType) {
                d0_2.REFRESH -> loadStates.a
                d0_2.PREPEND -> loadStates.b
                else -> loadStates.c
            }
            if (loadState !is y_2) continue
            // Only PREPEND and APPEND go through fetcher.k before being re-triggered; REFRESH does
            // not.
            if (loadType != d0_2.REFRESH) {
                val resetHolder = fetcher.h
                val resetLock = resetHolder.a
                resetLock.b()
                try {
                    fetcher.k(resetHolder.b, loadType)
                } finally {
                    resetLock.k(null)
                }
            }
            val hint = when (loadType) {
                // REFRESH is re-triggered with no hint.
                d0_2.REFRESH -> null
                else -> {
                    val hintHolder = fetcher.h
                    val hintLock = hintHolder.a
                    hintLock.b()
                    try {
                        // The hint for PREPEND or APPEND comes from the g map keyed by load type,
                        // and is null when no entry exists.
                        hintHolder.b.g[loadType] as z2?
                    } finally {
                        hintLock.k(null)
                    }
                }
            }
            // The calls run in REFRESH, PREPEND, APPEND order, so a refresh is re-triggered before
            // the other two.
            h1.c(fetcher, loadType, hint)
            if (loadType == d0_2.REFRESH) {
                val refreshHolder = fetcher.h
                val refreshLock = refreshHolder.a
                refreshLock.b()
                val newRefreshState = try {
                    refreshHolder.b.h.B(d0_2.REFRESH)
                } finally {
                    refreshLock.k(null)
                }
                // h1.d is called with the scope only when the refresh state read after h1.c is no
                // longer a y_2; if it still is, nothing more happens for REFRESH.
                if (newRefreshState !is y_2) {
                    h1.d(fetcher, scope)
                }
            }
        }
    }
}
