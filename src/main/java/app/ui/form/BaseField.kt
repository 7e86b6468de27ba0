/*
 * Holds one form field's state in Compose mutable states, so the UI recomposes when text,
 * selection, hint, placeholder, error display or visibility change, and checks that state against
 * the field's rules. Subclasses supply label, options, type and the other open properties by
 * overriding them, and call super.Content() so the keyboard controller is taken from composition.
 * validate walks options and treats each recognised rule object as one check. Each failing check
 * calls setError, which turns the error display on, unless validation is disabled, in which case
 * the check counts as passed. The field is valid only when every check passed.
 */
package app.ui.form

import android.util.Patterns

import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.platform.SoftwareKeyboardController

import app.util2.ValidationUtils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

abstract class BaseField {

    /**
     * Null until Content has run inside composition, so hideKeyboard does nothing before the field
     * has been shown at least once.
     */
    private var keyboardController: SoftwareKeyboardController? = null
    /**
     * Starts empty; together with selectedValueState it decides whether RequiredFieldMessage
     * treats the field as filled.
     */
    private val textState: MutableState<String> = mutableStateOf("")
    private val selectedValueState: MutableState<Any?> = mutableStateOf(null)
    private val hintState: MutableState<String?> = mutableStateOf(null)
    private val placeholderState: MutableState<String?> = mutableStateOf(null)
    private val validationEnabledState: MutableState<Boolean> = mutableStateOf(true)
    private val showErrorState: MutableState<Boolean> = mutableStateOf(false)

    /**
     * Subclasses that override this must call super so keyboardController is set; it is read again
     * on every recomposition.
     */
    @Composable
    open fun Content() {
        keyboardController = LocalSoftwareKeyboardController.current
    }

    open var text: String
        get() = textState.value
        set(value) {
            textState.value = value
        }

    /**
     * Kept apart from text so that a field whose choice is not text can still meet
     * RequiredFieldMessage while its text is empty.
     */
    open var selectedValue: Any?
        get() = selectedValueState.value
        set(value) {
            selectedValueState.value = value
        }

    /** The field's key in the form (its name or key where the field has no label of its own). */
    open val label: String?
        get() = name ?: key

    /** The field's key in the form's answers, where it differs from its label. */
    open val name: String? get() = null

    /**
     * Used by label only when name is null; label is null when both are.
     */
    open val key: String? get() = null

    /** The inner form of a composite field (address, document, direct debit). */
    open val form: FormState? get() = null

    var isShowError: Boolean
        get() = showErrorState.value
        set(value) {
            showErrorState.value = value
        }

    open val isRequired: Boolean get() = false

    // A composite field's inner form, under the name its readers use.
    open val trailingIcon: FormState? get() = form

    /**
     * hintState is never written in this class, so this stays null unless a subclass overrides it,
     * as FieldRadio does with its description.
     */
    open val hint: String? get() = hintState.value

    open var placeholder: String?
        get() = placeholderState.value
        set(value) {
            placeholderState.value = value
        }

    open val isMultiline: Boolean get() = false

    /** The field's form type (CPF, ZIPCODE, RENAVAM, CHASSI, ...) where the form gives one. */
    open val type: String? get() = null

    /** Whether the form shows the field now (a field whose visibility rule fails is hidden). */
    val visible: MutableState<Boolean> = mutableStateOf(true)

    open val isMasked: Boolean get() = false

    /** The field's validation rules (RequiredFieldMessage, InvalidDocumentMessage, ...) or its options. */
    open val options: List<Any?>? get() = null

    open var errorMessage: String? = null

    /** Whether validate marks this field; the address form turns it on and off with its own validity. */
    val isValidationEnabled: MutableState<Boolean>
        get() = validationEnabledState

    /** Whether the field's value meets its rules (runs validate, which marks a failing field). */
    fun isValid(): Boolean = validate()

    /** Clears the field's error display (the date fields call it when tapped). */
    fun removeError() {
        // validate never clears the flag, so a field marked by an earlier failed check stays
        // marked after its text becomes valid, until this is called.
        this.isShowError = false
    }

    fun hideKeyboard() {
        keyboardController?.hide()
    }

