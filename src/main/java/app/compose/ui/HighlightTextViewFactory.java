/*
 * Builds a TextView for a given Context from stored alignment, size, typeface style and color,
 * acting as a one-argument factory function. Each call creates a fresh view, so every invocation
 * returns a new TextView.
 */
package app.compose.ui;

import android.content.Context;
import android.graphics.Typeface;
import android.widget.TextView;

import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.style.TextAlign;

import kotlin.jvm.functions.Function1;

public final class HighlightTextViewFactory implements Function1 {
    public final int textAlign;
    public final float textSize;
    public final int typefaceStyle;
    public final long textColor;

    public HighlightTextViewFactory(int textAlign, float textSize, int typefaceStyle, long textColor) {
        this.textAlign = textAlign;
        this.textSize = textSize;
        this.typefaceStyle = typefaceStyle;
        this.textColor = textColor;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Context context = (Context) obj;
        // textAlign holds a Compose TextAlign value: Center maps to 17, End to 8388613, and every
        // other value, such as Left or Justify, falls to 8388611.
        int textAlign = this.textAlign;
        // Map the Compose text alignment to a Gravity value: center, end or start.
        int gravity = TextAlign.equals_impl0(textAlign, TextAlign.Companion.getCenter_e0LSkKk()) ? 17 : TextAlign.equals_impl0(textAlign, TextAlign.Companion.getEnd_e0LSkKk()) ? 8388613 : 8388611;
        TextView textView = new TextView(context);
        textView.setTextSize(2, this.textSize);
        Typeface typeface = textView.getTypeface();
        int style = this.typefaceStyle;
        // Keeps the view's current typeface and changes only its style.
        textView.setTypeface(typeface, style);
        textView.setGravity(gravity);
        textView.setTextColor(ColorKt.toArgb_8_81llA(this.textColor));
        return textView;
    }
}
