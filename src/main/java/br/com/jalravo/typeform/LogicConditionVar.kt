/*
 * Pairs an optional operand kind with its value, which is kept as untyped raw JSON.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.Serializable

@Serializable
data class LogicConditionVar(
    val type: LogicConditionVarType? = null,
    val value: JsonElement? = null,
)
