/*
 * Carries the validation limits of one form field, read from JSON by kotlinx.serialization.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Only required must be present; absent snake_case limits decode to null.
 */
@Serializable
data class FieldValidations(
    val required: Boolean,
    @SerialName("max_length")
    val maxLength: Int? = null,
    @SerialName("max_value")
    val maxValue: Int? = null,
    @SerialName("min_value")
    val minValue: Int? = null,
    @SerialName("max_selection")
    val maxSelection: Int? = null,
    @SerialName("min_selection")
    val minSelection: Int? = null
)
