/*
 * Turns a one-argument callback into a parameterless action: invoke passes a fixed value picked by
 * variant to the stored callback, so one class covers many actions that differ only in that value.
 * Variants 0, 2 and 28 pass TRUE, variant 1 and any value without its own case pass FALSE, and
 * variants 3 to 27 each pass a fixed string. Most branches return Unit, but variants 0, 2 and 22
 * return null when no callback is set, and variant 22 returns the callback's own result.
 */
package app.debits.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ActionInvoker implements Function0 {

    /**
     * Chooses the branch in invoke and is fixed at construction, so one instance always sends the
     * same value. Values 0 to 28 have their own case, and anything else, negatives included, takes
     * the default branch.
     */
    public final int variant;
    /**
     * Receiver of the fixed value. Most branches tolerate null, but variants 5 to 11 call it
     * unchecked and so need a non-null callback.
     */
    public final Function1 callback;

    public ActionInvoker(Function1 callback, int variant) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            // Variants 0 and 2 do the same thing: they pass TRUE and, with no callback, return
            // null instead of Unit.
            case 0:
                if (this.callback != null) {
                    this.callback.invoke(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                return null;
            // Variant 1 passes FALSE and returns Unit whether or not a callback is set.
            case 1:
                Function1 callback1 = this.callback;
                if (callback1 != null) {
                    callback1.invoke(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 2:
                if (this.callback != null) {
                    this.callback.invoke(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                return null;
            case 3:
                Function1 callback3 = this.callback;
                if (callback3 != null) {
                    callback3.invoke("checkout");
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 4:
                Function1 callback4 = this.callback;
                if (callback4 != null) {
                    callback4.invoke("statement");
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Variants 5 to 11 pass upper-case keys and call the callback without a null check, so
            // a null callback throws NullPointerException here.
            case 5:
                this.callback.invoke("ROUTE");
                return Unit.INSTANCE;
            case 6:
                this.callback.invoke("CONTRACT_PLAN");
                return Unit.INSTANCE;
            case 7:
                this.callback.invoke("CANCEL_PLAN");
                return Unit.INSTANCE;
            case 8:
                this.callback.invoke("EDIT_PAYMENT");
                return Unit.INSTANCE;
            case 9:
                this.callback.invoke("PAYMENT_HISTORY");
                return Unit.INSTANCE;
            case 10:
                this.callback.invoke("BILLING_DAY");
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke("EDIT_CAR");
                return Unit.INSTANCE;
            case 12:
                Function1 callback12 = this.callback;
                if (callback12 != null) {
                    callback12.invoke("vehicle");
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 13:
                Function1 callback13 = this.callback;
                if (callback13 != null) {
                    callback13.invoke("parking");
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 14:
                Function1 callback14 = this.callback;
                if (callback14 != null) {
                    callback14.invoke("no");
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            case 15:
                if (this.callback != null) {
                    this.callback.invoke("yes");
                }
                return Unit.INSTANCE;
            case 16:
                if (this.callback != null) {
                    this.callback.invoke("no");
                }
                return Unit.INSTANCE;
            case 17:
                if (this.callback != null) {
                    this.callback.invoke("help");
                }
                return Unit.INSTANCE;
            case 18:
                if (this.callback != null) {
                    this.callback.invoke("cancel");
                }
                return Unit.INSTANCE;
            // Variants 19 and 20 send the same string, so swapping one for the other changes
            // nothing the callback can see.
            case 19:
                if (this.callback != null) {
                    this.callback.invoke("confirm");
                }
                return Unit.INSTANCE;
            case 20:
                if (this.callback != null) {
                    this.callback.invoke("confirm");
                }
                return Unit.INSTANCE;
            case 21:
                if (this.callback != null) {
                    this.callback.invoke("edit_vehicle");
                }
                return Unit.INSTANCE;
            // Variant 22 returns whatever the callback returns, cast to Unit, so the callback must
            // return Unit or null or the cast throws ClassCastException.
            case 22:
                if (this.callback != null) {
                    return (Unit) this.callback.invoke("terms");
                }
                return null;
            case 23:
                if (this.callback != null) {
                    this.callback.invoke("submit");
                }
                return Unit.INSTANCE;
            case 24:
                // Variant 24 sends the same string as 22 but ignores the callback's result and
                // always returns Unit.
                if (this.callback != null) {
                    this.callback.invoke("terms");
                }
                return Unit.INSTANCE;
            case 25:
                if (this.callback != null) {
                    this.callback.invoke("edit_payment");
                }
                return Unit.INSTANCE;
            case 26:
                if (this.callback != null) {
                    this.callback.invoke("detail");
                }
                return Unit.INSTANCE;
            case 27:
                if (this.callback != null) {
                    this.callback.invoke("");
                }
                return Unit.INSTANCE;
            case 28:
                // Variant 28 passes TRUE like variants 0 and 2 but returns Unit, not null, when no
                // callback is set.
                if (this.callback != null) {
                    this.callback.invoke(Boolean.TRUE);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
            // Any variant without its own case, for example 29 or -1, passes FALSE like variant 1.
            default:
                Function1 fallbackCallback = this.callback;
                if (fallbackCallback != null) {
                    fallbackCallback.invoke(Boolean.FALSE);
                    return Unit.INSTANCE;
                }
                return Unit.INSTANCE;
        }
    }
}
