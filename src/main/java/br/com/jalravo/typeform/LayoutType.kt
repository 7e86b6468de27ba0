/*
 * Layout choices that kotlinx.serialization reads and writes as lowercase strings, such as
 * "split".
 */
package br.com.jalravo.typeform

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class LayoutType {
    @SerialName("split") SPLIT,
    @SerialName("wallpaper") WALLPAPER,
    @SerialName("float") FLOAT,
}
