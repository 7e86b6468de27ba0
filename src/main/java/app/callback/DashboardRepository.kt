/*
 * Adapts one object to many callback interfaces. Each instance holds a target and a kind number,
 * and each callback casts target to the activity or API it expects before acting on it. The
 * suspend tag order functions use target as a ZalreLorApi through tagRequest, which runs the call
 * and turns the Retrofit reply into an ApiResult via toResult. The UI callbacks either branch on
 * kind or assume one activity type, so an instance works only for the callbacks that match the
 * type of its target; any other cast throws ClassCastException.
 */
package app.callback

import app.listeners2.PdfActionRunnable
import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Parcelable
import android.text.TextUtils
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.databinding.ViewDataBinding
import api.ZalreLorApi
import app.binding.ProfileDataRequirementBinding
import br.com.dormerix.zonaazul.activity.ActivationDetailActivity
import br.com.dormerix.zonaazul.activity.CreatePaymentMethodActivity
import br.com.dormerix.zonaazul.activity.DealershipsBrandActivity
import br.com.dormerix.zonaazul.activity.FineAppealDocumentActivity
import br.com.dormerix.zonaazul.activity.FineAppealResumeActivity
import br.com.dormerix.zonaazul.activity.MicroInsurancePhoneActivity
import br.com.dormerix.zonaazul.activity.PDFRendererActivity
import br.com.dormerix.zonaazul.activity.PaymentMethodsEditActivity
import br.com.dormerix.zonaazul.activity.ProfileDataRequirementActivity
import br.com.dormerix.zonaazul.activity.SelectPaymentMethodActivity
import br.com.dormerix.zonaazul.activity.WhatsAppLandingActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchValueActivity
import br.com.dormerix.zonaazul.activity.insurer.assistance.AssistanceCheckoutActivity
import br.com.dormerix.zonaazul.activity.tag.TagReleaseActivity
import br.com.dormerix.zonaazul.model.ActivationOptions
import br.com.dormerix.zonaazul.model.CompleteActivation
import br.com.dormerix.zonaazul.model.Extend
import br.com.dormerix.zonaazul.model.GatewayPaymentInfo
import br.com.dormerix.zonaazul.model.Help
import br.com.dormerix.zonaazul.model.MicroInsurance
import br.com.dormerix.zonaazul.model.PaymentMethod
import br.com.dormerix.zonaazul.model.TagCheckoutBody
import br.com.dormerix.zonaazul.model.TagOrderFinish
import br.com.dormerix.zonaazul.model.TagPortabilityBody
import br.com.dormerix.zonaazul.model.Ticket
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R
import org.greenrobot.eventbus.EventBus
import app.dashboard.stack.DashboardStackListener
import app.events.DashboardRequestEvent
import app.dispatch.DialogFactory
import app.util2.AppUtils
import app.util2.DelayedTasks
import links.LinkOpener
import app.ui.components.DismissListener
import app.ui.components.InputEventListener
import app.ui.components.Placeholder
import app.ui.components.StatementCallbacks
import okhttp3.Response
import errors.ApiError
import api.ApiFailure
import api.ApiResult
import api.ApiSuccess
import app.sheet.InsurerLandingDismissListener
import app.sheet.PasswordEventListener
import app.sheet.ReceiptListener
import tagrelease.UploadCompleted
import tagrelease.UploadFailed
import upload.UploadListener
import java.io.File
import java.util.Locale

