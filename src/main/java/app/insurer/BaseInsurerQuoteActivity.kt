/*
 * Runs a multi-screen insurance quote form. Each FormQuote in quotes is one screen, selected by
 * quoteIndex, and Compose reads the form through the mutable state fields. validateAndAdvance
 * checks the current screen's fields and stores compound field values. It then shows an optional
 * confirmation sheet, moves to the next NavHostController route through goToNextStep, or hands off
 * to the subclass's onFormComplete. The pickers opened by openComboForField, openDatePicker and
 * openPropertyCombo, and handleComboResult, write their results back through updateFieldValue.
 * Chassi and zip-code lookups post a request on EventBus, and the @Subscribe handlers act only on
 * replies whose request equals the one stored.
 */
package app.insurer

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.util.Log
import android.view.inputmethod.InputMethodManager
import androidx.activity.result.ActivityResult
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import app.analytics.AnalyticsTracker
import app.databinding.BrazilStates
import app.events.InsurerZipCodeFailure
import app.events.VehicleByChassiFailure
import app.events.InsurerAddressResponse
import app.events.VehicleByChassiSuccess
import app.events.SessionTokenHolder
import app.events.InsurerZipCodeRequest
import app.form.InsurerQuoteFormViewModel
import app.bridge.BonusSelectionCallback
import app.sheet.DismissEventListener
import app.sheet.InsurerNumberWheelDismissListener
import app.wheel.NumberWheelCallback
import app.sheet.ImageBottomSheet
import app.sheet.InsurerBonusSheet
import app.sheet.InsurerNumberWheelSheet
import app.sheet.InsuranceContractSheet
import app.ui.components.ComboSelectorView
import app.ui.form.BaseField
import app.ui.form.FieldSet
import app.ui.form.FormState
import app.util2.CurrencyFormatter
import app.util2.ValidationUtils
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchCompanyActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchValueActivity
import br.com.dormerix.zonaazul.activity.insurer.InsurerQuoteSearchVehicleModelActivity
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.form.FormDateRangeBody
import br.com.dormerix.zonaazul.model.form.FormField
import br.com.dormerix.zonaazul.model.form.FormOption
import br.com.dormerix.zonaazul.model.form.FormQuote
import br.com.dormerix.zonaazul.model.form.InsuranceQuote
import br.com.dormerix.zonaazul.model.form.InsurerAddress
import br.com.dormerix.zonaazul.model.form.VehicleModelValue
import br.com.jalravo.ftz.R
import bubble.BubbleModel
import com.google.android.material.datepicker.MaterialDatePicker
import androidx.navigation.NavHostController
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/**
 * Subclasses must implement onFormComplete, which validateAndAdvance calls on the last screen or
 * on an automatic step.
 */
abstract class BaseInsurerQuoteActivity : BaseActivity(0) {

    /**
     * Created in onCreate and shown for any field that carries an options list; onBackPressed
     * collapses it when expanded.
     */
    lateinit var comboSelectorView: ComboSelectorView
    @JvmField var quotes: List<FormQuote>? = null
    /**
     * Stored on every validateAndAdvance call; goToNextStep navigates through it and onBackPressed
     * pops it, so it stays null until the first validation.
     */
    var formJourney: NavHostController? = null
    /**
     * Holds the most recent picker so openDatePicker can refuse to open a second one while this
     * one is still added.
     */
    var datePicker: MaterialDatePicker<Long>? = null
    /**
     * Index into quotes of the visible screen; it always equals formViewModel.stack size after
     * goToNextStep or onBackPressed, and setQuotes resets it to 0.
     */
    val quoteIndex = mutableIntStateOf(0)
    /**
     * Set by setQuotes to size minus one: three quotes give 2, a null list gives 0 and an empty
     * list gives -1.
     */
    val lastQuoteIndex = mutableIntStateOf(1)
    val formViewModel: InsurerQuoteFormViewModel by viewModels()

