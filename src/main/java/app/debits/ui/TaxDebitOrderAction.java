/*
 * Wraps a nullable callback and an order so that a no-argument call can later hand the order to
 * the callback; with no callback it does nothing and still returns Unit.
 */
package app.debits.ui;

import br.com.dormerix.zonaazul.model.TaxDebitOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

// Passes the order to the callback, if there is one.
public final class TaxDebitOrderAction implements Function0 {

    /**
     * Both switch branches do the same thing, so the value of kind does not change the result.
     */
    public final int kind;

    public final Function1 callback;

    /**
     * Captured at construction and passed unchanged on each invoke, so repeated calls deliver the
     * same order.
     */
    public final TaxDebitOrder order;

    public TaxDebitOrderAction(Function1 callback, TaxDebitOrder order, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.order = order;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                Function1 callback = this.callback;
                if (callback != null) {
                    callback.invoke(this.order);
                }
                break;
            default:
                Function1 callback2 = this.callback;
                if (callback2 != null) {
                    callback2.invoke(this.order);
                }
                break;
        }
        return Unit.INSTANCE;
    }
}
