/*
 * Serves as one activity base for two screens chosen by kind: kind 0 is an insurer screen with a
 * help combo and a loading flag, and kind 1 is the code entry screen with a vehicle and a bottom
 * sheet. The untyped fields binding, inputView, selectVehicleSheet and helper hold different
 * objects per kind. They are filled partly in init and partly in onCreate, so each cast is valid
 * only for the kind and lifecycle stage that filled it. Lifecycle overrides branch on kind, and
 * analytics calls tag events with screenName and journeyVersion.
 */
package app.insurer

import android.content.Intent
import android.os.Bundle
import android.view.inputmethod.InputMethodManager

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.core.view.ViewCompat
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding

import br.com.dormerix.zonaazul.model.BasicOption
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.view.FormMaskedInputView
import br.com.dormerix.zonaazul.view.SelectVehicleBottomSheet
import br.com.jalravo.ftz.R

import app.analytics.AnalyticsTracker

import java.util.ArrayList
import java.util.HashMap

import app.callbacks.TypedDelegate
import app.listeners2.BaseActivity as AppActivity
import app.listeners2.ClickHandler
import app.listeners2.InputCodeListener
import app.cache.VehicleRepository
import databinding.ActivityRegisterCodeBinding
import listeners.HelpOptionListener
import app.util2.AppUtils
import app.ui.components.ComboSelectorView

// kind 0: insurer screens with the help combo; kind 1: code entry screen.
abstract class BaseActivity(@JvmField val kind: Int) : AppActivity() {
    /**
     * Set from the PREFS_UTILS preferences in kind 0 onCreate, and null when that preference is
     * absent; kind 1 sends it with the back-press event.
     */
    @JvmField
    var journeyVersion: String? = null
    /**
     * Kind 0 holds the PRE_CHECKOUT_ID_EXTRA value (-1 when the extra is missing, null with no
     * intent); kind 1 holds the layout's SelectVehicleBottomSheet.
     */
    @JvmField
    var selectVehicleSheet: Any? = null
    /**
     * Kind 0 holds a MutableState<Boolean> loading flag from init; kind 1 holds the
     * ActivityRegisterCodeBinding set in onCreate and is null before then.
     */
    @JvmField
    var binding: Any? = null
    /**
     * Kind 0 holds the analytics parameter map that onCreate fills with journey_version; kind 1
     * holds the FormMaskedInputView code field.
     */
    @JvmField
    var inputView: Any? = null
    /**
     * Kind 1 holds the InputCodeListener from init; kind 0 has it replaced in onCreate by the help
     * ComboSelectorView, which getComboHelper reads.
     */
    @JvmField
    var helper: Any? = null

    /**
     * Runs at construction, before onCreate, so kind 1's listener already exists when onCreate
     * wires the input, and kind 0's loading flag exists before any social connect callback.
     */
    init {
        when (kind) {
            1 -> helper = InputCodeListener(this)
            else -> {
                binding = mutableStateOf(false)
                inputView = HashMap<String, String>()
            }
        }
    }

    /** Kind 0: the screen's loading overlay state (held in [binding]). */
    @Suppress("UNCHECKED_CAST")
    val loadingState: MutableState<Boolean>? get() = binding as? MutableState<Boolean>

    open fun onCodeEntered(code: String) {}

    open fun onReady() {}

    /**
     * Valid only in kind 1 after onCreate; it throws UninitializedPropertyAccessException while
     * binding is null. hideKeyboard depends on it for the window token.
     */
    fun getBinding(): ActivityRegisterCodeBinding {
        return (binding
            ?: throw UninitializedPropertyAccessException("lateinit property binding has not been initialized"))
                as ActivityRegisterCodeBinding
    }

    /**
     * Kind 0 raises the loading flag while a social connect runs, and onAfterSocialConnect lowers
     * it; kind 1 ignores both callbacks.
     */
    override fun onBeforeSocialConnect() {
        when (kind) {
            0 -> (binding as MutableState<Boolean>).value = true
            else -> {}
        }
    }

    override fun onAfterSocialConnect() {
        when (kind) {
            0 -> (binding as MutableState<Boolean>).value = false
            else -> {}
        }
    }

    fun getComboHelper(): ComboSelectorView {
        return (helper
            ?: throw UninitializedPropertyAccessException("lateinit property comboHelpSelectorView has not been initialized"))
                as ComboSelectorView
    }

    open fun hideKeyboard() {
        val systemService = getSystemService("input_method")
        (systemService as InputMethodManager).hideSoftInputFromWindow(getBinding().root.windowToken, 0)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        when (kind) {
            1 -> {
                // Requests 205 and 206 are handled the same way: the
                // returned vehicle, or null when there is no data, is stored and shown. Other
                // results go to super.
                if (requestCode == 205 && resultCode == RESULT_OK) {
                    val vehicle: Vehicle? = if (data != null) data.getParcelableExtra("VEHICLE_EXTRA") else null
                    currentVehicle = vehicle
                    getBinding().setVehicle(vehicle)
                } else if (requestCode == 206 && resultCode == RESULT_OK) {
                    val vehicle: Vehicle? = if (data != null) data.getParcelableExtra("VEHICLE_EXTRA") else null
                    currentVehicle = vehicle
                    getBinding().setVehicle(vehicle)
                } else {
                    super.onActivityResult(requestCode, resultCode, data)
                }
            }
            else -> super.onActivityResult(requestCode, resultCode, data)
        }
    }

