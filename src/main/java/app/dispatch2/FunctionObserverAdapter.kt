/*
 * Adapts a Kotlin lambda to a lifecycle Observer and forwards each value to it. Equality and
 * hashing use the wrapped lambda, so two adapters around the same lambda compare equal.
 */
package app.dispatch2

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

class FunctionObserverAdapter(private val callback: (Any?) -> Any?) : Observer<Any?>, FunctionAdapter {
    override fun onChanged(value: Any?) {
        callback.invoke(value)
    }

    override fun getFunctionDelegate(): kotlin.Function<*> = callback

    /**
     * Matches any Observer that is also a FunctionAdapter and has an equal delegate, so
     * equality-based lookups can find an existing adapter through a new one.
     */
    override fun equals(other: Any?): Boolean {
        return if (other is Observer<*> && other is FunctionAdapter) {
            callback == other.getFunctionDelegate()
        } else false
    }

    override fun hashCode(): Int {
        return callback.hashCode()
    }
}
