/*
 * Serializable holder whose display value defaults to null when the input omits it.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.Serializable

@Serializable
data class Links(
  val display: String? = null,
)
