package br.com.jalravo.typeform

import kotlinx.serialization.Serializable

/**
 * Page to open when a response can't be shown in the app; a missing key decodes as null.
 */
@Serializable
data class FallbackUrl(
    val url: String? = null,
)
