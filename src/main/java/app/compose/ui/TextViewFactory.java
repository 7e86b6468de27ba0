/*
 * Builds a classic Android TextView from a Context by turning Compose text settings into view
 * properties. Each invoke creates a new view. It first resolves the text color, then merges the
 * size and alignment into the given TextStyle. Finally it applies the colors, the line limit, the
 * size and the alignment, plus the id, the font and the click handler when each is given.
 */
package app.compose.ui;

import android.content.Context;
import android.widget.TextView;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.TextStyle;
import androidx.compose.ui.text.style.TextAlign;
import androidx.compose.ui.unit.TextUnit;

import app.productbuy.listeners.ActionClickListener;

import fonts.FontLoader;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class TextViewFactory implements Function1 {
    /**
     * May be Color.Unspecified, in which case the style's color and then defaultColor are tried in
     * that order.
     */
    public final long color;
    public final long defaultColor;
    public final long linkColor;
    public final long fontSize;
    public final int textAlign;
    public final int maxLines;
    /**
     * Font resource id loaded through FontLoader; null keeps the view's default typeface.
     */
    public final Integer fontRes;
    public final TextStyle style;
    /**
     * Applied with setId only when it is not null.
     */
    public final Integer viewId;
    public final Function0 onClick;

    public TextViewFactory(long color, long defaultColor, long linkColor, long fontSize, int textAlign, int maxLines, Integer fontRes, TextStyle style, Integer viewId, Function0 onClick) {
        this.color = color;
        this.defaultColor = defaultColor;
        this.linkColor = linkColor;
        this.fontSize = fontSize;
        this.textAlign = textAlign;
        this.maxLines = maxLines;
        this.fontRes = fontRes;
        this.style = style;
        this.viewId = viewId;
        this.onClick = onClick;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        Context context = (Context) p1;
        // Throws NullPointerException when no Context is given.
        context.getClass();
        long textColor = this.color;
        TextStyle baseStyle = this.style;
        // 16L is the packed value of Color.Unspecified
        if (textColor == 16L) {
            textColor = baseStyle.getColor_0d7_KjU();
            if (textColor == 16L) {
                textColor = this.defaultColor;
            }
        }
        int align = this.textAlign;
        // In merge a specified fontSize replaces the style's size, and otherwise the style's own
        // size remains; the size applied below is read from this merged style.
        TextStyle mergedStyle = baseStyle.merge(new TextStyle(textColor, this.fontSize, null, null, null, null, null, 0L, null, null, null, 0L, null, null, null, align, 0, 0L, null, null, null, 0, 0, null, 16744444, null));
        TextView textView = new TextView(context);
        Function0 function0 = this.onClick;
        if (function0 != null) {
            // The listener is attached only when onClick is given; without it the view keeps the
            // TextView default of not being clickable.
            textView.setOnClickListener(new ActionClickListener(function0, 22));
        }
        textView.setTextColor(ColorKt.toArgb_8_81llA(textColor));
        textView.setLinkTextColor(ColorKt.toArgb_8_81llA(this.linkColor));
        textView.setMaxLines(this.maxLines);
        // Only the numeric value of the merged font size is used; its unit is not checked.
        textView.setTextSize(1, TextUnit.getValue_impl(mergedStyle.getFontSize_XSAIIZE()));
        Integer id = this.viewId;
        if (id != null) {
            textView.setId(id);
        }
        TextAlign.Companion companion = TextAlign.Companion;
        // View text alignment: 2 = text start, 3 = text end, 4 = center
        int viewAlignment = 2;
        // Left and Start map to start, Right and End map to end, and Center maps to center; any
        // other alignment, such as Justify, keeps the start value.
        if (!TextAlign.equals_impl0(align, companion.getLeft_e0LSkKk()) && !TextAlign.equals_impl0(align, companion.getStart_e0LSkKk())) {
            if (TextAlign.equals_impl0(align, companion.getRight_e0LSkKk()) || TextAlign.equals_impl0(align, companion.getEnd_e0LSkKk())) {
                viewAlignment = 3;
            } else if (TextAlign.equals_impl0(align, companion.getCenter_e0LSkKk())) {
                viewAlignment = 4;
            }
        }
        textView.setTextAlignment(viewAlignment);
        // fontRes is unboxed only after the null check, so a missing font never throws here.
        Number font = this.fontRes;
        if (font != null) {
            textView.setTypeface(FontLoader.getFont(context, font.intValue()));
        }
        return textView;
    }
}
