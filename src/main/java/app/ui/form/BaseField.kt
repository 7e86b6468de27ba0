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
     * This stays null until Content has been composed, and hideKeyboard does nothing before then.
     */
    private var keyboardController: SoftwareKeyboardController? = null
    /**
     * These are Compose state holders, so composables reading them recompose when setters change
     * them. errorMessage is a plain field and does not trigger recomposition.
     */
    private val text: MutableState<String> = mutableStateOf("")
    private val selectedValue : MutableState<Any?> = mutableStateOf(null)
    private val hint: MutableState<String?> = mutableStateOf(null)
    private val placeholder: MutableState<String?> = mutableStateOf(null)
    private val validationEnabled: MutableState<Boolean> = mutableStateOf(true)
    private var errorMessage: String? = null
    private val showError: MutableState<Boolean> = mutableStateOf(false)

    @Composable
    open fun Content() {
        keyboardController = LocalSoftwareKeyboardController.current
    }

    open fun getText(): String {
        return text.value
    }

    open fun getSelectedValue(): Any? {
        return selectedValue.value
    }

    abstract fun getLabel(): String

    fun isShowError(): Boolean {
        return showError.value
    }

    open fun isRequired(): Boolean {
        return false
    }

    open fun getTrailingIcon(): FormState? {
        return null
    }

    open fun getHint(): String? {
        return hint.value
    }

    open fun getPlaceholder(): String? {
        return placeholder.value
    }

    open fun isMultiline(): Boolean {
        return false
    }

    open fun isMasked(): Boolean {
        return false
    }

    open fun getOptions(): List<ValidationMessage>? {
        return null
    }

    open fun getErrorMessage(): String? {
        return errorMessage
    }

    fun isValidationEnabled(): Boolean {
        return validationEnabled.value
    }

    fun hideKeyboard() {
        keyboardController?.hide()
    }

    open fun setText(text: String) {
        this.text.value = text
    }

    open fun setSelectedValue(value: Any?) {
        this.selectedValue.value = value
    }

    fun setShowError(showError: Boolean) {
        this.showError.value = showError
    }

    open fun setPlaceholder(placeholder: String?) {
        this.placeholder.value = placeholder
    }

    fun setError(
        placeholder: String,
        errorMessage: String?
    ) {
        this.setShowError(true)
    }

    fun validate(): Boolean {
        // Null rules mean nothing to check and the field passes; an empty list also passes. Every
        // rule runs even after one fails, so each failing rule calls setError before the result is
        // combined.
        val inputItems = this.getOptions() ?: return true
        val output = mutableListOf<Boolean>()

        inputItems.forEach { type ->
            when (type) {
                is RequiredFieldMessage -> {
                    output.add(
                        if (
                            (this.getText().isEmpty() && this.getSelectedValue() == null)
                            || this.getText() == "false"
                        ) {
                            (if (this.isValidationEnabled()) {
                                this.setError(
                                    this.getLabel(),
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
                    output.add(
                        if (this.getText().isEmpty() || this.getText().length < 8) {
                            if (this.isValidationEnabled()) {
                                this.setError(
                                    this.getLabel(),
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
                    // Exactly 11 characters are checked as a CPF and exactly 14 as a CNPJ. For
                    // those two lengths the result comes straight from ValidationUtils, and
                    // setError is only reached for other lengths.
                    output.add(
                        when {
                            this.getText().length == 11 -> {
                                ValidationUtils.isValidCpf(this.getText())
                            }
                            else -> {
                                if(this.getText().length == 14) {
                                    ValidationUtils.isValidCnpj(this.getText())
                                } else if(this.isValidationEnabled()) {
                                    this.setError(
                                        this.getLabel(),
                                        type.message
                                    )
                                    false
                                } else true
                            }
                        }
                    )
                }
                is CpfMessage -> {
                    val value = this.getText()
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
                                // digits.
                                val base = value.substring(0, 9)
                                val firstDigit = ValidationUtils.computeWeightedCheckDigit(
                                    base,
                                    arrayListOf(2, 3, 4, 5, 6, 7, 8, 9, 10)
                                )
                                val withFirstDigit = base + firstDigit
                                value == base + firstDigit + ValidationUtils.computeWeightedCheckDigit(
                                    withFirstDigit,
                                    arrayListOf(3, 4, 5, 6, 7, 8, 9, 10, 11, 2)
                                )
                            }
                        }
                    } else {
                        false
                    }
                    output.add(
                        if (isValid) {
                            true
                        } else {
                            if(this.isValidationEnabled()) {
                                this.setError(
                                    this.getLabel(),
                                    type.text
                                )
                                false
                            } else true
                        }
                    )
                }

                is ExpirationDateMessage -> {
                    val value = this.getText()
                    // Expects MMYY; the date stays valid until the last day of that month
                    var isValid = false
                    // The year is always read as 20YY, so "9912" is taken as 2012.
                    if (value.length == 4) {
                        val format = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())
                        val date = String.format(
                            Locale.getDefault(),
                            "01/%s/20%s",
                            value.substring(0, 2),
                            value.substring(2)
                        )
                        // Example: "0326" becomes "01/03/2026". Adding one month and subtracting
                        // one day gives 31/03/2026 at midnight, and the current time must fall
                        // before that instant. Inputs that are not four characters long, or that
                        // fail to parse, stay invalid.
                        if (ValidationUtils.isValidDatePattern(date, format)) {
                            try {
                                val parsed = format.parse(date)
                                if (parsed != null) {
                                    val lastDay = Calendar.getInstance()
                                    lastDay.time = parsed
                                    lastDay.add(Calendar.MONTH, 1)
                                    lastDay.add(Calendar.DAY_OF_MONTH, -1)
                                    isValid = Calendar.getInstance().before(lastDay)
                                }
                            } catch (e: ParseException) {
                                e.printStackTrace()
                            }
                        }
                    }
                    output.add(
                        if (isValid) {
                            true
                        } else {
                            if(this.isValidationEnabled()) {
                                this.setError(
                                    this.getLabel(),
                                    type.text
                                )
                                false
                            } else true
                        }
                    )
                }

                is VinMessage -> {
                    output.add(
                        if (ValidationUtils.isValidVin(this.getText()) && !this.isShowError()) {
                            true
                        } else {
                            if(this.isValidationEnabled()) {
                                this.setError(
                                    this.getLabel(),
                                    type.text
                                )
                                false
                            } else true
                        }
                    )
                }

                is EmailMessage -> {
                    output.add(
                        if (Patterns.EMAIL_ADDRESS.matcher(this.getText()).matches()) {
                            true
                        } else {
                            if(this.isValidationEnabled()) {
                                this.setError(
                                    this.getLabel(),
                                    type.text
                                )
                                false
                            } else true
                        }
                    )
                }

                is CnhMessage -> {
                    output.add(
                        if (ValidationUtils.isValidCnh(this.getText())) {
                            true
                        } else {
                            if(this.isValidationEnabled()) {
                                this.setError(
                                    this.getLabel(),
                                    type.text
                                )
                                false
                            } else true
                        }
                    )
                }

                is PhoneMessage -> {
                    output.add(
                        if (
                            this.getText().replace("[^0-9]".toRegex(), "").length >= 10
                        ) {
                            true
                        } else {
                            if(this.isValidationEnabled()) {
                                this.setError(
                                    this.getLabel(),
                                    type.text
                                )
                                false
                            } else true
                        }
                    )
                }

                is CreditCardMessage -> {
                    output.add(
                        if (ValidationUtils.isValidCreditCard(this.getText())) {
                            true
                        } else {
                            if(this.isValidationEnabled()) {
                                this.setError(
                                    this.getLabel(),
                                    type.text
                                )
                                false
                            } else true
                        }
                    )
                }
            }
        }

        // The field is valid only if every rule result is true; one false fails it.
        output.forEach { isValid ->
            if (!isValid) {
                return false
            }
        }

        return true
    }
}
