/*
 * One selectable field option whose label is null when absent from input.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.Serializable

@Serializable
data class FieldOption(
    val label: String? = null
)
