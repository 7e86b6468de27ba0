/*
 * Enumerates logic kinds, serialized as the lowercase strings "field" and "hidden".
 */
package br.com.jalravo.typeform

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LogicType {
    @SerialName("field")
    FIELD,
    @SerialName("hidden")
    HIDDEN
}
