/*
 * Turns a MutableState and an optional Function1 into a no-argument action, with kind choosing
 * what invoke does. Some kinds flip a Boolean state and report the new value, some only pass the
 * current value along, and the default converts an Integer to its decimal text. Kind 3 instead
 * hands both fields to SingleChoiceQuestionKt.d and returns its result. The state is read after
 * any write, so a toggling kind reports the updated value, not the old one.
 */
package app.debits.ui;

import androidx.compose.runtime.MutableState;

import io.intercom.android.sdk.survey.ui.questiontype.choice.SingleChoiceQuestionKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SwitchingClickAction implements Function0 {
    /**
     * Picks the branch in invoke; any value outside 0 to 10, negatives included, takes the default
     * branch.
     */
    public final int kind;
    public final MutableState state;
    /**
     * Null is tolerated by every null-checked kind; kind 2 invokes it unconditionally.
     */
    public final Function1 callback;

    /**
     * The two constructors differ only in parameter order and set the same three fields, so either
     * can build any kind.
     */
    public SwitchingClickAction(MutableState state, Function1 callback, int kind) {
        this.kind = kind;
        this.state = state;
        this.callback = callback;
    }

    public SwitchingClickAction(Function1 callback, MutableState state, int kind) {
        this.kind = kind;
        this.callback = callback;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                // Kinds 0, 5 and 9 flip the Boolean even when callback is null; the value must be
                // a non-null Boolean or unboxing fails. Example: false becomes true and the
                // callback receives true.
                MutableState mutableState0 = this.state;
                mutableState0.setValue(Boolean.valueOf(!((Boolean) mutableState0.getValue()).booleanValue()));
                Function1 f0 = this.callback;
                if (f0 != null) {
                    Object value0 = mutableState0.getValue();
                    f0.invoke(value0);
                }
                return Unit.INSTANCE;
            case 1:
                // Kinds 1, 6, 8 and 10 report the current value without changing it.
                Function1 f1 = this.callback;
                if (f1 != null) {
                    Object value = this.state.getValue();
                    f1.invoke(value);
                }
                return Unit.INSTANCE;
            case 2:
                // The String cast lets null through, but the callback is called with no null
                // check, so kind 2 needs a non-null callback.
                Object value2 = (String) this.state.getValue();
                this.callback.invoke(value2);
                return Unit.INSTANCE;
            case 3:
                Function1 callback1 = this.callback;
                // Returns whatever SingleChoiceQuestionKt.d returns rather than Unit.
                return SingleChoiceQuestionKt.d(this.state, callback1);
            case 4:
                Function1 f12 = this.callback;
                // Unlike kinds 0, 5 and 9, kind 4 leaves the state untouched when there is no
                // callback.
                if (f12 != null) {
                    MutableState mutableState = this.state;
                    mutableState.setValue(Boolean.valueOf(!((Boolean) mutableState.getValue()).booleanValue()));
                    Object value3 = mutableState.getValue();
                    f12.invoke(value3);
                }
                return Unit.INSTANCE;
            case 5:
                MutableState mutableState2 = this.state;
                mutableState2.setValue(Boolean.valueOf(!((Boolean) mutableState2.getValue()).booleanValue()));
                Function1 f13 = this.callback;
                if (f13 != null) {
                    Object value4 = mutableState2.getValue();
                    ((Boolean) value4).getClass();
                    f13.invoke(value4);
                }
                return Unit.INSTANCE;
            case 6:
                Function1 f14 = this.callback;
                if (f14 != null) {
                    Object value5 = this.state.getValue();
                    f14.invoke(value5);
                }
                return Unit.INSTANCE;
            case 7:
                Function1 f15 = this.callback;
                if (f15 != null) {
                    // Differs from the plain pass-through kinds only by the String cast, which
                    // throws for a non-String value.
                    Object value6 = (String) this.state.getValue();
                    f15.invoke(value6);
                }
                return Unit.INSTANCE;
            case 8:
                Function1 f16 = this.callback;
                if (f16 != null) {
                    Object value7 = this.state.getValue();
                    f16.invoke(value7);
                }
                return Unit.INSTANCE;
            case 9:
                MutableState mutableState3 = this.state;
                mutableState3.setValue(Boolean.valueOf(!((Boolean) mutableState3.getValue()).booleanValue()));
                Function1 f17 = this.callback;
                if (f17 != null) {
                    Object value8 = mutableState3.getValue();
                    f17.invoke(value8);
                }
                return Unit.INSTANCE;
            case 10:
                Function1 f18 = this.callback;
                if (f18 != null) {
                    Object value9 = this.state.getValue();
                    f18.invoke(value9);
                }
                return Unit.INSTANCE;
            default:
                Function1 f19 = this.callback;
                if (f19 != null) {
                    // The state holds a nullable Integer sent as decimal text, e.g. 42 becomes
                    // "42" and -7 becomes "-7"; null is sent as null.
                    Integer number = (Integer) this.state.getValue();
                    Object value10 = number != null ? String.valueOf(number.intValue()) : null;
                    f19.invoke(value10);
                }
                return Unit.INSTANCE;
        }
    }
}
