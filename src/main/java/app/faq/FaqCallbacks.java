/*
 * Turns one stored callback into a no-argument Kotlin function whose kind picks the fixed value it
 * sends: an action string such as "request" or "submit", a Boolean, a LinkType value, or null.
 * Each invocation runs just one branch. The same callback object can therefore be wrapped several
 * times with different kinds, and each wrapper reports its own event.
 */
package app.faq;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import app.listeners2.LinkType;

public final class FaqCallbacks implements Function0 {
    // which of the merged lambdas this instance runs
    public final int kind;
    /**
     * Receives the event value. Most branches skip the call when this is null, so the wrapper does
     * nothing and still returns Unit.
     */
    public final Function1 onEvent;

    public FaqCallbacks(Function1 function1, int i) {
        this.kind = i;
        this.onEvent = function1;
    }

    /**
     * Each branch returns Unit.INSTANCE except kind 4, which returns the callback's own result
     * cast to Unit, or null when there is no callback.
     */
    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Stays null on every path except kind 4 with a non-null callback.
        Unit unit = null;
        Unit unit2 = Unit.INSTANCE;
        Function1 onEvent = this.onEvent;
        switch (this.kind) {
            // Kinds 0, 1 and 22 all send the same "request" string, so choosing among them changes
            // nothing observable here.
            case 0:
                if (onEvent != null) {
                    onEvent.invoke("request");
                }
                return unit2;
            case 1:
                if (onEvent != null) {
                    onEvent.invoke("request");
                }
                return unit2;
            // In the Boolean kinds, 2, 4, 10, 26 and 27 send TRUE, while 3, 9, 24 and 25 send
            // FALSE.
            case 2:
                if (onEvent != null) {
                    onEvent.invoke(Boolean.TRUE);
                }
                return unit2;
            case 3:
                if (onEvent != null) {
                    onEvent.invoke(Boolean.FALSE);
                }
                return unit2;
            case 4:
                if (onEvent != null) {
                    unit = (Unit) onEvent.invoke(Boolean.TRUE);
                }
                return unit;
            // Kinds 5 and 6 pass whatever getValue() returns for LinkType.SHARE or
            // LinkType.TERMS_LINK when the call is made, not a literal.
            case 5:
                if (onEvent != null) {
                    onEvent.invoke(LinkType.SHARE.getValue());
                }
                return unit2;
            case 6:
                if (onEvent != null) {
                    onEvent.invoke(LinkType.TERMS_LINK.getValue());
                }
                return unit2;
            case 7:
                onEvent.invoke("phone");
                return unit2;
            case 8:
                onEvent.invoke("email");
                return unit2;
            case 9:
                if (onEvent != null) {
                    onEvent.invoke(Boolean.FALSE);
                }
                return unit2;
            case 10:
                if (onEvent != null) {
                    onEvent.invoke(Boolean.TRUE);
                }
                return unit2;
            case 11:
                if (onEvent != null) {
                    onEvent.invoke("close");
                }
                return unit2;
            // Kinds 11 to 21 each send their own action string, from "close" through "manual".
            case 12:
                if (onEvent != null) {
                    onEvent.invoke("register_address");
                }
                return unit2;
            case 13:
                if (onEvent != null) {
                    onEvent.invoke("submit");
                }
                return unit2;
            case 14:
                if (onEvent != null) {
                    onEvent.invoke("route");
                }
                return unit2;
            case 15:
                if (onEvent != null) {
                    onEvent.invoke("register_vehicle");
                }
                return unit2;
            case 16:
                if (onEvent != null) {
                    onEvent.invoke("delete");
                }
                return unit2;
            case 17:
                if (onEvent != null) {
                    onEvent.invoke("view");
                }
                return unit2;
            case 18:
                if (onEvent != null) {
                    onEvent.invoke("activate");
                }
                return unit2;
            case 19:
                if (onEvent != null) {
                    onEvent.invoke("confirm");
                }
                return unit2;
            case 20:
                if (onEvent != null) {
                    onEvent.invoke("dismiss");
                }
                return unit2;
            case 21:
                if (onEvent != null) {
                    onEvent.invoke("manual");
                }
                return unit2;
            case 22:
                if (onEvent != null) {
                    onEvent.invoke("request");
                }
                return unit2;
            // The callback is invoked with a null argument, so a receiver for kind 23 has to
            // accept null.
            case 23:
                if (onEvent != null) {
                    onEvent.invoke(null);
                }
                return unit2;
            case 24:
                if (onEvent != null) {
                    onEvent.invoke(Boolean.FALSE);
                }
                return unit2;
            case 25:
                if (onEvent != null) {
                    onEvent.invoke(Boolean.FALSE);
                }
                return unit2;
            case 26:
                if (onEvent != null) {
                    onEvent.invoke(Boolean.TRUE);
                }
                return unit2;
            case 27:
                if (onEvent != null) {
                    onEvent.invoke(Boolean.TRUE);
                }
                return unit2;
            case 28:
                if (onEvent != null) {
                    onEvent.invoke("NEW_USER_INSURER");
                }
                return unit2;
            // Any kind outside 0 to 28, including negative values, sends "detail".
            default:
                if (onEvent != null) {
                    onEvent.invoke("detail");
                }
                return unit2;
        }
    }
}