class DashboardRepository : InsurerLandingDismissListener, StatementCallbacks,
    DismissListener, UploadListener,
    ReceiptListener,
    Placeholder, InputEventListener, DashboardStackListener, PasswordEventListener {
    /**
     * Selects which activity the shared callbacks cast target to. setSearchText, focusInput and
     * hideKeyboard treat 3 as the insurer quote search and any other value as the dealership brand
     * list. onDismiss treats 9 as the assistance checkout and any other value as the fine appeal
     * document screen.
     */
    @JvmField
    val kind: Int

    /**
     * The object every callback acts on. It is mutable and nullable, so a null or a different type
     * here makes the next callback's cast throw.
     */
    @JvmField
    var target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    private fun logDebugText(s: String) {}
    private fun logInfoText(s: String) {}
    private fun logWarningText(s: String) {}

    /**
     * The tag order flow's calls (TagOrderViewModel's repository; target is the ZalreLorApi). Any
     * Throwable from the call or from toResult becomes an ApiFailure on the same request marker, so
     * these functions return rather than throw.
     */
    private suspend fun tagRequest(call: suspend (ZalreLorApi) -> retrofit2.Response<*>): ApiResult<*> {
        // A new marker for each call ties the resulting ApiError to this one request.
        val marker = Any()
        return try {
            // The cast of target, the network call and toResult all run inside the try, so an
            // exception from any of them lands in the catch.
            toResult(call(target as ZalreLorApi), marker)
        } catch (e1: Throwable) {
            // This error carries no response, only the throwable.
            ApiFailure(ApiError(marker, null, e1))
        }
    }

    /** Finishes the tag order checkout; the data is the TagOrderFinish. */
    suspend fun checkout(body: TagCheckoutBody): ApiResult<*> = tagRequest { it.finishCheckout(body) }

    /** The pre-checkout (tax) of the tag order; the data is the TaxCheckout. */
    suspend fun getTaxCheckout(body: TagCheckoutBody): ApiResult<*> = tagRequest { it.preCheckout(body) }

    /** The checkout status of an order of the category; the data is the TagOrderFinish. */
    suspend fun finishOrder(orderId: Long?, category: String): ApiResult<*> =
        tagRequest { it.getCheckoutStatus(category, orderId) }

    /** The upload address of the tag portability document for the order and plate. */
    suspend fun getDisputeUploadUrl(orderId: Long?, registrationPlate: String): ApiResult<*> =
        tagRequest { it.getPortabilityUploadUrl(orderId, registrationPlate) }

    /** Sends the tag portability request of the order (no body in the reply). */
    suspend fun requestPortability(orderId: Long?, body: TagPortabilityBody): ApiResult<*> = tagRequest { it.submitPortability(orderId, body) }

    /** The address of a zip code (GET address/{zipCode}); the data is the UserAddress. */
    suspend fun getAddress(zipCode: String): ApiResult<*> = tagRequest { it.getAddress(zipCode) }

    /** The toll tag dashboard of the plate; the data is the ZalreLorDashboard. */
    suspend fun getTagDashboard(plate: String): ApiResult<*> = tagRequest { it.fetchZalreLorDashboard(plate) }

    /** The reasons a tag can be replaced for; the data is the List<TagReason>. */
    suspend fun getReplaceReasons(): ApiResult<*> = tagRequest { it.getReplaceReasons() }

    /** The tag order with its delivery tracking; the data is the TagOrder. */
    suspend fun getTagOrder(id: Long?): ApiResult<*> = tagRequest { it.getTagOrder(id) }

    /** The text offered once a tag is requested; the data is the SimpleText. */
    suspend fun getAutomaticRechargeOffer(): ApiResult<*> = tagRequest { it.getAutomaticRechargeOffer() }

    /** The finish status polled while an order is processing. */
    suspend fun getTagFinishStatus(category: String, id: Long?): retrofit2.Response<TagOrderFinish> =
        (target as ZalreLorApi).getCheckoutStatus(category, id)

    /**
     * Stores the new event on the activity before posting it, so the activity holds the same
     * instance that subscribers of the default EventBus receive.
     */
    fun onPaymentsEdited() {
        val activity = target as PaymentMethodsEditActivity
        activity.requestEvent = DashboardRequestEvent()
        EventBus.getDefault().post(activity.requestEvent)
    }

    /**
     * On false nothing happens. On true it walks from completeActivation to the help of the micro
     * insurance ticket and opens help in one of three ways, checked in order: the WhatsApp
     * landing, the phone number screen, or a web view of help.url. A null anywhere along that
     * chain skips all three.
     */
    override fun onResult(value: Boolean) {
        val activity = target as ActivationDetailActivity
        if (value) {
            val completeActivation: CompleteActivation? = activity.completeActivation
            val microInsurance: MicroInsurance? = completeActivation?.microInsurance
            val ticket: Ticket? = microInsurance?.ticket
            val help: Help? = ticket?.help
            if (help != null) {
                // The WhatsApp check comes first, so a help of type WHATSAPP that also needs a
                // phone number opens only the WhatsApp landing.
                if (help.type != null && help.type == "WHATSAPP") {
                    val intent = Intent(activity, WhatsAppLandingActivity::class.java)
                    intent.putExtra("microInsurance", microInsurance)
                    activity.startActivityForResult(intent, 0)
                    return
                }
                // Both screens get the micro insurance under the key microInsurance and are
                // started with request code 0.
                if (help.needsPhoneNumber != null && help.needsPhoneNumber == true) {
                    val intent = Intent(activity, MicroInsurancePhoneActivity::class.java)
                    intent.putExtra("microInsurance", microInsurance)
                    activity.startActivityForResult(intent, 0)
                    return
                }
                // Reached only when help is neither of type WHATSAPP nor needs a phone number.
                activity.openWebView(null, help.url, activity.logTag, null, false)
            }
        }
    }

    /**
     * Filters the list on the screen chosen by kind. A null query is what focusInput passes to
     * reset the filter.
     */
    override fun setSearchText(query: String?) {
        when (kind) {
            3 -> (target as InsurerQuoteSearchValueActivity).filterOptions(query)
            else -> (target as DealershipsBrandActivity).filterAutomakers(query)
        }
    }

    /**
     * Resets the filter with null, then focuses the inner input text only if the search field
     * lacks focus, and shows the keyboard on that input either way. Kind 3 and the other kinds
     * follow the same steps on their own bindings.
     */
    override fun focusInput() {
        when (kind) {
            3 -> {
                val activity = target as InsurerQuoteSearchValueActivity
                activity.filterOptions(null)
                val binding = activity.binding
                if (!binding.searchField.hasFocus()) {
                    activity.binding.searchField.inputText.requestFocus()
                }
                val inputText = activity.binding.searchField.inputText
                activity.showKeyboard(inputText)
            }

            else -> {
                val activity = target as DealershipsBrandActivity
                activity.filterAutomakers(null)
                if (!activity.binding.searchInput.hasFocus()) {
                    activity.binding.searchInput.inputText.requestFocus()
                }
                activity.showKeyboard(activity.binding.searchInput.inputText)
            }
        }
    }

    /**
     * Clears focus first, then hides the soft keyboard using the window token of the binding's
     * root view. "input_method" is the system service name for InputMethodManager.
     */
    override fun hideKeyboard() {
        when (kind) {
            3 -> {
                val activity = target as InsurerQuoteSearchValueActivity
                activity.binding.searchField.clearFocus()
                val manager = activity.getSystemService("input_method") as InputMethodManager
                val binding: ViewDataBinding = activity.binding
                manager.hideSoftInputFromWindow(binding.root.windowToken, 0)
            }

            else -> {
                val activity = target as DealershipsBrandActivity
                activity.binding.searchInput.clearFocus()
                (activity.getSystemService("input_method") as InputMethodManager)
                    .hideSoftInputFromWindow(activity.binding.root.windowToken, 0)
            }
        }
    }

    /**
     * Writes one field of the activity's GatewayPaymentInfo, chosen by the input view id i, then
     * revalidates the form. For the validity date it reads the third argument, not value. For
     * example, "12/27" splits into two parts and becomes "12/2027". An empty or null argument, or
     * text that does not split into exactly two parts (such as "12/"), sets expire to null. An id
     * that matches no input changes nothing, but the form is still revalidated.
     */
    override fun onTextChanged(value: String, i: Int, error: String?, valid: Boolean) {
        val activity = target as CreatePaymentMethodActivity
        val paymentInfo: GatewayPaymentInfo = activity.paymentInfo
        if (i == R.id.input_name) {
            paymentInfo.name = value
        } else {
            var list: MutableList<String>
            var expire: String? = null
            if (i == R.id.input_document) {
                paymentInfo.cpf = value
            } else if (i == R.id.input_card_number) {
                paymentInfo.cardNumber = value
            } else if (i == R.id.input_valid_thru) {
                if (!TextUtils.isEmpty(error) && error != null) {
                    list = error.split("/".toRegex())
                        .dropLastWhile { it.isEmpty() }.toMutableList()
                    if (list.size == 2) {
                        expire = list[0] + "/20" + list[1]
                    }
                }
                paymentInfo.expire = expire
            } else if (i == R.id.input_security_code) {
                paymentInfo.code = value
            }
        }
        activity.validateForm(false)
    }

    /**
     * For kind 9 it returns RESULT_OK with the activity's own intent, finishes, and plays the exit
     * transition. For any other kind the fine appeal document screen stays open and starts the
     * resume screen, passing along the vehicle, typeform response, item and order.
     */
    override fun onDismiss() {
        when (kind) {
            9 -> {
                (target as AssistanceCheckoutActivity).apply {
                    setResult(Activity.RESULT_OK, intent)
                    finish()
                    applyExitTransition()
                }
            }

            else -> {
                (target as FineAppealDocumentActivity).apply {
                    val intent = Intent(this, FineAppealResumeActivity::class.java)
                    intent.putExtra("VEHICLE_EXTRA", currentVehicle)
                    intent.putExtra("typeform_response", typeformResponse)
                    intent.putExtra("fineAppealItem", item)
                    intent.putExtra("order", order)
                    startActivity(intent)
                    applyForwardTransition()
                }
            }
        }
    }

    /**
     * Tries to remove the password from the PDF at the imageUri path. On success, the PDF action
     * runs with code 1 after 300 ms. An empty or null password, or a failed removal, shows the
     * password error dialog instead.
     */
    fun onPasswordEntered(str: String?) {
        val activity = target as PDFRendererActivity
        if (str != null && str.length > 0) {
            var path = ""
            val uri = activity.imageUri
            if (uri != null && uri.path != null) {
                path = uri.path!!
            }
            if (AppUtils.removePdfPassword(path, str)) {
                DelayedTasks.postDelayed(activity, PdfActionRunnable(activity, 1), 300L, false)
                return
            }
        }
        DialogFactory.from(activity, null)
            .show(100L, activity.getString(R.string.global_form_password_error_message))
    }

    companion object {
        @JvmStatic
        fun toResult(response: retrofit2.Response<*>, notice: Any): ApiResult<*> {
            val body = response.body()
            val raw: Response = response.raw()
            if (raw.isSuccessful) {
                return ApiSuccess(body)
            }
            if (raw.isSuccessful) {
                return ApiFailure(ApiError(notice, response, null))
            }
            return ApiFailure(ApiError(notice, response, null))
        }

    }
}
