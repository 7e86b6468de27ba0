// R8-extracted flow collectors that R8 merged into app.flow.ActivityStateCollector and that nothing creates:
// collectors of another version of the fuel, CydeZa, tag, insurer, assistance, clube, forgot-password and OTP screens
// (their event classes, view-model state holders and activity members don't exist in this version; the screens collect
// their own flows inline). Moved here unchanged; the file stays out of the build.
package app.flow

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope

import br.com.dormerix.zonaazul.activity.clube.ClubeDashboardActivity
import br.com.dormerix.zonaazul.activity.clube.ClubeThankYouActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelDashboardActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingCodeActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingHomeActivity
import br.com.dormerix.zonaazul.activity.fuel.FuelingReceiptActivity
import br.com.dormerix.zonaazul.activity.insurer.assistance.AssistanceCheckoutActivity
import br.com.dormerix.zonaazul.activity.insurer.assistance.HiredAssistanceActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerDashboardActivity
import br.com.dormerix.zonaazul.activity.insurer.insurance.InsurerSavedActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaFaqActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaStatusDetailActivity
import br.com.dormerix.zonaazul.activity.parking.onstreet.automatic.CydeZaVehiclesActivity
import br.com.dormerix.zonaazul.activity.tag.TagCheckoutActivity
import br.com.dormerix.zonaazul.activity.tag.TagDashboardActivity
import br.com.dormerix.zonaazul.activity.tag.TagDeliveryStatusActivity
import br.com.dormerix.zonaazul.activity.tag.TagPortabilityActivity
import br.com.dormerix.zonaazul.activity.tag.TagRechargeActivity
import br.com.dormerix.zonaazul.activity.tag.TagReleaseActivity
import br.com.dormerix.zonaazul.activity.tag.TagRequestActivity
import br.com.dormerix.zonaazul.activity.tag.TagRequestConfirmationActivity
import br.com.dormerix.zonaazul.activity.user.ForgotPasswordNewActivity
import br.com.dormerix.zonaazul.activity.user.OTPRequestCodeNewActivity
import br.com.dormerix.zonaazul.activity.user.OTPValidateCodeActivity
import br.com.dormerix.zonaazul.model.TagCheckoutBody
import br.com.jalravo.ftz.R

import com.google.gson.Gson

import parking.monthly.ui.ValueTransformFunction

import app.analytics.AnalyticsTracker

import account.ForgotPasswordConfirmationState
import account.ForgotPasswordErrorState
import account.ForgotPasswordJob
import account.ForgotPasswordRegisterState
import account.ForgotPasswordResendState
import account.ForgotPasswordSentState
import app.account.form.ForgotPasswordState
import account.OtpCodeSentState
import account.OtpRequestErrorState
import account.OtpRequestState
import account.OtpUiState
import activation.CydeZaErrorEvent
import activation.CydeZaEvent
import activation.CydeZaStatusEvent
import activation.CydeZaSuccessEvent
import activation.CydeZaUiState
import activation.CydeZaVehicleEvent
import autoactivation.StatusDetailJob
import autoactivation.StatusDetailStep
import autoactivation.VehiclesJob
import autoactivation.VehiclesStep
import app.listeners2.BaseActivity
import clube.ClubeErrorEvent
import clube.ClubeEvent
import clube.ClubeSubscribedEvent
import fuel.FuelBackEvent
import fuel.FuelErrorEvent
import fuel.FuelEvent
import fuel.FuelFailedEvent
import fuel.FuelLoadedEvent
import fuel.FuelScreen
import fuel.FuelSessionReadyEvent
import fuel.FuelSessionUpdatedEvent
import fuel.FuelStatusRequest
import fuel.FuelUiState
import fuel.FuelViewModelJob
import fuel.MileageSavedEvent
import infodialog.InfoDialogContent
import infodialog.InfoDialogType
import insurer.AssistanceCheckoutErrorEvent
import insurer.AssistanceCheckoutEvent
import insurer.AssistanceCheckoutUiState
import insurer.AssistanceOrderUpdatedEvent
import insurer.HiredAssistanceErrorEvent
import insurer.HiredAssistanceEvent
import insurer.InsurerDashboardErrorEvent
import insurer.InsurerDashboardEvent
import insurer.InsurerDashboardLoadedEvent
import insurer.InsurerSavedEvent
import insurer.InsurerSavedLoadedEvent
import app.navigation2.FlowLauncher
import listener.DismissListener
import app.dispatch.DialogFactory
import sync.SyncManager
import sync.SyncReason
import sync.SyncSnapshot
import tagflow.ResetOrderFinish
import tagflow.TagCheckoutJob
import tagflow.TagContentState
import tagflow.TagErrorState
import tagflow.TagOrderFinishedState
import tagflow.TagPaymentRetryState
import tagflow.TagRequestReadyState
import tagflow.TagSuccessState
import tagflow.TagUiState
import app.checkout.model.TagViewState
import task.DeferredTask
import app.util2.AppUtils
import util.ErrorDialogs

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.launch

/**
 * Flow collector shared by several screens; [kind] selects the handler that receives the emitted values.
 */
