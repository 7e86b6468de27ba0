/*
 * Click handler for a numeric stepper: classId 0 decrements the shared counter, and any other
 * value increments it. After the change it rewrites the text field state to the new number with
 * the cursor at its end, then reports the number through the optional callback.
 */
package app.views;

import android.util.Log;

import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.text.TextRangeKt;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class CounterClickHandler implements Function0 {
    public final MutableIntState $counter;

    public final int classId;

    public final MutableState $textValue;

    public final Function1 $onValueChange;

    public CounterClickHandler(MutableIntState counter, Function1 onValueChange, MutableState textValue, int classId) {
        this.classId = classId;
        this.$counter = counter;
        this.$onValueChange = onValueChange;
        this.$textValue = textValue;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        Function1 function1;
        int classId = this.classId;
        Unit unit = Unit.INSTANCE;
        switch (classId) {
            case 0: {
                MutableIntState counter = this.$counter;
                // No lower bound is applied, so 0 steps to -1 and the text becomes "-1".
                counter.setIntValue(counter.getIntValue() - 1);
                // A one-index TextRange is a collapsed selection: for a counter of 12 the text is
                // "12" and the cursor sits at offset 2, after the last digit.
                this.$textValue.setValue(new TextFieldValue(String.valueOf(counter.getIntValue()), TextRangeKt.TextRange(String.valueOf(counter.getIntValue()).length()), null, 4, null));
                function1 = this.$onValueChange;
                Log.i(" >> COUNTER>>", " >>>RELEASE: " + function1);
                // A null callback is allowed; the text still updates, and only the notification
                // and the second log line are skipped.
                if (function1 != null) {
                    function1.invoke(Integer.valueOf(counter.getIntValue()));
                    Log.i(" >> COUNTER>>", "RELEASE: " + counter.getIntValue());
                    return unit;
                }
                return unit;
            }
            default: {
                MutableIntState counter = this.$counter;
                // Same steps as the decrement branch in the other direction and without logging;
                // for example 9 becomes 10 and the cursor moves to offset 2.
                counter.setIntValue(counter.getIntValue() + 1);
                this.$textValue.setValue(new TextFieldValue(String.valueOf(counter.getIntValue()), TextRangeKt.TextRange(String.valueOf(counter.getIntValue()).length()), null, 4, null));
                function1 = this.$onValueChange;
                if (function1 != null) {
                    function1.invoke(Integer.valueOf(counter.getIntValue()));
                    return unit;
                }
                return unit;
            }
        }
    }
}
