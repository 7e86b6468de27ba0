/*
 * Pairs an optional destination kind with a raw, undecoded JSON value; each is null when missing.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.json.JsonElement
import kotlinx.serialization.Serializable

@Serializable
data class LogicDetailsTo(
    val type: LogicDetailsToType? = null,
    val value: JsonElement? = null)
