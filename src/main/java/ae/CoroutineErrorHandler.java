/*
 * Coroutine context element, stored under the key it is given, whose handleException discards
 * every exception: nothing is logged or rethrown.
 */
package ae;

import kotlin.coroutines.AbstractCoroutineContextElement;
import kotlin.coroutines.CoroutineContext;

import tv.b0_2;

public final class CoroutineErrorHandler extends AbstractCoroutineContextElement implements b0_2 {
    public CoroutineErrorHandler(CoroutineContext.Key key) {
        super(key);
    }

    @Override
    public final void handleException(CoroutineContext coroutineContext, Throwable exception) {
    }
}
