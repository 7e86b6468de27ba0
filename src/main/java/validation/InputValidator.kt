/*
 * matches reads only its first argument; the second is never used. Each kind maps to one rule, and
 * any kind not listed only needs non-empty text, so a new kind accepts anything typed until it
 * gets its own branch.
 */
package validation

import app.ui.components.DocumentValidationListener
import app.util2.ValidationUtils

/**
 * The form fields' validators, one class selected by [kind] (the callers build it as
 * `InputValidator(kind)`): [matches] gets the field's raw text and its masked text.
 */
class InputValidator(private val kind: Int) : DocumentValidationListener {

    override fun matches(first: String?, second: String?): Boolean {
        val text = first.orEmpty()
        // Keeps digits and '*'. For example, "(11) 9****-1234" keeps 11 characters and passes the
        // phone rule.
        val digits = text.filter { it.isDigit() || it == '*' }
        // Kind 25 chooses by raw length: eleven characters or fewer are checked as a CPF, anything
        // longer as a CNPJ. Kind 28 counts every character, not only digits.
        return when (kind) {
            // full names (account e-mail sign-up, vehicle owner)
            0, 8 -> text.isNotBlank() && ValidationUtils.containsLetter(text)
            // new password: a letter, a digit and six characters
            7 -> text.matches(".*[a-zA-Z].*".toRegex()) && text.matches(".*[0-9].*".toRegex()) && text.length >= 6
            // CPF (vehicle owner, document owner)
            9, 27 -> ValidationUtils.isValidCpf(text)
            // e-mail (user edit, forgot password, send receipt)
            10, 24, 29 -> ValidationUtils.isValidEmail(text)
            // phone with area code; a masked number keeps its '*'
            11, 26 -> digits.length in 10..11
            // insurance quote: CPF or CNPJ
            25 -> if (text.length > 11) ValidationUtils.isValidCnpj(text) else ValidationUtils.isValidCpf(text)
            // CRLV code: eleven digits
            28 -> text.length == 11
            else -> text.isNotEmpty()
        }
    }
}
