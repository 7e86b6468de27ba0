/*
 * Holds the arguments of one TextMixedStyleNew_2jaKBi0 call and replays that call with them when
 * invoked with a Composer. Unlike TextMixedStyleContent it has a single changed mask and takes
 * whole text styles instead of separate font fields.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextMixedStyleNewContent implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final int textAlign;
    public final TextStyle style;
    public final TextStyle mixedStyle;
    public final long color;
    public final int maxLines;
    public final long mixedColor;
    public final int overflow;
    public final int changed;
    public final int defaults;

    public TextMixedStyleNewContent(Modifier modifier, String text, int textAlign, TextStyle style, TextStyle mixedStyle, long color, int maxLines, long mixedColor, int overflow, int changed, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.textAlign = textAlign;
        this.style = style;
        this.mixedStyle = mixedStyle;
        this.color = color;
        this.maxLines = maxLines;
        this.mixedColor = mixedColor;
        this.overflow = overflow;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Only the Composer argument is used; the second argument must be a non-null Integer, or
        // the cast check throws.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 1 is set on the stored mask before updateChangedFlags, and defaults is forwarded as
        // stored.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        TextComposeKt.TextMixedStyleNew_2jaKBi0(this.modifier, this.text, this.textAlign, this.style, this.mixedStyle, this.color, this.maxLines, this.mixedColor, this.overflow, composer, updatedChanged, this.defaults);
        return Unit.INSTANCE;
    }
}
