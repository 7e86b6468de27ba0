/*
 * Serializable layout: attachment must be present, while placement and type default to null.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.Serializable

@Serializable
data class Layout(
    val attachment: Attachment,
    val placement: LayoutPlacement? = null,
    val type: LayoutType? = null
)
