/*
 * Keeps the account form's fields, the current SignupScreen step and a submit flag in one
 * StateFlow that the UI observes. updateFromUser, updateField and goToStep each rebuild the state
 * and recompute the flag with isStepValid for the step then showing. acceptTerms sets the flag
 * directly instead. goToNextStep moves through SignupScreen in declaration order. The get...Fields
 * methods read the current form into string maps, adding back the "+55" prefix that updateFromUser
 * strips from the phone.
 */
package app.account.form

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import app.util2.PasswordStrength
import app.util2.ValidationUtils
import br.com.dormerix.zonaazul.model.User
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.regex.Pattern
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update

class AccountFormViewModel(
    savedStateHandle: SavedStateHandle,
) :
    ViewModel() {

    companion object {
        /**
         * Checks whether the form meets one step's rules. It lives in the companion and reads
         * nothing but its two arguments.
         */
        private fun isStepValid(step: SignupScreen, state: AccountFormState): Boolean {
            val document = state.document
            val password = state.password
            val email = state.email
            val phone = state.telephone
            val name = state.name
            // Built on each call, so no SimpleDateFormat instance is shared between calls; only
            // EditInfo uses it.
            val dateFormat = SimpleDateFormat("dd/MM/yyyy", Locale.getDefault())

            return when (step) {
                // Login reads the identifier from unspecified, which must pass isValidEmail,
                // isValidCpf or isValidCnpj, and needs only a non-empty password.
                SignupScreen.Login -> {
                    val identifier = state.unspecified
                    (ValidationUtils.isValidEmail(identifier) ||
                            ValidationUtils.isValidCpf(identifier) ||
                            ValidationUtils.isValidCnpj(identifier)) &&
                            password.isNotEmpty()
                }

                SignupScreen.PersonalInfo -> {
                    val isEmailValid = ValidationUtils.isValidEmail(email)
                    val isDocumentValid = (ValidationUtils.isValidCpf(document) ||
                            ValidationUtils.isValidCnpj(document))
                    // Only digits count: "(11) 9876-5432" strips to "1198765432", which has 10
                    // digits and passes; fewer than 10 digits fails.
                    val isPhoneValid = (phone?.replace("[^0-9]".toRegex(), "")?.length ?: 0) >= 10
                    val isNameValid = ValidationUtils.containsLetter(name)

                    isEmailValid && isDocumentValid && isNameValid && isPhoneValid
                }

                SignupScreen.Summary -> {
                    val isEmailValid = ValidationUtils.isValidEmail(email)
                    val isDocumentValid = (ValidationUtils.isValidCpf(document) ||
                            ValidationUtils.isValidCnpj(document))
                    val isPhoneValid = (phone?.replace("[^0-9]".toRegex(), "")?.length ?: 0) >= 10
                    val isNameValid = ValidationUtils.containsLetter(name)
                    // Summary repeats the PersonalInfo rules and also needs termsAccepted to be
                    // exactly "true"; "True" or "false" fail.
                    val terms = state.termsAccepted == "true"

                    isEmailValid && isDocumentValid && isNameValid && isPhoneValid && terms
                }

                SignupScreen.EditInfo -> {
                    val birthdate = state.birthdate
                    val hasValidLength = ValidationUtils.containsLetter(name)
                    val emailValid = ValidationUtils.isValidEmail(email)
                    val phoneDigits = phone.replace("[^0-9]".toRegex(), "")
                    // Phone is optional here: an empty value passes, but "123" fails because it is
                    // non-empty and has only 3 digits.
                    val phoneValid = phoneDigits.length >= 10 || phone.length <= 0
                    // An empty birthdate passes; otherwise it must pass isNotFutureDate with the
                    // dd/MM/yyyy format.
                    val birthdateValid = if (birthdate.length > 0) {
                        ValidationUtils.isNotFutureDate(birthdate, dateFormat)
                    } else {
                        true
                    }
                    hasValidLength && emailValid && phoneValid && birthdateValid
                }

                // Needs an ASCII letter, a digit and at least 6 characters: "abc123" qualifies,
                // "abcdef" lacks a digit and "ab1" is too short.
                SignupScreen.Password -> {
                    // Password validation (letters, digits, min 6 chars)
                    val strength = if (password == null) {
                        PasswordStrength(false, false, false)
                    } else {
                        PasswordStrength(
                            hasLetter = Pattern.matches(".*[a-zA-Z].*", password),
                            hasDigit = Pattern.matches(".*[0-9].*", password),
                            hasMinLength = password.length >= 6
                        )
                    }

                    val canMoveForward = strength.hasLetter && strength.hasDigit &&
                            strength.hasMinLength
                    // Case-sensitive exact match; an empty confirmPassword only matches an empty
                    // password, which already fails the length rule.
                    val passwordsMatch = password == state.confirmPassword
                    canMoveForward && passwordsMatch
                }
            }
        }
    }

    /**
     * Starts with every field empty, terms "false" and submit disabled: on Login, or on the first
     * sign-up step when the screen was opened to create an account (its intent extras reach the
     * handle).
     */
    private val mutableState = MutableStateFlow(
        AccountUserViewState(
            AccountFormState("", "", "", "", "", "", "", "", "false"),
            if (savedStateHandle.get<Boolean>("isRegister") == true || savedStateHandle.get<Boolean>("NEW_USER_EXTRA") == true) SignupScreen.PersonalInfo else SignupScreen.Login,
            false
        )
    )

    /**
     * Read-only view of mutableState for observers; all writes go through this class's methods.
     */
    val state: StateFlow<AccountUserViewState> = mutableState.asStateFlow()

    /**
     * Loads a User into the form, keeping confirmPassword and termsAccepted as they were, then
     * re-checks submit for the current step.
     */
    fun updateFromUser(user: User) {
        mutableState.update { state ->
            val underlying = state.form
            val date =
                if (user.birthdate != null) {
                    val inputFormat = SimpleDateFormat(
                        "yyyy-MM-dd",
                        Locale.getDefault()
                    )
                    val outputFormat = SimpleDateFormat(
                        "dd/MM/yyyy",
                        Locale.getDefault()
                    )
                    val date = try {
                        // A birthdate that does not parse as yyyy-MM-dd is logged and leaves the
                        // birthdate field empty.
                        inputFormat.parse(user.birthdate)
                    } catch (e: ParseException) {
                        e.printStackTrace()
                        null
                    }
                    date?.let {
                        outputFormat.format(it)
                    }
                } else {
                    null
                }
            // Stored as digits only: "1990-12-25" becomes "25/12/1990", then "25121990".
            val dateResult = date?.replace("/", "")

            // unspecified takes the document, falling back to email and then to empty. The phone
            // loses every "+55", so "+5511987654321" becomes "11987654321".
            val newUnderlying = underlying.copy(
                name = user.name ?: "",
                email = user.email ?: "",
                document = user.document ?: "",
                unspecified = user.document ?: user.email ?: "",
                password = user.password ?: "",
                telephone = user.phoneNumber?.replace("+55", "") ?: "",
                birthdate = dateResult ?: ""
            )
            val newState = state.copy(form = newUnderlying)
            newState.copy(isSubmitEnabled = isStepValid(newState.currentScreen, newState.form))
        }
    }

    /**
     * Replaces the field selected by [field] with [value].
     * [field] must be a direct property reference (AccountFormState::fieldName).
     */
    fun updateField(
        value: String,
        field: (AccountFormState) -> String
    ) {

        // Each position is kept or replaced by comparing field to that property's reference. A
        // lambda such as { it.name } equals none of them, so the form stays as it was and only
        // submit is re-checked.
        val newUnderlying = AccountFormState(
            if (field == AccountFormState::name) value else mutableState.value.form.name,
            if (field == AccountFormState::email) value else mutableState.value.form.email,
            if (field == AccountFormState::document) value else mutableState.value.form.document,
            if (field == AccountFormState::telephone) value else mutableState.value.form.telephone,
            if (field == AccountFormState::password) value else mutableState.value.form.password,
            if (field == AccountFormState::confirmPassword) value else mutableState.value.form.confirmPassword,
            if (field == AccountFormState::birthdate) value else mutableState.value.form.birthdate,
            if (field == AccountFormState::unspecified) value else mutableState.value.form.unspecified,
            if (field == AccountFormState::termsAccepted) value else mutableState.value.form.termsAccepted
        )

        // Submit validity is recomputed for whichever step is current, using the new form.
        mutableState.update { state ->
            val newState = state.copy(form = newUnderlying)
            newState.copy(isSubmitEnabled = isStepValid(newState.currentScreen, newState.form))
        }
    }

    /**
     * Turns submit on directly, without isStepValid and without changing termsAccepted. The next
     * updateField, updateFromUser or goToStep recomputes it.
     */
    fun acceptTerms() {
        mutableState.update { currentState ->
            currentState.copy(
                isSubmitEnabled = true
            )
        }
    }

    /**
     * Field values for account creation. The phone gets "+55" back, so "11987654321" is sent as
     * "+5511987654321", and termsAccepted is sent as its string.
     */
    fun getRegistrationFields(): Map<String, String> {
        return mapOf(
            "name" to mutableState.value.form.name,
            "email" to mutableState.value.form.email,
            "document" to mutableState.value.form.document,
            "phoneNumber" to "+55" + mutableState.value.form.telephone,
            "password" to mutableState.value.form.password,
            "termsAccepted" to mutableState.value.form.termsAccepted
        )
    }

    /**
     * Profile edit fields. The birthdate is passed as stored, which is digits only when it came
     * from updateFromUser.
     */
    fun getPersonalInfoFields(): Map<String, String> {
        return mapOf(
            "name" to mutableState.value.form.name,
            "email" to mutableState.value.form.email,
            "phoneNumber" to "+55" + mutableState.value.form.telephone,
            "birthdate" to mutableState.value.form.birthdate
        )
    }

    /**
     * Login fields: the identifier held in unspecified and the password.
     */
    fun getPasswordFields(): Map<String, String> {
        return mapOf(
            "unspecified" to mutableState.value.form.unspecified,
            "password" to mutableState.value.form.password
        )
    }


    /**
     * Switches step with the form untouched and re-validates it against the new step's rules, so
     * submit may flip either way.
     */
    fun goToStep(step: SignupScreen) {
        mutableState.update { state ->
            val newState = state.copy(currentScreen = step)
            newState.copy(isSubmitEnabled = isStepValid(newState.currentScreen, newState.form))
        }
    }

    /** A failed request leaves the form as typed; submit is re-checked for the current step. */
    fun onRequestError() = goToStep(mutableState.value.currentScreen)

    /**
     * Advances to the SignupScreen entry after the current one in declaration order. On the last
     * entry getOrNull gives null and nothing changes.
     */
    fun goToNextStep() {
        val currentState = mutableState.value
        val currentScreen = currentState.currentScreen
        val entries = SignupScreen.entries
        val currentIndex = entries.indexOf(currentScreen)
        val nextScreen = entries.getOrNull(currentIndex + 1)

        nextScreen?.let { screen ->
            goToStep(screen)
        }
    }
}

/** Kotlin copy of the Java state class (its copy$default): fields not named keep their values. */
private fun AccountUserViewState.copy(
    form: AccountFormState = this.form,
    currentScreen: SignupScreen = this.currentScreen,
    isSubmitEnabled: Boolean = this.isSubmitEnabled,
) = AccountUserViewState(form, currentScreen, isSubmitEnabled)
