/*
 * Serializable button, redirect and sharing settings for a screen, with snake_case keys mapped
 * onto Kotlin property names.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every field defaults to null, so a missing key still decodes, and callers must handle null for
 * each setting.
 */
@Serializable
data class ScreenProperties(
    @SerialName("show_button") val showButton: Boolean? = null,
    @SerialName("button_text") val buttonText: String? = null,
    @SerialName("button_mode") val buttonMode: PropertiesButtonMode? = null,
    @SerialName("redirect_url") val redirectUrl: String? = null,
    @SerialName("share_icons") val shareIcons: Boolean? = null,
    val description: String? = null,
)
