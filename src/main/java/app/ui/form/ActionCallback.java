/*
 * Zero-argument callback tied to a FieldDirectDebit. Kind 0 hides the keyboard and returns Unit.
 * Any other kind forwards to the owner's onClick, or returns null when onClick is unset.
 */
package app.ui.form;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class ActionCallback implements Function0 {

    public final int kind;
    public final FieldDirectDebit owner;

    public ActionCallback(FieldDirectDebit fieldDirectDebit, int i) {
        this.kind = i;
        this.owner = fieldDirectDebit;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                FieldDirectDebit fieldDirectDebit = this.owner;
                Unit unit = Unit.INSTANCE;
                fieldDirectDebit.hideKeyboard();
                return unit;
            default:
                Function0 function0 = this.owner.onClick;
                // The result is cast to Unit, so onClick must return Unit or null.
                return function0 != null ? (Unit) function0.invoke() : null;
        }
    }
}
