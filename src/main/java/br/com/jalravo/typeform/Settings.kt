/*
 * Models a form's settings for kotlinx.serialization, mapping the snake_case JSON keys to Kotlin
 * properties through SerialName.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Every property is nullable and defaults to null, so decoding still succeeds when any key is
 * absent, and whether null defaults are written out depends on the Json encoder's configuration.
 */
@Serializable
data class Settings(
    val language: String? = null,

    @SerialName("is_public")
    val isPublic: Boolean? = null,

    @SerialName("progress_bar")
    val progressBar: String? = null,

    @SerialName("show_progress_bar")
    val showProgressBar: Boolean? = null,

    @SerialName("show_typeform_branding")
    val showTypeformBranding: Boolean? = null,

    @SerialName("show_time_to_complete")
    val showTimeToComplete: Boolean? = null,

    @SerialName("hide_navigation")
    val hideNavigation: Boolean? = null,
    val meta: SettingsMeta? = null,

    @SerialName("redirect_after_submit_url")
    val redirectAfterSubmitURL: String? = null,

    @SerialName("google_analytics")
    val googleAnalytics: String? = null,

    @SerialName("facebook_pixel")
    val facebookPixel: String? = null,

    @SerialName("google_tag_manager")
    val googleTagManager: String? = null)
