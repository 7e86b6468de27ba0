/*
 * Wraps a parameterless callback: invoke runs it and returns Unit, and the variant decides only
 * how a null callback is treated. Variants 0 and 26 return null without running anything when the
 * callback is null. Variants 1, 2, 4, 5, 10, 11, 15 and 16 call it unchecked and need a non-null
 * callback. Every other variant, including values past 28, skips a null callback and still returns
 * Unit. The callback's own return value is discarded in every branch.
 */
package app.debits.ui;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class OptionalCallbackInvoker implements Function0 {

    /**
     * Chosen at construction. It never changes which callback runs, only the null handling, so two
     * instances with the same non-null callback act alike whatever their variants.
     */
    public final int variant;
    /**
     * May be null only for the variants that check it; see the variant groups in invoke.
     */
    public final Function0 callback;

    public OptionalCallbackInvoker(int variant, Function0 callback) {
        this.variant = variant;
        this.callback = callback;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            // With no callback, variants 0 and 26 return null, so their result differs from the
            // Unit of a completed call.
            case 0:
                Function0 callback0 = this.callback;
                if (callback0 == null) {
                    return null;
                }
                callback0.invoke();
                return Unit.INSTANCE;
            // Unchecked call: a null callback throws NullPointerException before any value is
            // returned.
            case 1:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke();
                return Unit.INSTANCE;
            // Checked call: a null callback is skipped, and Unit is returned all the same.
            case 3:
                Function0 callback3 = this.callback;
                if (callback3 != null) {
                    callback3.invoke();
                }
                return Unit.INSTANCE;
            // Variants 4 and 5 call the callback unchecked, like 1 and 2.
            case 4:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 5:
                this.callback.invoke();
                return Unit.INSTANCE;
            // Variants 6 to 9 skip a null callback and return Unit.
            case 6:
                Function0 callback6 = this.callback;
                if (callback6 != null) {
                    callback6.invoke();
                }
                return Unit.INSTANCE;
            case 7:
                Function0 callback7 = this.callback;
                if (callback7 != null) {
                    callback7.invoke();
                }
                return Unit.INSTANCE;
            case 8:
                Function0 callback8 = this.callback;
                if (callback8 != null) {
                    callback8.invoke();
                }
                return Unit.INSTANCE;
            case 9:
                Function0 callback9 = this.callback;
                if (callback9 != null) {
                    callback9.invoke();
                }
                return Unit.INSTANCE;
            // Variants 10 and 11 are unchecked too.
            case 10:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 11:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 12:
                Function0 callback12 = this.callback;
                if (callback12 != null) {
                    callback12.invoke();
                }
                return Unit.INSTANCE;
            case 13:
                Function0 callback13 = this.callback;
                if (callback13 != null) {
                    callback13.invoke();
                }
                return Unit.INSTANCE;
            case 14:
                Function0 callback14 = this.callback;
                if (callback14 != null) {
                    callback14.invoke();
                }
                return Unit.INSTANCE;
            // Variants 15 and 16 are the last unchecked pair; from 17 on, only 26 departs from the
            // skip-and-return-Unit rule.
            case 15:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 16:
                this.callback.invoke();
                return Unit.INSTANCE;
            case 17:
                Function0 callback17 = this.callback;
                if (callback17 != null) {
                    callback17.invoke();
                }
                return Unit.INSTANCE;
            case 18:
                Function0 callback18 = this.callback;
                if (callback18 != null) {
                    callback18.invoke();
                }
                return Unit.INSTANCE;
            case 19:
                Function0 callback19 = this.callback;
                if (callback19 != null) {
                    callback19.invoke();
                }
                return Unit.INSTANCE;
            case 20:
                Function0 callback20 = this.callback;
                if (callback20 != null) {
                    callback20.invoke();
                }
                return Unit.INSTANCE;
            case 21:
                Function0 callback21 = this.callback;
                if (callback21 != null) {
                    callback21.invoke();
                }
                return Unit.INSTANCE;
            case 22:
                Function0 callback22 = this.callback;
                if (callback22 != null) {
                    callback22.invoke();
                }
                return Unit.INSTANCE;
            case 23:
                Function0 callback23 = this.callback;
                if (callback23 != null) {
                    callback23.invoke();
                }
                return Unit.INSTANCE;
            case 24:
                Function0 callback24 = this.callback;
                if (callback24 != null) {
                    callback24.invoke();
                }
                return Unit.INSTANCE;
            case 25:
                Function0 callback25 = this.callback;
                if (callback25 != null) {
                    callback25.invoke();
                }
                return Unit.INSTANCE;
            // Variant 26 mirrors variant 0: it returns null when the callback is missing and Unit
            // after running it.
            case 26:
                Function0 callback26 = this.callback;
                if (callback26 == null) {
                    return null;
                }
                callback26.invoke();
                return Unit.INSTANCE;
            case 27:
                Function0 callback27 = this.callback;
                if (callback27 != null) {
                    callback27.invoke();
                }
                return Unit.INSTANCE;
            case 28:
                Function0 callback28 = this.callback;
                if (callback28 != null) {
                    callback28.invoke();
                }
                return Unit.INSTANCE;
            // Values with no case, for example 29 or -1, behave like the checked variants.
            default:
                Function0 fallbackCallback = this.callback;
                if (fallbackCallback != null) {
                    fallbackCallback.invoke();
                }
                return Unit.INSTANCE;
        }
    }
}
