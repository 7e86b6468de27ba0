/*
 * Immutable value pairing a document string with an email string.
 */
package app.account.form

data class FormState(
    val document: String,
    val email: String
)
