/*
 * The caller computes each flag; isSatisfied only requires all three to be true.
 */
package validation

/** The new-password rules of the sign-up form: a letter, a digit and at least six characters. */
data class PasswordCriteria(val hasLetter: Boolean, val hasDigit: Boolean, val hasMinLength: Boolean) {
    fun isSatisfied(): Boolean = hasLetter && hasDigit && hasMinLength
}
