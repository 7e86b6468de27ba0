/*
 * Shows a bottom-sheet purchase confirmation where the user reviews the payment method,
 * installments, payment profile and micro-insurance, then returns those choices to the caller as
 * the activity result. onCreate reads the order, method and earlier selections from the launching
 * intent, builds the profile and installment selectors and wires the buttons. It then calls
 * applyMessage, updateGooglePayVisibility, bindPaymentMethod and refreshInstallments in that
 * order, so later calls override views the earlier ones set. Changing the method goes through
 * SelectPaymentMethodActivity under request code 321, and its result either re-binds the sheet or
 * ends this screen. Confirmation writes the selections into this activity's own intent and returns
 * it with RESULT_OK, while back or outside dismissal returns RESULT_CANCELED.
 */
package br.com.dormerix.zonaazul.activity.dialog

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation

import androidx.databinding.DataBindingUtil

import app.analytics.AnalyticsTracker
import app.listeners2.BaseActivity
import br.com.dormerix.zonaazul.App
import br.com.dormerix.zonaazul.activity.SelectPaymentMethodActivity
import br.com.dormerix.zonaazul.googlepay.GooglePayUtils
import br.com.dormerix.zonaazul.model.Extend
import br.com.dormerix.zonaazul.model.MicroInsurance
import br.com.dormerix.zonaazul.model.MonthlyPayment
import br.com.dormerix.zonaazul.model.Order
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.PaymentProfile
import br.com.dormerix.zonaazul.model.Product
import br.com.dormerix.zonaazul.model.ProductBuyRequest
import br.com.dormerix.zonaazul.model.ProductOrder
import br.com.dormerix.zonaazul.model.Redeem

import com.google.android.gms.wallet.button.ButtonConstants
import com.google.android.gms.wallet.button.ButtonOptions

import common.ActivityRunnable
import app.compose.util.ComposeHelpers
import app.binding.ProductBuyDialogBinding

import java.util.HashMap
import java.util.Locale

import app.clicks.ClickListenerWrapper

import org.json.JSONArray

import app.productbuy.listeners.DialogAnimationListener
import app.productbuy.listeners.DialogClickListener
import app.productbuy.listeners.DialogRunnable as DialogMessageRunnable
import app.productbuy.listeners.PaymentMethodCallback
import app.productbuy.listeners.PaymentProfileSelectListener
import app.productbuy.listeners.PaymentSelectionListener
import app.productbuy.listeners.TfaListener

import app.cache.ThemeUtils
import app.touch.TouchDispatcher
import app.util2.AppUtils
import app.util2.CurrencyFormatter
import app.ui.components.ComboSelectorView

class ProductBuyDialog : BaseActivity() {
    lateinit var binding: ProductBuyDialogBinding

    /**
     * Raw payment type from the intent, compared against exact upper-case values such as PARKING,
     * DIRECT_DEBIT and TAG_REQUEST.
     */
    var paymentType: String? = null
    var paymentMethod: PaymentMethod? = null
    /**
     * Replaced by createProductOrder for business profiles or when product data is missing, and by
     * the order returned from method selection.
     */
    var productOrder: ProductOrder? = null
    var productBuyRequest: ProductBuyRequest? = null

    var installmentDialog: ComboSelectorView? = null
    /**
     * Taken from the current paymentMethod each time refreshInstallments runs, so it is still null
     * when the installment selector is set up in onCreate.
     */
    var monthlyPayments: List<MonthlyPayment>? = null
    /**
     * Carried across method changes by matching installment count, and saved in
     * onSaveInstanceState so it survives recreation.
     */
    var selectedMonthlyPayment: MonthlyPayment? = null

    var profileDialog: ComboSelectorView? = null
    var paymentProfiles: ArrayList<PaymentProfile>? = null

    var extend: Extend? = null
    var product: Product? = null

    var microInsurance: MicroInsurance? = null
    /**
     * Set in onCreate from an extra with default -1, so the !! reads after onCreate find a value;
     * a negative id is treated as no product chosen.
     */
    var microInsuranceProductId: Long? = null

    var optionalFlag: Boolean = false

    var showPayment: Boolean = false
    var installmentsVisible: Boolean = false
    var insuranceOptedIn: Boolean = false
    var singleShot: Boolean = false
    /**
     * Guards slideSheet so a slide request made while it is set is ignored.
     */
    var animating: Boolean = false
    /**
     * When true the confirm action is disabled; set from config in refreshInstallments or by the
     * 362 result.
     */
    var autoOptInSelected: Boolean = false

