/*
 * Routes callbacks from many screens, sheets and views to the screen that owns them. One delegate
 * object implements over a dozen listener interfaces. Each callback casts [target] to the concrete
 * screen it expects and acts on that screen's fields, bindings or navigation. Where one interface
 * serves two screens, [kind] picks the branch, so the kind given at construction must match the
 * target's real type or the cast throws ClassCastException. Several callbacks hide the keyboard
 * and then post their real work through DelayedTasks.postDelayed with a 300 or 350 ms delay.
 */
package app.callbacks

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.view.inputmethod.InputMethodManager
import app.dashboard.stack.DashboardImageListener
import app.events.AppealEvent
import app.insurer.BaseActivity as InsurerBaseActivity
import app.listeners.ItemClickListener
import app.listeners2.BaseActivity
import app.listeners2.BaseCameraScanActivity
import app.listeners2.DispatchRunnable
import app.listeners2.PaymentActivity
import app.listeners2.SearchMapRunnable
import app.process.HandlerTask
import app.sheet.DismissListener
import app.sheet.DismissTypeListener
import app.sheet.UploadGalleryListener
import app.zalsalor.PaymentOptionsListener
import app.ui.components.DocumentValidationListener
import app.ui.components.InputEventListener
import app.ui.components.OnBackKeyListener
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
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import org.greenrobot.eventbus.EventBus

/**
 * Callback adapter shared by many screens and helpers: [kind] selects the behaviour
 * and [target] holds the object it acts on.
 */
