/*
 * Adapts a text callback onto a two-argument form callback, ordering the arguments by id.
 */
package app.insurer.views;

import br.com.dormerix.zonaazul.model.form.FormField;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class FormFieldTextAction implements Function1 {
    public final FormField formField;
    public final Function2 action;
    public final int id;

    public FormFieldTextAction(int i, FormField formField, Function2 function2) {
        this.id = i;
        this.formField = formField;
        this.action = function2;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        String text = (String) obj;
        switch (this.id) {
            case 0:
                // Id 0 sends the text, then the field's type; with no callback, getType is never
                // called.
                return this.action != null ? (Unit) this.action.invoke(text, this.formField.getType()) : null;
            default:
                // Other ids send the field, then the text; null comes back when there is no
                // callback.
                return this.action != null ? (Unit) this.action.invoke(this.formField, text) : null;
        }
    }
}
