package androidx.compose.foundation;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.semantics.Role;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

/**
 * Stores eight click settings and, when called with a Modifier, a Composer and a non-null Integer
 * (null fails on unboxing), passes all eleven values to ClickableKt.c and returns its result. The
 * call order differs from the constructor's: onClickLabel moves from seventh to fourth and
 * clickable comes before onDoubleClick, so a mix-up between same-typed values in one list would
 * not be caught by the compiler.
 */
public final class t_2 implements Function3 {
    public final boolean enabled;
    public final String onLongClickLabel;
    public final Role role;
    public final String onClickLabel;
    public final Function0 onClick;
    public final Function0 onLongClick;
    public final boolean clickable;
    public final Function0 onDoubleClick;

    public t_2(boolean enabled, String onLongClickLabel, Role role, Function0 onClick, Function0 onLongClick, Function0 onDoubleClick, String onClickLabel, boolean clickable) {
        this.enabled = enabled;
        this.onLongClickLabel = onLongClickLabel;
        this.role = role;
        this.onClickLabel = onClickLabel;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.clickable = clickable;
        this.onDoubleClick = onDoubleClick;
    }

    @Override
    public final Object invoke(Object modifierArg, Object composerArg, Object flagsArg) {
        Modifier modifier = (Modifier) modifierArg;
        Composer composer = (Composer) composerArg;
        int intValue = (Integer) flagsArg;
        return ClickableKt.c(enabled, onLongClickLabel, role, onClickLabel, onClick, onLongClick, clickable, onDoubleClick, modifier, composer, intValue);
    }
}
