package activation

import errors.ApiError

data class ErrorState2(
    val errorEvent: ApiError?,
    val message: String,
) : ActivationEvent() {
    /**
     * The string reads "Error" rather than the class name.
     */
    override fun toString(): String = "Error(errorEvent=$errorEvent, message=$message)"
}
