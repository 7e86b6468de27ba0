/*
 * UiEvent carrying an API error and its display text, with value equality written by hand.
 */
package app.form

import errors.ApiError

class ErrorBannerState(
    val errorEvent: ApiError?,
    val message: String,
) : UiEvent() {
    /**
     * Prints under the name Error, not ErrorBannerState.
     */
    public override fun toString(): String {
        return "Error(errorEvent=" + errorEvent + ", message=" + message + ")"
    }

    public override fun hashCode(): Int {
        // Same scheme a data class uses: 31 times the error hash (0 when null) plus the message
        // hash.
        return (errorEvent?.hashCode() ?: 0) * 31 + message.hashCode()
    }

    public override operator fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is ErrorBannerState) {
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
