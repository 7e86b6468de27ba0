/*
 * Adapts a one-argument callback to a no-argument click handler. Invoke always passes null to the
 * callback and returns Unit, whatever the kind.
 */
package actions;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Click callback of a vehicle row (dashboard2.VehicleListItem): kind 2 is the row tap, kind 3 the edit icon. Both
 * call the list's callback; the row's lambdas capture nothing but it, so it gets no value.
 */
public final class CallbackAction implements Function0 {
    public final Function1 callback;
    public final int kind;

    public CallbackAction(Function1 callback, int kind) {
        this.callback = callback;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        // A null callback turns the click into a no-op.
        if (this.callback != null) {
            this.callback.invoke(null);
        }
        // A Kotlin Function0 that yields nothing must still hand back Unit.INSTANCE.
        return Unit.INSTANCE;
    }
}
