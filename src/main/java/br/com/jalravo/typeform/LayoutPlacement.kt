/*
 * Placement values, serialized as the lowercase strings "left" and "right".
 */
package br.com.jalravo.typeform

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LayoutPlacement {
    @SerialName("left")
    LEFT,

    @SerialName("right")
    RIGHT,
}
