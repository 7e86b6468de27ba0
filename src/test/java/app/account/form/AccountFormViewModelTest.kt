/*
 * Builds the account form view model from a saved-state map of launch extras, drives it through
 * field updates and step moves, and reads the result from the current value of its state. Each
 * case builds a new form, so no typed value carries over between cases. The step is set before
 * typing because the submit rules depend on the screen the form is on.
 */
package app.account.form

import androidx.lifecycle.SavedStateHandle
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The account form's rules: which step the form starts on and when each step may be submitted. */
@RunWith(RobolectricTestRunner::class)
class AccountFormViewModelTest {
    /**
     * Each pair becomes one entry of the saved state, as a launch extra would. With no pairs the
     * handle is empty, which the first test expects to start on login.
     */
    private fun form(vararg extras: Pair<String, Any?>) = AccountFormViewModel(SavedStateHandle(mapOf(*extras)))

    /**
     * Returns the same model so fields can be typed in a chain. The property reference picks which
     * state field receives the value.
     */
    private fun AccountFormViewModel.type(value: String, field: (AccountFormState) -> String) = apply { updateField(value, field) }

    private val AccountFormViewModel.canSubmit get() = state.value.isSubmitEnabled

    @Test
    fun theFormStartsOnLoginOrOnTheFirstSignUpStep() {
        assertEquals(SignupScreen.Login, form().state.value.currentScreen)
        // Either launch key set to true skips login and opens the first sign-up step.
        assertEquals(SignupScreen.PersonalInfo, form("isRegister" to true).state.value.currentScreen)
        assertEquals(SignupScreen.PersonalInfo, form("NEW_USER_EXTRA" to true).state.value.currentScreen)
    }

    @Test
    fun loginNeedsADocumentOrEmailAndAPassword() {
        assertFalse(form().type("52998224725", AccountFormState::unspecified).canSubmit)
        assertTrue(form().type("52998224725", AccountFormState::unspecified).type("x", AccountFormState::password).canSubmit)
        assertTrue(form().type("ana@example.com", AccountFormState::unspecified).type("x", AccountFormState::password).canSubmit)
        // This document has the same length and shape as the accepted one, yet the test expects it
        // refused. So login checks the document itself, not only its form.
        assertFalse(form().type("12345678900", AccountFormState::unspecified).type("x", AccountFormState::password).canSubmit)
    }

    @Test
    fun personalDataNeedsANameAValidDocumentAndTenPhoneDigits() {
        fun personal(phone: String, document: String = "52998224725") = form("isRegister" to true)
            .type("Ana", AccountFormState::name).type("ana@example.com", AccountFormState::email)
            .type(document, AccountFormState::document).type(phone, AccountFormState::telephone)
        assertTrue(personal("(11) 98765-4321").canSubmit)
        // Nine digits without an area code are refused, while the masked number with its area code
        // passes, so the mask's punctuation is not counted.
        assertFalse(personal("98765-4321").canSubmit)
        assertFalse(personal("11987654321", document = "11111111111").canSubmit)
    }

    @Test
    fun thePasswordNeedsLettersDigitsSixCharactersAndTheSameConfirmation() {
        // Moves one step past personal data before typing, because the password rules apply only
        // on that step.
        fun password(password: String, confirmation: String) = form("isRegister" to true).apply { goToNextStep() }
            .type(password, AccountFormState::password).type(confirmation, AccountFormState::confirmPassword)
        assertTrue(password("abc123", "abc123").canSubmit)
        assertFalse(password("abc123", "abc124").canSubmit)
        // Letters without digits are refused, and so is a mixed password under six characters,
        // even when the confirmation matches.
        assertFalse(password("abcdef", "abcdef").canSubmit)
        assertFalse(password("ab12", "ab12").canSubmit)
    }

    @Test
    fun editingAcceptsAnEmptyPhoneAndBirthdateButNoFutureBirthdate() {
        fun edit(phone: String, birthdate: String) = form().apply { goToStep(SignupScreen.EditInfo) }
            .type("Ana", AccountFormState::name).type("ana@example.com", AccountFormState::email)
            .type(phone, AccountFormState::telephone).type(birthdate, AccountFormState::birthdate)
        assertTrue(edit("", "").canSubmit)
        assertTrue(edit("11987654321", "31/01/1990").canSubmit)
        assertFalse(edit("1198", "").canSubmit)
        // An empty birthdate passes but a future one does not, so a blank optional field skips the
        // date check.
        assertFalse(edit("", "31/01/2999").canSubmit)
    }
}
