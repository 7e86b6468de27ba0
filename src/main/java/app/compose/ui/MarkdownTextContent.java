/*
 * Stores the arguments of one MarkdownText call and repeats it with a Composer. The arguments are
 * the text, colors, size, alignment, line limit, optional icons, style, click handler and
 * selectability. The twelve parameters need two change masks: changed covers the first ten and
 * changed1 the last two. The force bit goes only into the first mask.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.text.TextStyle;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class MarkdownTextContent implements Function2 {
    public final String text;
    public final Modifier modifier;
    public final long color;
    public final long linkColor;
    /**
     * A packed long forwarded as the caller gave it.
     */
    public final long fontSize;
    public final int textAlign;
    /**
     * Forwarded as is; no range check here.
     */
    public final int maxLines;
    /**
     * Boxed resource ids for both icons; null is forwarded unchanged.
     */
    public final Integer leadingIconRes;
    public final TextStyle style;
    public final Integer trailingIconRes;
    public final Function0 onClick;
    public final boolean selectable;
    /**
     * changed covers text through trailingIconRes; changed1 covers onClick and selectable.
     */
    public final int changed;
    public final int changed1;
    /**
     * One bit per defaulted parameter across all twelve.
     */
    public final int defaults;

    public MarkdownTextContent(String text, Modifier modifier, long color, long linkColor, long fontSize, int textAlign, int maxLines, Integer leadingIconRes, TextStyle style, Integer trailingIconRes, Function0 onClick, boolean selectable, int changed, int changed1, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.linkColor = linkColor;
        this.fontSize = fontSize;
        this.textAlign = textAlign;
        this.maxLines = maxLines;
        this.leadingIconRes = leadingIconRes;
        this.style = style;
        this.trailingIconRes = trailingIconRes;
        this.onClick = onClick;
        this.selectable = selectable;
        this.changed = changed;
        this.changed1 = changed1;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        // For example, changed 8 becomes 9 before translation, so the repeated call runs its body.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The second mask is translated without the force bit.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed1);
        // Arguments return in constructor order. Both icon ids are boxed Integers, so swapping
        // them would compile but move the icons.
        TextComposeKt.MarkdownText_5_32OTw(this.text, this.modifier, this.color, this.linkColor, this.fontSize, this.textAlign, this.maxLines, this.leadingIconRes, this.style, this.trailingIconRes, this.onClick, this.selectable, (Composer) p1, updateChangedFlags, updateChangedFlags2, this.defaults);
        return Unit.INSTANCE;
    }
}
