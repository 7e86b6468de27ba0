/*
 * Action kinds a logic action may name; kotlinx.serialization maps each to its lowercase wire
 * name, such as "jump".
 */
package br.com.jalravo.typeform

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LogicActionType {
    @SerialName("jump") JUMP,
    @SerialName("set") SET,
    @SerialName("add") ADD,
    @SerialName("subtract") SUBTRACT,
    @SerialName("multiply") MULTIPLY,
    @SerialName("divide") DIVIDE,
}