    /**
     * Turns the error display on. validate calls it once for each failing rule, so a field that
     * fails several rules ends up with the same single flag set.
     */
    fun setError(
        placeholder: String?,
        errorMessage: String?
    ) {
        this.isShowError = true
    }

    /**
     * Returns true at once when options is null. Otherwise every entry is checked in order, even
     * after one has failed, so setError runs for each failing rule, and entries of any other type
     * add nothing. Example: options holding a RequiredFieldMessage and an EmailMessage, with empty
     * text and no selection, give output [false, false] and a false result.
     */
    fun validate(): Boolean {
        val inputItems = this.options ?: return true
        val output = mutableListOf<Boolean>()

        inputItems.forEach { type ->
            when (type) {
                is RequiredFieldMessage -> {
                    // Filled means non-empty text or a non-null selectedValue. The exact text
                    // "false" counts as empty too, even when selectedValue is set.
                    output.add(
                        if (
                            (this.text.isEmpty() && this.selectedValue == null)
                            || this.text == "false"
                        ) {
                            (if (this.isValidationEnabled.value) {
                                // With validation disabled the rule counts as passed and no error
                                // is shown; every rule below follows the same pattern.
                                this.setError(
                                    this.label,
                                    type.message
                                )
                                false
                            } else true)
                        } else {
                            true
                        }
                    )
                }
                is RequiredFieldMessageAlt -> {
                    // Fails for any text shorter than 8 characters. selectedValue is not looked at
                    // here, so a selection alone does not meet this rule.
                    output.add(
                        if (this.text.isEmpty() || this.text.length < 8) {
                            if (this.isValidationEnabled.value) {
                                this.setError(
                                    this.label,
                                    type.message
                                )
                                false
                            } else true
                        } else {
                            true
                        }
                    )
                }
                is InvalidDocumentMessage -> {
                    // Exactly 11 characters are checked as a CPF and exactly 14 as a CNPJ. A value
                    // of either length that passes its check is valid, and any other value
                    // reaches setError.
                    output.add(
                        when {
                            this.text.length == 11 && ValidationUtils.isValidCpf(this.text) -> {
                                true
                            }
                            else -> {
                                if(this.text.length == 14 && ValidationUtils.isValidCnpj(this.text)) {
                                    true
                                } else if(this.isValidationEnabled.value) {
                                    this.setError(
                                        this.label,
                                        type.message
                                    )
                                    false
                                } else true
                            }
                        }
                    )
                }
                is CpfMessage -> {
                    // Unlike InvalidDocumentMessage, this computes the check digits here rather
                    // than calling ValidationUtils.isValidCpf, and it passes type.text rather than
                    // type.message to setError.
                    val value = this.text
                    // Two check digits over the first nine digits; a single repeated digit is rejected
                    val isValid = if (value.length == 11) {
                        when (value) {
                            "00000000000", "11111111111", "22222222222", "33333333333",
                            "44444444444", "55555555555", "66666666666", "77777777777",
                            "88888888888", "99999999999" -> false
                            else -> {
                                // The first check digit is computed over the nine base digits. The
                                // second is computed over those nine plus the first check digit,
                                // with its own ten weights. The value must equal base plus both
                                // digits. The weights run from the last digit back (2 on the last), so
                                // the digits go in reversed.
                                val base = value.substring(0, 9)
                                val firstDigit = ValidationUtils.computeWeightedCheckDigit(
                                    base.reversed(),
                                    arrayListOf(2, 3, 4, 5, 6, 7, 8, 9, 10)
                                )
                                // After reversal the first check digit comes first in the second
                                // pass and so takes weight 2, with the ninth base digit taking 3.
                                val withFirstDigit = base + firstDigit
                                value == base + firstDigit + ValidationUtils.computeWeightedCheckDigit(
                                    withFirstDigit.reversed(),
                                    arrayListOf(2, 3, 4, 5, 6, 7, 8, 9, 10, 11)
                                )
                            }
                        }
                    } else {
                        // Any length other than 11, including empty text, fails the rule.
                        false
                    }
                    output.add(
                        if (isValid) {
                            true
                        } else {
                            if(this.isValidationEnabled.value) {
                                this.setError(
                                    this.label,
                                    type.text
                                )
                                false
                            } else true
                        }
                    )
                }

                is ExpirationDateMessage -> {
                    val value = this.text
                    // Expects MMYY; the date stays valid until the last day of that month
                    var isValid = false
                    // Only exactly four characters are tried; any other length, including empty
                    // text, leaves isValid false.
                    if (value.length == 4) {
                        val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                        // Example: "0927" becomes "01/09/2027"; the two year digits are always
                        // read as a year in the 2000s.
                        val date = String.format(
                            Locale.getDefault(),
                            "01/%s/20%s",
                            value.substring(0, 2),
                            value.substring(2)
                        )
                        if (ValidationUtils.isValidDate(date, format)) {
                            try {
                                val parsed = format.parse(date)
                                if (parsed != null) {
                                    // Adding one month to the first day and then stepping back one
                                    // day gives the month's last day, at midnight because the
                                    // parsed string carries no time. Example: 01/02/2028 becomes
                                    // 01/03/2028, then 29/02/2028.
                                    val lastDay = Calendar.getInstance()
                                    lastDay.time = parsed
                                    lastDay.add(Calendar.MONTH, 1)
                                    lastDay.add(Calendar.DAY_OF_MONTH, -1)
                                    // The comparison is made with the current instant, so the
                                    // value fails from the start of that last day, not after it
                                    // ends.
                                    isValid = Calendar.getInstance().before(lastDay)
                                }
                            } catch (e: ParseException) {
                                // A parse failure leaves isValid false, so the rule fails just as
                                // it does for a malformed date.
                                e.printStackTrace()
                            }
                        }
                    }
                    output.add(
                        if (isValid) {
                            true
                        } else {
                            if(this.isValidationEnabled.value) {
                                this.setError(
                                    this.label,
                                    type.text
                                )
                                false
                            } else true
                        }
                    )
                }

                is VinMessage -> {
                    // A valid VIN still fails while isShowError is on. So once an earlier rule in
                    // options, or an earlier validate call, has marked the field, this rule fails
                    // too until removeError clears the mark.
                    output.add(
                        if (ValidationUtils.isValidVin(this.text) && !this.isShowError) {
                            true
                        } else {
                            if(this.isValidationEnabled.value) {
                                this.setError(
                                    this.label,
                                    type.text
                                )
                                false
                            } else true
                        }
                    )
                }

                is EmailMessage -> {
                    // Uses the platform's email pattern against the whole text; empty text fails.
                    output.add(
                        if (Patterns.EMAIL_ADDRESS.matcher(this.text).matches()) {
                            true
                        } else {
                            if(this.isValidationEnabled.value) {
                                this.setError(
                                    this.label,
                                    type.text
                                )
                                false
                            } else true
                        }
                    )
                }

                is CnhMessage -> {
                    output.add(
                        if (ValidationUtils.isValidCnh(this.text)) {
                            true
                        } else {
                            if(this.isValidationEnabled.value) {
                                this.setError(
                                    this.label,
                                    type.text
                                )
                                false
                            } else true
                        }
                    )
                }

                is PhoneMessage -> {
                    // Only digits are counted, so "(11) 9876-5432" has 10 digits and passes. There
                    // is no upper limit on the count.
                    output.add(
                        if (
                            this.text.replace("[^0-9]".toRegex(), "").length >= 10
                        ) {
                            true
                        } else {
                            if(this.isValidationEnabled.value) {
                                this.setError(
                                    this.label,
                                    type.text
                                )
                                false
                            } else true
                        }
                    )
                }

                is CreditCardMessage -> {
                    output.add(
                        if (ValidationUtils.isValidCreditCard(this.text)) {
                            true
                        } else {
                            if(this.isValidationEnabled.value) {
                                this.setError(
                                    this.label,
                                    type.text
                                )
                                false
                            } else true
                        }
                    )
                }
            }
        }

        // Every entry has already run, and set its error where it failed, before this loop looks
        // for the first false.
        output.forEach { isValid ->
            if (!isValid) {
                return false
            }
        }

        return true
    }
}
