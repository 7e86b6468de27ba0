/*
 * Lists the target kinds, each mapped to the lowercase string used in JSON.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LogicDetailsTargetType {
    @SerialName("variable")
    VARIABLE
}
