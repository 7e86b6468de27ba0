/*
 * Wraps an optional zero-argument action and runs it in one of several ways, picked by the kind
 * fixed at construction. Some kinds skip a null action and still return Unit. Some return the
 * action's own result, or null when there is no action. Others call the action with no null check.
 * The constructor only stores its two arguments, so each choice is made again on every invoke
 * call.
 */
package app.insurer;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {

    /**
     * Values 0 to 28 have their own cases, and any other value, including a negative one, takes
     * the default branch.
     */
    public final int kind;
    /**
     * May be null for the kinds that check it. Kinds 7, 12, 17 to 21, 23 to 26 and 28 call it
     * directly, so a null action there throws NullPointerException.
     */
    public final Function0 action;

    public ActionCallback(int kind, Function0 function0) {
        this.kind = kind;
        this.action = function0;
    }

    @Override
    public final Object invoke() {
        Function0 function0;
        switch (this.kind) {
            // Kinds 0, 1, 6, 13 to 16, 22 and the default run the action only if it is present,
            // return Unit either way, and discard the action's result.
            case 0:
                function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 1:
                function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            // Kinds 2 to 5 and 8 pass the action's result through, cast to Unit. The action must
            // therefore return Unit or null, or the cast throws ClassCastException. A missing
            // action yields null rather than Unit.
            case 2:
                function0 = this.action;
                return function0 != null ? (Unit) function0.invoke() : null;
            case 3:
                function0 = this.action;
                return function0 != null ? (Unit) function0.invoke() : null;
            case 4:
                function0 = this.action;
                return function0 != null ? (Unit) function0.invoke() : null;
            case 5:
                function0 = this.action;
                return function0 != null ? (Unit) function0.invoke() : null;
            case 6:
                function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                }
                return Unit.INSTANCE;
            case 7:
                this.action.invoke();
                return Unit.INSTANCE;
            case 8:
                function0 = this.action;
                return function0 != null ? (Unit) function0.invoke() : null;
            // Kind 9 differs from the pass-through kinds: it ignores the action's result and
            // returns Unit after running it, and returns null only when the action is absent.
            case 9:
                function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                    return Unit.INSTANCE;
                }

                return null;
            // Kinds 10, 11 and 27 cast the action's result to Unit before dropping it, so a
            // non-Unit result throws ClassCastException. The kinds that ignore the result accept
            // any return value.
            case 10:
                function0 = this.action;
                if (function0 != null) {
                    Unit unit = (Unit) function0.invoke();
                }

                return Unit.INSTANCE;
            case 11:
                function0 = this.action;
                if (function0 != null) {
                    Unit unit = (Unit) function0.invoke();
                }

                return Unit.INSTANCE;
            case 12:
                this.action.invoke();
                return Unit.INSTANCE;
            case 13:
                function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                }

                return Unit.INSTANCE;
            case 14:
                function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                }

                return Unit.INSTANCE;
            case 15:
                function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                }

                return Unit.INSTANCE;
            case 16:
                function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                }

                return Unit.INSTANCE;
            case 17:
                this.action.invoke();
                return Unit.INSTANCE;
            case 18:
                this.action.invoke();
                return Unit.INSTANCE;
            case 19:
                this.action.invoke();
                return Unit.INSTANCE;
            case 20:
                this.action.invoke();
                return Unit.INSTANCE;
            case 21:
                this.action.invoke();
                return Unit.INSTANCE;
            case 22:
                function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                }

                return Unit.INSTANCE;
            case 23:
                this.action.invoke();
                return Unit.INSTANCE;
            case 24:
                this.action.invoke();
                return Unit.INSTANCE;
            case 25:
                this.action.invoke();
                return Unit.INSTANCE;
            case 26:
                this.action.invoke();
                return Unit.INSTANCE;
            case 27:
                function0 = this.action;
                if (function0 != null) {
                    Unit unit = (Unit) function0.invoke();
                }

                return Unit.INSTANCE;
            case 28:
                this.action.invoke();
                return Unit.INSTANCE;
            default:
                function0 = this.action;
                if (function0 != null) {
                    function0.invoke();
                }

                return Unit.INSTANCE;
        }
    }
}
