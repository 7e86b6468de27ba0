/*
 * Writes a value from a one-argument callback into a captured Compose MutableState, with the
 * variant number picking how the argument is treated. Most variants treat the argument as an
 * IntSize and hand it, with the state, to ComposeHelpers.storeIntSize. Variants 7 and 12 store a
 * String or View directly, 13 stores an upper-cased String, and 16 stores a String and then logs
 * it. Every path returns Unit.
 */
package app.debits.ui;

import android.util.Log;
import android.view.View;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.unit.IntSize;

import app.compose.util.ComposeHelpers;


import java.util.Locale;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Each instance is bound to one state and one variant for its lifetime, and invoke is its only
 * operation.
 */
public final class StateUpdateLambda implements Function1 {
    // Selects how invoke() updates the state.
    public final int variant;
    /**
     * state is the object passed in at construction, so readers of that same MutableState see
     * every write made here; it must accept a String for variants 7, 13 and 16 and a View for 12.
     */
    public final MutableState state;

    public StateUpdateLambda(MutableState mutableState, int variant) {
        this.variant = variant;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        // Numbers with no case of their own, such as 5, 11, 22 to 24 or anything above 28, reach
        // default and are handled as an IntSize.
        switch (this.variant) {
            case 0:
                ComposeHelpers.storeIntSize((IntSize) arg, this.state);
                return Unit.INSTANCE;
            case 1:
                ComposeHelpers.storeIntSize((IntSize) arg, this.state);
                return Unit.INSTANCE;
            case 2:
                ComposeHelpers.storeIntSize((IntSize) arg, this.state);
                return Unit.INSTANCE;
            case 3:
                ComposeHelpers.storeIntSize((IntSize) arg, this.state);
                return Unit.INSTANCE;
            case 4:
                ComposeHelpers.storeIntSize((IntSize) arg, this.state);
                return Unit.INSTANCE;
            case 6:
                ComposeHelpers.storeIntSize((IntSize) arg, this.state);
                return Unit.INSTANCE;
            case 7:
                String value = (String) arg;
                // getClass() throws on null, so a null String never reaches the state.
                value.getClass();
                this.state.setValue(value);
                return Unit.INSTANCE;
            case 8:
                ComposeHelpers.storeIntSize((IntSize) arg, this.state);
                return Unit.INSTANCE;
            case 9:
                ComposeHelpers.storeIntSize((IntSize) arg, this.state);
                return Unit.INSTANCE;
            case 10:
                ComposeHelpers.storeIntSize((IntSize) arg, this.state);
                return Unit.INSTANCE;
            // Case 11 (a view bound to the state, of another version) is in StateUpdateLambdaOtherVersion.java.
            case 12:
                View view = (View) arg;
                view.getClass();
                this.state.setValue(view);
                return Unit.INSTANCE;
            case 13:
                String code = (String) arg;
                code.getClass();
                // Locale.ROOT keeps the result independent of the device language, e.g. "ab1c"
                // always becomes "AB1C" and the Turkish dotted and dotless i rules never apply.
                String codeUpper = code.toUpperCase(Locale.ROOT);
                codeUpper.getClass();
                this.state.setValue(codeUpper);
                return Unit.INSTANCE;
            case 14:
                ComposeHelpers.storeIntSize((IntSize) arg, this.state);
                return Unit.INSTANCE;
            case 15:
                ComposeHelpers.storeIntSize((IntSize) arg, this.state);
                return Unit.INSTANCE;
            case 16:
                String input = (String) arg;
                input.getClass();
                this.state.setValue(input);
                // The state is updated before logging, so the logged input is already the stored
                // value.
                Log.i("FUEL>", "onInputComplete: " + input);
                return Unit.INSTANCE;
            case 17:
                ComposeHelpers.storeIntSize((IntSize) arg, this.state);
                return Unit.INSTANCE;
            case 18:
                ComposeHelpers.storeIntSize((IntSize) arg, this.state);
                return Unit.INSTANCE;
            case 19:
                ComposeHelpers.storeIntSize((IntSize) arg, this.state);
                return Unit.INSTANCE;
            case 20:
                ComposeHelpers.storeIntSize((IntSize) arg, this.state);
                return Unit.INSTANCE;
            case 21:
                ComposeHelpers.storeIntSize((IntSize) arg, this.state);
                return Unit.INSTANCE;
            case 25:
                ComposeHelpers.storeIntSize((IntSize) arg, this.state);
                return Unit.INSTANCE;
            case 26:
                ComposeHelpers.storeIntSize((IntSize) arg, this.state);
                return Unit.INSTANCE;
            case 27:
                ComposeHelpers.storeIntSize((IntSize) arg, this.state);
                return Unit.INSTANCE;
            case 28:
                ComposeHelpers.storeIntSize((IntSize) arg, this.state);
                return Unit.INSTANCE;
            default:
                // Also handles every unlisted variant; an argument that is not an IntSize fails
                // here with a ClassCastException.
                ComposeHelpers.storeIntSize((IntSize) arg, this.state);
                return Unit.INSTANCE;
        }
    }
}
