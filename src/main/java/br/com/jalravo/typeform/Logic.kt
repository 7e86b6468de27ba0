/*
 * Serializable logic entry whose type, ref and actions all default to null.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.Serializable

@Serializable
data class Logic(
  val type: LogicType? = null,
  val ref: String? = null,
  val actions: List<LogicAction>? = null,
)
