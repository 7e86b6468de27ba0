/*
 * Adapts a one-argument callback to the values a UI event delivers: strings, longs, garage plans,
 * a Context or a focus state. invoke casts the value for its kind and forwards it. The focus kinds
 * forward only isFocused. Most kinds skip a null callback, but kinds 6, 19 and 20 call it
 * unconditionally and so require a non-null callback.
 */
package app.debits.ui;

import android.content.Context;
import android.view.View;

import androidx.compose.ui.focus.FocusState;


import br.com.dormerix.zonaazul.model.parking.monthly.ParkingGaragePlans;



import kotlin.Unit;
import kotlin.jvm.functions.Function1;


// Forwards a value to the wrapped callback; kind selects how.
public final class ValueChangeCallback implements Function1 {

    /**
     * Kinds 0 to 3, 5, 6 and 12 to 23 have cases; any other value, including 4 and 7 to 11, is
     * handled as a focus-state event.
     */
    public final int kind;

    public final Function1 callback;

    public ValueChangeCallback(Function1 callback, int kind) {
        this.kind = kind;
        this.callback = callback;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        // Starts as null; the guarded kinds that report the callback's outcome return it unchanged
        // when the callback is missing.
        Object result = null;
        Unit unit = Unit.INSTANCE;
        Function1 callback = this.callback;
        switch (kind) {
            // Returns Unit only when the callback ran and null otherwise, unlike kinds 1 and 2,
            // which always return Unit.
            case 0: {
                String str = (String) value;
                if (callback != null) {
                    callback.invoke(str);
                    result = unit;
                }
                return result;
            }
            case 1: {
                Long number = (Long) value;
                if (callback != null) {
                    callback.invoke(number);
                }
                return unit;
            }
            case 2: {
                Long number = (Long) value;
                if (callback != null) {
                    callback.invoke(number);
                }
                return unit;
            }
            case 3: {
                String str = (String) value;
                if (callback != null) {
                    callback.invoke(str);
                    result = unit;
                }
                return result;
            }
            case 5: {
                ParkingGaragePlans plans = (ParkingGaragePlans) value;
                // getClass acts as a null check: a null plans value throws before the callback is
                // reached, even when the callback is null.
                plans.getClass();
                if (callback != null) {
                    callback.invoke(plans);
                }
                return unit;
            }
            case 6: {
                Context context = (Context) value;
                context.getClass();
                // Returns the View the callback builds for the Context; a null callback or a
                // non-View result throws.
                return (View) callback.invoke(context);
            }
            case 12: {
                FocusState state = (FocusState) value;
                state.getClass();
                if (callback != null) {
                    // Only the focus flag is forwarded, as a boxed Boolean, not the FocusState
                    // itself.
                    callback.invoke(state.isFocused());
                }
                return unit;
            }
            case 13: {
                String str = (String) value;
                str.getClass();
                if (callback != null) {
                    callback.invoke(str);
                }
                return unit;
            }
            case 14: {
                String str = (String) value;
                str.getClass();
                if (callback != null) {
                    callback.invoke(str);
                }
                return unit;
            }
            case 15: {
                String str = (String) value;
                // The string is cast but not passed on; the callback receives null.
                return callback != null ? (Unit) callback.invoke(null) : result;
            }
            case 16: {
                String str = (String) value;
                str.getClass();
                // Returns the callback's own result cast to Unit, or null with no callback; a
                // callback returning another type throws ClassCastException.
                return callback != null ? (Unit) callback.invoke(str) : result;
            }
            case 17: {
                String str = (String) value;
                return callback != null ? (Unit) callback.invoke(str) : result;
            }
            case 18: {
                String str = (String) value;
                return callback != null ? (Unit) callback.invoke(str) : result;
            }
            case 19:
                // Kinds 19 and 20 have no null check on the callback and always return Unit.
                callback.invoke((String) value);
                return unit;
            case 20:
                callback.invoke((String) value);
                return unit;
            case 21: {
                String str = (String) value;
                return callback != null ? (Unit) callback.invoke(str) : result;
            }
            case 22: {
                String str = (String) value;
                return callback != null ? (Unit) callback.invoke(str) : result;
            }
            case 23: {
                FocusState state = (FocusState) value;
                state.getClass();
                if (callback != null) {
                    // The callback's result is cast to Unit and then dropped; the method returns
                    // Unit either way.
                    Unit returned = (Unit) callback.invoke(state.isFocused());
                }
                return unit;
            }
            // Every unmatched kind is treated like kind 23, so the value must be a non-null
            // FocusState.
            default: {
                FocusState state = (FocusState) value;
                state.getClass();
                if (callback != null) {
                    Unit returned = (Unit) callback.invoke(state.isFocused());
                }
                return unit;
            }
        }
    }
}
