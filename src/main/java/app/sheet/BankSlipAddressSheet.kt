/*
 * Bottom sheet form that edits the postal address held in `address`, with text inputs for each
 * field and a RecyclerView of BrazilStates for the state. Input views and the state list report to
 * AddressFormListener instances, and the sheet talks to the rest of the app only through the
 * default EventBus. It posts a TextValue for a zip-code lookup, and each reply or failure handler
 * acts only when `event.request` equals the request object it keeps. Lookup results flow back
 * through fillForm, while save replies either report an error or close the sheet by clicking its
 * close button. Bus registration starts in init and ends in onDetachedFromWindow.
 */
package app.sheet

import android.content.Context
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup.MarginLayoutParams
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.updateLayoutParams
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.analytics.AnalyticsTracker
import app.binding.BottomSheetBankSlipAddressBinding
import app.databinding.BrazilStates
import app.events.AddressSuccessEvent
import app.events.AddressSaveFailure
import app.events.UserAddressUpdateFailure as RequestErrorEvent
import app.events.UserAddressUpdatedEvent
import app.events.TextValue
import app.events.UserAddressEvent
import app.events.UserAddressHolder
import app.events.UserAddressUpdateRequest
import app.events.VehicleFailureEvent
import app.io.ApiException
import app.touch.TouchDispatcher
import app.ui.components.BookingLocalAdapter
import app.ui.components.ErrorDialog
import app.util2.ValidationUtils as AlertUtils
import app.util2.AppUtils
import booking.ui.MultiTypeDispatcher
import br.com.dormerix.zonaazul.model.UserAddress
import br.com.dormerix.zonaazul.view.FormMaskedInputView
import br.com.jalravo.ftz.R
import java.net.ConnectException
import java.net.UnknownHostException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe

class BankSlipAddressSheet @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : BottomSheetView2(context, attrs, defStyleAttr) {

    @JvmField val binding: BottomSheetBankSlipAddressBinding
    val errorPopup: ErrorDialog
    @JvmField val zipCodeInput: FormMaskedInputView?
    val cityInput: FormMaskedInputView?
    @JvmField val districtInput: FormMaskedInputView?
    val streetInput: FormMaskedInputView?
    val numberInput: FormMaskedInputView?
    val complementInput: FormMaskedInputView?
    @JvmField val stateInput: EditText?
    @JvmField val adapter: BookingLocalAdapter
    @JvmField var address: UserAddress
    /**
     * Analytics screen name, passed as the title to the validation alert and to the request-error
     * alerts.
     */
    val title: String? = AnalyticsTracker.screenName(null, R.string.screen_bank_slip, context)
    
    /**
     * Set by requestZipCodeLookup; VehicleFailureEvent and UserAddressEvent are handled only when
     * their request equals it.
     */
    var zipCodeRequest: TextValue? = null
    /**
     * Compared against AddressSuccessEvent and AddressSaveFailure, while paymentRequest is
     * compared against UserAddressUpdatedEvent and RequestErrorEvent. Neither is assigned in this
     * class, so whoever posts those requests must store them here first or the replies are
     * ignored.
     */
    @JvmField var addressRequest: UserAddressHolder? = null
    @JvmField var paymentRequest: UserAddressUpdateRequest? = null
    var listener: ActivityHost? = null
    @JvmField var focusedInput: FormMaskedInputView? = null
    /**
     * When false, the next fillForm also writes the zip field; fillForm sets it back to true, so
     * it covers a single call.
     */
    @JvmField var localUpdateUser = true
    /**
     * Set by setFormData and never cleared here; while true, fillForm skips focusFirstInvalid.
     */
    @JvmField var formDataSet = false
    @JvmField var state: String? = null
    /**
     * Each save reply handler sets this back to true.
     */
    @JvmField var ready = true

    init {
        // attachToParent is true, so the inflated layout becomes this view's child.
        binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bottom_sheet_bank_slip_address, this, true)

        val recyclerView = binding.recyclerStates
        val outerView = binding.saveButton
        val button = binding.closeButton
        val state = binding.inputState
        val zipcode = binding.inputZipcode
        val city = binding.inputCity
        val district = binding.inputDistrict
        val street = binding.inputStreet
        val number = binding.inputNumber
        val complement = binding.inputComplement

        // Form controller
        val addressFormListener = AddressFormListener(this)

        // dialog and activity are fields of the base sheet class.
        dialog = binding.bottomSheet
        activity = AppUtils.getActivity(context)
        val bottom = AppUtils.getNavigationBarHeight(activity)
        // Lifts the save button above the navigation bar by that bar's height.
        outerView.updateLayoutParams<MarginLayoutParams> {
            bottomMargin = bottom
        }
        button.setOnClickListener(AddressSheetClickAction(this, 0))
        outerView.setOnClickListener(AddressSheetClickAction(this, 1))
        // Registered once here; after onDetachedFromWindow unregisters, nothing in this class
        // registers again.
        EventBus.getDefault().register(this)

