/*
 * Immutable snapshot of the account form's nine text fields, with termsAccepted stored as a
 * string.
 */
package app.account.form

data class AccountFormState(
    val name: String,
    val email: String,
    val document: String,
    val telephone: String,
    val password: String,
    val confirmPassword: String,
    val birthdate: String,
    val unspecified: String,
    val termsAccepted: String,
)