    val formState: MutableState<FormState> = mutableStateOf(FormState())

    val hasQuotes: MutableState<Boolean> = mutableStateOf(false)
    val buttonTitle: MutableState<String> = mutableStateOf("")
    private lateinit var customImageBottomSheet: ImageBottomSheet
    /**
     * Initial selection handed to the bonus-class sheet each time it opens.
     */
    val bonusIndex = mutableIntStateOf(0)
    /**
     * Initial selection handed to the day-of-month wheel each time it opens.
     */
    val dayIndex = mutableIntStateOf(0)
    /**
     * Id of the field whose picker was opened last; set to "field" when that field has no id.
     */
    val currentFieldId = mutableStateOf("")
    /**
     * Null until a screen is entered; afterwards true when the current screen has a field of type
     * "ZIPCODE".
     */
    val hasZipCodeField = mutableStateOf(null as Boolean?)
    /**
     * Holds the address returned by the latest matching zip-code reply; set to null on a failed
     * lookup or on a zip code that is not 8 characters long.
     */
    val inputError = mutableStateOf(null as InsurerAddress?)
    val vehicle = mutableStateOf(null as Vehicle?)
    private lateinit var bonusBottomSheet: InsurerBonusSheet
    private lateinit var numberWheelBottomSheet: InsurerNumberWheelSheet
    /**
     * Last chassi lookup posted; replies whose request is not equal to it are ignored.
     */
    var vinRequest: SessionTokenHolder? = null
    var zipCodeRequest: InsurerZipCodeRequest? = null
    val selectedOption = mutableStateOf(null as Any?)
    /**
     * When it equals "HAS_INSURANCE", the next validateAndAdvance call finishes the activity
     * instead of validating.
     */
    val insuranceStatus = mutableStateOf(null as String?)
    val propertyFormId = mutableStateOf("")
    /**
     * validateAndAdvance shows the confirmation sheet only while this is false, and sets it back
     * to false once it advances.
     */
    val sheetShown = mutableStateOf(false)
    val submitted = mutableStateOf(false)

    lateinit var confirmationBottomSheet: InsuranceContractSheet

    val calendar: Calendar = Calendar.getInstance(TimeZone.getTimeZone("UTC"))

    /**
     * Does nothing here; subclasses may override it.
     */
    open fun onInsuranceQuote(insuranceQuote: InsuranceQuote?, page: String?) {}
    abstract fun onFormComplete()

