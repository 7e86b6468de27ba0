/*
 * Collects a postal address for a micro insurance flow on an Android screen, with zip code, city,
 * state, district, street, number and complement fields. onCreate reads the insurance, zip code
 * and activation id from the launching intent and wires the inputs to listener objects. When a zip
 * code was passed, it also schedules an AddressInputRunnable 300 ms later. onLocationRefreshed
 * posts a ZipCodeRequest on the default EventBus, and the two onEvent handlers act only on the
 * reply or failure for that exact request object, either filling the form or reporting the error.
 * validateFields gates the next step by counting failed fields and showing at most one alert.
 */
package br.com.dormerix.zonaazul.activity

import app.util2.ValidationUtils

import app.analytics.AnalyticsTracker
import android.content.Context
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import app.fuel.ui.MultiTypeRecyclerAdapter
import binding.MicroInsuranceAddressBinding
import br.com.dormerix.zonaazul.model.MicroInsurance
import br.com.dormerix.zonaazul.model.UserAddress
import br.com.dormerix.zonaazul.view.FormMaskedInputView
import br.com.jalravo.ftz.R
import app.listeners2.ActionClickListener2
import app.listeners2.AddressInputRunnable
import app.listeners2.BaseActivity
import app.listeners2.MicroInsuranceAddressClickListener
import app.listeners2.MicroInsuranceAddressListener
import app.databinding.BrazilStates
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.events.UserAddressEvent
import app.events.VehicleFailureEvent
import app.events.TextValue as ZipCodeRequest
import app.clicks.ClickListenerWrapper
import app.touch.TouchDispatcher
import app.util2.AppUtils
import app.util2.DelayedTasks

class MicroInsuranceAddressActivity : BaseActivity() {
    lateinit var binding: MicroInsuranceAddressBinding
    lateinit var stateAdapter: MultiTypeRecyclerAdapter
    /**
     * Last lookup posted by onLocationRefreshed; both onEvent handlers compare incoming events to
     * it by reference, so replies to any earlier request are dropped.
     */
    var zipCodeRequest: ZipCodeRequest? = null
    lateinit var inputZipCode: FormMaskedInputView
    lateinit var inputStreet: FormMaskedInputView
    lateinit var inputNumber: FormMaskedInputView
    lateinit var inputComplement: FormMaskedInputView
    lateinit var inputDistrict: FormMaskedInputView
    lateinit var inputCity: FormMaskedInputView
    lateinit var inputState: EditText
    var firstInvalidView: FormMaskedInputView? = null
    /**
     * State value taken from the lookup result; validateFields treats null here as a missing state
     * even when inputState shows text.
     */
    var state: String? = null
    lateinit var userAddress: UserAddress
    var firstLoad = true
    var zipCode: String? = null
    var microInsurance: MicroInsurance? = null
    /**
     * Read from the intent with a default of -1, so after onCreate it is -1 rather than null when
     * the extra is absent.
     */
    var activationId: Long? = null
    /**
     * One instance is set as receiver on the masked inputs. The submit, adapter-click, toolbar and
     * insets listeners in onCreate are separate instances.
     */
    val keyboardListener = MicroInsuranceAddressListener(this)

    /**
     * Shows the loader and starts an address lookup for userAddress.zipCode. A new request object
     * is created on every call, which makes any reply to an older one stale.
     */
    override fun onLocationRefreshed(locationFound: Boolean) {
        binding.loadingView.show()
        zipCodeRequest = ZipCodeRequest(userAddress.zipCode)
        EventBus.getDefault().post(zipCodeRequest)
    }

    fun hideKeyboard() {
        (getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager)
            .hideSoftInputFromWindow(binding.root.windowToken, 0)
    }