        address = UserAddress()

        val touchDispatcher = TouchDispatcher(this, 11)
        binding.content.setOnTouchListener(touchDispatcher)
        dialog?.setOnTouchListener(touchDispatcher)

        errorPopup = ErrorDialog(AppUtils.getActivity(context)).apply {
            setDismissEventListener(MultiTypeDispatcher(this@BankSlipAddressSheet, 5))
        }

        // setAutofillHints and importantForAutofill exist from API 26 on, hence the check. Zip,
        // city and street get hints, while district, number and complement are excluded from
        // autofill.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            zipcode?.editText?.setAutofillHints("postalCode")
            city?.editText?.setAutofillHints("addressLocality")
            district?.editText?.let {
                it.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
            }
            street?.editText?.setAutofillHints("streetAddress")
            number?.editText?.let {
                it.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
            }
            complement?.editText?.let {
                it.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
            }
        }

        zipcode?.setReceiver(addressFormListener)
        city?.setReceiver(addressFormListener)
        district?.setReceiver(addressFormListener)
        street?.setReceiver(addressFormListener)

        // setDigits limits the accepted characters: letters, digits and space for the number, and
        // the complement also allows . : - and /.
        number?.let {
            it.setDigits("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789 ")
            it.setReceiver(addressFormListener)
        }

        complement?.let {
            it.setDigits("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.:-/ ")
            it.setReceiver(addressFormListener)
        }

        zipCodeInput = zipcode
        cityInput = city
        districtInput = district
        streetInput = street
        numberInput = number
        complementInput = complement
        stateInput = state

        adapter = BookingLocalAdapter(this, context)
        // A new AddressFormListener instance, separate from the one wired to the text inputs.
        adapter.listener = AddressFormListener(this)

        binding.stateContainer.setOnClickListener(AddressSheetClickAction(this, 2))

        recyclerView.adapter = adapter
        recyclerView.layoutManager = LinearLayoutManager(context)

        adapter.setItems(BrazilStates.items)
    }

    /**
     * The stored TextValue is what the lookup reply handlers compare against, so a reply is
     * handled only if its request equals the latest one.
     */
    fun requestZipCodeLookup() {
        binding.loading.show()
        zipCodeRequest = TextValue(address.zipCode)
        EventBus.getDefault().post(zipCodeRequest)
    }

    fun hideKeyboard() {
        val manager = context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
        manager?.hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    /**
     * Focuses the first null field in the order zip, city, district, street, number, complement.
     * If none is null, the save button takes focus. FormFieldTask runs on the main thread 300 ms
     * later.
     */
    fun focusFirstInvalid() {
        when {
            address.zipCode == null -> focusedInput = zipCodeInput
            address.city == null -> focusedInput = cityInput
            address.district == null -> focusedInput = districtInput
            address.street == null -> focusedInput = streetInput
            address.number == null -> focusedInput = numberInput
            address.complement == null -> focusedInput = complementInput
            else -> binding.saveButton.requestFocus()
        }
        focusedInput?.requestFocus()
        Handler(Looper.getMainLooper()).postDelayed(FormFieldTask(this, 0), 300)
    }

    /**
     * A null address changes nothing on screen but still resets localUpdateUser. The zip field is
     * written only after setFormData and only when non-empty, so a lookup result does not rewrite
     * the zip that started the lookup.
     */
    fun fillForm(address: UserAddress?) {
        address?.let {
            this@BankSlipAddressSheet.address = it
            if (!localUpdateUser) {
                if (it.zipCode != null && it.zipCode!!.isNotEmpty()) {
                    zipCodeInput?.setText(it.zipCode)
                }
            }
            cityInput?.setText(it.city)
            // The `state` field is what validate checks, together with the state input's text.
            state = it.state
            it.state = state
            stateInput?.setText(state)
            districtInput?.setText(it.district)
            streetInput?.setText(it.street)
            numberInput?.setText(it.number)
            complementInput?.setText(it.complement)
            if (!formDataSet) focusFirstInvalid()
        }
        localUpdateUser = true
    }

    /**
     * Six checks count: zip, city, state, district, street and number; the complement is not
     * checked. With showErrors, two or more failures give the generic message, and a single
     * failure gives its own message, picked in the when's order. Example: only the city invalid
     * gives invalidCount 1 and the city message, while city and number invalid give 2 and the
     * generic one. Returns true only when nothing fails.
     */
    fun validate(showErrors: Boolean): Boolean {
        // Elvis binds looser than ==, so this reads as checked ?: (false == true). A missing
        // view therefore counts as invalid.
        val zipcodeValid = zipCodeInput?.checked ?: false == true
        val cityValid = cityInput?.checked ?: false == true
        // Valid when the input has text and a state was stored, for example by fillForm.
        val stateValid = stateInput?.text != null && state != null
        val districtValid = districtInput?.checked ?: false == true
        val streetValid = streetInput?.checked ?: false == true
        val numberValid = numberInput?.checked ?: false == true

        val invalidCount = listOf(zipcodeValid, cityValid, stateValid, districtValid, streetValid, numberValid).count { validated -> !validated }

        if (showErrors && invalidCount > 0) {
            val message = when {
                invalidCount > 1 -> {
                    context.getString(R.string.global_form_any_error_message).also {
                        clearInputError(zipCodeInput)
                        clearInputError(cityInput)
                        clearInputError(districtInput)
                        clearInputError(streetInput)
                        clearInputError(numberInput)
                    }
                }
                !zipcodeValid -> context.getString(R.string.global_form_zipcode_error_message).also {
                    clearInputError(zipCodeInput)
                }
                !cityValid -> context.getString(R.string.global_form_city_error_message).also {
                    clearInputError(cityInput)
                }
                !stateValid -> context.getString(R.string.global_form_state_error_message)
                !districtValid -> context.getString(R.string.global_form_district_error_message).also {
                    clearInputError(districtInput)
                }
                !streetValid -> context.getString(R.string.global_form_street_error_message).also {
                    clearInputError(streetInput)
                }
                !numberValid -> context.getString(R.string.global_form_number_error_message).also {
                    clearInputError(numberInput)
                }
                else -> ""
            }
            AlertUtils.showErrorAlert(0, context, message, title)
        }

        // Moving focus to the save button takes it off the last edited field.
        if (invalidCount == 0) {
            binding.saveButton.requestFocus()
        }

        return invalidCount == 0
    }

    override fun onDetachedFromWindow() {
        if (EventBus.getDefault().isRegistered(this)) EventBus.getDefault().unregister(this)
        super.onDetachedFromWindow()
    }

    /**
     * Zip lookup failure: ConnectException maps to CONNECT, ApiException to TIMEOUT and
     * UnknownHostException to UNKNOWN for the network dialog. Any other throwable, null included,
     * goes to the generic request-error alert.
     */
    @Subscribe
    fun onEvent(event: VehicleFailureEvent) {
        if (event.request == zipCodeRequest) {
            binding.loading.hide()
            val exception = event.throwable
            val offline = exception is ConnectException
            val timeout = exception is ApiException
            val unknown = exception is UnknownHostException
            when {
                offline || timeout || unknown -> errorPopup.showNetworkError(AppUtils.getActivity(context), when {
                    offline -> "CONNECT"
                    timeout -> "TIMEOUT"
                    else -> "UNKNOWN"
                })
                else -> AlertUtils.showRequestError(context, event, 1, title)
            }
        }
    }

    /**
     * Prefill from outside: the next fillForm also sets the zip field, and automatic focus jumps
     * stop for all later fills.
     */
    fun setFormData(userAddress: UserAddress?) {
        localUpdateUser = false
        formDataSet = true
        fillForm(userAddress)
    }

    /**
     * The form is filled only when the returned address has a zip code; a null address or zip just
     * hides the loader.
     */
    @Subscribe
    fun onEvent(event: UserAddressEvent) {
        val userAddress = event.userAddress
        if (event.request == zipCodeRequest) {
            binding.loading.hide()
            if (userAddress?.zipCode != null) fillForm(userAddress)
        }
    }

    /**
     * Logs the saved address through the host and closes the sheet by clicking the close button,
     * which reuses that button's handler.
     */
    @Subscribe
    fun onEvent(event: AddressSuccessEvent) {
        if (event.request == addressRequest) {
            ready = true
            binding.loading.hide()
            listener?.logBankSlipAddress(address)
            binding.closeButton.performClick()
        }
    }

    /**
     * Same match as the success handler, but the sheet stays open and the error is shown.
     */
    @Subscribe
    fun onEvent(event: AddressSaveFailure) {
        if (event.request == addressRequest) {
            ready = true
            binding.loading.hide()
            AlertUtils.showRequestError(context, event, 1, title)
        }
    }

    /**
     * Same close path as AddressSuccessEvent, matched on paymentRequest instead.
     */
    @Subscribe
    fun onEvent(event: UserAddressUpdatedEvent) {
        if (event.request == paymentRequest) {
            ready = true
            binding.loading.hide()
            listener?.logBankSlipAddress(address)
            binding.closeButton.performClick()
        }
    }

    /**
     * Failure for paymentRequest; the sheet stays open.
     */
    @Subscribe
    fun onEvent(event: RequestErrorEvent) {
        if (event.request == paymentRequest) {
            ready = true
            binding.loading.hide()
            AlertUtils.showRequestError(context, event, 1, title)
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0

        /**
         * Does nothing for a null view.
         */
        fun clearInputError(view: FormMaskedInputView?) {
            view?.refreshState()
        }
    }

}
