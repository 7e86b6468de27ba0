/*
 * An error event for the form screens; as a data class, it compares and hashes on both fields.
 */
package app.form

import errors.ApiError

/**
 * An error event carrying an optional ApiError and a display message.
 */
data class InsurerFormError(
    val errorEvent: ApiError?,
    val message: String
) : app.form.UiEvent() {

    override fun toString(): String = "Error(errorEvent=$errorEvent, message=$message)"
}
