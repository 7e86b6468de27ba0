/*
 * Models one condition as an optional operator and its operands, which are kept as untyped raw
 * JSON.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.Serializable

@Serializable
data class LogicCondition(
    val op: LogicConditionOperator?= null,
    val vars: List<JsonElement>?=null,
)
