/*
 * Failure event of the activation screens: the api error plus the text to show, which the view
 * model always fills in.
 */
package activation

import errors.ApiError

data class ActivationError(
    val error: ApiError?,
    val message: String,
) : ActivationEvent() {
    /**
     * The string reads "Error" rather than the class name.
     */
    override fun toString(): String = "Error(errorEvent=$error, message=$message)"
}
