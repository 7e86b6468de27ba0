/*
 * Holds three shared Compose states, each starting null and untyped, so composables reading one
 * recompose whenever code elsewhere assigns it a new value.
 */
package app.ui.compose

import androidx.compose.runtime.mutableStateOf

abstract class ComposeSharedStates {

    companion object {

        @JvmField
        val primaryState = mutableStateOf<Any?>(null)

        @JvmField
        val secondaryState = mutableStateOf<Any?>(null)

        @JvmField
        val tertiaryState = mutableStateOf<Any?>(null)
    }
}
