/*
 * Wraps an optional API error and its display text as one checkout event, with value equality on
 * both fields, so events built from the same error and message compare and hash alike.
 */
package app.form

import errors.ApiError

/**
 * Error event on the checkout event stream; two instances are equal when both the error and the
 * message match.
 */
class CheckoutError(
    val errorEvent: ApiError?,
    val message: String,
) : CheckoutEvent() {
    public override fun toString(): String {
        return "Error(errorEvent=" + errorEvent + ", message=" + message + ")"
    }

    public override fun hashCode(): Int {
        // A null error hashes as 0, so for example two instances with no error and the same
        // message hash alike.
        return (errorEvent?.hashCode() ?: 0) * 31 + message.hashCode()
    }

    public override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is CheckoutError) {
            return false
        }
        if (errorEvent != other.errorEvent) {
            return false
        }
        if (message != other.message) {
            return false
        }
        return true
    }
}
