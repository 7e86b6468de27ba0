package app.fueling

import api.ApiError

/**
 * Error event carrying an optional API error and the text to show; message is always set even when
 * errorEvent is null.
 */
data class Error(
    val errorEvent: ApiError?,
    val message: String,
) : FuelViewState()
