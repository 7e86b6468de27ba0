/*
 * Two-argument Compose callback that renders a form from stored state. Kind 0 calls FormKt.FormRow
 * and any other kind calls FormKt.Form, both with the same owner and options list.
 */
package app.ui.form;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Lambda que delega para FormRow ou Form conforme o kind.
 */
public final class FormContentRenderer implements Function2 {

    public final int kind;
    public final FormState owner;

    public final List options;

    public final int changedFlags;

    /**
     * The third argument is the flags and the fourth is the kind. For example, (state, list, 8, 0)
     * calls FormRow with updateChangedFlags(9).
     */
    public FormContentRenderer(FormState formState, List list, int i, int i2) {
        this.kind = i2;
        this.owner = formState;
        this.options = list;
        this.changedFlags = i;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                // The incoming changed value is ignored; the stored flags with the lowest bit set
                // are passed instead.
                FormKt.FormRow(this.owner, this.options, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
            default: {
                Composer composer = (Composer) composerArg;
                ((Number) changedArg).intValue();
                FormKt.Form(this.owner, this.options, composer, RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1));
                break;
            }
        }
        // Both branches fall through to here, so the result is always Unit.
        return Unit.INSTANCE;
    }
}
