/*
 * Saves the arguments of a text field composable and replays them. Invoking it with a Composer and
 * an Integer calls DevelopmentCompose.ComposeTextField_oyzilfk with the stored values and a
 * recomputed changed mask, then returns Unit.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class TextFieldContent implements Function2 {

    public final Modifier modifier;
    public final long color;
    public final String text;
    public final String hint;
    public final int imeAction;
    public final Function1 onValueChange;
    public final int keyboardType;
    public final int maxLines;
    public final Integer icon;
    public final int changed;
    public final int defaults;

    public TextFieldContent(Modifier modifier, long color, String text, String hint, int imeAction
            , Function1 onValueChange, int i,int keyboardType, Integer icon, int changed,int defaults) {

        this.modifier = modifier;
        this.color = color;
        this.text = text;
        this.hint = hint;
        this.imeAction = imeAction;
        this.onValueChange = onValueChange;
        // The seventh argument, i, is stored as keyboardType and the eighth, named keyboardType,
        // as maxLines, so callers pass the keyboard type before the line count.
        this.keyboardType = i;
        this.maxLines = keyboardType;
        this.icon = icon;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed gets its low bit set before updateChangedFlags; defaults is forwarded unchanged.
        DevelopmentCompose.ComposeTextField_oyzilfk(
                modifier, color, text,  hint, imeAction, onValueChange,  keyboardType,  maxLines,  icon, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 0x1), defaults);
        return Unit.INSTANCE;
    }
}
