/*
 * Wraps an optional zero-argument callback so it can be passed where a non-null action is
 * expected. Invoking it runs the callback when one is present, and the kind fixed at construction
 * changes only how a null callback and the return value are handled. Most kinds skip a null
 * callback and return Unit either way. Kinds 11 and 17 call the callback unconditionally. Kind 16,
 * and every kind that reaches default, return Unit after running the callback but null when there
 * is none, so callers that look at the result must accept null for those kinds.
 */
package parking.monthly.ui;


import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class NullableCallbackRunner implements Function0 {
    public final int kind;
    public final Function0 callback;

    /**
     * The kind must match the intended null handling. For example, a runner built with kind 11 and
     * a null callback throws NullPointerException when invoked, whereas kind 0 with a null
     * callback simply does nothing and returns Unit.
     */
    public NullableCallbackRunner(int i, Function0 function0) {
        this.kind = i;
        this.callback = function0;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.kind) {
            // Cases 0 through 10 share this pattern: run the callback if it is non-null, and
            // report Unit whether or not anything ran.
            case 0: {
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 1: {
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 2: {
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 3: {
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 4: {
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 5: {
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 6: {
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 7: {
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 8: {
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 9: {
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            // There is no null check here, so a non-null callback is a precondition for kind 11.
            case 11:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 12: {
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 13: {
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 14: {
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 15: {
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            // The return value tells the caller whether anything ran: Unit after invoking the
            // callback, null when the callback is null.
            case 16: {
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
                return null;
            }
            // Same precondition as case 11: the callback is invoked without checking for null.
            case 17:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 18: {
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 19: {
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 20: {
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            // Cases 21 through 26 have no branch of their own and fall to default, so they return
            // null for a null callback, while 27 and 28 return Unit.
            case 27: {
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            case 28: {
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                }
                return Unit.INSTANCE;
            }
            // Reached by kinds 21 to 26, by values above 28 and by negative values; it behaves
            // exactly like case 16.
            default: {
                Function0 callback = this.callback;
                if (callback != null) {
                    callback.invoke();
                    return Unit.INSTANCE;
                }
                return null;
            }
        }
    }
}
