/*
 * Error type under ErrorBase with the same fields as ErrorEvent, and it prints under the same
 * "Error(...)" label.
 */
package app.account.form

import errors.ApiError

data class ErrorState2(
    val errorEvent: ApiError?,
    val message: String?,
    val code: Int?
) : ErrorBase() {
    override fun toString(): String = "Error(errorEvent=$errorEvent, message=$message, code=$code)"
}
