/*
 * Serializable choice model whose fields all default to null, so omitted keys still decode.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.Serializable

@Serializable
data class FieldPropertyChoice(
    val id: String? = null,
    val ref: String? = null,
    val label: String? = null,
    val attachment: Attachment? = null
)
