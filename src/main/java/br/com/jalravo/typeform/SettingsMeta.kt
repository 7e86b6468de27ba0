/*
 * Serializable meta settings; each property defaults to null, so JSON that lacks that key still
 * decodes.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class SettingsMeta(
    val title: String? = null,
    @SerialName("allow_indexing") val allowIndexing: Boolean? = null,
    val description: String? = null,
    val image: Href? = null
)
