/*
 * Holds process-wide mutable maps in one object, so every caller shares this state; answers and
 * originalVariables nest one map under each outer key.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.json.JsonElement

object Storage {
    val variables: MutableMap<String, JsonElement> = mutableMapOf()
    val hidden: MutableMap<String, String> = mutableMapOf()
    val answers: MutableMap<String, MutableMap<String, Answer>> = mutableMapOf()
    val originalVariables: MutableMap<String, MutableMap<String, JsonElement>> = mutableMapOf()
    val lastFieldRefs: MutableMap<String, String> = mutableMapOf()
}