    /**
     * Returns true only when all six required fields pass; complement is not checked. When
     * showErrorAlerts is set and something fails, one alert is shown. With two failures, such as
     * zip code and number, errorsCount is 2, so the generic message is used and every required
     * masked input is refreshed. With exactly one failure, that field's message is picked in the
     * order zip, city, state, district, street, number.
     */
    fun validateFields(showErrorAlerts: Boolean): Boolean {
        var errorsCount = 0
        val isZipCodeChecked = inputZipCode.checked
        if (!isZipCodeChecked) errorsCount++
        val isCityChecked = inputCity.checked
        if (!isCityChecked) errorsCount++
        val isStateChecked = inputState.text != null && state != null
        if (!isStateChecked) errorsCount++
        val isDistrictChecked = inputDistrict.checked
        if (!isDistrictChecked) errorsCount++
        val isStreetChecked = inputStreet.checked
        if (!isStreetChecked) errorsCount++
        val isNumberChecked = inputNumber.checked
        if (!isNumberChecked) errorsCount++
        if (showErrorAlerts && errorsCount > 0) {
            val errorMessage: String = if (errorsCount > 1) {
                getString(R.string.global_form_any_error_message).also {
                    inputZipCode.refreshState()
                    inputCity.refreshState()
                    inputDistrict.refreshState()
                    inputStreet.refreshState()
                    inputNumber.refreshState()
                }
            } else if (!isZipCodeChecked) {
                getString(R.string.global_form_zipcode_error_message).also {
                    inputZipCode.refreshState()
                }
            } else if (!isCityChecked) {
                getString(R.string.global_form_city_error_message).also {
                    inputCity.refreshState()
                }
            } else if (!isStateChecked) {
                getString(R.string.global_form_state_error_message)
            } else if (!isDistrictChecked) {
                getString(R.string.global_form_district_error_message).also {
                    inputDistrict.refreshState()
                }
            } else if (!isStreetChecked) {
                getString(R.string.global_form_street_error_message).also {
                    inputStreet.refreshState()
                }
            } else if (!isNumberChecked) {
                getString(R.string.global_form_number_error_message).also {
                    inputNumber.refreshState()
                }
            } else {
                ""
            }
            ValidationUtils.showErrorAlert(0, this, errorMessage, logTag)
        }
        // Moving focus to the next button on success takes it off the last edited input.
        if (errorsCount == 0) {
            binding.nextButton.requestFocus()
        }
        return errorsCount == 0
    }

