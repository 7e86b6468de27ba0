// Kept out of the build: case 11 of StateUpdateLambda, which returns a widget.ContextStateView (a class that stands nowhere in
// this version). No file of this version creates StateUpdateLambda with variant 11 (only 18 is created). Moved here unchanged
// (see out-tagfuel.md).
package app.debits.ui;

import android.content.Context;

import androidx.compose.runtime.MutableState;

import widget.ContextStateView;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Function1 over one MutableState. Variant 11 builds a view from the Context argument, and every
 * other variant ignores the argument and returns Unit.
 */
public final class StateUpdateLambdaOtherVersion implements Function1 {
    public final int variant;
    public final MutableState state;

    public StateUpdateLambdaOtherVersion(MutableState mutableState, int variant) {
        this.variant = variant;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object arg) {
        switch (this.variant) {
            case 11:
                Context context = (Context) arg;
                // Throws NullPointerException for a null argument before the view is built.
                context.getClass();
                // Unlike the other variants this returns a new view bound to the state instead of
                // Unit.
                return new ContextStateView(context, this.state);
            default:
                // Neither the state nor the argument is touched on this path, whatever the
                // variant.
                return Unit.INSTANCE;
        }
    }
}
