/*
 * Runs one stored no-argument callback in the way its caseId selects. Cases differ in two things:
 * whether a null callback is skipped or dereferenced, and whether the result is dropped for Unit,
 * cast to Unit, or, in case 13, passed back as is with checked failures mapped. Any id outside 0
 * to 28, negative ones included, takes the default branch.
 */
package app.compose.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;


public final class NullableCallbackAction implements Function0 {
    // Selects how the wrapped callback is invoked and what is returned.
    public final int caseId;
    /**
     * May be null only where the chosen case checks for it; cases 1 to 4, 9, 13, 14, 16, 17, 20,
     * 24 and 25 call it directly and throw NullPointerException on null.
     */
    public final Function0 callback;

    /**
     * Takes the id first and the callback second; neither is checked here, so a bad pairing only
     * shows up when invoke runs.
     */
    public NullableCallbackAction(int i, Function0 function0) {
        this.caseId = i;
        this.callback = function0;
    }

    public final Object invoke() {
        int i = this.caseId;
        Function0 function0 = this.callback;
        Unit unit = Unit.INSTANCE;
        switch (i) {
            case 0:
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 1:
                // The cast throws ClassCastException if the callback yields anything other than
                // Unit or null.
                return (Unit) function0.invoke();
            case 2:
                function0.invoke();
                return unit;
            case 3:
                function0.invoke();
                return unit;
            case 4:
                function0.invoke();
                return unit;
            case 5:
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 6:
                // Unlike case 5, a null callback makes this return null rather than Unit; cases
                // 27, 28 and the default do the same.
                return function0 != null ? (Unit) function0.invoke() : null;
            case 7:
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 8:
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 9:
                function0.invoke();
                return unit;
            case 10:
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 11:
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 12:
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 13:
                // OkHttp's Handshake peer-certificates lambda (merged here by R8): the callback's
                // list, or an empty list when the peer is unverified; not Unit.
                try {
                    return function0.invoke();
                } catch (RuntimeException e) {
                    // Unchecked exceptions leave unchanged, so only checked ones reach the mapping
                    // below.
                    throw e;
                } catch (Exception e) {
                    // A peer-unverified failure counts as having no certificates: the caller gets
                    // an empty list and no exception.
                    if (e instanceof javax.net.ssl.SSLPeerUnverifiedException) {
                        return java.util.Collections.emptyList();
                    }
                    // Any other checked exception is wrapped so invoke can still throw it without
                    // declaring it.
                    throw new RuntimeException(e);
                }
            case 14:
                function0.invoke();
                return unit;
            case 15:
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 16:
                function0.invoke();
                return unit;
            case 17:
                function0.invoke();
                return unit;
            case 18:
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 19:
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 20:
                function0.invoke();
                return unit;
            case 21:
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 22:
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 23:
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 24:
                function0.invoke();
                return unit;
            case 25:
                function0.invoke();
                return unit;
            case 26:
                if (function0 != null) {
                    function0.invoke();
                }
                return unit;
            case 27:
                return function0 != null ? (Unit) function0.invoke() : null;
            case 28:
                return function0 != null ? (Unit) function0.invoke() : null;
            default:
                return function0 != null ? (Unit) function0.invoke() : null;
        }
    }

}
