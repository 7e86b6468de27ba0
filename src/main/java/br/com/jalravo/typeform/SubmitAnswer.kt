/*
 * Serializable record of one submitted answer; title, type, required and the raw JSON answer may
 * be null.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class SubmitAnswer(
    val id: String,
    val formId: String,
    val title: String?,
    val ref: String,
    val type: String?,
    val required: Boolean?,
    val answer: JsonElement?
)
