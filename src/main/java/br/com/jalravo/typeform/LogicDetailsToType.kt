/*
 * Lists the destination kinds, each mapped to its lowercase JSON string; by default, decoding
 * fails on any string not listed here.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LogicDetailsToType {
    @SerialName("field")
    FIELD,
    @SerialName("hidden")
    HIDDEN,
    @SerialName("thankyou")
    THANKYOU
}
