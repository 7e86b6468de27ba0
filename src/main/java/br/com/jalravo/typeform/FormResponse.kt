/*
 * Serializable form response; snake_case JSON keys map to these fields, each defaulting to null so
 * absent keys still decode.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class FormResponse(
    @SerialName("external_id") val externalId: String? = null,
    val data: String? = null,
    @SerialName("generate_url") val generateUrl: String? = null,
    @SerialName("fallback_url") val fallbackUrl: FallbackUrl? = null
)
