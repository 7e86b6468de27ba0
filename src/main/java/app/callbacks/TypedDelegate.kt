package app.callbacks

import android.content.Intent
import android.media.MediaCodec
import android.os.Bundle
import android.util.Log
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.analytics.AnalyticsLogger
import app.collections.ListUtils
import app.continuation.GooglePayTask
import app.continuation.TaskContinuation
import app.crashreports.ReportContext
import app.crashreports.ReportSender
import app.dashboard.stack.DashboardImageListener
import app.errors.ErrorReporter
import app.events.AppealEvent
import app.flow.ExecutorBlock
import app.fragments.FragmentHost
import app.fragments.FragmentView
import app.futures.FutureSetter
import app.futures.FutureValue
import app.insurer.BaseActivity as InsurerBaseActivity
import app.listeners.ItemClickListener
import app.listeners2.BaseActivity
import app.listeners2.BaseCameraScanActivity
import app.listeners2.DispatchRunnable
import app.listeners2.PaymentActivity
import app.listeners2.SearchMapRunnable
import app.process.HandlerTask
import app.reports.ReportCallback
import app.scope.DelayUtils
import app.settings.AppSettings
import app.sheet.DismissListener
import app.sheet.DismissTypeListener
import app.sheet.UploadGalleryListener
import app.zalsalor.PaymentOptionsListener
import app.tasks.PendingFuture
import app.text.StringConcat
import app.typeform.AwaitBlock
import app.typeform.ProgressListener
import app.typeform.SuspendFailure
import app.ui.components.ComboCallback
import app.ui.components.DocumentValidationListener
import app.ui.components.InputEventListener
import app.ui.components.OnBackKeyListener
import app.ui.components.PaymentSheetListener
import app.ui.components.VehicleCallbacks
import app.ui.components.VehicleSelectionListener
import app.util2.AppUtils
import app.util2.DelayedTasks
import app.util2.ValidationUtils
import br.com.dormerix.zonaazul.activity.ActivationDetailActivity
import br.com.dormerix.zonaazul.activity.BankSlipActivity
import br.com.dormerix.zonaazul.activity.CreatePaymentMethodActivity
import br.com.dormerix.zonaazul.activity.DealershipsBrandActivity
import br.com.dormerix.zonaazul.activity.FineAppealDocumentActivity
import br.com.dormerix.zonaazul.activity.MainPlusActivity
import br.com.dormerix.zonaazul.activity.PDFRendererActivity
import br.com.dormerix.zonaazul.activity.PixPaymentActivity
import br.com.dormerix.zonaazul.activity.RegisterConfirmationActivity
import br.com.dormerix.zonaazul.activity.RegisterInfoActivity
import br.com.dormerix.zonaazul.activity.SearchMapActivity
import br.com.dormerix.zonaazul.activity.SendMailActivity
import br.com.dormerix.zonaazul.activity.VehicleFinesDetailActivity
import br.com.dormerix.zonaazul.activity.VehicleSearchModelActivity
import br.com.dormerix.zonaazul.activity.parking.regularize.RegularizeActivity
import br.com.dormerix.zonaazul.activity.tag.ZalreLorScanActivity
import br.com.dormerix.zonaazul.activity.user.AccountUserActivity
import br.com.dormerix.zonaazul.model.Automaker
import br.com.dormerix.zonaazul.model.PaymentOption
import br.com.dormerix.zonaazul.model.TaxOrderRequest
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleBrand
import br.com.dormerix.zonaazul.view.SearchMapView
import br.com.jalravo.ftz.R
import java.io.IOException
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.ArrayDeque
import java.util.Calendar
import java.util.Locale
import java.util.UUID
import or.a1_2
import or.a3_2
import or.e2_2
import or.f2_2
import or.h2_2
import or.j2_2
import or.l1_2
import or.u0_2
import or.v0_2
import app.codec.ch_2
import app.codec.sa_2
import org.greenrobot.eventbus.EventBus

/**
 * Callback adapter shared by many screens and helpers: [kind] selects the behaviour
 * and [target] holds the object it acts on.
 */
