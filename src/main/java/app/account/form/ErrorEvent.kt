/*
 * Error event for the forgot-password flow, holding the API error, an optional message and status
 * code.
 */
package app.account.form

import errors.ApiError

data class ErrorEvent(
    val errorEvent: ApiError?,
    val message: String?,
    val code: Int?
) : ForgotPasswordState() {
    override fun toString(): String = "Error(errorEvent=$errorEvent, message=$message, code=$code)"
}
