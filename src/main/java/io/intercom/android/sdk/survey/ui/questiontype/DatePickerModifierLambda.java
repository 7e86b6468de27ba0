/*
 * Replays a date-picker composable when called with a Composer and a boxed Integer, using a
 * captured Modifier, Answer, answer callback and changed. Variant 0 calls DatePickerQuestionKt.h
 * and any other variant calls DatePickerQuestionKt.j. Both receive the same arguments in the same
 * order, and the callee's result is returned.
 */
package io.intercom.android.sdk.survey.ui.questiontype;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import io.intercom.android.sdk.survey.ui.models.Answer;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class DatePickerModifierLambda implements Function2 {

    // Selects which composable invoke() calls.
    public final int variant;

    public final Modifier modifier;

    public final Answer answer;

    public final Function1 onAnswer;

    public final int changed;

    /**
     * variant comes last, as in DatePickerLambda. Any non-zero value selects
     * DatePickerQuestionKt.j.
     */
    public DatePickerModifierLambda(Modifier modifier, Answer answer, Function1 onAnswer, int changed, int variant) {
        this.variant = variant;
        this.modifier = modifier;
        this.answer = answer;
        this.onAnswer = onAnswer;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object force) {
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                // The unboxed Integer follows changed as the final argument, and a null second
                // argument throws NullPointerException.
                int intValue = ((Integer) force).intValue();
                return DatePickerQuestionKt.h(this.modifier, this.answer, this.onAnswer, this.changed, composer, intValue);
            }
            default: {
                Composer composer = (Composer) obj;
                int intValue = ((Integer) force).intValue();
                return DatePickerQuestionKt.j(this.modifier, this.answer, this.onAnswer, this.changed, composer, intValue);
            }
        }
    }
}
