/*
 * Turns an optional zero-argument callback into a Function0 whose handling is fixed by the integer
 * id passed at construction. invoke switches on that id, and every id takes one of three shapes:
 * return the callback's result cast to Unit (or null when there is no callback), run it behind a
 * null check and return Unit.INSTANCE, or run it with no null check. Neither field is reassigned
 * after construction, so an instance behaves the same on every call.
 */
package booking.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Runs the wrapped callback. The class id decides whether a missing callback
 * is tolerated and whether the callback's result or Unit is returned.
 */
public final class ActionInvoker implements Function0 {
    /**
     * Selects the branch in invoke; ids outside 0 to 28, negatives included, fall to the default
     * branch.
     */
    public final int classId;
    /**
     * May be null only for ids whose branch checks it before calling; see invoke.
     */
    public final Function0 function;

    public ActionInvoker(int i, Function0 function) {
        this.classId = i;
        this.function = function;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function0 function = this.function;
        switch (this.classId) {
            case 0:
                // Ids 0, 1, 2, 6, 8 and 28 share this shape: the callback's result is cast to Unit
                // and returned, so a callback returning another type throws ClassCastException,
                // and a null callback makes invoke return null rather than Unit.INSTANCE.
                return function != null ? (Unit) function.invoke() : null;
            case 1:
                return function != null ? (Unit) function.invoke() : null;
            case 2:
                return function != null ? (Unit) function.invoke() : null;
            case 3:
                // Ids 3, 5, 15, 16 and 19 call the callback with no null check, so they need a
                // non-null callback; a null one throws NullPointerException here.
                function.invoke();
                return Unit.INSTANCE;
            case 4:
                // Null-checked side-effect shape shared by ids 4, 7, 14, 17, 18, 20, 21, 23 to 27
                // and the default: any result type is accepted and dropped, and Unit.INSTANCE
                // comes back even when nothing ran.
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            case 5:
                function.invoke();
                return Unit.INSTANCE;
            case 6:
                return function != null ? (Unit) function.invoke() : null;
            case 7:
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            case 8:
                return function != null ? (Unit) function.invoke() : null;
            case 9:
                if (function != null) {
                    // Ids 9 to 13 and 22 cast the result to Unit before dropping it, so a non-Unit
                    // result still throws ClassCastException; the caller otherwise receives
                    // Unit.INSTANCE.
                    Unit unit = (Unit) function.invoke();
                }
                return Unit.INSTANCE;
            case 10:
                if (function != null) {
                    Unit unit = (Unit) function.invoke();
                }
                return Unit.INSTANCE;
            case 11:
                if (function != null) {
                    Unit unit = (Unit) function.invoke();
                }
                return Unit.INSTANCE;
            case 12:
                if (function != null) {
                    Unit unit = (Unit) function.invoke();
                }
                return Unit.INSTANCE;
            case 13:
                if (function != null) {
                    Unit unit = (Unit) function.invoke();
                }
                return Unit.INSTANCE;
            case 14:
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            case 15:
                function.invoke();
                return Unit.INSTANCE;
            case 16:
                function.invoke();
                return Unit.INSTANCE;
            case 17:
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            case 18:
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            case 19:
                function.invoke();
                return Unit.INSTANCE;
            case 20:
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            case 21:
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            case 22:
                if (function != null) {
                    Unit unit = (Unit) function.invoke();
                }
                return Unit.INSTANCE;
            case 23:
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            case 24:
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            case 25:
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            case 26:
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            case 27:
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
            case 28:
                return function != null ? (Unit) function.invoke() : null;
            default:
                if (function != null) {
                    function.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