    override fun onBackPressed() {
        // NO_RESULT is 0, the same value as Activity.RESULT_CANCELED, and the launching intent is
        // handed back as the result data.
        setResult(NO_RESULT, intent)
        finish()
        animateSlideFromLeft()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_micro_insurance_address)
        val toolbar = binding.toolbar
        val toolbarLayoutParams = toolbar.layoutParams as ViewGroup.MarginLayoutParams
        // Pushes the toolbar down by the status bar height so it sits below it.
        toolbarLayoutParams.topMargin = AppUtils.getStatusBarHeight()
        toolbar.layoutParams = toolbarLayoutParams
        intent.also {
            microInsurance = it.getParcelableExtra("microInsurance")
            zipCode = it.getStringExtra("zipCode")
            // getLongExtra falls back to -1 when no activation id was passed.
            activationId = it.getLongExtra("activationId", -1)
            // The !! makes onCreate throw if no screen name comes back.
            logTag = AnalyticsTracker.getScreenName(null, R.string.screen_micro_insurance_address, this)!!
        }
        binding.toolbar.setOnClickListener(MicroInsuranceAddressClickListener(this, 0))
        userAddress = UserAddress()
        binding.scrollView.setOnTouchListener(TouchDispatcher(this, 5))
        inputZipCode = binding.inputZipCode
        inputCity = binding.inputCity
        inputDistrict = binding.inputDistrict
        inputStreet = binding.inputStreet
        inputNumber = binding.inputNumber
        inputComplement = binding.inputComplement
        val listener = MicroInsuranceAddressListener(this)
        inputZipCode.setKeyboardSubmitListener(listener)
        inputCity.setKeyboardSubmitListener(listener)
        inputDistrict.setKeyboardSubmitListener(listener)
        inputStreet.setKeyboardSubmitListener(listener)
        inputNumber.setKeyboardSubmitListener(listener)
        inputComplement.setKeyboardSubmitListener(listener)
        // setAutofillHints and importantForAutofill exist only from API 26. Fields without a
        // standard hint are excluded from autofill instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            inputZipCode.editText.setAutofillHints(View.AUTOFILL_HINT_POSTAL_CODE)
            inputCity.editText.setAutofillHints("addressLocality")
            inputDistrict.editText.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
            inputStreet.editText.setAutofillHints("streetAddress")
            inputNumber.editText.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
            inputComplement.editText.importantForAutofill = View.IMPORTANT_FOR_AUTOFILL_NO
        }
        inputZipCode.setReceiver(keyboardListener)
        inputCity.setReceiver(keyboardListener)
        inputDistrict.setReceiver(keyboardListener)
        inputStreet.setReceiver(keyboardListener)
        // Restricts the number field to ASCII letters, digits and space; the complement field
        // below also allows the characters . : - and /.
        inputNumber.setDigits("abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789 ")
        inputNumber.setReceiver(keyboardListener)
        inputComplement.setDigits(
            "abcdefghijklmnopqrstuvwxyzABCDEFGHIJKLMNOPQRSTUVWXYZ0123456789.:-/ "
        )
        inputComplement.setReceiver(keyboardListener)
        inputState = binding.inputState
        stateAdapter = MultiTypeRecyclerAdapter(this)
        stateAdapter.contentClickListener = MicroInsuranceAddressListener(this)
        // The delayed runnable is scheduled only when the intent carried a zip code, 300 ms after
        // setup.
        zipCode?.also {
            DelayedTasks.postDelayed(this, AddressInputRunnable(this, 1), 300, false)
        }
        binding.stateSelector.setOnClickListener(MicroInsuranceAddressClickListener(this, 1))
        binding.stateList.adapter = stateAdapter
        binding.stateList.layoutManager = LinearLayoutManager(this)
        // Fills the state picker list from BrazilStates.others; taps on its items go to the
        // adapter's contentClickListener.
        stateAdapter.setContentItems(BrazilStates.others)
        binding.nextButton.setOnClickListener(
            ClickListenerWrapper(
                ActionClickListener2(
                    listener,
                    2
                )
            )
        )
        ViewCompat.setOnApplyWindowInsetsListener(binding.container, MicroInsuranceAddressListener(this))
    }

    override fun onResume() {
        super.onResume()
        // Screen tracking runs on every resume, not only on creation, using the tag set in
        // onCreate.
        AnalyticsTracker.getInstance(this).trackScreen(this, logTag)
    }

    @Subscribe
    fun onEvent(userAddressEvent: UserAddressEvent) {
        // Identity check: an event built for another request, or arriving after a newer lookup, is
        // ignored and the loader is left as it is.
        if (userAddressEvent.request !== zipCodeRequest) return
        binding.loadingView.hide()
        userAddressEvent.userAddress?.also {
            // A null address or a null zip code returns here after the loader is hidden, leaving
            // every field unchanged.
            if (it.zipCode == null) return
            userAddress = it
            // The zip code field is overwritten only after the first load and only with a
            // non-empty value; otherwise the zip code already in the field is kept.
            if (!firstLoad && it.zipCode != null && it.zipCode!!.isNotEmpty()) {
                inputZipCode.setText(it.zipCode)
            }
            inputCity.setText(it.city)
            state = it.state
            // Stores the state both in the activity field read by validateFields and in the stored
            // address.
            userAddress.state = state
            inputState.setText(state)
            inputDistrict.setText(it.district)
            inputStreet.setText(it.street)
            inputNumber.setText(it.number)
            inputComplement.setText(it.complement)
            // Focus the first field the looked-up address left empty
            if (userAddress.zipCode == null) {
                firstInvalidView = inputZipCode
            } else if (userAddress.city == null) {
                firstInvalidView = inputCity
            } else if (userAddress.district == null) {
                firstInvalidView = inputDistrict
            } else if (userAddress.street == null) {
                firstInvalidView = inputStreet
            } else if (userAddress.number == null) {
                firstInvalidView = inputNumber
            } else if (userAddress.complement == null) {
                firstInvalidView = inputComplement
            } else {
                binding.nextButton.requestFocus()
            }
            firstInvalidView?.also {
                it.requestFocus()
                // Posts to the main looper 300 ms after focusing the first empty field.
                Handler(Looper.getMainLooper()).postDelayed(
                    AddressInputRunnable(this, 0),
                    300
                )
            }
            firstLoad = true
        }
    }

    @Subscribe
    fun onEvent(failureEvent: VehicleFailureEvent) {
        // Uses the same request identity rule as the address handler. A matching failure hides the
        // loader and is passed to handleRequestError.
        if (failureEvent.request !== zipCodeRequest) return
        binding.loadingView.hide()
        handleRequestError(failureEvent)
    }

    companion object {
        const val NO_RESULT = 0
    }
}
