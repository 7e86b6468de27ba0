/*
 * Captures a modifier, three strings, an action callback and two flag words, then redraws either
 * the fueling error screen (selector 0) or the slide-confirm view (any other selector). Both
 * targets receive the same arguments in the same order.
 */
package fuel.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.compose.ui.AndroidViewLegacyKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class FuelingScreenLambda implements Function2 {

    public final Modifier modifier;
    public final String title;
    public final String message;
    public final String buttonText;
    public final Function0 onAction;
    public final int changed;
    public final int changedExtra;
    public final int selector;

    public FuelingScreenLambda(final Modifier modifier, final String title, final String message, final String buttonText, final Function0 onAction, final int changed, final int changedExtra, final int selector) {
        this.selector = selector;
        this.modifier = modifier;
        this.title = title;
        this.message = message;
        this.buttonText = buttonText;
        this.onAction = onAction;
        this.changed = changed;
        this.changedExtra = changedExtra;
    }

    @Override
    public Object invoke(final Object arg1, final Object arg2) {
        // The three strings are positional and share one type. Passing them to the constructor in
        // another order still compiles, but they then reach the composable in different slots.
        switch (selector) {
            case 0:
                ((Integer) arg2).intValue();
                // Bit 0 of changed is set before updateChangedFlags, and changedExtra passes
                // through as given.
                FuelingUiKt.FuelingErrorScreen(modifier, title, message, buttonText, onAction, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedExtra);
                break;
            default:
                ((Integer) arg2).intValue();
                AndroidViewLegacyKt.SlideConfirmView(modifier, title, message, buttonText, onAction, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(changed | 1), changedExtra);
                break;
        }
        return Unit.INSTANCE;
    }

}
