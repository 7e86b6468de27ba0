/*
 * Carries an optional API error and a required message as one tag order event. Equality, hashing
 * and the text form are written out by hand, and both fields are fixed at construction and exposed
 * as plain Java fields.
 */
package app.checkout.model

import errors.ApiError

class TagOrderError(
    @JvmField val errorEvent: ApiError?,
    @JvmField val message: String,
) : TagOrderEvent() {

    /**
     * Equality compares both fields, so two errors with the same message but different ApiError
     * values differ.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is TagOrderError) {
            return false
        }
        // Two errors that both lack an ApiError are equal when their messages match, because ==
        // treats two nulls as equal.
        return errorEvent == other.errorEvent && message == other.message
    }

    override fun hashCode(): Int {
        val errorEvent = this.errorEvent
        // A null error contributes 0, so the hash then equals the message's hash.
        return message.hashCode() + (errorEvent?.hashCode() ?: 0) * 31
    }

    override fun toString(): String {
        // The text reads "Error(" rather than the class name.
        return "Error(errorEvent=" + errorEvent + ", message=" + message + ")"
    }
}
