/*
 * Routes a call made with a Composer and a boxed Integer to one of 30 distinct composables across
 * the block and survey UI classes, chosen by variant. Every branch passes the same three values
 * (changed, composer, Integer) and returns the callee's result. One class can therefore serve many
 * composables that take nothing beyond these values. The number is the only selector, so existing
 * case numbers must stay stable when a target is added.
 */
package io.intercom.android.sdk.survey.block;

import androidx.compose.runtime.Composer;

import io.intercom.android.sdk.survey.ui.components.CircularAvatarComponentKt;
import io.intercom.android.sdk.survey.ui.components.ErrorComponentKt;
import io.intercom.android.sdk.survey.ui.components.QuestionHeaderComponentKt;
import io.intercom.android.sdk.survey.ui.components.SurveyComponentKt;
import io.intercom.android.sdk.survey.ui.components.SurveyCtaButtonComponentKt;
import io.intercom.android.sdk.survey.ui.components.SurveyTopBarComponentKt;
import io.intercom.android.sdk.survey.ui.components.validation.ValidationErrorComponentKt;
import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.choice.ChoicePillKt;

import kotlin.jvm.functions.Function2;

public final class ComposableRouter implements Function2 {

    // Selects which composable invoke() calls.
    public final int variant;

    /**
     * Passed unchanged as the first argument to whichever function variant selects.
     */
    public final int changed;

    /**
     * Parameters arrive as (changed, variant), the reverse of the field order. Both are int, so
     * swapping them at a call site still compiles but routes to the wrong composable.
     */
    public ComposableRouter(int changed, int variant) {
        this.variant = variant;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object force) {
        int i = this.variant;
        Composer composer = (Composer) obj;
        int intValue = ((Integer) force).intValue();
        // Cases are grouped by declaring class: 0 CodeBlockKt, 1 PdfAttachmentBlockKt, 2–9
        // TextBlockKt, 10–11 CircularAvatarComponentKt, 12–13 ErrorComponentKt, 14–15
        // QuestionHeaderComponentKt, 16–17 SurveyComponentKt, 18–20 SurveyCtaButtonComponentKt,
        // 21–22 SurveyTopBarComponentKt, 23 ValidationErrorComponentKt, 24 DatePickerQuestionKt,
        // and 25 onward ChoicePillKt.
        switch (i) {
            case 0:
                return CodeBlockKt.c(this.changed, composer, intValue);
            case 1:
                return PdfAttachmentBlockKt.e(this.changed, composer, intValue);
            case 2:
                return TextBlockKt.m(this.changed, composer, intValue);
            case 3:
                return TextBlockKt.f(this.changed, composer, intValue);
            case 4:
                return TextBlockKt.a(this.changed, composer, intValue);
            case 5:
                return TextBlockKt.c(this.changed, composer, intValue);
            case 6:
                return TextBlockKt.l(this.changed, composer, intValue);
            case 7:
                return TextBlockKt.j(this.changed, composer, intValue);
            case 8:
                return TextBlockKt.i(this.changed, composer, intValue);
            case 9:
                return TextBlockKt.d(this.changed, composer, intValue);
            case 10:
                return CircularAvatarComponentKt.a(this.changed, composer, intValue);
            case 11:
                return CircularAvatarComponentKt.b(this.changed, composer, intValue);
            case 12:
                return ErrorComponentKt.b(this.changed, composer, intValue);
            case 13:
                return ErrorComponentKt.c(this.changed, composer, intValue);
            case 14:
                return QuestionHeaderComponentKt.a(this.changed, composer, intValue);
            case 15:
                return QuestionHeaderComponentKt.b(this.changed, composer, intValue);
            case 16:
                return SurveyComponentKt.l(this.changed, composer, intValue);
            case 17:
                return SurveyComponentKt.h(this.changed, composer, intValue);
            case 18:
                return SurveyCtaButtonComponentKt.d(this.changed, composer, intValue);
            case 19:
                return SurveyCtaButtonComponentKt.e(this.changed, composer, intValue);
            case 20:
                return SurveyCtaButtonComponentKt.a(this.changed, composer, intValue);
            case 21:
                return SurveyTopBarComponentKt.c(this.changed, composer, intValue);
            case 22:
                return SurveyTopBarComponentKt.g(this.changed, composer, intValue);
            case 23:
                return ValidationErrorComponentKt.b(this.changed, composer, intValue);
            case 24:
                return DatePickerQuestionKt.c(this.changed, composer, intValue);
            case 25:
                return ChoicePillKt.h(this.changed, composer, intValue);
            case 26:
                return ChoicePillKt.a(this.changed, composer, intValue);
            case 27:
                return ChoicePillKt.c(this.changed, composer, intValue);
            case 28:
                return ChoicePillKt.d(this.changed, composer, intValue);
            // Any variant outside 0–28, such as 29, 40 or -1, lands here and calls ChoicePillKt.e
            // instead of failing.
            default:
                return ChoicePillKt.e(this.changed, composer, intValue);
        }
    }
}
