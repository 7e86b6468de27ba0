/*
 * Enumerates button modes, serialized as "reload", "redirect" and "default_redirect" rather than
 * the constant names.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class PropertiesButtonMode {
    @SerialName("reload")
    RELOAD,

    @SerialName("redirect")
    REDIRECT,

    @SerialName("default_redirect")
    DEFAULT_REDIRECT
}
