/*
 * Replays a date-picker composable when called with a Composer and a boxed Integer, using a
 * captured Answer, an answer callback, a no-argument action and changed. Variant 0 calls
 * DatePickerQuestionKt.a and any other variant calls DatePickerQuestionKt.l. Both receive
 * identical arguments in identical order, and the callee's result is returned.
 */
package io.intercom.android.sdk.survey.ui.questiontype;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.survey.ui.models.Answer;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DatePickerLambda implements Function2 {

    // Selects which composable invoke() calls.
    public final int variant;

    public final Answer answer;

    public final Function1 onAnswer;

    public final Function0 action;

    public final int changed;

    /**
     * variant is the last parameter. Every value other than 0 selects DatePickerQuestionKt.l, so 1
     * and 7 behave alike.
     */
    public DatePickerLambda(Answer answer, Function1 onAnswer, Function0 action, int changed, int variant) {
        this.variant = variant;
        this.answer = answer;
        this.onAnswer = onAnswer;
        this.action = action;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object force) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // The Integer is unboxed and passed as the final parameter after changed. A null
                // here throws NullPointerException.
                int intValue = ((Integer) force).intValue();
                return DatePickerQuestionKt.a(this.answer, this.onAnswer, this.action, this.changed, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) force).intValue();
                return DatePickerQuestionKt.l(this.answer, this.onAnswer, this.action, this.changed, composer, intValue);
            }
        }
    }
}
