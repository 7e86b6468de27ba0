/*
 * Serializable attachment kinds, with SerialName mapping each constant to a lowercase value.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class AttachmentType {
    @SerialName("image")
    IMAGE,
    @SerialName("video")
    VIDEO,
}
