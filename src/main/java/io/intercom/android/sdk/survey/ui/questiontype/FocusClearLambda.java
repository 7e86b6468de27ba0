/*
 * Zero-argument callback that passes a captured FocusManager and MutableState to
 * DatePickerQuestionKt.g for variant 0, or to DatePickerQuestionKt.e for any other variant, and
 * returns the callee's result.
 */
package io.intercom.android.sdk.survey.ui.questiontype;

import androidx.compose.runtime.MutableState;
import androidx.compose.ui.focus.FocusManager;

import kotlin.jvm.functions.Function0;

public final class FocusClearLambda implements Function0 {

    // Selects which call invoke() makes.
    public final int variant;

    public final FocusManager focusManager;

    public final MutableState state;

    /**
     * No cast happens in invoke() because the field types already match both targets. The variant
     * value alone picks the call.
     */
    public FocusClearLambda(FocusManager focusManager, MutableState state, int variant) {
        this.variant = variant;
        this.focusManager = focusManager;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return DatePickerQuestionKt.g(this.focusManager, this.state);
            default:
                return DatePickerQuestionKt.e(this.focusManager, this.state);
        }
    }
}
