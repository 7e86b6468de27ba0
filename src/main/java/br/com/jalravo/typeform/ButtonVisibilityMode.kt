/*
 * Serializable button visibility modes, encoded by constant name since none has SerialName.
 */
package br.com.jalravo.typeform

import kotlinx.serialization.Serializable

@Serializable
enum class ButtonVisibilityMode {
    ALWAYS_VISIBLE,
    ALWAYS_INVISIBLE,
    VISIBLE_AFTER_INTERACTION
}
