/*
 * Wraps a form field and an optional two-argument callback as a no-argument function; calling it
 * passes the field and null to the callback.
 */
package app.insurer.views;

import br.com.dormerix.zonaazul.model.form.FormField;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FormFieldAction implements Function0 {
    public final FormField formField;
    public final Function2 action;
    public final int id;

    public FormFieldAction(int i, FormField formField, Function2 function2) {
        this.id = i;
        this.formField = formField;
        this.action = function2;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 2 return the callback's result cast to Unit, or null when there is no callback;
        // any other id returns Unit.INSTANCE either way.
        switch (this.id) {
            case 0:
                return this.action != null ? (Unit) this.action.invoke(this.formField, null) : null;
            case 1:
                return this.action != null ? (Unit) this.action.invoke(this.formField, null) : null;
            case 2:
                return this.action != null ? (Unit) this.action.invoke(this.formField, null) : null;
            default:
                if (this.action != null) {
                    this.action.invoke(this.formField, null);
                }
                return Unit.INSTANCE;
        }
    }
}
