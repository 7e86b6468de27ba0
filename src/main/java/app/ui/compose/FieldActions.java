/*
 * Lets typed two-argument callbacks travel as plain Function2 values: invoke casts its arguments
 * for the current kind, then calls the wrapped function when it is non-null. Kind 1 takes a Long
 * and a MonthlyParkingOrder; kinds 6, 7 and 9 to 11 take a FormField and a String; all other kinds
 * take two Strings. When function is null, kind 1 still returns Unit and every other kind returns
 * null.
 */
package app.ui.compose;

import androidx.compose.runtime.Composer;


import br.com.dormerix.zonaazul.model.form.FormField;
import br.com.dormerix.zonaazul.model.parking.monthly.MonthlyParkingOrder;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;


/**
 * One class serves many two-argument callbacks, and kind picks the behavior: each kind forwards p0 and p1 to
 * function. Arguments of the wrong type throw ClassCastException. (Kinds 0, 2-5, 12 and 13, the content slots of
 * another version's screens, are in FieldActionsOtherVersion.java.)
 */
public final class FieldActions implements Function2 {
    public final int kind;
    /**
     * May be null; each branch checks it before calling.
     */
    public final Function2 function;

    public FieldActions(int kind, Function2 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object invoke(Object p0, Object p1) {
        switch (this.kind) {
            // The function's result is dropped, so kind 1 returns Unit even when the function
            // returns something else.
            case 1:
                {
                    Long id = (Long) p0;
                    MonthlyParkingOrder order = (MonthlyParkingOrder) p1;
                    Function2 function = this.function;
                    if (function != null) {
                        function.invoke(id, order);
                    }
                    return Unit.INSTANCE;
                }
            case 6:
                {
                    FormField field = (FormField) p0;
                    String newValue = (String) p1;
                    Function2 function = this.function;
                    // A null newValue becomes an empty string here, so the function never receives
                    // null: (field, null) is forwarded as (field, ""). The result is cast to Unit,
                    // so a function returning any other non-null type throws ClassCastException.
                    return function != null ? (Unit) function.invoke(field, newValue == null ? "" : newValue) : null;
                }
            case 7:
                {
                    FormField field = (FormField) p0;
                    String newValue = (String) p1;
                    Function2 function = this.function;
                    // Unlike kind 6, a null newValue is forwarded as null.
                    return function != null ? (Unit) function.invoke(field, newValue) : null;
                }
            case 8:
                {
                    String first = (String) p0;
                    String second = (String) p1;
                    Function2 function = this.function;
                    // Both arguments pass through unchanged, nulls included.
                    return function != null ? (Unit) function.invoke(first, second) : null;
                }
            // Kinds 9, 10 and 11 repeat kind 7 exactly, with no null replacement.
            case 9:
                {
                    FormField field = (FormField) p0;
                    String newValue = (String) p1;
                    Function2 function = this.function;
                    return function != null ? (Unit) function.invoke(field, newValue) : null;
                }
            case 10:
                {
                    FormField field = (FormField) p0;
                    String newValue = (String) p1;
                    Function2 function = this.function;
                    return function != null ? (Unit) function.invoke(field, newValue) : null;
                }
            case 11:
                {
                    FormField field = (FormField) p0;
                    String newValue = (String) p1;
                    Function2 function = this.function;
                    return function != null ? (Unit) function.invoke(field, newValue) : null;
                }
            case 14:
                {
                    // Kinds 14 to 17 repeat kind 8.
                    String first = (String) p0;
                    String second = (String) p1;
                    Function2 function = this.function;
                    return function != null ? (Unit) function.invoke(first, second) : null;
                }
            case 15:
                {
                    String first = (String) p0;
                    String second = (String) p1;
                    Function2 function = this.function;
                    return function != null ? (Unit) function.invoke(first, second) : null;
                }
            case 16:
                {
                    String first = (String) p0;
                    String second = (String) p1;
                    Function2 function = this.function;
                    return function != null ? (Unit) function.invoke(first, second) : null;
                }
            case 17:
                {
                    String first = (String) p0;
                    String second = (String) p1;
                    Function2 function = this.function;
                    return function != null ? (Unit) function.invoke(first, second) : null;
                }
            // Every kind not matched above, negative values and values above 17 included, treats
            // both arguments as Strings, as kind 8 does.
            default:
                {
                    String first = (String) p0;
                    String second = (String) p1;
                    Function2 function = this.function;
                    return function != null ? (Unit) function.invoke(first, second) : null;
                }
        }
    }
}