    override fun onBackPressed() {
        when (kind) {
            // Kind 0: while the help combo is expanded, back only calls animateIn(true) and the
            // screen stays; otherwise it finishes, plays the slide animation and defers to super.
            0 -> {
                if (getComboHelper().expanded) {
                    getComboHelper().animateIn(true)
                } else {
                    finish()
                    animateSlideFromLeft()
                    super.onBackPressed()
                }
            }
            else -> {
                // Kind 1 hides the keyboard on every back press. An open vehicle sheet is hidden
                // and consumes the press; otherwise the screen goes back with a slide and logs a
                // click/back event.
                hideKeyboard()
                val bottomSheet = (selectVehicleSheet
                    ?: throw UninitializedPropertyAccessException("lateinit property selectVehicleBottomSheet has not been initialized"))
                        as SelectVehicleBottomSheet
                if (bottomSheet.isOpen) {
                    val vehicleSheet = selectVehicleSheet as SelectVehicleBottomSheet
                    vehicleSheet.hide()
                } else {
                    super.onBackPressed()
                    animateSlideFromLeft()
                    val string = screenName
                    val version = journeyVersion
                    AnalyticsTracker.getInstance(this).trackEvent(string, version, "click", "back", null, false)
                }
            }
        }
    }

    override fun onCreate(bundle: Bundle?) {
        when (kind) {
            0 -> {
                super.onCreate(bundle)
                currentVehicle = VehicleRepository.getSelectedVehicle(this)
                val intent = getIntent()
                selectVehicleSheet = if (intent != null) intent.getIntExtra("PRE_CHECKOUT_ID_EXTRA", -1) else null
                // A missing journey version leaves journeyVersion null but stores an empty string
                // in the parameter map.
                val string = AppUtils.getPrefs(this, "PREFS_UTILS")
                    .getString("INSURANCE_JOURNEY_VERSION", null)
                journeyVersion = string
                (inputView as HashMap<String, String>).put("journey_version", string ?: "")
                val list = ArrayList<BasicOption>()
                list.add(BasicOption("FAQ", getString(R.string.global_faq), "", null, R.drawable.ic_help))
                // helper must be assigned before the getComboHelper calls below, or they throw.
                helper = ComboSelectorView(this)
                getComboHelper().setupList(getString(R.string.combo_help_title), R.layout.item_combo_basic_option, 125, list)
                getComboHelper().setItemEventListener(HelpOptionListener(this, 12))
            }
            else -> {
                super.onCreate(bundle)
                // binding must be set here, before any getBinding call that follows.
                val viewBinding: ViewDataBinding =
                    DataBindingUtil.setContentView(this, R.layout.activity_register_code)
                binding = viewBinding as ActivityRegisterCodeBinding
                val intent = getIntent()
                // A VEHICLE_EXTRA from the intent wins; without one, the repository's selected
                // vehicle is used, and either result is bound to the view.
                val parcelableExtra: Vehicle? =
                    if (intent != null) intent.getParcelableExtra("VEHICLE_EXTRA") else null
                currentVehicle = parcelableExtra
                if (parcelableExtra == null) {
                    currentVehicle = VehicleRepository.getSelectedVehicle(this)
                }
                getBinding().setVehicle(currentVehicle)
                setSupportActionBar(getBinding().toolbar.toolbar)
                val supportActionBar = getSupportActionBar()
                if (supportActionBar != null) {
                    supportActionBar.setDisplayHomeAsUpEnabled(true)
                }
                getBinding().toolbar.setTitle(R.string.gift_card_title)
                getBinding().toolbar.scanButton.setOnClickListener(ClickHandler(this, 0))
                getBinding().actionButton.setOnClickListener(ClickHandler(this, 1))
                getBinding().performButton.setOnClickListener(ClickHandler(this, 2))
                // The field accepts digits only, feeds the InputCodeListener from init, takes
                // focus on both the view and its edit text, and submits from the keyboard through
                // a new InputCodeListener.
                inputView = getBinding().mainInput
                (inputView as FormMaskedInputView).setDigits("0123456789")
                (inputView as FormMaskedInputView).setReceiver(helper as InputCodeListener)
                (inputView as FormMaskedInputView).requestFocus()
                (inputView as FormMaskedInputView).getEditText().requestFocus()
                (inputView as FormMaskedInputView).getEditText().setOnClickListener(ClickHandler(this, 3))
                (inputView as FormMaskedInputView).setKeyboardSubmitListener(InputCodeListener(this))
                // onBackPressed relies on this assignment when it checks isOpen.
                selectVehicleSheet = getBinding().bottomSheet
                (selectVehicleSheet as SelectVehicleBottomSheet).activity = this
                (selectVehicleSheet as SelectVehicleBottomSheet).eventListener = TypedDelegate(this, 15)
                ViewCompat.setOnApplyWindowInsetsListener(getBinding().container, InputCodeListener(this))
            }
        }
    }

    override fun onResume() {
        when (kind) {
            1 -> {
                // Kind 1 logs a screen view on every resume, after super.onResume.
                super.onResume()
                AnalyticsTracker.getInstance(this).trackScreen(this, screenName)
            }
            else -> super.onResume()
        }
    }
}
