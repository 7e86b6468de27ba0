/*
 * Serializable screen record in which only id and ref are required.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.Serializable

/**
 * Any optional key missing from the input decodes to null through its default.
 */
@Serializable
data class Screen(
    val id: String,
    val ref: String,
    val title: String? = null,
    val properties: ScreenProperties? = null,
    val attachment: Attachment? = null,
    val layout: Layout? = null
)