    /**
     * Registered as a property initializer because registerForActivityResult must be called before
     * the activity reaches STARTED; every launched search activity reports back through it.
     */
    val comboLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), SearchOptionSelectHandler(this)
    )

    /**
     * Returns without action when no view has focus, because there is no window token to hide the
     * keyboard from.
     */
    override fun hideKeyboard() {
        val manager = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
        val view = currentFocus ?: return
        manager.hideSoftInputFromWindow(view.windowToken, 0)
    }

    /**
     * Builds every lateinit sheet and listener. Calls to openComboForField or onBackPressed before
     * this runs would throw UninitializedPropertyAccessException.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Seeds the vehicle state from currentVehicle; handleComboResult can replace it later with
        // the vehicle a search activity returns.
        vehicle.value = this.currentVehicle
        comboSelectorView = ComboSelectorView(this)
        comboSelectorView.setupList(null, R.layout.item_combo_form_option, 125, null)
        comboSelectorView.setItemEventListener(SearchOptionSelectHandler(this))
        customImageBottomSheet = ImageBottomSheet(this)
        bonusBottomSheet = InsurerBonusSheet(this)
        // The listener implements both the dismiss and the selection interfaces, and its only
        // override here, owner, points back at this activity.
        bonusBottomSheet.setDismissEventListener(object : DismissEventListener, BonusSelectionCallback {
            override val owner: Any get() = this@BaseInsurerQuoteActivity
        })
        numberWheelBottomSheet = InsurerNumberWheelSheet(this)
        numberWheelBottomSheet.setDismissEventListener(object : InsurerNumberWheelDismissListener, NumberWheelCallback {
            override val owner: Any get() = this@BaseInsurerQuoteActivity
        })
        confirmationBottomSheet = InsuranceContractSheet(this)
        confirmationBottomSheet.setDismissEventListener(BubbleModel(this, 26))
    }

    /**
     * With automaticStep true, a valid screen always ends in onFormComplete and never in
     * goToNextStep.
     */
    fun validateAndAdvance(
        navController: NavHostController, automaticStep: Boolean = false
    ) {
        // Clears the flag and returns RESULT_OK with "processInterruption" set, without validating
        // or logging anything.
        if (insuranceStatus.value == "HAS_INSURANCE") {
            insuranceStatus.value = null
            intent.putExtra("processInterruption", true)
            setResult(RESULT_OK, intent)
            finish()
            animateSlideFromLeft()
            return
        }
        this.formJourney = navController
        val count = quotes?.size ?: 0
        // Null when quotes is null. When quotes is set, quoteIndex must lie inside it or get
        // throws.
        val quote = quotes?.get(quoteIndex.intValue)
        // Form fields are matched to this screen by comparing their label with these ids.
        val compatibleScreenId = quote?.fields?.map { it.id } ?: emptyList()
        // Picks compound fields by their errorMessage tag. A CREDIT_CARD field drops out once it
        // already has a selectedValue, so it is not rebuilt below.
        val fieldFilter = formState.value.fields.filter { field ->
            listOf(
                "FIELDSET", "ADDRESS", "CPF_OR_CNPJ", "CREDIT_CARD"
            ).contains(field.errorMessage) && !(field.errorMessage == "CREDIT_CARD" && field.selectedValue != null)
        }
        // First compound field that belongs to the current screen; its trailingIcon form holds the
        // inner fields.
        val insertedTagField =
            fieldFilter.firstOrNull { field -> compatibleScreenId.contains(field.label) }
        // When the screen has a multiline field, the compound field's selectedValue is left
        // untouched further down.
        val n2Field = formState.value.fields.firstOrNull { field ->
            field.isMultiline && compatibleScreenId.contains(field.label)
        }
        var innerForm: FormState? = null
        if (insertedTagField != null && (quote?.fields?.count { field -> field.id == insertedTagField.label }
                ?: 0) > 0) {
            innerForm = insertedTagField.trailingIcon
        }
        val mainFormData = formState.value
        // True when there is no quote or the quote has no fields. Otherwise only the first enabled
        // field that fails validate() is flagged with isShowError, an alert is shown, and the
        // result is false.
        val entry =
            quote?.fields?.map { field -> field.id }?.let { fieldIds ->
                val fields =
                    mainFormData.fields.filter { field -> fieldIds.contains(field.label) }
                val invalidField =
                    fields.firstOrNull { !it.validate() && it.isValidationEnabled.value }

                if (invalidField != null) {
                    invalidField.isShowError = true
                    ValidationUtils.showErrorAlert(
                        0,
                        this,
                        getString(R.string.insurer_form_error),
                        logTag
                    )
                    return@let false
                }

                return@let true
            } ?: true

        // Applies the same check to the compound field's inner form. When both forms fail, two
        // alerts are shown.
        val validField =
            innerForm?.fields?.firstOrNull { !it.validate() && it.isValidationEnabled.value }
                ?.let { invalidField ->
                    invalidField.isShowError = true
                    ValidationUtils.showErrorAlert(
                        0,
                        this,
                        getString(R.string.insurer_form_error),
                        logTag
                    )
                    false
                } ?: true

        val rootFormData = insertedTagField?.trailingIcon
        // Stores the compound field's inner data in its selectedValue before the bundle is built,
        // whatever the validation results are.
        if (n2Field == null && insertedTagField != null) {
            if (insertedTagField is FieldSet) {
                val fields = insertedTagField.fields
                // A FieldSet with no option list or with empty text is cleared to null.
                if (fields == null || insertedTagField.text.isEmpty()) {
                    insertedTagField.selectedValue = null
                } else {
                    // Example: text "car", an option whose id is "car", and a non-empty inner
                    // snapshot give {"id": "car", "fields": snapshot}. With an empty snapshot the
                    // "id" key is left out.
                    val value = HashMap<String, Any?>()
                    if (rootFormData != null && rootFormData.snapshot().isNotEmpty()) {
                        value["id"] =
                            fields.firstOrNull { field -> field.id == insertedTagField.text }?.id
                    }
                    value["fields"] = rootFormData?.snapshot() ?: {}
                    insertedTagField.selectedValue = value
                }
            } else {
                // Fields that are not a FieldSet take the raw inner-form snapshot.
                insertedTagField.selectedValue = rootFormData?.snapshot()
            }
        }
        val mutableBundle = Bundle()
        // The main form is saved first and the inner form second, so an inner value overwrites a
        // main value stored under the same Bundle key.
        formState.value.saveTo(mutableBundle)
        mutableBundle.putString("journey_version", journeyVersion ?: "")
        rootFormData?.saveTo(mutableBundle)

        // The event is logged before the validity check, so failed attempts are recorded as well.
        val eventName = quote?.callToAction?.metrics?.eventName
        eventName?.let { name ->
            AnalyticsTracker.getInstance(this).logEvent(mutableBundle, name)
        }

        Log.i(
            "FORM>>",
            "checkLogicMethod:  valid FORM:$entry valid INNER FORM:$validField"
        )
        if (entry && validField) {
            val sheet = quote?.callToAction?.sheet
            // Shows the screen's confirmation sheet and stops. Advancing happens on a later call
            // made while sheetShown is true.
            if (sheet != null && !sheetShown.value) {
                confirmationBottomSheet.showQuote(sheet, null, null, quote.title, true)
                return
            }
            sheetShown.value = false
            // Example: with 3 screens, index 1 gives 3 != 2 and moves on to the next step, while
            // index 2 gives 3 == 3 and completes the form.
            if (count != quoteIndex.intValue + 1 && !automaticStep) {
                goToNextStep()
            } else {
                onFormComplete()
            }
        }
    }

    /**
     * Special field types open their own picker and return. Any other field opens the generic list
     * only when it has options; otherwise nothing happens.
     */
    fun openComboForField(field: FormField?, parentFieldId: String? = null) {
        // The unchecked cast throws ClassCastException unless inputView is a HashMap; the map is
        // sent only as analytics parameters.
        val currentData = inputView as HashMap<String, Any?>
        Log.i(
            "FORM>>",
            "openCombo: type:${field?.type} title:${field?.title}  innerType:$parentFieldId"
        )
        if (field != null) {
            when (field.type) {
                "INSURANCE_BONUS_CLASS" -> {
                    // Records the field before the sheet opens, so the id of the field being
                    // edited is known while the sheet is up.
                    currentFieldId.value = field.id ?: "field"
                    val selected = bonusIndex.intValue
                    val bonusBinding = bonusBottomSheet.binding
                    // Block and dialog are taken from the sheet's own binding and set back on the
                    // sheet before each show.
                    bonusBottomSheet.setBlock(bonusBinding.block)
                    bonusBottomSheet.setDialog(bonusBinding.dialog)
                    bonusBottomSheet.selected = selected
                    bonusBinding.updateSelection(selected)
                    bonusBottomSheet.show()
                    AnalyticsTracker.getInstance(this).trackScreenWithParams(
                        this,
                        AnalyticsTracker.getScreenName(
                            "bonus-class",
                            R.string.screen_insurance_quote,
                            this
                        ),
                        currentData
                    )
                    return
                }

                "VEHICLE_MODEL" -> {
                    val openIntent = Intent(this, InsurerQuoteSearchVehicleModelActivity::class.java)
                    // "comboId" travels with the search activity so handleComboResult can read it
                    // back and route the result to this field.
                    openIntent.putExtra("comboId", field.id ?: "field")
                    comboLauncher.launch(openIntent)
                    animateSlideFromRight()
                    return
                }

                "INSURANCE_COMPANY" -> {
                    val openIntent = Intent(this, InsurerQuoteSearchCompanyActivity::class.java)
                    openIntent.putExtra("comboId", field.id ?: "field")
                    comboLauncher.launch(openIntent)
                    animateSlideFromRight()
                    return
                }

                "DATE_RANGE", "DATE" -> {
                    // parentFieldId tells a range field whether its start or its end is being
                    // picked.
                    openDatePicker(field, parentFieldId)
                    return
                }

                "DAY_OF_MONTH" -> {
                    // Same flow as the bonus sheet, but no screen is tracked.
                    currentFieldId.value = field.id ?: "field"
                    val selected = dayIndex.intValue
                    val wheelBinding = numberWheelBottomSheet.binding
                    numberWheelBottomSheet.setBlock(wheelBinding.block)
                    numberWheelBottomSheet.setDialog(wheelBinding.dialog)
                    numberWheelBottomSheet.selected = selected
                    numberWheelBottomSheet.show()
                    return
                }

                "CHASSI" -> {
                    // CHASSI and RENAVAM fields open only a help image and never collect a value
                    // here.
                    customImageBottomSheet.populate(
                        mapOf(
                            "title" to R.string.dut_help_title,
                            "description" to R.string.dut_help_description,
                            "image" to R.drawable.dut_sample
                        )
                    )
                    return
                }

                "RENAVAM" -> {
                    customImageBottomSheet.populate(
                        mapOf(
                            "title" to R.string.renavam_help_title,
                            "description" to R.string.renavam_help_description,
                            "image" to R.drawable.renavam_sample
                        )
                    )
                    return
                }
            }
        }

        if (field != null) {
            val options = field.options
            if (options != null) {
                currentFieldId.value = field.id ?: "field"
                // The shared selector is reused, so its items and title are overwritten for every
                // field.
                comboSelectorView.items = options
                val selector = comboSelectorView
                val bottomSheetTitle = field.sheetTitle
                selector.title = bottomSheetTitle
                selector.binding.setTitle(bottomSheetTitle)
                comboSelectorView.showOn(this, null)
                // Builds the screen name from the slugified sheet title, prefixed with "list/".
                AnalyticsTracker.getInstance(this).trackScreenWithParams(
                    this,
                    AnalyticsTracker.getScreenName(
                        "list/" + CurrencyFormatter.slugify(field.sheetTitle, false),
                        R.string.screen_insurance_quote,
                        this
                    ),
                    currentData
                )
            }
        }
    }

    private fun openDatePicker(field: FormField, parentFieldId: String?) {
        // Ignores repeated taps while a picker fragment is still attached.
        if (datePicker?.isAdded == true) return

        // Changes the default locale for the whole process, not only for this picker.
        Locale.setDefault(Locale("pt", "BR"))
        datePicker = null

        // Only range parts ("start"/"end") change currentFieldId; single-date fields leave it as
        // it was.
        parentFieldId?.let { currentFieldId.value = it }

        // "start" uses startTitle, "end" uses endTitle, and anything else uses title, or "" when
        // title is null.
        val startTitle = when (parentFieldId) {
            "start" -> field.startTitle
            "end" -> field.endTitle
            else -> field.title ?: ""
        }

        val config = MaterialDatePicker.Builder.datePicker().setTitleText(startTitle)
            .setInputMode(MaterialDatePicker.INPUT_MODE_CALENDAR).build()

        datePicker = config
        config.show(supportFragmentManager, "DATE_PICKER")
        // State local to this picker instance, created with both dates null.
        val value = mutableStateOf(FormDateRangeBody(null, null))
        config.addOnPositiveButtonClickListener { selection ->
            // The picker's selection is UTC midnight of the chosen day, passed on as an ISO date.
            val isoString = SimpleDateFormat("yyyy-MM-dd", Locale.US)
                .apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(selection))
            var newValue = isoString

            // Only a DATE_RANGE field with a parentFieldId of "start" or "end" gets a formatted
            // range; every other case keeps the ISO string.
            if (field.type == "DATE_RANGE") {
                when (parentFieldId) {
                    "start" -> {
                        // Update start date (value) while keeping end date (expires)
                        val expires = value.value.endDate
                        value.value = value.value.copy(startDate = isoString)
                        newValue = CurrencyFormatter.formatDateRange(isoString, expires)
                    }

                    "end" -> {
                        // Update end date (expires) while keeping start date (value)
                        val start = value.value.startDate
                        value.value = value.value.copy(endDate = isoString)
                        newValue = CurrencyFormatter.formatDateRange(start, isoString)
                    }
                }
            }

            // Writes the text directly on the FormField and also on the matching form field, keyed
            // by parentFieldId when one is given, else by the field id.
            field.text = newValue
            updateFieldValue(parentFieldId ?: field.id, newValue)
        }
    }

    /**
     * Looks the field up on the current screen by type when innerType is given, otherwise by id.
     */
    fun openPropertyCombo(formId: String, id: String, innerType: String? = null) {
        Log.i("FORM>>", "openPropertyCombo: formId:$formId id:$id  type:$innerType")
        val field =
            quotes?.get(quoteIndex.intValue)?.fields?.firstOrNull { if (innerType != null) it.type == innerType else it.id == id }
        propertyFormId.value = formId
        currentFieldId.value = id
        field?.properties?.options?.addressType?.filter { it.id == null }
        // The "state" combo lists every entry of BrazilStates as an option with a null id.
        val options = if (id == "state") {
            BrazilStates.states.map { FormOption(null, it) }
        } else {
            field?.options
        }
        val label =
            if (id == "state") field?.properties?.titles?.state else field?.title
        val comboIntent = Intent(this, InsurerQuoteSearchValueActivity::class.java)
        comboIntent.putExtra("title", label)
        comboIntent.putExtra("comboId", id)
        // When the field has no options, the extra is put with a null list.
        comboIntent.putParcelableArrayListExtra("options", options?.let { ArrayList(it) })
        comboIntent.putExtra("REQUEST_CODE", 201)
        comboLauncher.launch(comboIntent)
    }

    /**
     * Handles the topmost open layer first: confirmation, bonus and image sheets, then the two
     * combo views, then one form screen. It finishes only when none of these apply.
     */
    override fun onBackPressed() {
        if (confirmationBottomSheet.open) {
            confirmationBottomSheet.hide()
            return
        }

        if (bonusBottomSheet.open) {
            bonusBottomSheet.hide()
            return
        }

        if (customImageBottomSheet.open) {
            customImageBottomSheet.hide()
            return
        }

        if (comboSelectorView.expanded) {
            comboSelectorView.animateIn(true)
            return
        }

        if (getComboHelper().expanded) {
            getComboHelper().animateIn(true)
            return
        }

        // popBackStack returns true only when it actually popped. The view-model stack is then
        // shortened too, so quoteIndex stays equal to its size.
        if (formJourney != null && formJourney!!.popBackStack()) {
            formViewModel.stack.apply { removeAt(lastIndex) }
            val stackSize = formViewModel.stack.size
            quoteIndex.intValue = stackSize
            hasZipCodeField.value = quotes?.get(quoteIndex.intValue)?.fields?.any { field ->
                field.type == "ZIPCODE"
            }
            return
        }
        // Finishes with the slide animation before delegating to the default back handling.
        finish()
        animateSlideFromLeft()
        super.onBackPressed()
    }

    /**
     * Pushes one stack entry and makes quoteIndex the new stack size, then navigates from the
     * current route to the next one.
     */
    fun goToNextStep() {
        val count = quotes?.size ?: 0
        val stack = formViewModel.stack
        stack.add("")
        quoteIndex.intValue = stack.size
        // Uses "CONTINUAR" when the next screen has no call-to-action title.
        buttonTitle.value = quotes?.get(quoteIndex.intValue)?.callToAction?.title ?: "CONTINUAR"
        hasZipCodeField.value = quotes?.get(quoteIndex.intValue)?.fields?.any { field ->
            field.type == "ZIPCODE"
        }
        // Each screen route ("screen0", "screen1", ...) points to the route of the following screen
        val nextRoutes = LinkedHashMap<String, String>()
        // Example: with 3 screens the map holds screen0→screen1, screen1→screen2 and
        // screen2→screen3.
        var i = 0
        while (i < count) {
            val route = "screen$i"
            i++
            nextRoutes[route] = "screen$i"
        }
        val currentRoute = formJourney?.currentBackStackEntry?.destination?.route
        val nextRoute = nextRoutes[currentRoute]
        // Navigates only when the current route appears in the map; launchSingleTop prevents
        // stacking a copy of a destination that is already on top.
        if (nextRoute != null) {
            formJourney?.navigate(nextRoute) { launchSingleTop = true }
        }
    }

    /**
     * Resets navigation state for a new list of screens; loading is hidden only when the list is
     * non-null.
     */
    fun setQuotes(newQuotes: List<FormQuote>?) {
        val z: Boolean = newQuotes != null
        if (z) hideLoading()
        formViewModel.stack.clear()
        formViewModel.stack.size
        quoteIndex.intValue = 0
        hasZipCodeField.value = false
        // A null list counts as one screen here, giving 0.
        lastQuoteIndex.intValue = (newQuotes?.size ?: 1) - 1
        quotes = newQuotes
        // An empty or null newQuotes yields the default title.
        buttonTitle.value = newQuotes?.getOrNull(quoteIndex.intValue)?.callToAction?.title ?: "CONTINUAR"
        hasQuotes.value = z
    }

    /**
     * On a matching chassi reply, only the keyboard and the loading indicator are dismissed here.
     */
    @Subscribe
    fun onEvent(vinResponse: VehicleByChassiSuccess) {
        if (vinResponse.request == this.vinRequest) {
            hideKeyboard()
            hideLoading()
        }
    }

    @Subscribe
    fun onEvent(vinRequestError: VehicleByChassiFailure) {
        if (vinRequestError.request == this.vinRequest) {
            // Flags the first field tagged "CHASSI" in errorMessage before the request error is
            // shown.
            val invalidField = formState.value.fields
                .firstOrNull { it.errorMessage == "CHASSI" }
            invalidField?.isShowError = true
            hideLoading()
            ValidationUtils.showRequestError(this, vinRequestError, 1, logTag)
        }
    }

    @Subscribe
    fun onEvent(zipCodeResponse: InsurerAddressResponse) {
        if (zipCodeResponse.request == this.zipCodeRequest) {
            hideLoading()
            // The returned address is published through inputError for the UI to read.
            inputError.value = zipCodeResponse.insurerAddress
        }
    }

    @Subscribe
    fun onEvent(zipCodeRequestError: InsurerZipCodeFailure) {
        if (zipCodeRequestError.request == this.zipCodeRequest) {
            inputError.value = null
            hideLoading()
            ValidationUtils.showRequestError(this, zipCodeRequestError, 1, logTag)
        }
    }

    fun startVinRequest(vinNumber: String) {
        // Needs both a value that passes isValidVin and at least 17 characters; otherwise no
        // request is sent and no loading indicator shown.
        if (!ValidationUtils.isValidVin(vinNumber) || vinNumber.length < 17) return
        showLoading()
        // The request is stored before posting, so a reply delivered synchronously still matches
        // it.
        this.vinRequest = SessionTokenHolder(vinNumber)
        EventBus.getDefault().post(this.vinRequest)
    }

    fun startZipCodeRequest(zipCode: String) {
        // Example: "12345678" is sent; a 7-character value clears the stored address and sends
        // nothing.
        if (zipCode.length != 8) {
            inputError.value = null
            return
        }
        hideKeyboard()
        showLoading()
        this.zipCodeRequest = InsurerZipCodeRequest(zipCode)
        EventBus.getDefault().post(this.zipCodeRequest)
    }

    /**
     * Searches top-level fields by label first, then one level into each trailingIcon form. Only
     * the first match changes; null or empty text and a null value leave their properties as they
     * were.
     */
    fun updateFieldValue(fieldId: String?, newText: String?, newValue: Any? = null) {
        var filter =
            formState.value.fields.filter { it.label == fieldId }
        if (filter.isEmpty()) filter = formState.value.fields.flatMap { field ->
            field.trailingIcon?.fields?.filter { it.label == fieldId } ?: emptyList()
        }
        if (filter.isNotEmpty()) {
            if (newText?.isNotEmpty() == true) filter.first().text = newText
            if (newValue != null) filter.first().selectedValue = newValue
        }
        Log.i(
            "FORM>>",
            "updateFieldValue: id=$fieldId or currentCombo:${currentFieldId.value}, value=$newText, complex=${newValue} \n-->filter=$filter"
        )
    }

    companion object {

        /**
         * Ignores every result except RESULT_OK. The value is chosen as the MODEL_EXTRA parcel
         * first, then VALUE_INT_EXTRA when it is 0 or more, then VALUE_STRING_EXTRA.
         */
        fun handleComboResult(
            activity: BaseInsurerQuoteActivity,
            result: ActivityResult
        ) {
            val data = result.data
            if (result.resultCode == Activity.RESULT_OK) {
                val searchText = data?.getStringExtra("SEARCH_EXTRA")
                // getLongExtra returns -1 when the key is absent; this is null only when there is
                // no data at all.
                var simpleText: Any? = data?.getLongExtra("VALUE_INT_EXTRA", -1L)
                val intOrText = data?.getStringExtra("VALUE_STRING_EXTRA")
                val originalFieldId = data?.getStringExtra("comboId")
                if (data?.extras?.containsKey("VEHICLE_EXTRA") == true) {
                    // From TIRAMISU onward the typed getParcelableExtra overload is used; older
                    // releases use the untyped one.
                    activity.vehicle.value = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data.getParcelableExtra(
                        "VEHICLE_EXTRA",
                        Vehicle::class.java
                    )
                    else data.getParcelableExtra<Vehicle>("VEHICLE_EXTRA")
                }
                val complexValue = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) data?.getParcelableExtra(
                    "MODEL_EXTRA",
                    VehicleModelValue::class.java
                )
                else data?.getParcelableExtra<VehicleModelValue>("MODEL_EXTRA")

                // Example: an int extra of -1 with string "abc" yields "abc", while an int extra
                // of 5 yields 5L.
                if (complexValue != null) simpleText = complexValue
                else if (simpleText == null || (simpleText as Long) < 0L) simpleText = intOrText

                activity.updateFieldValue(originalFieldId, searchText, simpleText)
            }
        }

        /**
         * For each field that has an inner form, collects the inner fields whose label equals
         * field's id. It returns the last such list, which may be empty, or null when no field has
         * an inner form.
         */
        fun findCombosForField(
            field: FormField?,
            otherFields: ArrayList<BaseField>
        ): ArrayList<BaseField>? =
            otherFields.mapNotNull { baseField ->
                baseField.trailingIcon?.fields?.let { innerFields ->
                    ArrayList(innerFields.filter { innerField -> innerField.label == field?.id })
                }
            }.lastOrNull()
    }
}
