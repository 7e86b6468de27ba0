/*
 * Names the operand kinds a LogicConditionVar can hold; each one is serialized under its lowercase
 * SerialName string.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LogicConditionVarType {
    @SerialName("field") FIELD,
    @SerialName("hidden") HIDDEN,
    @SerialName("variable") VARIABLE,
    @SerialName("constant") CONSTANT,
    @SerialName("end") END,
    @SerialName("choice") CHOICE
}
