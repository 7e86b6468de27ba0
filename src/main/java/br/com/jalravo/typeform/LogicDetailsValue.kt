/*
 * Pairs an optional value kind with a raw, undecoded JSON value; each is null when missing.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.Serializable

@Serializable
data class LogicDetailsValue(
    val type: LogicDetailsValueType? = null,
    val value: JsonElement? = null)
