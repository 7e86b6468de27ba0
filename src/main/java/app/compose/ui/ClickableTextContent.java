/*
 * Holds the arguments of one HtmlClickableText call and repeats that call when invoked with a
 * Composer. The stored change mask is forced before each repeat. The Integer second argument is
 * only null-checked through the cast.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.font.FontWeight;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ClickableTextContent implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final long color;
    public final long linkColor;
    public final long fontSize;
    public final int textAlign;
    public final FontWeight fontWeight;
    public final Function1 onLinkClick;
    /**
     * Change mask from the original call, kept raw and translated again on every invoke.
     */
    public final int changed;
    /**
     * Mask of parameters that took their default values; passed on unchanged.
     */
    public final int defaults;

    public ClickableTextContent(String text, Modifier modifier, long color, long linkColor, long fontSize, int textAlign, FontWeight fontWeight, Function1 onLinkClick, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.linkColor = linkColor;
        this.fontSize = fontSize;
        this.textAlign = textAlign;
        this.fontWeight = fontWeight;
        this.onLinkClick = onLinkClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        // changed | 1 sets the low bit before updateChangedFlags, so the repeated call runs its
        // body instead of being skipped. For example, a mask of 6 becomes 7 before translation.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // Arguments return in constructor order. The two long colors sit next to each other, so
        // swapping them would still compile but change the text and link colors.
        ComponentsKt.HtmlClickableText_oVPcmfE(this.text, this.modifier, this.color, this.linkColor, this.fontSize, this.textAlign, this.fontWeight, this.onLinkClick, (Composer) p1, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
