/*
 * Re-invokes the HighlightText composable with arguments captured at creation, as a two-argument
 * function of a Composer and an Integer. Each invoke passes the stored modifier, text, style,
 * color, size and line limit unchanged, so recomposition repeats the call exactly as first made.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class HighlightTextLambda implements Function2 {
    public final Modifier modifier;
    public final String text;
    public final int fontStyle;
    public final long highlightColor;
    public final float fontSize;
    public final int maxLines;
    public final int changed;
    public final int extraChanged;

    public HighlightTextLambda(Modifier modifier, String text, int fontStyle, long highlightColor, float fontSize, int maxLines, int changed, int extraChanged) {
        this.modifier = modifier;
        this.text = text;
        this.fontStyle = fontStyle;
        this.highlightColor = highlightColor;
        this.fontSize = fontSize;
        this.maxLines = maxLines;
        this.changed = changed;
        this.extraChanged = extraChanged;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        Modifier modifier = this.modifier;
        // Sets bit 0 on the captured flags, which Compose treats as forcing the call, and
        // normalizes them with updateChangedFlags; the Integer argument is unboxed, but the stored
        // flags are what get passed.
        int updatedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        AndroidViewLegacyKt.HighlightText_5nBWxgI(modifier, this.text, this.fontStyle, this.highlightColor, this.fontSize, this.maxLines, composer, updatedFlags, this.extraChanged);
        return Unit.INSTANCE;
    }
}
