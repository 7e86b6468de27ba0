/*
 * Shows one fine appeal and takes its payment. The appeal is reached by one of two paths: loading
 * an existing item's detail, or creating an appeal from a parsed form response passed in the
 * intent. Every request is posted on the default EventBus and kept in a field. Each handler acts
 * only when the event carries that same request object, so a stale or foreign reply is dropped.
 * Payment builds an order from the payment request. The returned order status then routes to
 * fingerprint, challenge, a success or error dialog, or a delayed follow-up task.
 */
package br.com.dormerix.zonaazul.activity

import android.content.Intent
import android.graphics.BlurMaskFilter
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.style.MaskFilterSpan
import androidx.databinding.DataBindingUtil
import errors.ApiError
import app.listeners2.FineAppealClickListener
import app.listeners2.FineAppealDocumentRunnable
import app.listeners2.PaymentActivity
import br.com.dormerix.zonaazul.App
import br.com.dormerix.zonaazul.model.FineAppeal
import br.com.dormerix.zonaazul.model.FineAppealBody
import br.com.dormerix.zonaazul.model.FineAppealItem
import br.com.dormerix.zonaazul.model.FineAppealOrderBody
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.OrderPaymentRequest
import br.com.dormerix.zonaazul.model.PaymentFingerprintBody
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.form.QuoteSheet
import br.com.jalravo.ftz.R
import app.cache.VehicleRepository
import com.google.gson.Gson
import app.ui.components.ConfirmationDialog
import app.binding.FineAppealDocumentBinding
import app.zalsalor.ActionSheetDialog
import app.listeners2.ActivationDismissListener
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.events.FineAppealCreateFailure
import app.events.CredentialsCallFailure
import app.events.AppealEvent as FineAppealCancelRequest
import app.events.FineAppealEvent
import app.events.FineAppealCreatedEvent
import app.events.FineAppealOrderEvent
import app.events.FineAppealRequest
import app.events.FineAppealRetryEvent
import app.events.FineAppealRetryFailureEvent
import app.events.FineErrorEvent
import app.events.FineAppealOrderFetchRequest
import app.events.OrderFailure
import app.events.OrderResult
import app.events.FineAppealOrderFetched as OrderStatusEvent
import app.events.PairHolder
import app.callbacks.TypedDelegate
import app.callback.DashboardRepository
import app.sheet.ConfirmDocumentSheet as InfoSheet
import app.sheet.PaymentOptionsSheet
import app.util2.AppUtils
import app.util2.CurrencyFormatter
import app.util2.DelayedTasks
import app.util2.ValidationUtils
import java.io.UnsupportedEncodingException
import java.util.HashMap

class FineAppealDocumentActivity : PaymentActivity() {
    lateinit var binding: FineAppealDocumentBinding

    @JvmField
    var infoSheet: InfoSheet? = null
    @JvmField
    var confirmSheet: ActionSheetDialog? = null
    var feeSheet: PaymentOptionsSheet? = null
    var detailRequest: PairHolder? = null
    var request: FineAppealRequest? = null
    var cancelRequest: FineAppealCancelRequest? = null
    var paymentRequest: FineAppealOrderEvent? = null
    var statusRequest: FineAppealOrderFetchRequest? = null
    var typeformResponse: String? = null

