/*
 * Serializable media attachment; every field defaults to null, so decoding tolerates any missing
 * key.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.Serializable

@Serializable
data class Attachment(
    val href: String? = null,
    val properties: AttachmentProperties? = null,
    val scale: Double? = null,
    val type: AttachmentType? = null,
)
