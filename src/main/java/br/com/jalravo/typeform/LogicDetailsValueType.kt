/*
 * Lists the value kinds; CONSTANT is the only one, and it is read and written as its lowercase
 * JSON string.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LogicDetailsValueType {
    @SerialName("constant")
    CONSTANT
}
