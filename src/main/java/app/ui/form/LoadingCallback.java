/*
 * Zero-argument callback for a FieldDateRange. It hides the keyboard, then passes "start" (kind 0)
 * or "end" (any other kind) to the owner's rules function, and always returns Unit.
 */
package app.ui.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class LoadingCallback implements Function0 {

    public final int kind;
    public final FieldDateRange owner;

    public LoadingCallback(FieldDateRange fieldDateRange, int i) {
        this.kind = i;
        this.owner = fieldDateRange;
    }

    @Override
    public final Object invoke() {
        Unit unit = Unit.INSTANCE;
        switch (this.kind) {
            case 0: {
                FieldDateRange owner = this.owner;
                // The keyboard is hidden before rules is invoked, in both branches.
                owner.hideKeyboard();
                owner.rules.invoke("start");
                break;
            }
            default: {
                FieldDateRange owner = this.owner;
                owner.hideKeyboard();
                owner.rules.invoke("end");
                break;
            }
        }
        return unit;
    }
}
