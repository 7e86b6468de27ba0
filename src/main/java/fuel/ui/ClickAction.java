/*
 * Click handler that maps its selector to a fixed string key and passes that key as the first
 * argument of the captured callback, with null as the second. Selectors 0 to 11 each have their
 * own key, and any other value sends DELETE.
 */
package fuel.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ClickAction implements Function0 {

    public final int selector;
    public final Function2 callback;

    public ClickAction(final int selector, final Function2 callback) {
        this.selector = selector;
        this.callback = callback;
    }

    @Override
    public Object invoke() {
        switch (selector) {
            case 0: {
                final Function2 function2 = callback;
                // A null callback turns the click into a no-op that still returns Unit.
                if (function2 != null) {
                    function2.invoke("help", null);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 1: {
                final Function2 function2 = callback;
                if (function2 != null) {
                    function2.invoke("add", null);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 2: {
                final Function2 function2 = callback;
                if (function2 != null) {
                    function2.invoke("submit", null);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 3: {
                final Function2 function2 = callback;
                if (function2 != null) {
                    function2.invoke("register_vehicle", null);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 4: {
                // Case 4 passes null for both arguments and skips the null check, so a null
                // callback throws NullPointerException here.
                callback.invoke(null, null);
                return Unit.INSTANCE;
            }
            case 5: {
                final Function2 function2 = callback;
                if (function2 != null) {
                    // Cases 5 and 9 return the callback's own result cast to Unit, so a callback
                    // returning another type throws ClassCastException. With a null callback,
                    // invoke returns null instead of Unit.
                    return (Unit) function2.invoke("pendingOrder", null);
                }
                return null;
            }
            case 6: {
                final Function2 function2 = callback;
                if (function2 != null) {
                    function2.invoke("tag", null);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 7: {
                final Function2 function2 = callback;
                if (function2 != null) {
                    function2.invoke("activate", null);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 8: {
                final Function2 function2 = callback;
                if (function2 != null) {
                    function2.invoke("recharge", null);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 9: {
                final Function2 function2 = callback;
                if (function2 != null) {
                    // Same cast and null-return behaviour as case 5, using the rejectedOrder key.
                    return (Unit) function2.invoke("rejectedOrder", null);
                }
                return null;
            }
            case 10: {
                final Function2 function2 = callback;
                if (function2 != null) {
                    // The keys for 10, 11 and the default are upper case (NEW, EDIT, DELETE),
                    // unlike the keys above, so a callback that compares strings must match that
                    // case exactly.
                    function2.invoke("NEW", null);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            case 11: {
                final Function2 function2 = callback;
                if (function2 != null) {
                    function2.invoke("EDIT", null);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
            // Any selector outside 0 to 11, negatives included, lands here.
            default: {
                final Function2 function2 = callback;
                if (function2 != null) {
                    function2.invoke("DELETE", null);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            }
        }
    }

}