class TypedDelegate private constructor(
    val kind: Int,
    var target: Any?
) : CodecInputQueue, VehicleSelectionListener, PaymentSheetListener, FragmentHost, ReportCallback, FutureSetter,
    VehicleCallbacks, DocumentValidationListener, ItemClickListener,
    DismissTypeListener, DashboardImageListener, com.squareup.picasso.g_2,
    ComboCallback, DismissListener, InputEventListener, UploadGalleryListener,
    PaymentOptionsListener, OnBackKeyListener, TaskContinuation {

    constructor(kind: Int) : this(kind, null) {
        when (kind) {
            // Kind 9 keeps a stack of scope values used by currentScope, verifyScope and
            // checkStackEmpty.
            9 -> target = ArrayDeque<Long>(16)
            // Kind 12 wraps this delegate in a ProgressListener so the listener can call back into
            // it.
            12 -> target = ProgressListener(this)
        }
    }

    constructor(target: Any?, kind: Int) : this(kind, target)

    /**
     * Only the UUID is kept, as the target of kind 8; the other arguments are ignored.
     */
    constructor(uuid: UUID, extra: Int, bytes: ByteArray, uuids: Array<out UUID>) : this(8, uuid)

    /**
     * The third argument is not stored.
     */
    constructor(i: Int, value: Any?, other: Any?) : this(i, value)

    override fun onItemClick(anchor: View?, item: Any?, position: Int) {
        when (kind) {
            17 -> {
                val automaker = item as Automaker?
                val activity = target as DealershipsBrandActivity
                if (automaker != null) {
                    val defaultValue = DealershipsBrandActivity.DEFAULT_VALUE
                    val imm = activity.getSystemService("input_method") as InputMethodManager
                    imm.hideSoftInputFromWindow(activity.binding.root.windowToken, 0)
                    // The keyboard is hidden before the selection is handled, and the handling is
                    // posted 350 ms later instead of running at once.
                    DelayedTasks.postDelayed(activity, HandlerTask(14, this, false, automaker), 350L, false)
                }
            }
            else -> {
                val brand = item as VehicleBrand?
                val activity = target as VehicleSearchModelActivity
                // The brand is stored even when it is null, so clearing the selection also clears
                // the activity's brand; only a non-null brand goes on to the delayed step.
                activity.vehicleBrand = brand
                if (brand != null) {
                    val imm = activity.getSystemService("input_method") as InputMethodManager
                    imm.hideSoftInputFromWindow(activity.binding.root.windowToken, 0)
                    DelayedTasks.postDelayed(activity, HandlerTask(17, this, false, brand), 350L, false)
                }
            }
        }
    }

    override fun setResultFuture(future: FutureValue): Any {
        val listFuture = target as PendingFuture<Any>
        // The result future may be set only once; a second call fails this check.
        sa_2.f("The result can only set once!", listFuture.resultFuture == null)
        listFuture.resultFuture = future
        return "ListFuture[$this]"
    }

    override fun onBackDropClick() {}

    override fun queueSecureInputBuffer2(index: Int, info: f5.a_2, presentationTimeUs: Long, flags: Int) {
        val codec = target as MediaCodec
        // The buffer offset is always 0; the crypto info's i field is handed on as the per-sample
        // crypto info.
        codec.queueSecureInputBuffer(index, 0, info.i, presentationTimeUs, flags)
    }

    override fun setCodecParameters(bundle: Bundle) {
        val codec = target as MediaCodec
        codec.setParameters(bundle)
    }

    override fun queueInputBuffer2(index: Int, size: Int, flags: Int, presentationTimeUs: Long) {
        val codec = target as MediaCodec
        codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags)
    }

    override fun onDismissType(type: Int) {
        val activity = target as FineAppealDocumentActivity
        // Type 2 does nothing. Only type 1 sends an appeal cancel event, and the same event object
        // is kept in cancelRequest.
        if (type == 2) return
        if (type == 1) {
            activity.onBeforeSocialConnect()
            val appeal = activity.appeal
            val itemId = appeal?.item?.id
            activity.cancelRequest = AppealEvent(itemId)
            EventBus.getDefault().post(activity.cancelRequest)
        }
    }

    override fun dismiss() {
        val activity = target as RegisterInfoActivity
        val editText = activity.binding.inputField.editText
        val imm = activity.getSystemService("input_method") as InputMethodManager
        imm.showSoftInput(editText, 1)
    }

    override fun onCloseClicked() {
        val activity = target as VehicleFinesDetailActivity
        val quoteSheet = activity.quoteSheet
        if (quoteSheet != null) {
            val infoSheet = activity.paymentOptionsInfoBottomSheet
            infoSheet.show(quoteSheet)
        }
    }

    override fun hideLoading() {
        val activity = target as PDFRendererActivity
        val binding = activity.binding
        binding.loadingView.hide()
    }

    override fun flush() {}

    override fun waitUntilQueued() {}

    override fun onSelectId(id: Long?) {
        when (kind) {
            1 -> {
                val activity = target as RegularizeActivity
                activity.selectVehicleId(id)
            }
            else -> {
                val activity = target as InsurerBaseActivity
                activity.selectVehicleId(id)
            }
        }
    }

    override fun onCancel() {
        when (kind) {
            1 -> {
                val activity = target as RegularizeActivity
                activity.cancelVehicleSelection()
            }
            else -> {
                val activity = target as InsurerBaseActivity
                activity.cancelVehicleSelection()
            }
        }
    }

    override fun onBackClicked() {
        val activity = target as VehicleFinesDetailActivity
        val options = activity.vehicleTaxesCheckout?.paymentOptions
        if (options != null) {
            val actionSheet = activity.actionSheet
            if (actionSheet != null) {
                val locale = Locale.getDefault()
                val type = "FINES".lowercase(locale)
                actionSheet.show(activity, options, type)
            }
        }
    }

    override fun isValidCardExpiry(cardNumber: String?, expiry: String): Boolean {
        val activity = target as CreatePaymentMethodActivity
        // The expiry must be exactly two parts, month and two-digit year, as in "07/29"; trailing
        // empty parts are dropped first.
        val parts = expiry.split("/".toRegex()).dropLastWhile { it.isEmpty() }
        if (parts.size != 2) return false

        val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        Locale.getDefault()
        // "07/29" becomes "01/07/2029": the first day of the month, with the century fixed at 20.
        val dateStr = StringConcat.join("01/", parts[0], "/20", parts[1])

        if (!ValidationUtils.isValidDatePattern(dateStr, format)) return false

        return try {
            val calendar = Calendar.getInstance()
            calendar.time = format.parse(dateStr)!!
            // Adding one month and taking away one day gives the last day of the expiry month, for
            // example 31/07/2029, so a card stays valid through the whole month.
            calendar.add(2, 1)  // Calendar.MONTH
            calendar.add(5, -1) // Calendar.DAY_OF_MONTH
            val isValid = Calendar.getInstance().before(calendar)
            if (isValid) {
                activity.cvcInput.requestFocus()
                activity.expiryMonth = parts[0]
                // The year is kept with four digits, taken from the built date and not from the
                // typed text.
                activity.expiryYear = dateStr.split("/")[2]
            }
            isValid
        } catch (e: ParseException) {
            e.printStackTrace()
            false
        }
    }

    override fun onSelectVehicle(vehicle: Vehicle?) {
        when (kind) {
            1 -> {
                val activity = target as RegularizeActivity
                // The old selection error is cleared before the new vehicle is stored and the
                // state is refreshed.
                activity.selectionError.value = null
                activity.vehicle = vehicle
                activity.selectedVehicle.value = vehicle
                activity.updateState(true)
            }
            else -> {
                val activity = target as InsurerBaseActivity
                activity.vehicle = vehicle
                activity.vehicleHeader().bind(activity.vehicle)
            }
        }
    }

    override fun onSearchMapUpdate() {
        val searchMapView = target as SearchMapView
        val activity = searchMapView.host as SearchMapActivity
        activity.hideKeyboard()
        // When an address is required, the follow-up is posted 300 ms after the keyboard is
        // hidden; otherwise the screen finishes at once without a result.
        if (activity.addressRequired) {
            DelayedTasks.postDelayed(activity, SearchMapRunnable(activity, 3), 300L, false)
        } else {
            activity.finishWithResult(false)
        }
    }

    fun onAccountAction(bundle: Bundle?, action: String) {
        val activity = target as BaseActivity
        var intent: Intent? = null
        when (action) {
            "DEBUG" -> {
                if (AppUtils.hasRole(activity, "ROLE_BETA_PRO")) {
                    intent = Intent(activity, MainPlusActivity::class.java)
                    // The flag value is Intent.FLAG_ACTIVITY_SINGLE_TOP.
                    intent.flags = 536870912
                } else {
                    intent = Intent(activity, RegisterConfirmationActivity::class.java)
                }
            }
            "LOGIN" -> activity.openLogin(null)
            "FORGOT_NEW_REGISTER" -> {
                intent = Intent(activity, AccountUserActivity::class.java)
                intent.putExtra("NEW_USER_EXTRA", true)
                intent.putExtra("USER_EXTRA", activity.user)
                intent.putExtra("DOCUMENT_EXTRA", activity.user.document)
            }
        }
        if (intent != null) {
            intent.putExtra("ACCOUNT_BUNDLE", bundle)
            // Accounts are loaded lazily, once, and then reused on later calls.
            if (activity.accounts == null) {
                activity.accounts = activity.accountStore.loadAccounts()
            }
            // The list is copied into an ArrayList so it can go in as a serializable extra.
            intent.putExtra("ACCOUNT_LIST", ArrayList(activity.accounts))
            activity.startActivityForResult(intent, 0)
            activity.animateSlideFromRight()
        }
    }

    /** Reads the next object from the token stream held in [target], skipping comments. */
    fun readObject(): j2_2? {
        val tokenizer = target as v0_2
        // Comment tokens are skipped at the top level and inside dictionaries; any other token
        // ends the loop through one of the branches below.
        while (tokenizer.d()) {
            val type = tokenizer.c
            if (type == u0_2.COMMENT) {
                continue
            }
            when (type) {
                u0_2.START_DIC -> {
                    val dictionary = l1_2()
                    while (tokenizer.d()) {
                        if (tokenizer.c == u0_2.COMMENT) {
                            continue
                        }
                        val current = tokenizer.c
                        val endDic = u0_2.END_DIC
                        if (current == endDic) {
                            return dictionary
                        }
                        // A "def" operator token inside a dictionary is skipped, so it never
                        // becomes a key or a value.
                        if (current == u0_2.OTHER && "def" == tokenizer.d) {
                            continue
                        }
                        if (tokenizer.c == u0_2.NAME) {
                            val key = f2_2(tokenizer.d, false)
                            val value = readObject()
                            // A nested value's tag is its negated type ordinal, so a close-bracket
                            // or end-dictionary token comes back as a marker value instead of a
                            // real entry; a key followed directly by a closer is rejected here.
                            val i = -value!!.b
                            if (i != endDic.ordinal) {
                                if (i != u0_2.END_ARRAY.ordinal) {
                                    dictionary.I(key, value)
                                    continue
                                }
                                ErrorReporter.fail(kr.a_2.b("unexpected.close.bracket"))
                                return null
                            }
                            ErrorReporter.fail(kr.a_2.b("unexpected.gt.gt"))
                            return null
                        }
                        ErrorReporter.fail(kr.a_2.b("dictionary.key.1.is.not.a.name", tokenizer.d))
                        return null
                    }
                    // The tokens ran out before END_DIC was seen.
                    ErrorReporter.fail(kr.a_2.b("unexpected.end.of.file"))
                }
                u0_2.START_ARRAY -> {
                    val array = a1_2()
                    while (true) {
                        val value = readObject()
                        // Every element is read recursively until the END_ARRAY marker comes back;
                        // an END_DIC marker inside an array falls out of the loop and is reported
                        // as an error.
                        val i = -value!!.b
                        if (i == u0_2.END_ARRAY.ordinal) {
                            return array
                        }
                        if (i == u0_2.END_DIC.ordinal) {
                            break
                        }
                        array.A(value)
                    }
                    ErrorReporter.fail(kr.a_2.b("unexpected.gt.gt"))
                }
                u0_2.STRING -> {
                    val string = a3_2(tokenizer.d, null)
                    string.g = tokenizer.g
                    return string
                }
                u0_2.NAME -> return f2_2(tokenizer.d, false)
                u0_2.NUMBER -> return h2_2(tokenizer.d)
                // OTHER tokens get the fixed tag 200, which can never be the negated ordinal of
                // END_ARRAY or END_DIC, so they are never taken for a closing marker.
                u0_2.OTHER -> return e2_2(200, tokenizer.d)
                else -> return e2_2(-type.ordinal, tokenizer.d)
            }
            return null
        }
        return null
    }

    override fun onDismiss() {
        when (kind) {
            3 -> {
                val activity: BaseCameraScanActivity = target as ZalreLorScanActivity
                ZalreLorScanActivity.DEFAULT_VALUE
                activity.scanning.set(false)
            }
            else -> {
                val activity = target as ActivationDetailActivity
                activity.dialogShowing = false
                activity.refreshState()
            }
        }
    }

    override fun onSuccess() {
        val activity = target as PDFRendererActivity
        val binding = activity.binding
        binding.loadingView.hide()
    }

    override fun onOptionSelected(option: PaymentOption?) {
        val activity = target as VehicleFinesDetailActivity
        DelayedTasks.postDelayed(activity, DispatchRunnable(5, activity, option), 300L, false)
    }

    override fun onOptionConfirmed(option: PaymentOption?) {
        val activity = target as VehicleFinesDetailActivity
        activity.paymentOption = option
        // A null option or payment type counts as the card path, like any type other than BANKSLIP
        // or PIX.
        val paymentType = option?.paymentType ?: ""

        if (paymentType != "BANKSLIP" && paymentType != "PIX") {
            val monthlyPayments = activity.paymentOption?.monthlyPayments
            // Card payments with installments show the installment picker; without installments
            // the purchase starts straight away for the full total.
            if (monthlyPayments != null && monthlyPayments.isNotEmpty()) {
                val adapter = activity.installmentAdapter
                if (adapter != null) {
                    adapter.items = activity.paymentOption?.monthlyPayments
                }
                val adapter2 = activity.installmentAdapter
                if (adapter2 != null) {
                    adapter2.showOn(activity, activity.selectedInstallment)
                }
            } else {
                val total = activity.paymentOption?.total
                val productOrder = BaseActivity.createProductOrder(null, null, total, activity.paymentOption?.totalDisplay, "FINES")
                activity.startProductPurchase(activity.taxDebitInfo, activity.paymentOption?.preferredPaymentMethod, productOrder)
            }
        } else {
            if (option?.paymentType != null) {
                val intent = when {
                    option.paymentType == "BANKSLIP" -> Intent(activity, BankSlipActivity::class.java)
                    option.paymentType == "PIX" -> Intent(activity, PixPaymentActivity::class.java)
                    else -> null
                }
                if (intent != null) {
                    val productOrder = BaseActivity.createProductOrder(null, null, option.total, option.totalDisplay, "FINES")
                    val taxOrderRequest = TaxOrderRequest()
                    activity.redeemCode = option.redeem?.code
                    taxOrderRequest.redeemCode = option.redeem?.code
                    taxOrderRequest.paymentType = option.paymentType
                    taxOrderRequest.registrationPlate = activity.vehicle?.registrationPlate
                    taxOrderRequest.registrationCode = activity.taxDebitInfo?.referenceCode
                    taxOrderRequest.state = activity.vehicle?.state
                    val list = ArrayList<Long>()
                    // A missing debit id is sent as ticket id 0 instead of leaving the list empty.
                    list.add(activity.taxDebitInfo?.id ?: 0L)
                    taxOrderRequest.ticketId = ListUtils.toLongArray(list)
                    intent.putExtra("productOrder", productOrder)
                    intent.putExtra("taxOrderRequest", taxOrderRequest)
                    intent.putExtra("autoAsyncPayment", true)
                    intent.putExtra("VEHICLE_EXTRA", activity.vehicle)
                    intent.putExtra("paymentType", "FINES")
                    // Request code 321 marks the bank-slip or Pix result when it comes back.
                    activity.startActivityForResult(intent, 321)
                    activity.animateSlideFromRight()
                }
            }
        }
    }

    suspend fun awaitUntilAborted(block: ExecutorBlock) {
        try {
            DelayUtils.withScope(AwaitBlock(this, block, null))
        } catch (e: SuspendFailure) {
            // Only the failure raised by this delegate's own block ends the wait quietly; failures
            // from any other owner are rethrown.
            if (e.owner !== this) throw e
        }
    }

    override fun logAnalyticsEvent(bundle: Bundle) {
        (target as AnalyticsLogger).logEvent("clx", "_ae", bundle)
    }

    override fun shutdown() {}

    override fun start() {}

    @Throws(IOException::class)
    fun checkStackEmpty() {
        val stack = target as ArrayDeque<*>
        // The scope stack must be empty once a whole item has been read; anything left means a
        // nested item was opened but never closed.
        if (!stack.isEmpty()) {
            throw IOException("data item not completed, stackSize: ${stack.size} scope: ${currentScope()}")
        }
    }

    override fun then(result: Any?): GooglePayTask {
        val appSettings = result as AppSettings?
        val reportSender = (target as ReportContext).sender
        // Without settings no reports are sent, and the task finishes with a null result.
        if (appSettings == null) {
            Log.w("FirebaseCrashlytics", "Received null app settings, cannot send reports at crash time.", null)
            return ch_2.e(null)
        } else {
            // Pending reports are submitted and the upload is started together; the returned task
            // covers both of them.
            return ch_2.f(
                listOf(
                    ReportSender.submitPending(reportSender),
                    reportSender.uploader.send(null, reportSender.workers.executor)
                )
            )
        }
    }

    override fun toString(): String {
        return when (kind) {
            4 -> {
                val fragment = target as FragmentView?
                "${super.toString()}{fragment=$fragment}"
            }
            else -> super.toString()
        }
    }

    override fun onTextFieldChanged(text: String?, fieldId: Int, value: String?, hasFocus: Boolean) {
        // Only the mail field changes the send button, which is enabled exactly when the mail
        // input is valid.
        if (fieldId == R.id.input_mail) {
            val activity = target as SendMailActivity
            val binding = activity.binding
            binding.sendButton.isEnabled = binding.mailInput.valid
        }
    }

    @Throws(IOException::class)
    fun verifyScope(expected: Long) {
        // Only the special scope values -1 and -2 raise an error when they differ from the
        // expected value; any other mismatch returns without complaint.
        var current = currentScope()
        if (current != expected) {
            if (current != -1L) {
                if (current != -2L) {
                    return
                }
                current = -2L
            }
            val message = androidx.compose.foundation.text.a1_2
                .r(expected, "expected non-string scope or scope ", " but found ")
                .append(current).toString()
            throw IOException(message)
        }
    }

    fun currentScope(): Long {
        val stack = target as ArrayDeque<Long>
        // An empty stack reads as scope 0, so checks made before anything is pushed compare
        // against 0.
        return if (stack.isEmpty()) 0L else stack.peek()
    }

    override fun onRetry() {
        val activity: PaymentActivity = target as VehicleFinesDetailActivity
        // Clearing the method and the installment makes the user choose them again, and marking
        // the result as handled keeps it from being processed twice.
        activity.selectedMethod = null
        activity.selectedInstallment = null
        activity.resultHandled = true
    }
}
