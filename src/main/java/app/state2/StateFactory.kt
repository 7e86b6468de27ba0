/*
 * Each call builds a new object based on kind. Kind 0 wraps value in t_2, and kind 1 makes a state
 * that replaces null with an empty string. Any other kind makes a state holding value unchanged.
 */
package app.state2

import androidx.compose.runtime.mutableStateOf
import i7.t_2

class StateFactory(
    val value: String?,
    val kind: Int,
) : () -> Any? {
    override fun invoke(): Any? {
        if (kind == 0) {
            return t_2(value)
        }
        if (kind == 1) {
            return mutableStateOf(value ?: "")
        }
        if (kind == 2) {
            return mutableStateOf(value)
        }
        return mutableStateOf(value)
    }
}
