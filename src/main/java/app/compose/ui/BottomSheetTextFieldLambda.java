/*
 * Replays one call to BottomSheetComposeKt.BottomSheetTextField_JBhKpdw with a fixed set of
 * arguments, so the same bottom-sheet text field can be drawn again later. The constructor
 * captures every argument once. Each invoke supplies only the Composer and passes the captured
 * values in the same order, with the change words adjusted through the Compose runtime before they
 * reach the target.
 */
package app.compose.ui;

import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.autofill.ContentType;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Callable as a two-argument function of (Composer, Number). It always returns Unit, since the
 * drawing happens as a side effect of the forwarded call.
 */
public final class BottomSheetTextFieldLambda implements Function2 {
    public final ModalBottomSheetState $sheetState;
    public final String $title;
    public final String $text;
    public final ContentType $autofillTypes;
    public final String $label;
    public final String $placeholder;
    public final int $keyboard;
    public final boolean $enabled;
    public final int $maxLength;
    public final int $icon;
    public final Function1 $onValueChange;
    public final String $helperText;
    public final Function0 $onClick;
    public final Function1 $onSubmit;
    /**
     * The first of two change words. The second, $changed1, is kept apart because the two are
     * forwarded as separate arguments and treated differently on each invoke.
     */
    public final int $changed;
    public final int $changed1;
    /**
     * Passed unchanged as the last argument on every invoke, so its meaning is set by the target
     * composable.
     */
    public final int $default;

    public BottomSheetTextFieldLambda(ModalBottomSheetState sheetState, String title, String text, ContentType autofillTypes, String label, String placeholder, int keyboard, boolean enabled, int maxLength, int icon, Function1 onValueChange, String helperText, Function0 onClick, Function1 onSubmit, int changed, int changed1, int defaults) {
        this.$sheetState = sheetState;
        this.$title = title;
        this.$text = text;
        this.$autofillTypes = autofillTypes;
        this.$label = label;
        this.$placeholder = placeholder;
        this.$keyboard = keyboard;
        this.$enabled = enabled;
        this.$maxLength = maxLength;
        this.$icon = icon;
        this.$onValueChange = onValueChange;
        this.$helperText = helperText;
        this.$onClick = onClick;
        this.$onSubmit = onSubmit;
        this.$changed = changed;
        this.$changed1 = changed1;
        this.$default = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Number) obj2).intValue();
        // Only $changed gets its lowest bit ORed in before updateChangedFlags, while $changed1
        // goes through updateChangedFlags as is. Every field is passed by position, so this order
        // must match the target signature exactly.
        BottomSheetComposeKt.BottomSheetTextField_JBhKpdw(this.$sheetState, this.$title, this.$text, this.$autofillTypes, this.$label, this.$placeholder, this.$keyboard, this.$enabled, this.$maxLength, this.$icon, this.$onValueChange, this.$helperText, this.$onClick, this.$onSubmit, composer, RecomposeScopeImplKt.updateChangedFlags(this.$changed | 1), RecomposeScopeImplKt.updateChangedFlags(this.$changed1), this.$default);
        return Unit.INSTANCE;
    }
}
