/*
 * Internal serializable payload that combines the form, the hidden and variable maps, an answer
 * list and a library version string.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.Serializable
import kotlinx.serialization.json.JsonElement

@Serializable
internal data class Submit(
    val form: SubmitForm,
    val hidden: Map<String, String>,
    val variables: Map<String, JsonElement>,
    val answers: List<SubmitAnswer>,
    val libVersion: String
)
