/*
 * Callback that, when invoked, returns a new Compose mutable state holding flag; every kind value,
 * including ones with no branch, gives that same result.
 */
package app.debits.ui

import androidx.compose.runtime.mutableStateOf

class SwitchedFunction0(
    val flag: Boolean,
    val kind: Int,
) : Function0<Any?> {
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                return mutableStateOf(flag)
            }
            1 -> {
                return mutableStateOf(flag)
            }
            2 -> {
                return mutableStateOf(flag)
            }
        }

        return mutableStateOf(flag)
    }
}
