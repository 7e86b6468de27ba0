/*
 * Captures every argument of one TextMixedStyle_kUOb92I call so that the call can be replayed
 * later with a Composer. invoke checks that the second argument is an Integer and adjusts the two
 * stored changed masks with updateChangedFlags. It then calls TextComposeKt.TextMixedStyle_kUOb92I
 * with the stored values and the given Composer and returns Unit.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TextMixedStyleContent implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final int textAlign;
    public final long color;
    public final int fontStyle;
    public final FontWeight fontWeight;
    public final long fontSize;
    public final long mixedColor;
    public final int mixedFontStyle;
    public final FontWeight mixedFontWeight;
    public final long mixedFontSize;
    public final int maxLines;
    public final long lineHeight;
    public final int overflow;
    /**
     * changed, changed1 and defaults are the masks of the captured call; before forwarding, only
     * changed gets its lowest bit set.
     */
    public final int changed;
    public final int changed1;
    public final int defaults;

    public TextMixedStyleContent(Modifier modifier, String text, int textAlign, long color, int fontStyle, FontWeight fontWeight, long fontSize, long mixedColor, int mixedFontStyle, FontWeight mixedFontWeight, long mixedFontSize, int maxLines, long lineHeight, int overflow, int changed, int changed1, int defaults) {
        this.modifier = modifier;
        this.text = text;
        this.textAlign = textAlign;
        this.color = color;
        this.fontStyle = fontStyle;
        this.fontWeight = fontWeight;
        this.fontSize = fontSize;
        this.mixedColor = mixedColor;
        this.mixedFontStyle = mixedFontStyle;
        this.mixedFontWeight = mixedFontWeight;
        this.mixedFontSize = mixedFontSize;
        this.maxLines = maxLines;
        this.lineHeight = lineHeight;
        this.overflow = overflow;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        // Only the Composer argument is used; the second argument must be a non-null Integer, or
        // the cast check below throws before anything is composed.
        Composer composer = (Composer) p1;
        ((Integer) p2).getClass();
        // Bit 1 is set on changed before updateChangedFlags, changed1 goes through without it, and
        // defaults is forwarded as stored.
        int updatedChanged = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        int updatedChanged1 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        TextComposeKt.TextMixedStyle_kUOb92I(this.modifier, this.text, this.textAlign, this.color, this.fontStyle, this.fontWeight, this.fontSize, this.mixedColor, this.mixedFontStyle, this.mixedFontWeight, this.mixedFontSize, this.maxLines, this.lineHeight, this.overflow, composer, updatedChanged, updatedChanged1, this.defaults);
        return Unit.INSTANCE;
    }
}