    /**
     * Rebuilt in onResume and passed to every trackEvent call; null before the first resume that
     * has a log tag.
     */
    var trackingParams: HashMap<String, String>? = null

    /**
     * Lowercased tax kind (LICENSING, FINES, IPVA or CRLV) set by bindPaymentMethod, or null for
     * any other payment type; it also selects screen names.
     */
    var paymentKind: String? = null

    var resultCode: Int = 0

    var taxesAutoOptIn: Boolean = false

    /**
     * Animates the sheet vertically by its own height: with slide true it moves from one full
     * height down (1.0) to its resting place (0.0), and with false it goes the other way. The
     * listener receives the direction and this activity.
     */
    fun slideSheet(slide: Boolean) {
        if (animating) return
        animating = true
        // Drops any animation still attached so the new one starts from a known position.
        binding.bottomSheet.clearAnimation()
        val to = if (slide) 0.0f else 1.0f
        val from = if (slide) 1.0f else 0.0f
        val anim = TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, 0.0f,
            Animation.RELATIVE_TO_SELF, from,
            Animation.RELATIVE_TO_SELF, to
        )
        anim.duration = 300
        anim.interpolator = DecelerateInterpolator(1.5f)
        anim.setAnimationListener(DialogAnimationListener(slide, this, 1))
        binding.bottomSheet.startAnimation(anim)
    }

    /**
     * Opens method selection with the current order, request and selections under request code
     * 321, which onActivityResult handles. The flag only decides whether click analytics are
     * logged; the slide transition runs in both cases.
     */
    fun openPaymentMethodChange(animation: Boolean) {
        val intent = Intent(this, SelectPaymentMethodActivity::class.java)
        intent.putExtra("paymentType", paymentType)
        intent.putExtra("productOrder", productOrder)
        intent.putExtra("productBuyRequest", productBuyRequest)
        intent.putExtra("singleShot", singleShot)
        intent.putExtra("selectedMonthlyPayment", selectedMonthlyPayment)
        intent.putExtra("selectedMicroInsuranceProductId", microInsuranceProductId!!)
        intent.putExtra("methodId", paymentMethod?.id)
        intent.putExtra("changePaymentForm", true)
        val profiles = paymentProfiles
        // Profiles are passed as a new ArrayList, and only when at least one exists.
        if (!profiles.isNullOrEmpty()) {
            intent.putExtra("paymentProfiles", ArrayList(profiles))
        }
        startActivityForResult(intent, 321)
        animateSlideFromRight()
        if (animation) {
            AnalyticsTracker.getInstance(this).trackEvent(logTag, "order", "confirmation-click", "change-type", trackingParams, false)
            AnalyticsTracker.getInstance(this).logSimpleEvent("payment_method_button")
        }
    }

    /**
     * Reloads options from paymentMethod and keeps the earlier choice only if an option with the
     * same installment count still exists. For example, a previous 3x choice maps to the new
     * method's 3x option, or to null if it has none. In that case the first option is used. With
     * openSpinner true and a choice present, the sheet is hidden and the selector shown, unless
     * the method needs verification.
     */
    fun refreshInstallments(openSpinner: Boolean) {
        monthlyPayments = paymentMethod?.getMonthlyPayments()

        if (selectedMonthlyPayment != null && monthlyPayments != null) {
            var matched: MonthlyPayment? = null
            // When several options share a count, the last one in the list is kept.
            for (monthlyPayment in monthlyPayments!!) {
                if (selectedMonthlyPayment?.installments == monthlyPayment.installments) {
                    matched = monthlyPayment
                }
            }
            selectedMonthlyPayment = matched
        }

        // With no earlier choice, the first option becomes the default. An empty list leaves none.
        if (selectedMonthlyPayment == null && monthlyPayments != null) {
            selectedMonthlyPayment = monthlyPayments!!.firstOrNull()
        }

        // Hidden while the selector is open so only one panel shows; the verification branch below
        // makes it visible again.
        binding.bottomSheet.setVisibility(if (selectedMonthlyPayment != null && openSpinner) View.GONE else View.VISIBLE)

        binding.setMonthlyPayment(selectedMonthlyPayment)
        installmentsVisible = openSpinner

        val requiresValidation = paymentMethod?.requiresVerification == true

        installmentDialog?.items = monthlyPayments

        // Verification overrides a request to open the selector and leaves the sheet showing.
        if (requiresValidation) {
            installmentsVisible = false
            binding.bottomSheet.setVisibility(View.VISIBLE)
            return
        } else if (openSpinner && selectedMonthlyPayment != null) {
            if (paymentKind != null) {
                // The installments screen name is set as the log tag before the selector opens.
                logTag = AnalyticsTracker.getScreenName(paymentKind, br.com.jalravo.ftz.R.string.screen_payment_installments, this)!!
            }
            installmentDialog?.showOn(this, selectedMonthlyPayment)
            // Only the four tax kinds continue. For them, the taxes_ccb_auto_optin config decides
            // whether auto opt-in starts selected, and a selected opt-in disables confirm.
            val kind = paymentKind ?: return
            if (listOf("LICENSING", "FINES", "IPVA", "CRLV").none { it.equals(kind, ignoreCase = true) }) {
                return
            }
            autoOptInSelected = taxesAutoOptIn
            binding.setAutoOptIn(autoOptInSelected)
            binding.autoOptInLayout.setOptedIn(autoOptInSelected)
            binding.confirmView.setActionEnabled(!autoOptInSelected)
            return
        }
    }

    /**
     * Derives paymentKind and the analytics screen name, logs the flow-finish event, stores the
     * method and decides which of the confirm button, PIN view and Google Pay button is visible. A
     * null method updates only the binding and leaves the stored method and views as they were.
     */
    fun bindPaymentMethod(paymentMethod: PaymentMethod?) {
        // The kind falls back from paymentType to the order type to the request's payment type.
        // Only LICENSING, FINES, IPVA or CRLV, in any case, are kept, so "Ipva" is kept while
        // "PARKING" gives null.
        var kind: String? = paymentType
        if (kind == null) kind = productOrder?.type
        if (kind == null) kind = productBuyRequest?.paymentType
        paymentKind = kind
        paymentKind = if (kind != null && listOf("LICENSING", "FINES", "IPVA", "CRLV").any { it.equals(kind, ignoreCase = true) }) {
            ComposeHelpers.toLowerLocale(kind)
        } else {
            null
        }
        var track: String?
        if (paymentMethod?.requiresVerification == true) {
            track = AnalyticsTracker.getScreenName(null, br.com.jalravo.ftz.R.string.screen_card_validation_popup, this)
        } else if (paymentKind != null) {
            track = AnalyticsTracker.getScreenName(paymentKind, br.com.jalravo.ftz.R.string.screen_payment_confirmation, this)
        } else if (paymentType == "PARKING") {
            track = AnalyticsTracker.getScreenName(null, br.com.jalravo.ftz.R.string.screen_estapar_pay_payment_confirmation, this)
        } else if (paymentType == "REGULARIZATION") {
            track = AnalyticsTracker.getScreenName(null, br.com.jalravo.ftz.R.string.screen_public_parking_regularize_payment_confirm, this)
        } else if (paymentType == "UNIVATES") {
            track = AnalyticsTracker.getScreenName(null, br.com.jalravo.ftz.R.string.screen_estapar_parking_access_payment_confirmation, this)
        } else if (paymentType == "TAG_REQUEST") {
            track = AnalyticsTracker.getScreenName(null, br.com.jalravo.ftz.R.string.screen_toll_tag_payment_confirmation, this)
        } else {
            track = AnalyticsTracker.getScreenName(paymentMethod?.wallet ?: "", br.com.jalravo.ftz.R.string.screen_buy_wallet, this)
        }
        logTag = track!!

        // For example, paymentType PARKING gives the event name finish_parking_flow.
        val action = "finish_${paymentType?.lowercase(Locale.ROOT)}_flow"
        AnalyticsTracker.getInstance(this).logEvent(productBuyRequest?.trackingBundleExtra, action)

        binding.setPaymentMethod(paymentMethod)

        if (paymentMethod != null) {
            this.paymentMethod = paymentMethod
            // Called with nulls so only profile, method or extend messages can change the texts.
            applyMessage(null, null)

            // With TFA, business profiles confirm with the button and all others enter a PIN. A
            // stored fingerprint code plus biometricsAllowed switch the PIN view to biometric
            // entry with typing disabled.
            if (paymentMethod.requiresTfa == true) {
                binding.pinView.setMessage(paymentMethod.tfaQuestion)
                val isBusiness = paymentProfile?.type.equals("BUSINESS", true)
                binding.confirmView.visibility = if (isBusiness) View.VISIBLE else View.GONE
                binding.pinView.visibility = if (isBusiness) View.GONE else View.VISIBLE

                if (paymentMethod.biometricsAllowed == true && getSharedPreferences("KEY_FINGERPRINT_PREFERENCES", Context.MODE_PRIVATE).getString("KEY_FINGERPRINT_CODE_VALUE", null) != null) {
                    binding.pinView.binding.input.setEnabled(false)
                    binding.pinView.setOnClickListener(DialogClickListener(this, 6))
                    binding.pinView.setListener(TfaListener(this))
                } else {
                    binding.pinView.setListener(PaymentMethodCallback(this, paymentMethod))
                }
            } else {
                binding.confirmView.visibility = View.VISIBLE
                binding.pinView.visibility = View.GONE
                binding.googlePayLayout.visibility = View.GONE
            }

            val isBusinessProfile = paymentProfile?.type.equals("BUSINESS", true)
            // Google Pay is offered only to non-business profiles.
            val shouldShowGooglePay = !isBusinessProfile && paymentMethod.wallet.equals("GOOGLEPAY", true)

            // There are three outcomes. A Google Pay method with a processor name and last digits
            // is shown like a card, with the confirm button. Any other method shows the regular
            // layouts. A Google Pay method lacking those details shows the Google Pay button in
            // place of confirm.
            if (paymentMethod.wallet != null && shouldShowGooglePay && paymentMethod.processor?.name != null && paymentMethod.lastDigits != null) {
                binding.googlePayIcon.visibility = View.VISIBLE
                binding.googlePayIcon.setImageDrawable(getDrawable(br.com.jalravo.ftz.R.drawable.ic_google_pay))
                binding.titleText.visibility = View.GONE
                binding.paymentDetailsLayout.visibility = View.VISIBLE
                binding.confirmView.visibility = View.VISIBLE
            } else if (!shouldShowGooglePay) {
                binding.paymentMethodLayout.visibility = if (isBusinessProfile) View.GONE else View.VISIBLE
                binding.googlePayIcon.visibility = View.GONE
                binding.titleText.visibility = View.VISIBLE
                binding.paymentDetailsLayout.visibility = View.VISIBLE
                binding.googlePayLayout.visibility = View.GONE
            } else {
                binding.paymentMethodLayout.visibility = View.GONE
                binding.confirmView.visibility = View.GONE
                binding.googlePayLayout.visibility = View.VISIBLE
            }

            // Runs last so that verification hides the title, confirm and PIN whatever the
            // branches above set.
            if (paymentMethod.requiresVerification == true) {
                binding.titleText.visibility = View.GONE
                binding.confirmView.visibility = View.GONE
                binding.pinView.visibility = View.GONE
            }
        }
    }

    /**
     * Messages attached to the profile, then the method, then extend replace the passed title and
     * body, and the first one found wins. Null or empty values leave the current text alone.
     * Newlines become <br> before HTML parsing, so "a\nb" shows on two lines.
     */
    fun applyMessage(title: String?, message: String?) {
        var title = title
        var message = message

        if (paymentProfile?.message != null) {
            title = paymentProfile?.message?.title
            message = paymentProfile?.message?.body
        } else if (paymentMethod?.message != null) {
            title = paymentMethod?.message?.title
            message = paymentMethod?.message?.body
        } else if (extend?.message != null) {
            title = extend?.message?.title
            message = extend?.message?.body
        }

        if (title != null && title.isNotEmpty()) {
            binding.titleText.text = title
        }
        if (message != null && message.isNotEmpty()) {
            binding.messageText.text = Html.fromHtml(message.replace(Regex("\\n"), "<br>"))
        }
    }

    /**
     * Sets visibility from showPayment, the profile and the method. For a non-business Google Pay
     * method, hasMethod also needs a wallet and a token. For example, showPayment true, wallet
     * GOOGLEPAY and token null give googlePayLayout visible, confirmView gone and
     * paymentMethodLayout gone. With a token, the icon and confirm show instead.
     */
    fun updateGooglePayVisibility() {
        val isBusiness = paymentProfile?.type.equals("BUSINESS", true)
        var hasMethod = showPayment

        var shouldShowGooglePay = false
        if (paymentMethod != null) {
            shouldShowGooglePay = !isBusiness && paymentMethod?.wallet.equals("GOOGLEPAY", true)
            if (shouldShowGooglePay) {
                hasMethod = showPayment && paymentMethod?.wallet != null && paymentMethod?.token != null
            }
        }

        binding.titleText.visibility = if (shouldShowGooglePay && hasMethod) View.GONE else View.VISIBLE
        val showGooglePay = shouldShowGooglePay && hasMethod
        binding.googlePayIcon.visibility = if (showGooglePay) View.VISIBLE else View.GONE
        if (showGooglePay) {
            binding.googlePayIcon.setImageDrawable(getDrawable(br.com.jalravo.ftz.R.drawable.ic_google_pay))
        }
        binding.googlePayLayout.visibility = if (shouldShowGooglePay && !hasMethod) View.VISIBLE else View.GONE
        binding.confirmView.visibility = if (shouldShowGooglePay && !hasMethod) View.GONE else View.VISIBLE
        binding.paymentMethodLayout.visibility = if (hasMethod && !isBusiness) View.VISIBLE else View.GONE
        binding.setPaymentProfile(paymentProfile)
    }

    /**
     * Google Pay analytics run only on the non-alias path with payment shown: "preferred" when the
     * method is Google Pay, otherwise "ready" when the service reports a method. The selections go
     * into this activity's own intent, which is returned with RESULT_OK. The confirm_payment event
     * still runs after finish(), because finish() does not end the current method.
     */
    fun confirmPayment(withAlias: Boolean) {
        if (!withAlias && showPayment) {
            if (paymentMethod?.wallet == "GOOGLEPAY") {
                AnalyticsTracker.getInstance(this).logSimpleEvent("google_pay_preferred")
            } else if ((application as App).googlePayService.googlePayIsReadyEvent.hasPaymentMethod) {
                AnalyticsTracker.getInstance(this).logSimpleEvent("google_pay_ready")
            }
        }
        intent.putExtra("selectedMonthlyPayment", selectedMonthlyPayment)
        intent.putExtra("selectedPaymentProfile", paymentProfile)
        intent.putExtra("selectedMicroInsuranceProductId", microInsuranceProductId!!)
        AnalyticsTracker.getInstance(this).trackEvent(logTag, "order", "confirmation-click", "confirm", trackingParams, false)
        setResult(RESULT_OK, intent)
        finish()

        val params = Bundle()
        params.putString("payment_type", CurrencyFormatter.normalize(paymentMethod?.type, true))
        if (selectedMonthlyPayment?.installments != null) {
            params.putString("installments", selectedMonthlyPayment?.installments?.toString())
        }
        AnalyticsTracker.getInstance(this).logEvent(params, "confirm_payment")
    }

    /**
     * Each of these callbacks defers its work to the UI thread with runOnUiThread; the two
     * biometric ones pass their string along with a mode value.
     */
    public override fun navigateWithoutBiometric() {
        runOnUiThread(ActivityRunnable(this, 15))
    }

    public override fun onCipherSaved(cipher: String?) {
        runOnUiThread(DialogMessageRunnable(cipher, this, 1))
    }

    public override fun onBiometricFailed(reason: String?) {
        runOnUiThread(DialogMessageRunnable(reason, this, 0))
    }

    /**
     * Result code 5 from any child is passed up unchanged and closes this screen. For request 321
     * with RESULT_OK, exits are checked in order: a tag order paid by bank slip, a single-shot
     * flow, a Google Pay result carrying an order, and an APPROVED status. Each of these returns
     * the child's data directly. Otherwise a returned method is bound again.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: android.content.Intent?) {
        if (resultCode == 5) {
            setResult(5, data)
            finish()
        } else if (requestCode == 321) {
            if (resultCode == RESULT_OK) {
                productOrder = data?.getParcelableExtra("productOrder")

                val typeExtra = data?.getStringExtra("TYPE_EXTRA")
                if ((productOrder?.type == "TAG_MANUAL" || productOrder?.type == "TAG_REQUEST") && typeExtra == "BANKSLIP") {
                    setResult(RESULT_OK, data)
                    finish()
                    animateSlideFromLeft()
                    return
                }

                singleShot = data != null && data.getBooleanExtra("singleShot", false)

                if (singleShot) {
                    setResult(RESULT_OK, data)
                    finish()
                    return
                }

                // Any successful return from method selection resets the profile to the last
                // PERSONAL profile in the list, if there is one.
                paymentProfiles?.forEach { profile ->
                    if (profile.type.equals("PERSONAL", true)) {
                        paymentProfile = profile
                    }
                }
                updateGooglePayVisibility()

                if (data != null && data.getBooleanExtra("GOOGLEPAY", false)) {
                    if (data.getParcelableExtra<ProductOrder?>("productOrder") != null) {
                        setResult(RESULT_OK, data)
                        finish()
                    }
                    // A Google Pay result without an order returns here without binding again.
                    return
                }

                val status = data?.getStringExtra("ORDER_STATUS")
                paymentMethod = data?.getParcelableExtra("paymentMethod")

                if ("APPROVED" == status) {
                    setResult(RESULT_OK, data)
                    finish()
                } else if (paymentMethod != null) {
                    val redeem = data?.getParcelableExtra<Redeem?>("redeem")
                    intent.putExtra("redeem", redeem)
                    intent.putExtra("methodId", paymentMethod!!.id)
                    intent.putExtra("paymentMethod", paymentMethod)
                    intent.putExtra("selectedMonthlyPayment", selectedMonthlyPayment)
                    intent.putExtra("selectedMicroInsuranceProductId", microInsuranceProductId!!)
                    val bundleProductBuy = data?.getParcelableExtra<ProductBuyRequest?>("productBuyRequest")
                    if (bundleProductBuy != null) {
                        bundleProductBuy.paymentMethod = paymentMethod
                    }
                    bindPaymentMethod(paymentMethod)
                }

                // Reached on every remaining path, so the installment choice is matched again
                // against paymentMethod as just read from the result, without opening the
                // selector.
                refreshInstallments(false)
            } else {
                val pendingOrder = data?.getParcelableExtra<Order?>("pendingOrder")
                val pendingCategory = data?.getStringExtra("category")
                // A cancelled parking order, recognized from the order's category or the category
                // extra, cancels this screen as well.
                if (pendingOrder?.category == "PARKING" || pendingCategory == "PARKING") {
                    setResult(RESULT_CANCELED, data)
                    finish()
                } else {
                    super.onActivityResult(requestCode, resultCode, data)
                }
            }
        } else if (requestCode == 362 && resultCode == RESULT_OK) {
            selectedMonthlyPayment = data?.getParcelableExtra("selectedMonthlyPayment")
            autoOptInSelected = true
            binding.setAutoOptIn(true)
            binding.autoOptInLayout.setOptedIn(autoOptInSelected)
            binding.confirmView.setActionEnabled(!autoOptInSelected)
        } else {
            super.onActivityResult(requestCode, resultCode, data)
        }
    }

    /**
     * Back first collapses whichever selector is expanded, installments before profiles; only when
     * both are collapsed does it cancel and close.
     */
    override fun onBackPressed() {
        if (installmentDialog != null && installmentDialog!!.expanded) {
            installmentDialog!!.animateIn(true)
        } else if (profileDialog != null && profileDialog!!.expanded) {
            profileDialog!!.animateIn(true)
        } else {
            setResult(RESULT_CANCELED, intent)
            finish()
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, br.com.jalravo.ftz.R.layout.activity_product_buy)

        val navHeight = AppUtils.getNavigationBarHeight(this)
        // Bottom padding equals the navigation bar height so the sheet content sits above it.
        binding.bottomSheet.setPadding(0, 0, 0, navHeight)

        val message = intent.getStringExtra("message")
        val title = intent.getStringExtra("title")
        paymentType = intent.getStringExtra("paymentType")
        taxesAutoOptIn = AppUtils.getBooleanConfig("taxes_ccb_auto_optin")

        val agency = intent.getIntExtra("agency", -1)
        val account = intent.getIntExtra("accountNumber", -1)

        binding.setAgency(agency)
        binding.setAccountNumber(account)
        // Null when paymentType is absent, otherwise whether it equals DIRECT_DEBIT.
        binding.setIsDirectDebit(if (paymentType != null) (paymentType == "DIRECT_DEBIT") else null)

        paymentMethod = intent.getParcelableExtra("paymentMethod")

        productOrder = intent.getParcelableExtra("productOrder")
        productBuyRequest = intent.getParcelableExtra("productBuyRequest")

        selectedMonthlyPayment = intent.getParcelableExtra("selectedMonthlyPayment")
        // After recreation, the saved installment choice takes precedence over the one from the
        // intent.
        if (savedInstanceState != null && savedInstanceState.containsKey("selectedMonthlyPayment")) {
            selectedMonthlyPayment = savedInstanceState.getParcelable("selectedMonthlyPayment")
        }

        microInsuranceProductId = intent.getLongExtra("selectedMicroInsuranceProductId", -1)

        showPayment = intent.getBooleanExtra("showPayment", true)
        singleShot = intent.getBooleanExtra("singleShot", false)

        extend = productBuyRequest?.getExtend()
        product = intent.getParcelableExtra("product")

        microInsurance = productBuyRequest?.microInsurance
        val profilesExtra = intent.getParcelableArrayListExtra<PaymentProfile?>("paymentProfiles")

        val unitValue = intent.getFloatExtra("MARKET_PLACE_ITEM_VALUE", 0f)
        val unitQuantity = intent.getIntExtra("MARKET_PLACE_QUANTITY", -1)

        insuranceOptedIn = microInsurance?.hasOptedIn == true
        // An opted-in insurance with no id from the intent takes the offered product's id. If that
        // product has no id, the value stays -1 and opt-in is turned off.
        if (insuranceOptedIn && microInsuranceProductId!! < 0) {
            microInsuranceProductId = microInsurance?.product?.id ?: -1L
            insuranceOptedIn = microInsurance?.product?.id != null
        }

        var isBusinessProfile = false
        if (profilesExtra != null) {
            paymentProfile = null

            // Null entries are dropped, and only PERSONAL and BUSINESS profiles are kept.
            paymentProfiles = profilesExtra.filterNotNull().filter {
                it.type.equals("PERSONAL", true) || it.type.equals("BUSINESS", true)
            }.toCollection(ArrayList())

            // A Google Pay method forces the last PERSONAL profile; otherwise
            // findSelectedPaymentProfile picks one.
            if (paymentMethod?.wallet == "GOOGLEPAY") {
                paymentProfiles?.forEach { profile ->
                    if (profile.type.equals("PERSONAL", true)) {
                        paymentProfile = profile
                    }
                }
            } else {
                paymentProfile = findSelectedPaymentProfile(paymentProfiles)
            }

            isBusinessProfile = paymentProfile?.type.equals("BUSINESS", true)

            // For a business profile, the order is rebuilt from the profile's product, and the
            // method id comes from the profile and is written into this activity's intent.
            if (isBusinessProfile) {
                productOrder = createProductOrder(paymentProfile?.product, null, null, null, paymentType)
                intent.putExtra("productOrder", productOrder)
                intent.putExtra("methodId", paymentProfile?.paymentMethodId)
            }
        }

        if (product == null) {
            product = productBuyRequest?.product
        }

        // With no funds and no available method, a non-business user is sent straight to method
        // selection and this screen closes as cancelled.
        if (extend?.hasFunds == false) {
            if ((paymentMethod == null || !isPaymentMethodAvailable(paymentMethod)) && !isBusinessProfile) {
                openPaymentMethodChange(false)
                setResult(RESULT_CANCELED, intent)
                finish()
                return
            }
        }

        // An order is built from the marketplace extras when none came in and the product or its
        // value is missing; the extras default to 0 for value and -1 for quantity.
        if ((product == null || unitValue == 0f) && productOrder == null) {
            productOrder = createProductOrder(product, unitQuantity, unitValue, null, paymentType)
        }

        profileDialog = ComboSelectorView(this)
        profileDialog!!.setupList(
            getString(br.com.jalravo.ftz.R.string.global_payment_payment_profile_sheet_title),
            br.com.jalravo.ftz.R.layout.item_payment_profile,
            164,
            paymentProfiles
        )
        profileDialog!!.setItemEventListener(PaymentProfileSelectListener(this, unitQuantity, unitValue))

        // monthlyPayments is still null here, and refreshInstallments assigns the items later.
        installmentDialog = ComboSelectorView(this)
        installmentDialog!!.setupList(
            "Opc\u00f5es de parcelamento",
            br.com.jalravo.ftz.R.layout.item_installment_option,
            146,
            monthlyPayments
        )
        installmentDialog!!.setItemEventListener(PaymentSelectionListener(this))
        installmentDialog!!.setDismissEventListener(PaymentSelectionListener(this))

        binding.confirmView.setConfirmListener(PaymentSelectionListener(this))
        binding.confirmView.binding.button.setOnClickListener(ClickListenerWrapper(DialogClickListener(this, 0)))
        binding.autoOptInLayout.optInRow.root.setOnClickListener(DialogClickListener(this, 1))
        binding.autoOptInLayout.infoButton.setOnClickListener(ClickListenerWrapper(DialogClickListener(this, 2)))

        binding.outsideView.setOnClickListener(DialogClickListener(this, 3))
        binding.closeButton.setOnClickListener(ClickListenerWrapper(DialogClickListener(this, 4)))

        // A light button is used on a dark theme and a dark one otherwise
        val theme = if (ThemeUtils.isDarkMode(this)) ButtonConstants.ButtonTheme.LIGHT else ButtonConstants.ButtonTheme.DARK
        // The allowed methods are a one-element JSON array string built from GooglePayUtils.
        val allowedPaymentMethods = JSONArray().put(GooglePayUtils.getBaseCardPaymentMethod(null)).toString()

        // If the Google Pay button cannot be initialized, it is hidden and a fallback button with
        // its own click handler takes its place.
        try {
            val options = ButtonOptions.newBuilder()
                .setButtonTheme(theme)
                .setButtonType(ButtonConstants.ButtonType.PAY)
                .setCornerRadius(100)
                .setAllowedPaymentMethods(allowedPaymentMethods)
                .build()
            binding.googlePayButton.initialize(options)
            binding.googlePayButton.setOnClickListener(DialogClickListener(this, 5))
        } catch (e: Exception) {
            e.printStackTrace()
            binding.googlePayButton.setVisibility(View.GONE)
            binding.googlePayFallbackButton.setVisibility(View.VISIBLE)
            binding.googlePayFallbackButton.setOnClickListener(DialogClickListener(this, 7))
        }

        binding.changePaymentButton.setOnClickListener(ClickListenerWrapper(DialogClickListener(this, 8)))
        binding.installmentsButton.setOnClickListener(ClickListenerWrapper(DialogClickListener(this, 9)))
        binding.paymentProfileButton.setOnClickListener(DialogClickListener(this, 10))
        binding.termsButton.setOnClickListener(ClickListenerWrapper(DialogClickListener(this, 11)))
        binding.insuranceInfoButton.setOnClickListener(DialogClickListener(this, 12))
        binding.insuranceLayout.root.setOnClickListener(DialogClickListener(this, 13))

        binding.setMicroInsurance(microInsurance)
        binding.setMicroInsuranceOptedIn(insuranceOptedIn)
        binding.setPaymentProfile(paymentProfile)

        // Order matters: bindPaymentMethod runs after updateGooglePayVisibility and can override
        // the visibility it set.
        applyMessage(title, message)
        updateGooglePayVisibility()
        bindPaymentMethod(paymentMethod)

        // The installment selector opens on start only when no choice came from the intent or
        // saved state.
        refreshInstallments(selectedMonthlyPayment == null)

        binding.root.setOnTouchListener(TouchDispatcher(this, 2))
    }

    /**
     * Analytics run only when a log tag exists, and the params are rebuilt each time. For example,
     * a total of 12.5 with 3 units gives transactionRevenue "12.5" and itemQuantity "3". The
     * category is the wallet, else the method type; an empty category skips the confirmation-show
     * event. The sheet slides in on every resume.
     */
    override fun onResume() {
        super.onResume()

        if (logTag != null) {
            trackingParams = HashMap()
            if (productOrder != null && productOrder!!.total != null) {
                trackingParams!!["transactionRevenue"] = productOrder!!.total!!.toFloat().toString()
            }
            if (productOrder != null && productOrder!!.units != null) {
                trackingParams!!["itemQuantity"] = productOrder!!.units!!.toInt().toString()
            }

            val category = if (paymentMethod?.wallet != null) paymentMethod!!.wallet!!
                           else if (paymentMethod?.type != null) paymentMethod!!.type!!
                           else ""
            if (category.isNotEmpty()) {
                AnalyticsTracker.getInstance(this).trackEvent(logTag, "order", "confirmation-show", category, trackingParams, true)
            }

            AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
        }

        slideSheet(true)
    }

    /**
     * Keeps the installment choice across recreation, and onCreate reads it back.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        outState.putParcelable("selectedMonthlyPayment", selectedMonthlyPayment)
        super.onSaveInstanceState(outState)
    }

    companion object {
        const val defaultValue = 0
    }
}
