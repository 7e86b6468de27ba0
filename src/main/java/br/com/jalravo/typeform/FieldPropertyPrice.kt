/*
 * Serializable price pair of type and value strings, both optional and null by default.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.Serializable

@Serializable
data class FieldPropertyPrice(
    val type: String? = null,
    val value: String? = null
)
