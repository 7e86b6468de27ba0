/*
 * Defers a call: invoke passes the stored long, boxed to Long, to the callback, does nothing when
 * the callback is null, and returns Unit either way.
 */
package parking.monthly.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LongValueCallback implements Function0 {
    public final Function1 callback;
    public final long value;

    public LongValueCallback(Function1 callback, long value) {
        this.callback = callback;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        Function1 callback = this.callback;
        if (callback != null) {
            callback.invoke(value);
        }
        return Unit.INSTANCE;
    }
}
