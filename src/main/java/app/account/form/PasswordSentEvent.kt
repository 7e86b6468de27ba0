/*
 * Success event with the sent message's title and body, printed as PasswordSent.
 */
package app.account.form

data class PasswordSentEvent(
    val title: String?,
    val body: String?
) : ForgotPasswordState() {
    override fun toString(): String = "PasswordSent(title=$title, body=$body)"
}
