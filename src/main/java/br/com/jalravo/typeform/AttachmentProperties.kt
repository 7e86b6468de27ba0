/*
 * Serializable holder for an attachment's optional description, which is null when absent.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.Serializable

@Serializable
data class AttachmentProperties(
    val description: String? = null,
) {
    override fun toString(): String = "AttachmentProperties(description=$description)"
}
