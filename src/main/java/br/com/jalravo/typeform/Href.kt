/*
 * Serializable wrapper around one href string, which is null when the JSON omits it.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.Serializable

@Serializable
data class Href(
    val href: String? = null,
)
