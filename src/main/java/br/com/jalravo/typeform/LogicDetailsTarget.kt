/*
 * Pairs an optional target kind with a raw, undecoded JSON value; each is null when missing.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.Serializable

@Serializable
data class LogicDetailsTarget(
    val type: LogicDetailsTargetType? = null,
    val value: JsonElement? = null)