class ActivityStateCollectorOtherVersion(
    val target: Any?,
    val kind: Int
) : FlowCollector<Any?> {

    /**
     * Used by kind 27. The stored flag is the opposite of the emitted value: false sets it to true
     * at once, and true clears it only after 100 ms.
     */
    @Suppress("UNCHECKED_CAST")
    suspend fun updateFlag(enabled: Boolean) {
        // The cast is unchecked because MutableState's type argument is erased. A state of another
        // type is accepted here and fails only later, where some reader expects its own type.
        val state = this.target as MutableState<Boolean>
        // Worked case: false then true stores true at once, then false 100 ms after the true
        // arrives. True then false waits 100 ms, stores false, and then the false emission stores
        // true.
        if (!enabled) {
            state.value = true
        } else {
            // The 100 ms wait runs inside emit, so the upstream flow is suspended for that time
            // and cannot overwrite the state before it is cleared.
            delay(100L)
            // If the collecting coroutine is cancelled during the delay, delay throws
            // CancellationException and this write never happens, so the flag stays true.
            state.value = false
        }
    }

    /**
     * Dispatches on kind. Each branch casts both value and target to the types it expects, so a
     * kind that is paired with the wrong target or flow fails with ClassCastException at the first
     * emission. Kinds without a branch here (28 and up, negatives, and the library kinds kept in
     * ActivityStateCollectorLibraryCode) fall into the Clube branch.
     */
    override suspend fun emit(value: Any?) {
        // Kinds 6, 7 and 19 to 24 have no branch either, so they also reach the Clube branch,
        // where the first cast fails unless the flow emits ClubeEvent values.
        when (this.kind) {
            // Kind 1 handles the fuel dashboard. Like the other event branches, it tests each
            // event subtype with its own if, so an event that matches none of them is ignored.
            1 -> {
                val state = value as FuelEvent
                val activity = this.target as FuelDashboardActivity
                if (state is FuelLoadedEvent) {
                    // The provider is read from the activity when the load event arrives, not from
                    // the event. A provider set after loading has no effect until the next
                    // FuelLoadedEvent.
                    val target = activity.provider
                    if (target != null) {
                        // Only the exact provider string "zletric" opens the electric-recharging
                        // flow. Any other provider, or none, leaves the dashboard as it is.
                        if (target == "zletric") {
                            FlowLauncher(activity, "FIND_ELECTRIC_RECHARGING").launch(0)
                        }
                    }
                }
                // Every field is read through safe calls, so a null error still logs, with "null"
                // on each of its lines, and is then passed as null to handleApiError.
                if (state is FuelErrorEvent) {
                    StringBuilder().apply {
                        append("\"lifecycleScope|state: $state -> ${state.error} \n ")
                        append("${state.error?.message}\n ")
                        append("${state.error?.throwable}\n ")
                        append("${state.error?.response?.let { it.a.code() }}\n ")
                        append("${state.error?.data}\n ")
                        append("${state.error?.isReportable}")
                        // The message starts with a literal double quote character and is logged
                        // at info level under the ScreenApi> tag.
                        Log.i("ScreenApi>", this.toString())
                    }
                    // Errors are always logged, but the error UI is shown only while the activity
                    // is still alive. This avoids opening dialogs on a finishing or destroyed
                    // activity.
                    if (AppUtils.isActivityAlive(activity)) {
                        activity.handleApiError(state.error)
                    }
                }
            }
            // Kind 2 drives the fueling code screen. A ready session moves to the status route,
            // the back event pops the stack, and the update, error and failure events act on the
            // activity.
            2 -> {
                val state = value as FuelEvent
                val activity = this.target as FuelingCodeActivity
                if (state is FuelSessionReadyEvent) {
                    val navController = activity.navController
                    // Every FuelSessionReadyEvent navigates again. Nothing here checks whether the
                    // status destination is already on top.
                    navController.navigate(FuelScreen.Status.route(), ValueTransformFunction(6))
                }
                if (state is FuelSessionUpdatedEvent) {
                    // The session is read from the view model's current state when the event
                    // arrives, not from the event itself. The deferred task therefore works with
                    // that snapshot.
                    val session = (activity.viewModel.state.flow.value as FuelUiState).session
                    // The 1500 ms post runs on the main looper after this emit has returned. It is
                    // not cancelled here, so it can still run after the activity has gone.
                    Handler(Looper.getMainLooper()).postDelayed(DeferredTask(28, activity, session), 1500L)
                }
                if (state is FuelErrorEvent) {
                    StringBuilder().apply {
                        // This log adds title, viewTitle and source, each with a label, to the
                        // fields the other fuel screens log.
                        append("\"lifecycleScope|state: $state -> ${state.error} \n title: ")
                        append("${state.error?.title}\n message: ")
                        append("${state.error?.message}\n viewTitle: ")
                        append("${state.error?.viewTitle}\n throwable: ")
                        append("${state.error?.throwable}\n code: ")
                        append("${state.error?.response?.let { it.a.code() }}\n data: ")
                        append("${state.error?.data}\n source: ")
                        append("${state.error?.source}\n isReportable: ")
                        append("${state.error?.isReportable}")
                        Log.i("ScreenApi>", this.toString())
                    }
                    if (AppUtils.isActivityAlive(activity)) {
                        // A dedicated fuel error dialog is used only for errors that have no
                        // throwable, do have a title or message, and did not come from the status
                        // request. Status-request errors, network failures and errors without text
                        // go through the generic API error handling.
                        if (state.error?.throwable == null && (state.error?.title != null || state.error?.message != null) && state.error?.source != FuelStatusRequest::class.java) {
                            activity.showFuelError(state.error)
                        } else {
                            activity.handleApiError(state.error)
                        }
                    }
                }
                // Unlike the error event, this path skips the isActivityAlive check and always
                // shows the two local resource strings.
                if (state is FuelFailedEvent) {
                    activity.showFuelError(title = activity.getString(R.string.fueling_error), message = activity.getString(R.string.fuel_shellbox_error_default_text))
                }
                // popBackStack's Boolean result is dropped, so a pop that finds nothing to remove
                // passes without notice.
                if (state is FuelBackEvent) {
                    val navController = activity.navController
                    navController.popBackStack()
                }
            }
            // Kind 3 opens a fuel session from the home screen once the session is ready.
            3 -> {
                val state = value as FuelEvent
                val activity = this.target as FuelingHomeActivity
                if (state is FuelSessionReadyEvent) {
                    val session = (activity.viewModel.state.flow.value as FuelUiState).home
                    // A missing home section counts as online. Only an explicit true from
                    // getServiceUnavailable marks the session as offline.
                    val isOffline = session?.getServiceUnavailable() == true
                    // The session id can be null here. It is passed on as it is.
                    activity.openFuelSession(session?.getSessionId(), isOffline)
                }
                // The error path is the same log-then-check sequence as in kind 1, under the same
                // ScreenApi> tag.
                if (state is FuelErrorEvent) {
                    StringBuilder().apply {
                        append("\"lifecycleScope|state: $state -> ${state.error} \n ")
                        append("${state.error?.message}\n ")
                        append("${state.error?.throwable}\n ")
                        append("${state.error?.response?.let { it.a.code() }}\n ")
                        append("${state.error?.data}\n ")
                        append("${state.error?.isReportable}")
                        Log.i("ScreenApi>", this.toString())
                    }
                    if (AppUtils.isActivityAlive(activity)) {
                        activity.handleApiError(state.error)
                    }
                }
            }
            // Kind 4 handles the receipt screen: feedback prompts after a load, error handling,
            // and a reload after the mileage is saved.
            4 -> {
                val state = value as FuelEvent
                val activity = this.target as FuelingReceiptActivity
                if (state is FuelLoadedEvent) {
                    val active = (activity.viewModel.state.flow.value as FuelUiState).receipt
                    // Both prompt flags count only when they are explicitly true. The prompts are
                    // shown when at least one of them is set.
                    val screenNPS = active?.getNpsReview() == true
                    val screenSocialDownBDSurvey = active?.getShowBrandAmbassador() == true
                    // Worked case: npsReview true and showBrandAmbassador null give
                    // showFeedbackPrompts(false, true). The survey flag comes first in the call
                    // and the NPS flag second.
                    if (screenSocialDownBDSurvey || screenNPS) {
                        activity.showFeedbackPrompts(screenSocialDownBDSurvey, screenNPS)
                    }
                }
                // Error handling here matches kind 1. It sits between the load and mileage checks,
                // but each check is tested on its own.
                if (state is FuelErrorEvent) {
                    StringBuilder().apply {
                        append("\"lifecycleScope|state: $state -> ${state.error} \n ")
                        append("${state.error?.message}\n ")
                        append("${state.error?.throwable}\n ")
                        append("${state.error?.response?.let { it.a.code() }}\n ")
                        append("${state.error?.data}\n ")
                        append("${state.error?.isReportable}")
                        Log.i("ScreenApi>", this.toString())
                    }
                    if (AppUtils.isActivityAlive(activity)) {
                        activity.handleApiError(state.error)
                    }
                }
                if (state is MileageSavedEvent) {
                    // The dialog gets a null title and only the fixed message. The reload below is
                    // launched as soon as show returns.
                    DialogFactory.create(activity, null).show(null, "Quilometragem salva!", 300L, "SUCCESS")
                    val viewModel = activity.viewModel
                    // After the success dialog, the order is reloaded through FuelViewModelJob, so
                    // the receipt shows the saved mileage. A null order id is passed through
                    // unchanged.
                    viewModel.viewModelScope.launch(block = FuelViewModelJob(viewModel, activity.order?.getId(), null, 2))
                }
            }
            // Kind 5 serves the CydeZa FAQ screen. Errors follow the usual log-then-alive-check
            // path, and a success opens a dialog built from the FAQ sheet.
            5 -> {
                val state = value as CydeZaEvent
                val activity = this.target as CydeZaFaqActivity
                if (state is CydeZaErrorEvent) {
                    StringBuilder().apply {
                        append("\"lifecycleScope|state: $state -> ${state.error} \n ")
                        append("${state.error?.message}\n ")
                        append("${state.error?.throwable}\n ")
                        append("${state.error?.response?.let { it.a.code() }}\n ")
                        append("${state.error?.data}\n ")
                        append("${state.error?.isReportable}")
                        Log.i("ScreenApi>", this.toString())
                    }
                    if (AppUtils.isActivityAlive(activity)) {
                        activity.handleApiError(state.error)
                    }
                }
                if (state is CydeZaSuccessEvent) {
                    // The sheet comes from the view model's state at the moment the success event
                    // is collected.
                    val data = activity.viewModel.state.flow.value as CydeZaUiState
                    val faq = data.sheet
                    // The FAQ sheet may be null, and then the success dialog opens with a null
                    // title and description.
                    DialogFactory.create(activity, null).show(faq?.getTitle(), faq?.getDescription(), 100L, "SUCCESS")
                }
            }
            // Kind 8 has no activity. The target is a SyncManager, and every snapshot emission,
            // even one equal to the last, replaces manager.snapshot.
            8 -> {
                val state = value as SyncSnapshot
                val manager = this.target as SyncManager
                // The snapshot is stored before reset is called, so reset already sees the new
                // snapshot.
                manager.snapshot = state
                // A pending reset is cleared before reset runs. It therefore happens only once,
                // even if reset itself leads to another emission.
                if (manager.resetPending) {
                    manager.resetPending = false
                    manager.reset()
                }
                // Items are always processed with GENERAL, whether or not a reset took place.
                manager.process(state.payload.items, SyncReason.GENERAL)
            }
            // Kind 9 handles the assistance checkout. Its error path neither logs nor builds a
            // description and goes straight to the alive check.
            9 -> {
                val state = value as AssistanceCheckoutEvent
                val activity = this.target as AssistanceCheckoutActivity
                if (state is AssistanceCheckoutErrorEvent) {
                    if (AppUtils.isActivityAlive(activity)) {
                        activity.handleApiError(state.error)
                    }
                }
                // The order is read from the view model's state at collection time, so the status
                // acted on is the order's status at that moment, not one carried by the event.
                if (state is AssistanceOrderUpdatedEvent) {
                    val data = activity.viewModel.state.flow.value as AssistanceCheckoutUiState
                    val itemData = data.order
                    val status = itemData?.getStatus()

                    // A missing order or a missing status ends handling silently. So does any
                    // status that is not listed below.
                    if (itemData != null && status != null) {
                        // Both authentication statuses pass the fixed category "FUEL" with the
                        // order id, not a category taken from the order.
                        when (status) {
                            "AUTH_CHALLENGE" -> activity.startChallengeAuth(itemData.getId(), "FUEL")
                            "PAYMENT_APPROVED", "FINISHED" -> {
                                // The server title is used when present; otherwise the local
                                // success title is shown.
                                var default = itemData.getTitle()
                                // Worked case: an approved or finished order with a null title and
                                // message "m" shows the global payment success title with "m". A
                                // rejected one falls back to the payment denied title instead.
                                if (default == null) {
                                    default = activity.getString(R.string.global_payment_success_title)
                                }
                                val dialog = DialogFactory.create(activity, null)
                                dialog.show(default, itemData.getMessage(), 1000L, "SUCCESS")
                                // The dismiss listener is attached only to the success dialog.
                                // Closing the rejection dialog starts no follow-up action.
                                dialog.setOnDismissListener(DismissListener(activity, 9))
                            }
                            "PAYMENT_REJECTED" -> {
                                var default = itemData.getTitle()
                                if (default == null) {
                                    default = activity.getString(R.string.global_payment_denied_title)
                                }
                                val dialog = DialogFactory.create(activity, null)
                                dialog.show(default, itemData.getMessage(), 300L, "ERROR")
                            }
                            "AUTH_FINGERPRINT" -> activity.startFingerprintAuth(itemData.getId(), "FUEL")
                        }
                    }
                }
            }
            // Kind 10 logs errors at error level, with only the message, under the
            // HiredAssistance>> tag, then applies the usual alive check. Events of other subtypes
            // are ignored.
            10 -> {
                val state = value as HiredAssistanceEvent
                val activity = this.target as HiredAssistanceActivity
                if (state is HiredAssistanceErrorEvent) {
                    Log.e("HiredAssistance>>", "Error: ${state.error?.message}")
                    if (AppUtils.isActivityAlive(activity)) {
                        activity.handleApiError(state.error)
                    }
                }
            }
            // Kind 11 is the tag checkout and handles errors, the finished order and a payment
            // retry. The finished and retry checks form an if/else-if chain, while the error check
            // stands apart.
            11 -> {
                val state = value as TagViewState
                val activity = this.target as TagCheckoutActivity
                // Tag checkout errors use the same ScreenApi> logging as the fuel screens before
                // the alive check.
                if (state is TagErrorState) {
                    StringBuilder().apply {
                        append("\"lifecycleScope|state: $state -> ${state.error} \n ")
                        append("${state.error?.message}\n ")
                        append("${state.error?.throwable}\n ")
                        append("${state.error?.response?.let { it.a.code() }}\n ")
                        append("${state.error?.data}\n ")
                        append("${state.error?.isReportable}")
                        Log.i("ScreenApi>", this.toString())
                    }
                    if (AppUtils.isActivityAlive(activity)) {
                        activity.handleApiError(state.error)
                    }
                }
                if (state is TagOrderFinishedState) {
                    val data = activity.viewModel.state.flow.value as TagUiState
                    val itemData = data.orderFinish
                    val status = itemData?.getStatus()
                    // A status not covered below, or a missing order or status, leaves the
                    // checkout screen unchanged.
                    if (itemData != null && status != null) {
                        // AUTH_CHALLENGE and AUTH_FINGERPRINT pass the order's own category here.
                        // For PAYMENT_APPROVED and PENDING, the screen is closed or left first,
                        // and the purchase is tracked only afterwards.
                        when (status) {
                            "AUTH_CHALLENGE" -> activity.startChallengeAuth(itemData.getId(), itemData.getCategory())
                            "PAYMENT_APPROVED", "PENDING" -> {
                                // Callers that asked for the balance get it back as the result and
                                // this screen closes. Otherwise the tag dashboard opens with the
                                // order details.
                                if (activity.returnBalance) {
                                    activity.getIntent().putExtra("balance", itemData.getBalance())
                                    // -1 is Activity.RESULT_OK. The launch intent, now holding the
                                    // balance extra, is returned as the result data.
                                    activity.setResult(-1, activity.getIntent())
                                    activity.finish()
                                    activity.animateExit()
                                } else {
                                    val intent = Intent(activity, TagDashboardActivity::class.java)
                                    // The dashboard receives the status, the tag order id and the
                                    // recharge flag. The balance extra is used only on the
                                    // returnBalance path.
                                    intent.putExtra("orderStatus", itemData.getStatus())
                                    intent.putExtra("tagOrderId", itemData.getTagOrderId())
                                    // A null automatic-recharge flag is sent as false, so the
                                    // dashboard always receives a boolean.
                                    intent.putExtra("automaticRechargeEnabled", itemData.getAutomaticRechargeEnabled() ?: false)
                                    intent.setFlags(67141632)
                                    activity.startActivity(intent)
                                    activity.animateExit()
                                    // finishAfterTransition removes the checkout screen only after
                                    // the exit animation has run.
                                    activity.finishAfterTransition()
                                }
                                // The purchase is tracked only for PAYMENT_APPROVED. PENDING
                                // navigates the same way but is not counted as a purchase.
                                if (itemData.getStatus() == "PAYMENT_APPROVED") {
                                    val checkoutBody = activity.checkoutBody
                                    // The quantity is the number of registration plates in the
                                    // checkout body's tag order, or 0 when any part of that chain
                                    // is null.
                                    val order = BaseActivity.buildProductOrder(null, checkoutBody?.getTagOrder()?.getRegistrationPlates()?.size ?: 0, itemData.getTotal(), null, itemData.getCategory())
                                    val tracker = AnalyticsTracker.getInstance(activity)
                                    val id = itemData.getId()
                                    val category = itemData.getCategory()
                                    val paymentType = itemData.getPaymentType()
                                    // The plate tracked comes from the activity's vehicle, not
                                    // from the checkout body, and may be null.
                                    val registrationPlate = activity.vehicle?.getRegistrationPlate()
                                    val redeemCode = activity.checkoutBody?.getPayment()?.getRedeemCode()
                                    val walletCardType = activity.checkoutBody?.getPayment()?.getWalletCardType()
                                    // The wallet type is sent as "GOOGLEPAY" whenever any wallet
                                    // card type is present, whatever its value. Without one it is
                                    // null.
                                    tracker.trackPurchase(order, id, category, paymentType, registrationPlate, redeemCode, if (walletCardType != null) "GOOGLEPAY" else null)
                                }
                            }
                            "PAYMENT_REJECTED" -> {
                                var title = itemData.getTitle()
                                // The fallback title here is the toll tag recharge error title for
                                // every rejected checkout, whatever the checkout's origin.
                                title = if (title == null) {
                                    activity.getString(R.string.toll_tag_recharge_error_title)
                                } else title
                                val dialog = DialogFactory.create(activity, null)
                                dialog.show(title, itemData.getMessage(), 300L, "ERROR")
                                val v = Bundle()
                                var message = itemData.getMessage()
                                // The analytics event always gets a non-null message, falling back
                                // to a fixed text when the order has none.
                                if (message == null) {
                                    message = "Falha no pagamento"
                                }
                                v.putString("event_parameter_1", message)
                                // The rejection event is logged after the dialog is shown, under
                                // the name payment_error_tag.
                                AnalyticsTracker.getInstance(activity).logEvent(v, "payment_error_tag")
                            }
                            "AUTH_FINGERPRINT" -> activity.startFingerprintAuth(itemData.getId(), itemData.getCategory())
                        }
                    }
                } else if (state is TagPaymentRetryState) {
                    // The finished order is reset before the retry. This keeps the earlier result
                    // from coming back when the state is emitted again.
                    activity.viewModel.onAction(ResetOrderFinish)
                    // Payment and tag request are cleared so the retried checkout does not reuse
                    // them.
                    activity.requestBody?.setPayment(null)
                    activity.requestBody?.setTagRequest(null)
                    // Only TAG_REQUEST checkouts get the tag order restored from checkoutBody
                    // before the request is sent again.
                    if (activity.requestBody?.getOrigin() == "TAG_REQUEST") {
                        activity.requestBody?.setTagOrder(activity.checkoutBody?.getTagOrder())
                    }
                    val holder = activity.viewModel
                    // The retry reuses the activity's requestBody, as changed above, and launches
                    // TagCheckoutJob with it. A null requestBody is passed on as null.
                    holder.viewModelScope.launch(block = TagCheckoutJob(holder, activity.requestBody, null, 0))
                }
            }
            // Kinds 12 and 13 log tag errors under the InsurerDashboard>> tag and then apply the
            // usual alive check. Kind 12 ignores every other state.
            12 -> {
                val state = value as TagViewState
                val activity = this.target as TagDeliveryStatusActivity
                if (state is TagErrorState) {
                    StringBuilder().apply {
                        append("\"lifecycleScope|state: $state -> ${state.error} \n ")
                        append("${state.error?.message}\n ")
                        append("${state.error?.throwable}\n ")
                        append("${state.error?.response?.let { it.a.code() }}\n ")
                        append("${state.error?.data}\n ")
                        append("${state.error?.isReportable}")
                        Log.i("InsurerDashboard>>", this.toString())
                    }
                    if (AppUtils.isActivityAlive(activity)) {
                        activity.handleApiError(state.error)
                    }
                }
            }
            13 -> {
                val state = value as TagViewState
                val activity = this.target as TagPortabilityActivity
                if (state is TagErrorState) {
                    StringBuilder().apply {
                        append("\"lifecycleScope|state: $state -> ${state.error} \n ")
                        append("${state.error?.message}\n ")
                        append("${state.error?.throwable}\n ")
                        append("${state.error?.response?.let { it.a.code() }}\n ")
                        append("${state.error?.data}\n ")
                        append("${state.error?.isReportable}")
                        Log.i("InsurerDashboard>>", this.toString())
                    }
                    if (AppUtils.isActivityAlive(activity)) {
                        activity.handleApiError(state.error)
                    }
                }
                // A success returns portabilitySuccess true as RESULT_OK (-1) data on the launch
                // intent and closes the screen. Unlike the error path, it does not check
                // isActivityAlive.
                if (state is TagSuccessState) {
                    activity.getIntent().putExtra("portabilitySuccess", true)
                    activity.setResult(-1, activity.getIntent())
                    activity.finish()
                    activity.animateExit()
                }
            }
            // Kind 14 is the tag recharge screen. Its ready state builds the checkout intent
            // itself, whereas kind 16 leaves that to openCheckout.
            14 -> {
                val state = value as TagViewState
                val activity = this.target as TagRechargeActivity
                // Errors log under the TagRequestViewModel>> tag before the alive check.
                if (state is TagErrorState) {
                    StringBuilder().apply {
                        append("\"lifecycleScope|state: $state -> ${state.error} \n ")
                        append("${state.error?.message}\n ")
                        append("${state.error?.throwable}\n ")
                        append("${state.error?.response?.let { it.a.code() }}\n ")
                        append("${state.error?.data}\n ")
                        append("${state.error?.isReportable}")
                        Log.i("TagRequestViewModel>>", this.toString())
                    }
                    if (AppUtils.isActivityAlive(activity)) {
                        activity.handleApiError(state.error)
                    }
                }
                if (state is TagRequestReadyState) {
                    val intent = Intent(activity, TagCheckoutActivity::class.java)
                    // The REQUEST_CODE extra of 101 travels inside the intent, because
                    // ActivityResultLauncher.launch takes no request code of its own.
                    intent.putExtra("REQUEST_CODE", 101)
                    val gson = Gson()
                    // The body is turned into JSON and parsed back as TagCheckoutBody. This makes
                    // the extra a separate object of that exact class, not the view model's
                    // instance.
                    val tagRequestBody = gson.toJson(activity.viewModel.buildCheckoutBody(true))
                    val rt = gson.fromJson(tagRequestBody, TagCheckoutBody::class.java)
                    intent.putExtra("tagRequestBody", rt)
                    // The checkout's result comes back through checkoutLauncher's registered
                    // callback, not through this collector.
                    activity.checkoutLauncher.launch(intent)
                    activity.animateEnter()
                }
            }
            15 -> {
                val state = value as TagViewState
                val activity = this.target as TagReleaseActivity
                // allowedTypes is read before the state checks, so defs below writes into that
                // same state object.
                val defs = activity.allowedTypes
                if (state is TagErrorState) {
                    val error = state.error
                    Log.i("InsurerDashboard>>", StringBuilder().apply {
                        append("\"lifecycleScope|state: $state -> $error \n ")
                        append("${error?.message}\n ")
                        append("${error?.throwable}\n ")
                        append("${error?.response?.let { it.a.code() }}\n ")
                        append("${error?.data}\n ")
                        append("${error?.isReportable}")
                    }.toString())
                    if (AppUtils.isActivityAlive(activity)) {
                        activity.handleApiError(error)
                    }
                }
                // Only TagSuccessState updates the upload fields, and it reads the dispute upload
                // data from the view model's current state.
                if (state is TagSuccessState) {
                    val upload = (activity.viewModel.state.flow.value as TagUiState).disputeUploadUrl
                    // With no upload info in the state, the upload fields keep their previous
                    // values.
                    if (upload != null) {
                        activity.uploadUrl = upload.getUrl()
                        activity.attachmentKey = upload.getKey()
                        // A missing size limit defaults to 5 MB.
                        activity.maxFileSizeMb.intValue = upload.getMaxFileSizeMB() ?: 5
                        // Missing allowed types default to JPEG and PDF.
                        defs.value = upload.getAllowedTypes() ?: listOf("image/jpeg", "application/pdf")
                        // The log prints the values now stored on the activity, including the
                        // defaults where they were applied.
                        Log.i("UPLOAD>", "Fetched: uploadUrl: ${activity.uploadUrl} \nattachmentKey: ${activity.attachmentKey} \nmaxFileSizeMB: ${activity.maxFileSizeMb.intValue} \nallowedTypes: ${defs.value}")
                    }
                }
            }
            // Kind 16 logs errors under the TagRequestViewModel>> tag, as kind 14 does.
            16 -> {
                val state = value as TagViewState
                val activity = this.target as TagRequestActivity
                if (state is TagErrorState) {
                    StringBuilder().apply {
                        append("\"lifecycleScope|state: $state -> ${state.error} \n ")
                        append("${state.error?.message}\n ")
                        append("${state.error?.throwable}\n ")
                        append("${state.error?.response?.let { it.a.code() }}\n ")
                        append("${state.error?.data}\n ")
                        append("${state.error?.isReportable}")
                        Log.i("TagRequestViewModel>>", this.toString())
                    }
                    if (AppUtils.isActivityAlive(activity)) {
                        activity.handleApiError(state.error)
                    }
                }
                if (state is TagRequestReadyState) {
                    activity.openCheckout()
                }
            }
            // Kind 17 fills the confirmation screen. Each TagContentState replaces
            // confirmation.value with its content, so the last one collected wins.
            17 -> {
                val state = value as TagViewState
                val activity = this.target as TagRequestConfirmationActivity
                if (state is TagErrorState) {
                    val error = state.error
                    Log.i("InsurerDashboard>>", StringBuilder().apply {
                        append("\"lifecycleScope|state: $state -> $error \n ")
                        append("${error?.message}\n ")
                        append("${error?.throwable}\n ")
                        append("${error?.response?.let { it.a.code() }}\n ")
                        append("${error?.data}\n ")
                        append("${error?.isReportable}")
                    }.toString())
                    if (AppUtils.isActivityAlive(activity)) {
                        activity.handleApiError(error)
                    }
                }
                if (state is TagContentState) {
                    activity.confirmation.value = state.content
                }
            }
            // Kind 18 logs insurer dashboard errors and, after a load, picks at most one
            // follow-up.
            18 -> {
                val state = value as InsurerDashboardEvent
                val activity = this.target as InsurerDashboardActivity
                if (state is InsurerDashboardErrorEvent) {
                    val error = state.error
                    Log.i("InsurerDashboard>>", StringBuilder().apply {
                        append("\"lifecycleScope|state: $state -> $error \n ")
                        append("${error?.message}\n ")
                        append("${error?.throwable}\n ")
                        append("${error?.response?.let { it.a.code() }}\n ")
                        append("${error?.data}\n ")
                        append("${error?.isReportable}")
                    }.toString())
                    if (AppUtils.isActivityAlive(activity)) {
                        activity.handleApiError(error)
                    }
                }
                if (state is InsurerDashboardLoadedEvent) {
                    // Pending quote or renewal work goes first. Both the detail-on-load flag and
                    // the deep-link flag open the detail, but only when nothing is pending.
                    if (activity.pendingQuote || activity.pendingRenewal) {
                        // Worked case: pendingQuote, pendingRenewal and openDetailOnLoad false
                        // with fromDeepLink true opens the detail. With pendingRenewal true, only
                        // resumePending runs, whatever the other flags say.
                        activity.resumePending()
                    } else if (activity.openDetailOnLoad) {
                        activity.openDetail()
                    } else if (activity.fromDeepLink) {
                        activity.openDetail()
                    }
                }
            }
            // Kind 25 drives the forgot-password screen through an if/else-if chain over its
            // states.
            25 -> {
                val state = value as ForgotPasswordState
                val activity = this.target as ForgotPasswordNewActivity
                // Resend starts the job directly on the view model's scope. This branch reads
                // nothing from the state itself.
                if (state is ForgotPasswordResendState) {
                    val viewModel = activity.viewModel
                    // Resending runs ForgotPasswordJob on the IO dispatcher instead of the view
                    // model's default dispatcher.
                    viewModel.viewModelScope.launch(Dispatchers.IO, block = ForgotPasswordJob(viewModel, null, 0))
                } else if (state is ForgotPasswordSentState) {
                    // Worked case: isError true with message "m" gives errorMessage
                    // {"message":"m"} and a REPORT_PROBLEM dialog. isError true with an empty
                    // message gives a null errorMessage and still a REPORT_PROBLEM dialog.
                    val isError = state.isError
                    val message = state.message
                    // The error detail is built only when isError is set and the message is not
                    // empty. The message goes into a JSON-style string without escaping, so quotes
                    // in it end up in that text as they are.
                    val errorMessage = if (isError && message.length > 0) "{\"message\":\"$message\"}" else null
                    // The error flag selects the dialog type: REPORT_PROBLEM on error,
                    // CONFIRMATION otherwise.
                    activity.dialogContent.value = InfoDialogContent(if (isError) InfoDialogType.REPORT_PROBLEM else InfoDialogType.CONFIRMATION, state.title, message, errorMessage)
                    // The content is set before the dialog is made visible, so the dialog never
                    // shows without content.
                    activity.dialogVisible.value = true
                    // The confirmation dialog screen is tracked only after the dialog is made
                    // visible, with a name built from a string resource.
                    AnalyticsTracker.getInstance(activity).trackScreen(activity, AnalyticsTracker.screenName(null, R.string.screen_forgot_password_confirmation_dialog, activity))
                } else if (state is ForgotPasswordRegisterState) {
                    // Registration goes through the activity's router to the FORGOT_NEW_REGISTER
                    // route, with no arguments.
                    activity.router.navigate("FORGOT_NEW_REGISTER", null)
                } else if (state is ForgotPasswordConfirmationState) {
                    AnalyticsTracker.getInstance(activity).trackScreen(activity, AnalyticsTracker.screenName(null, R.string.screen_forgot_password_confirmation, activity))
                } else if (state is ForgotPasswordErrorState) {
                    val error = state.error
                    // A 403 always shows the fixed access-denied text, even when an error object
                    // is present. Any other code shows a dialog only if there is an error.
                    if (state.code == 403) {
                        // The fixed text goes through showMessage, while other errors go through
                        // showError with the error object. Both use the activity's analytics
                        // screen.
                        ErrorDialogs.showMessage(activity, "Acesso negado.", "Certifique-se de desligar qualquer VPN que esteja ativa no momento ou reinicie a sua conexão com a internet.", 1, activity.analyticsScreen)
                    } else if (error != null) {
                        ErrorDialogs.showError(activity, error, 1, activity.analyticsScreen)
                    }
                } else {
                    // Every ForgotPasswordState subtype must have a branch above. Any other
                    // subtype throws here.
                    throw NoWhenBranchMatchedException()
                }
            }
            // Kind 26 handles the OTP request screen. A sent code moves on to validation, and an
            // error chooses between the server message and the generic error dialog.
            26 -> {
                val state = value as OtpRequestState
                val activity = this.target as OTPRequestCodeNewActivity
                if (state is OtpCodeSentState) {
                    val intent = Intent(activity, OTPValidateCodeActivity::class.java)
                    val profile = activity.viewModel.state.flow.value as OtpUiState
                    // The phone number falls back to contact.phone when phoneNumber is null.
                    var otpPhoneNumber = profile.contact.phoneNumber
                    if (otpPhoneNumber == null) {
                        otpPhoneNumber = (activity.viewModel.state.flow.value as OtpUiState).contact.phone
                    }
                    // The validation screen receives the otpAuth value from the state, the phone
                    // number, both user extras and a REQUEST_CODE extra of 600.
                    intent.putExtra("otpAuth", state.otpAuth)
                    intent.putExtra("phoneNumber", otpPhoneNumber)
                    intent.putExtra("OTP_USER", activity.otpUser)
                    intent.putExtra("OTP_USER_REGISTER", activity.otpUserRegister)
                    intent.putExtra("REQUEST_CODE", 600)
                    activity.validateLauncher.launch(intent)
                    activity.animateEnter()
                    // The request screen is closed after the validation screen starts, so back
                    // navigation does not return to it.
                    activity.finishAfterTransition()
                } else if (state is OtpRequestErrorState) {
                    val message = state.message
                    // Only a 409 that has a message shows that message and logs the
                    // phone-validation analytics event. Anything else uses the generic error
                    // dialog, and only when an error is present.
                    if (state.code != 409 || message == null) {
                        val error = state.error
                        if (error != null) {
                            ErrorDialogs.showError(activity, error, 1, activity.analyticsScreen)
                        }
                    } else {
                        // The 409 message is shown as it is, and the analytics event gets the same
                        // text as its last argument.
                        DialogFactory.create(activity, null).showMessage(300L, message)
                        val analytics = AnalyticsTracker.getInstance(activity)
                        analytics.trackEvent(activity.analyticsScreen, "phone-validation", "error", message)
                    }
                } else {
                    // As above, any OtpRequestState subtype without a branch throws here.
                    throw NoWhenBranchMatchedException()
                }
            }
            // Kind 27 hands the emitted Boolean to updateFlag, so this collector's emit can
            // suspend for 100 ms.
            27 -> {
                updateFlag(value as Boolean)
            }
            else -> {
                val event = value as ClubeEvent
                val activity = this.target as ClubeDashboardActivity
                if (event is ClubeErrorEvent) {
                    if (AppUtils.isActivityAlive(activity)) {
                        // Errors go straight to ErrorDialogs.showError, not to handleApiError as
                        // on the other screens.
                        ErrorDialogs.showError(activity, event.error, 1, activity.analyticsScreen)
                    }
                } else if (event is ClubeSubscribedEvent) {
                    val checkout = Intent(activity, ClubeThankYouActivity::class.java)
                    checkout.addFlags(335544320)
                    // The thank-you screen receives the dashboard's current content. This screen
                    // stays open underneath it.
                    checkout.putExtra("content", activity.content)
                    activity.startActivity(checkout)
                    activity.animateEnter()
                } else {
                    // Any ClubeEvent subtype without a branch throws here.
                    throw NoWhenBranchMatchedException()
                }
            }
        }
    }
}
