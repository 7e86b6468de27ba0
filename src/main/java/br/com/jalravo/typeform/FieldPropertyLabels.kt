/*
 * Serializable center, left and right label texts, each optional and null by default.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.Serializable

@Serializable
data class FieldPropertyLabels(
    val center: String? = null,
    val left: String? = null,
    val right: String? = null
)
