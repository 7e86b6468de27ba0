/*
 * Reports a failed club lead request to the screen, carrying the API error, which may be null, and
 * a message.
 */
package app.ui

import errors.ApiError

data class ClubLeadError(
    val errorEvent: ApiError?,
    val message: String
) : ViewEvent() {

    /**
     * Printed as "Error(...)" rather than the class name, listing both fields.
     */
    override fun toString(): String = "Error(errorEvent=$errorEvent, message=$message)"
}
