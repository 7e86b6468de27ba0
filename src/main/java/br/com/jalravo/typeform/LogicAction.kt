/*
 * Serializable action joining a kind, details and condition, each defaulting to null.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.Serializable

@Serializable
data class LogicAction(
  val action: LogicActionType? = null,
  val details: LogicDetails? = null,
  val condition: LogicCondition? = null,
)