class TypedDelegate private constructor(
    val kind: Int,
    @JvmField var target: Any?
) : VehicleSelectionListener, app.ui.components.DismissListener, app.ui.components.CountDownListener,
    VehicleCallbacks, DocumentValidationListener, ItemClickListener,
    DismissTypeListener, DashboardImageListener, com.squareup.picasso.Callback,
    DismissListener, InputEventListener, UploadGalleryListener,
    PaymentOptionsListener, OnBackKeyListener {

    /**
     * Public constructor that takes the target first. It forwards to the private primary
     * constructor, so callers cannot build a delegate without a kind.
     */
    constructor(target: Any?, kind: Int) : this(kind, target)

    override fun onItemClick(anchor: View?, item: Any?, position: Int) {
        // Kind 17 expects a DealershipsBrandActivity target. Any other kind treats the target as a
        // VehicleSearchModelActivity.
        when (kind) {
            17 -> {
                val automaker = item as Automaker?
                val activity = target as DealershipsBrandActivity
                // A null automaker does nothing, so the keyboard stays open and no task is posted.
                if (automaker != null) {
                    val defaultValue = DealershipsBrandActivity.DEFAULT_VALUE
                    val imm = activity.getSystemService("input_method") as InputMethodManager
                    imm.hideSoftInputFromWindow(activity.binding.root.windowToken, 0)
                    // The keyboard is hidden before the task is queued. The HandlerTask carries
                    // this delegate and the chosen automaker and runs 350 ms later.
                    DelayedTasks.postDelayed(activity, HandlerTask(14, this, false, automaker), 350L, false)
                }
            }
            else -> {
                val brand = item as VehicleBrand?
                val activity = target as VehicleSearchModelActivity
                // The brand is stored even when it is null, which clears the screen's selection.
                // The delayed task below runs only for a non-null brand.
                activity.vehicleBrand = brand
                if (brand != null) {
                    val imm = activity.getSystemService("input_method") as InputMethodManager
                    imm.hideSoftInputFromWindow(activity.binding.root.windowToken, 0)
                    DelayedTasks.postDelayed(activity, HandlerTask(17, this, false, brand), 350L, false)
                }
            }
        }
    }

    override fun onDismissType(type: Int) {
        val activity = target as FineAppealDocumentActivity
        // Type 2 returns at once, and any type other than 1 also ends without effect. Only type 1
        // cancels the appeal.
        if (type == 2) return
        if (type == 1) {
            activity.onBeforeSocialConnect()
            val appeal = activity.appeal
            val itemId = appeal?.item?.id
            // The event is kept on the activity as well as posted, so the screen keeps the same
            // object it sent. Its id is null when the appeal or its item is missing.
            activity.cancelRequest = AppealEvent().apply { id = itemId }
            EventBus.getDefault().post(activity.cancelRequest)
        }
    }

    override fun dismiss() {
        val activity = target as RegisterInfoActivity
        val editText = activity.binding.input.getEditText()
        val imm = activity.getSystemService("input_method") as InputMethodManager
        // SHOW_IMPLICIT asks for the keyboard on the input's edit text without forcing it open.
        imm.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT)
    }

    override fun onCloseClicked() {
        val activity = target as VehicleFinesDetailActivity
        val quoteSheet = activity.quoteSheet
        // The quote appears only when both the quote sheet and progressDialog exist. Otherwise the
        // close click is ignored.
        if (quoteSheet != null) {
            val infoSheet = activity.progressDialog
            infoSheet?.showQuote(quoteSheet)
        }
    }

    override fun onError(e: Exception) {
        val activity = target as PDFRendererActivity
        val binding = activity.binding
        // This method and onSuccess end the same way, hiding the loading view whether the image
        // load failed or succeeded.
        binding.loadingView.hide()
    }

    override fun onSelectId(id: Long?) {
        // Kind 1 expects a RegularizeActivity target. Any other kind expects the insurer
        // BaseActivity. A null id is passed on unchanged.
        when (kind) {
            1 -> {
                val activity = target as RegularizeActivity
                activity.selectVehicleId(id)
            }
            else -> {
                // The code-entry screen (app.insurer.BaseActivity kind 1): a row's edit button
                // opens that vehicle's edit screen.
                val activity = target as InsurerBaseActivity
                activity.openVehicleById(id)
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
                // No vehicle to pick on the code-entry screen: the add form opens.
                val activity = target as InsurerBaseActivity
                activity.openVehicleRegister()
            }
        }
    }

    override fun onBackClicked() {
        val activity = target as VehicleFinesDetailActivity
        val options = activity.vehicleTaxesCheckout?.paymentOptions
        // The action sheet opens only when the checkout has payment options and the sheet exists.
        // The type is lowercased with the default locale, giving "fines".
        if (options != null) {
            val actionSheet = activity.actionSheet
            if (actionSheet != null) {
                val locale = Locale.getDefault()
                val type = "FINES".lowercase(locale)
                actionSheet.show(activity, options, type)
            }
        }
    }

    /**
     * Takes an expiry of the form MM/YY. For "05/27", dateStr is "01/05/2027". Parsing gives May
     * 1, 2027, adding a month gives June 1, and subtracting a day gives May 31. The result is true
     * only while the current time is before that moment.
     */
    override fun matches(cardNumber: String?, expiry: String): Boolean {
        val activity = target as CreatePaymentMethodActivity
        // Trailing empty pieces are dropped, so "05/" splits to ["05"]. The size check then
        // rejects it.
        val parts = expiry.split("/".toRegex()).dropLastWhile { it.isEmpty() }
        if (parts.size != 2) return false

        val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
        Locale.getDefault()
        val dateStr = "01/" + parts[0] + "/20" + parts[1]

        // The pattern is checked before parsing. A ParseException that still occurs is caught
        // below and gives false.
        if (!ValidationUtils.isValidDatePattern(dateStr, format)) return false

        return try {
            val calendar = Calendar.getInstance()
            calendar.time = format.parse(dateStr)!!
            calendar.add(Calendar.MONTH, 1)
            calendar.add(Calendar.DAY_OF_MONTH, -1)
            val isValid = Calendar.getInstance().before(calendar)
            // The screen changes only for an accepted date. Focus moves to the CVC field, and the
            // month is stored as typed. The year is stored in four digits, taken from the third
            // segment of dateStr ("2027").
            if (isValid) {
                activity.cvcInput.requestFocus()
                activity.expiryMonth = parts[0]
                activity.expiryYear = dateStr.split("/")[2]
            }
            isValid
        } catch (e: ParseException) {
            e.printStackTrace()
            false
        }
    }

    override fun onSelectVehicle(vehicle: Vehicle?) {
        // Kind 1 clears the selection error and stores the vehicle both in the field and in
        // selectedVehicle.value, then updates the screen state. Other kinds store the vehicle and
        // bind it to the layout.
        when (kind) {
            1 -> {
                val activity = target as RegularizeActivity
                activity.selectionError.value = null
                activity.vehicle = vehicle
                activity.selectedVehicle.value = vehicle
                activity.updateState(true)
            }
            else -> {
                val activity = target as InsurerBaseActivity
                activity.currentVehicle = vehicle
                activity.getBinding().setVehicle(vehicle)
            }
        }
    }

    override fun refresh() {
        // The target is the map view, and its listener must be a SearchMapActivity.
        val searchMapView = target as SearchMapView
        val activity = searchMapView.listener as SearchMapActivity
        activity.hideKeyboard()
        // When an address is still required, a SearchMapRunnable with mode 3 runs 300 ms after the
        // keyboard hides. Otherwise the screen finishes at once with a false result.
        if (activity.addressRequired) {
            DelayedTasks.postDelayed(activity, SearchMapRunnable(activity, 3), 300L, false)
        } else {
            activity.finishWithResult(false)
        }
    }

    /**
     * Maps an action string to the next screen. Unknown actions do nothing. "LOGIN" builds no
     * intent, so it skips the shared extras block below.
     */
    fun navigateForAction(bundle: Bundle?, action: String) {
        val activity = target as BaseActivity
        var intent: Intent? = null
        when (action) {
            "DEBUG" -> {
                // With the ROLE_BETA_PRO preference set, "DEBUG" opens MainPlusActivity as
                // single-top. Without it, "DEBUG" opens RegisterConfirmationActivity.
                if (AppUtils.getPrefBoolean(activity, "ROLE_BETA_PRO")) {
                    intent = Intent(activity, MainPlusActivity::class.java)
                    intent.flags = Intent.FLAG_ACTIVITY_SINGLE_TOP
                } else {
                    intent = Intent(activity, RegisterConfirmationActivity::class.java)
                }
            }
            // The sign-in is done: the user goes on as after any login (the home).
            "LOGIN" -> activity.onUserLoggedIn(null)
            "FORGOT_NEW_REGISTER" -> {
                intent = Intent(activity, AccountUserActivity::class.java)
                intent.putExtra("NEW_USER_EXTRA", true)
                intent.putExtra("USER_EXTRA", activity.currentUser)
                intent.putExtra("DOCUMENT_EXTRA", activity.currentUser?.document)
            }
        }
        if (intent != null) {
            intent.putExtra("ACCOUNT_BUNDLE", bundle)
            // The accounts are loaded from the store only once and then kept on the activity. They
            // are copied into an ArrayList so they can go into the intent as a list extra.
            if (activity.accounts == null) {
                activity.accounts = activity.accountStore.loadAccounts()
            }
            intent.putExtra("ACCOUNT_LIST", ArrayList(activity.accounts))
            activity.startActivityForResult(intent, 0)
            activity.animateSlideFromRight()
        }
    }

    override fun onDismiss() {
        when (kind) {
            // Kind 3 expects the scan activity and sets its scanning flag to false. Any other kind
            // expects an ActivationDetailActivity.
            3 -> {
                val activity: BaseCameraScanActivity = target as ZalreLorScanActivity
                activity.scanning.set(false)
            }
            else -> {
                val activity = target as ActivationDetailActivity
                // This version's screen keeps no dialog flag: the dismissed dialog reloads the activation.
                activity.refreshActivation()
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
        // The chosen option is handed to a DispatchRunnable with mode 5, which runs 300 ms later.
        DelayedTasks.postDelayed(activity, DispatchRunnable(5, activity, option), 300L, false)
    }

    override fun onOptionConfirmed(option: PaymentOption?) {
        val activity = target as VehicleFinesDetailActivity
        activity.paymentOption = option
        // A null option or payment type becomes "", which sends it down the card branch.
        val paymentType = option?.paymentType ?: ""

        if (paymentType != "BANKSLIP" && paymentType != "PIX") {
            val monthlyPayments = activity.paymentOption?.monthlyPayments
            // When there are installments, the adapter receives them and is shown with the current
            // monthlyPayment. Without installments, a product order for the full total starts the
            // purchase directly.
            if (monthlyPayments != null && monthlyPayments.isNotEmpty()) {
                val adapter = activity.installmentAdapter
                if (adapter != null) {
                    adapter.items = activity.paymentOption?.monthlyPayments
                }
                val adapter2 = activity.installmentAdapter
                if (adapter2 != null) {
                    adapter2.showOn(activity, activity.monthlyPayment)
                }
            } else {
                val total = activity.paymentOption?.total
                val productOrder = BaseActivity.createProductOrder(null, null, total, activity.paymentOption?.totalDisplay, "FINES")
                activity.startProductPurchase(activity.taxDebitInfo, activity.paymentOption?.preferredPaymentMethod, productOrder)
            }
        } else {
            // Bank slip and PIX payments open their own screens with a prebuilt order and request.
            // The "autoAsyncPayment" extra is set to true, and request code 321 lets the result
            // come back to this screen.
            if (option?.paymentType != null) {
                val intent = when {
                    option.paymentType == "BANKSLIP" -> Intent(activity, BankSlipActivity::class.java)
                    option.paymentType == "PIX" -> Intent(activity, PixPaymentActivity::class.java)
                    else -> null
                }
                if (intent != null) {
                    val productOrder = BaseActivity.createProductOrder(null, null, option.total, option.totalDisplay, "FINES")
                    val taxOrderRequest = TaxOrderRequest()
                    // The redeem code is stored on the activity and also copied into the request.
                    activity.redeemCode = option.redeem?.code
                    taxOrderRequest.redeemCode = option.redeem?.code
                    taxOrderRequest.paymentType = option.paymentType
                    taxOrderRequest.registrationPlate = activity.currentVehicle?.registrationPlate
                    taxOrderRequest.registrationCode = activity.taxDebitInfo?.referenceCode
                    taxOrderRequest.state = activity.currentVehicle?.state
                    val list = ArrayList<Long>()
                    // The ticket list always holds exactly one id, which is 0 when there is no tax
                    // debit info.
                    list.add(activity.taxDebitInfo?.id ?: 0L)
                    taxOrderRequest.ticketId = list
                    intent.putExtra("productOrder", productOrder)
                    intent.putExtra("taxOrderRequest", taxOrderRequest)
                    intent.putExtra("autoAsyncPayment", true)
                    intent.putExtra("VEHICLE_EXTRA", activity.currentVehicle)
                    intent.putExtra("paymentType", "FINES")
                    activity.startActivityForResult(intent, 321)
                    activity.animateSlideFromRight()
                }
            }
        }
    }

    override fun onTextChanged(text: String?, fieldId: Int, value: String?, hasFocus: Boolean) {
        // Only the mail field reacts. The send button's enabled state follows the email input's
        // checked state.
        if (fieldId == R.id.input_mail) {
            val activity = target as SendMailActivity
            val binding = activity.binding
            binding.sendButton.isEnabled = binding.emailInput.checked
        }
    }

    override fun onRetry() {
        val activity: PaymentActivity = target as VehicleFinesDetailActivity
        // A retry clears the chosen method and installment and sets resultHandled.
        activity.selectedPaymentMethod = null
        activity.monthlyPayment = null
        activity.resultHandled = true
    }

    /**
     * Clearing input has no effect on any screen.
     */
    override fun onClear() {}
}