    @JvmField
    var appeal: FineAppeal? = null
    var item: FineAppealItem? = null
    var order: Order? = null
    var feeInfo: QuoteSheet? = null
    var flowType: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_fine_appeal_document)
        val i = intent
        // An item passed in the intent takes precedence over one restored from saved state.
        item = i?.getParcelableExtra<FineAppealItem>("fineAppealItem")
        if (item == null) {
            item = savedInstanceState?.getParcelable<FineAppealItem>("fineAppealItem")
        }
        currentVehicle = intent?.getParcelableExtra<Vehicle>("VEHICLE_EXTRA")
        if (currentVehicle == null) {
            currentVehicle = VehicleRepository.getSelectedVehicle(this)
        }
        // The raw form response is kept as a string and only parsed in onStart, where it drives
        // the create path.
        typeformResponse = intent?.getStringExtra("typeform_response")

        val blurMaskFilter = BlurMaskFilter(15f, BlurMaskFilter.Blur.NORMAL)

        val text = "Curabitur vestibulum dapibus dui, at tincidunt purus semper" +
                " et. Proin vitae placerat dui. Cras ac turpis vel lorem pellentesque maximus." +
                " In viverra venenatis sem, et vestibulum quam suscipit lobortis. Vestibulum " +
                "venenatis erat quis vehicula laoreet. Duis ullamcorper malesuada dui, ut efficitur enim gravida in. " +
                "Nam facilisis metus nulla, a pretium lacus ultrices eget. Praesent mattis lorem at auctor pretium. In sit amet quam sit " +
                "amet metus vulputate facilisis eget maximus tellus. Proin pulvinar elit pretium orci rutrum fringilla. Duis aliquam et eros " +
                "et vehicula. Donec nec arcu at enim aliquet luctus mollis vitae enim. Nullam molestie neque tincidunt dictum ullamcorper. " +
                "Vivamus congue lobortis orci, eget venenatis enim pretium sed. Duis quis hendrerit nulla, eget tincidunt magna. Praesent " +
                "fermentum imperdiet odio ut rutrum."

        val spannableText = SpannableString(text)
        binding.setText(spannableText)
        // The mask filter span draws the covered characters blurred with a radius of 15.
        spannableText.setSpan(MaskFilterSpan(blurMaskFilter), 0, 834,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)

        binding.actionButton.setOnClickListener(FineAppealClickListener(this, 0))
        binding.infoCard.root.setOnClickListener(FineAppealClickListener(this, 1))
        binding.feeSection.feeButton.setOnClickListener(FineAppealClickListener(this, 2))
        binding.helpButton.setOnClickListener(FineAppealClickListener(this, 3))

        infoSheet = InfoSheet(this)
        infoSheet?.setListener(TypedDelegate(this, 18))

        confirmSheet = ActionSheetDialog(this)
        confirmSheet?.setDismissEventListener(ActivationDismissListener(this, 25))

        // When the config key is absent, feeInfo stays null. Otherwise the JSON is parsed into a
        // QuoteSheet with Gson.
        val fees = AppUtils.getJsonConfig("fine_appeal_service_fee_info")
        if (fees != null) {
            val info = fees!!.toString()
            feeInfo = Gson().fromJson(info, QuoteSheet::class.java)
        }

        feeSheet = PaymentOptionsSheet(this)
    }

    override fun onSaveInstanceState(savedInstanceState: Bundle) {
        savedInstanceState.putParcelable("fineAppealItem", item)
        super.onSaveInstanceState(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        var map: HashMap<String, String>? = null
        try {
            // A parse failure is only logged. map then stays null, so the create branch below is
            // skipped.
            map = CurrencyFormatter.parseResponse(typeformResponse)
        } catch (e: UnsupportedEncodingException) {
            e.printStackTrace()
        }

        // The wallet type is sent as "GOOGLEPAY" only when the payment service reports an
        // available payment method, and as null otherwise.
        val walletType = if ((application as App).googlePayService.googlePayIsReadyEvent.hasPaymentMethod) "GOOGLEPAY" else null

        onBeforeSocialConnect()
        // A known item always takes the detail path. Once a create reply sets item, any later
        // start fetches the detail instead of posting a second create. When there is neither an
        // item nor a non-empty map, nothing is requested.
        if (item != null) {
            flowType = "DETAIL"
            onLocationRefreshed(false)
        } else if (map != null && !map!!.isEmpty()) {
            val body = FineAppealBody(map, currentVehicle?.registrationPlate, null, walletType)
            request = FineAppealRequest(body)
            EventBus.getDefault().post(request)
        }
    }

    override fun onLocationRefreshed(resubscribe: Boolean) {
        // With resubscribe true, the same pre-request step as in onStart runs before the request
        // is re-posted.
        if (resubscribe) {
            onBeforeSocialConnect()
        }
        if (flowType == "DETAIL") {
            val walletType = if ((application as App).googlePayService.googlePayIsReadyEvent.hasPaymentMethod) "GOOGLEPAY" else null
            // A new PairHolder replaces the previous detail request, so only the newest reply
            // passes the identity checks in the detail handlers.
            detailRequest = PairHolder(item?.id, walletType)
            EventBus.getDefault().post(detailRequest)
        } else if (flowType == "ORDER") {
            // The status is fetched by the current order's id, which is null if no order has been
            // stored yet.
            statusRequest = FineAppealOrderFetchRequest(order?.id)
            EventBus.getDefault().post(statusRequest)
        }
    }

    override fun onBeforeSocialConnect() {
        runOnUiThread(FineAppealDocumentRunnable(this, 0))
    }

    override fun hideLoading() {
        runOnUiThread(FineAppealDocumentRunnable(this, 2))
    }

    override fun onEventFailed(event: ApiError) {
        hideLoading()
        val codeNot = 1
        ValidationUtils.showRequestError(this, event, codeNot, logTag)
    }

    override fun submitOrderPayment(orderRequest: OrderPaymentRequest, body: PaymentFingerprintBody?) {
        super.submitOrderPayment(orderRequest, body)
        val paymentMethod = orderRequest.paymentMethod
        onBeforeSocialConnect()
        // The order is posted only when startFingerprint returns true. On false, nothing is sent
        // from here.
        if (startFingerprint(paymentMethod, orderRequest, body)) {
            // The explicit method type on the request is preferred, and the payment method's own
            // type is the fallback.
            val type = orderRequest.paymentMethodType ?: paymentMethod?.type
            val orderBody = FineAppealOrderBody()
            orderBody.itemId = item?.id
            // The total comes from the loaded appeal, so it is null if no create or detail reply
            // has arrived yet.
            orderBody.total = appeal?.totalDisplay
            orderBody.paymentType = type
            orderBody.paymentMethodId = orderRequest.methodId
            orderBody.token = orderRequest.token
            orderBody.tokenType = orderRequest.tokenType
            orderBody.tfa = orderRequest.tfa
            orderBody.redeemCode = orderRequest.redeemCode
            orderBody.walletCardProcessor = orderRequest.walletCardProcessor
            orderBody.walletCardType = orderRequest.walletCardType
            orderBody.walletAuthorizationAmount = orderRequest.walletAuthorizationAmount
            orderBody.fingerprint = body
            paymentRequest = FineAppealOrderEvent(orderBody)
            EventBus.getDefault().post(paymentRequest)
        }
    }

    override fun onBackPressed() {
        // Back is handled in order of precedence: a shown confirm sheet, then an expanded info
        // sheet, and only then leaving for the dashboard. A confirm sheet that cannot go back is
        // re-animated instead of closed.
        if (confirmSheet != null && confirmSheet?.isShown == true) {
            if (confirmSheet?.canBack == true) {
                confirmSheet?.listener?.onBackClicked()
            } else confirmSheet?.animateVisibility(true)
        } else if (infoSheet == null || infoSheet?.isExpanded() != true) {
            val intent = Intent(this, FineAppealDashboardActivity::class.java)
            // CLEAR_TOP makes Android drop the activities above an existing dashboard in the task
            // rather than stacking a new one on top.
            intent.flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
            intent.putExtra("VEHICLE_EXTRA", currentVehicle)
            startActivity(intent)
            finishAfterTransition()
            animateSlideFromLeft()
        } else infoSheet?.hide()
    }

    override fun onOrderCompleted(order: Order?) {
        this.order = order
        showOrderStatus()
    }

    fun showOrderStatus() {
        // Statuses not listed below, and a null status, leave the screen unchanged. Only the error
        // branch hides the loader here.
        val status = order?.status
        if (status != null) {
            when (status) {
                "PAYMENT_APPROVED", "FINISHED", "APPROVED" -> {
                    val dialog = ConfirmationDialog.create(this, null)
                    dialog.showMessage(null, getString(R.string.public_parking_activation_credits_confirmation_message), 300L, "SUCCESS")
                    dialog.setOnDismissListener(DashboardRepository(this, 25))
                }
                "ERROR", "REJECTED", "PAYMENT_REJECTED" -> {
                    hideLoading()
                    ConfirmationDialog.create(this, null).showError(1L, getString(R.string.global_payment_denied_title))
                }
                "PROCESSING" -> {
                    // While the order is processing, the runnable is scheduled 2500 ms later. For
                    // example, a "PROCESSING" reply leads to one deferred run 2.5 s after it
                    // arrives.
                    DelayedTasks.postDelayed(this, FineAppealDocumentRunnable(this, 1), 2500L, false)
                }
            }
        }
    }

    @Subscribe
    fun onEvent(event: OrderResult) {
        if (event.request === paymentRequest) {
            // The order in the payment reply is cast and stored before branching, so the
            // fingerprint and challenge calls use its id.
            order = event.order as Order?
            if (order?.status == "AUTH_FINGERPRINT") {
                onBeforeSocialConnect()
                requestFingerprint(order?.id, "FINE_APPEAL")
            } else if (order?.status == "AUTH_CHALLENGE") {
                onBeforeSocialConnect()
                startPayment(order?.id, "FINE_APPEAL")
            } else showOrderStatus()
        }
    }

    @Subscribe
    fun onEvent(event: OrderFailure) {
        // Failures of this type are matched against the detail request, not the payment request.
        if (event.request === detailRequest) {
            hideLoading()
            handleRequestError(event)
        }
    }

    @Subscribe
    fun onEvent(event: CredentialsCallFailure) {
        if (event.request === statusRequest) {

            hideLoading()
            handleRequestError(event)
        }
    }

    @Subscribe
    fun onEvent(event: FineAppealCreatedEvent) {
        if (event.request === request) {
            hideLoading()
            appeal = event.appeal
            binding.setAppeal(appeal)
            // Taking the item from the created appeal lets onSaveInstanceState keep it, and it
            // makes the next onStart use the detail path.
            item = appeal?.item
        }
    }

    @Subscribe
    fun onEvent(event: FineAppealCreateFailure) {
        if (event.request === request) {
            hideLoading()
            val codeNot = 1
            ValidationUtils.showRequestError(this, event, codeNot, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: FineAppealRetryEvent) {
        if (event.request === cancelRequest) {
            hideLoading()
            // A confirmed cancel reuses the back logic, so an open sheet is handled first instead
            // of leaving the screen.
            onBackPressed()
        }
    }

    @Subscribe
    fun onEvent(event: FineAppealRetryFailureEvent) {
        if (event.request === cancelRequest) {
            hideLoading()
            val codeNot = 1
            ValidationUtils.showRequestError(this, event, codeNot, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: FineAppealEvent) {
        if (event.request === detailRequest) {
            hideLoading()
            appeal = event.appeal
            // Unlike the create reply, the detail reply leaves item unchanged, because the request
            // was already made for that item.
            binding.setAppeal(appeal)
        }
    }

    @Subscribe
    fun onEvent(event: FineErrorEvent) {
        if (event.request === paymentRequest) {
            hideLoading()
            val codeNot = 1
            ValidationUtils.showRequestError(this, event, codeNot, logTag)
        }
    }

    @Subscribe
    fun onEvent(event: OrderStatusEvent) {
        if (event.request === statusRequest) {
            // A polled status follows the same routing as a fresh payment reply: fingerprint,
            // challenge, or the status dialogs.
            order = event.order
            if (order?.status == "AUTH_FINGERPRINT") {
                onBeforeSocialConnect()
                requestFingerprint(order?.id, "FINE_APPEAL")
            } else if (order?.status == "AUTH_CHALLENGE") {
                onBeforeSocialConnect()
                startPayment(order?.id, "FINE_APPEAL")
            } else showOrderStatus()
        }
    }

    companion object {
        const val NO_RESULT = 0
    }
}
