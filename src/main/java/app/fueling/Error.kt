/*
 * One-off failure event carrying the API error, if any, plus display text.
 */
package app.fueling

import errors.ApiError

data class Error(
    val errorEvent: ApiError?,
    val message: String,
) : FuelViewState()
