/*
 * A set of unrelated static helpers. They cover theme colour reads wrapped in Compose replace
 * groups, string and StringBuilder joins, two small arithmetic formulas, data-binding setters for
 * images and text, and a null check on five strings. None of them keeps state. Each call acts only
 * on its arguments.
 */
package booking.ui;

import app.compose.util.ComposeJava;


import android.content.res.TypedArray;
import android.media.MediaDrm;
import android.media.MediaMetadataRetriever;
import android.os.Bundle;
import android.os.Parcel;
import android.text.Html;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.codec.DrawableResolver;
import app.theme.AppTheme;
import app.ui.bindings.ViewBindings;
import app.ui.form.RequiredFieldMessage;
import app.util.ListHelpers;

import br.com.dormerix.zonaazul.view.FormMaskedInputView;


import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.ForkJoinPool;
import java.util.concurrent.TimeUnit;


public abstract class CommonUtils {
    /**
     * The result is the tracing state at the time of the call, not anything about the spacer, so
     * callers can decide whether to close a trace.
     */
    public static final boolean addSpacer(float f, int i, Composer composer, Modifier.Companion companion) {
        // A Spacer f dp high (the Kotlin helper, as Java can't name Compose's mangled height modifier).
        app.compose.util.ComposeHelpers.spacerHeightOnly(f, i, companion, composer, 0);
        return ComposerKt.isTraceInProgress();
    }

    /**
     * Wraps the theme read in a replace group keyed by i, so the caller's group structure stays
     * balanced. The read itself uses composer2 and i2.
     */
    public static final long themeSurfaceColor(Composer composer, int i, AppTheme appTheme, Composer composer2, int i2) {
        composer.startReplaceGroup(i);
        long s = appTheme.getColors(composer2, i2).getSurface();
        composer.endReplaceGroup();
        return s;
    }

    /**
     * Same as the surface read, but for the background colour.
     */
    public static final long themeBackgroundColor(Composer composer, int i, AppTheme appTheme, Composer composer2, int i2) {
        composer.startReplaceGroup(i);
        long g = appTheme.getColors(composer2, i2).getBackground();
        composer.endReplaceGroup();
        return g;
    }

    /**
     * Computes f4 × (f3 − f2 × f). For example, f=2, f2=3, f3=10 and f4=0.5 give 0.5 × (10 − 6) =
     * 2.
     */
    public static final float computeScaledOffset(float f, float f2, float f3, float f4) {
        return f4 * (f3 - (f2 * f));
    }

    /**
     * Sums the first three values with int wraparound, rotates the sum left by i4 bits, then adds
     * i5. A sum of 1 with i4=4 and i5=3 gives 19. With i4=0 the Java shift by 32 becomes 0, so the
     * result is just the sum plus i5.
     */
    public static final int rotateLeftAndAdd(int i, int i2, int i3, int i4, int i5) {
        int i6 = i + i2 + i3;
        return ((i6 >>> (32 - i4)) | (i6 << i4)) + i5;
    }

    /**
     * Returns the packed long value of the Color inside a replace group keyed by i.
     */
    public static final long unboxColor(Composer composer, int i, Color obj) {
        composer.startReplaceGroup(i);
        long j = ComposeJava.colorValue(obj);
        composer.endReplaceGroup();
        return j;
    }

    /**
     * Same as the other theme reads, but for the primary colour.
     */
    public static final long themePrimaryColor(Composer composer, int i, AppTheme appTheme, Composer composer2, int i2) {
        composer.startReplaceGroup(i);
        long r = appTheme.getColors(composer2, i2).getPrimary();
        composer.endReplaceGroup();
        return r;
    }

    /**
     * The bundle holds a single string entry, with str as its key.
     */
    public static final Bundle createStringBundle(String str, String str2) {
        Bundle bundle = new Bundle();
        bundle.putString(str, str2);
        return bundle;
    }

    /**
     * Mutates the caller's builder and returns its whole contents, not only what was appended.
     */
    public static final String appendIntAndString(int i, String str, StringBuilder sb) {
        sb.append(i);
        sb.append(str);
        return sb.toString();
    }

    public static final String concatThree(String str, String str2, String str3) {
        return new StringBuilder(str).append(str2).append(str3).toString();
    }

    public static final String concatFour(String str, String str2, String str3, String str4) {
        return str + str2 + str3 + str4;
    }

    /**
     * The list is written using its toString form, and the builder is mutated.
     */
    public static final String appendListAndString(StringBuilder sb, List list, String str) {
        sb.append(list);
        sb.append(str);
        return sb.toString();
    }

    /**
     * Appends in the order str, l, str2, str3, str4. A null l appears as "null".
     */
    public static final StringBuilder buildLabelWithLong(Long l, String str, String str2, String str3, String str4) {
        return new StringBuilder(str).append(l).append(str2).append(str3).append(str4);
    }

    public static final StringBuilder concatTwo(String str, String str2) {
        return new StringBuilder().append(str).append(str2);
    }

    /**
     * The ints go between the strings. For example ("(", ",", ")", 3, 4) gives "(3,4)".
     */
    public static final StringBuilder buildMixedString(String str, String str2, String str3, int i, int i2) {
        return new StringBuilder(str).append(i).append(str2).append(i2).append(str3);
    }

    /**
     * Returns a list holding one new RequiredFieldMessage.
     */
    public static final List createDefaultList() {
        return ListHelpers.listOf(new RequiredFieldMessage());
    }

    /**
     * The context comes from the first view, but the drawable is set on the second.
     */
    public static final void setImageFromResource(ImageView imageView, int i, ImageView imageView2) {
        ImageViewBindingAdapter.setImageDrawable(imageView2, DrawableResolver.resolveDrawable(imageView.getContext(), i));
    }

    public static final void setImageWithLabel(ImageView imageView, int i, ImageView imageView2, String str2) {
        // Same context split, with the drawable passed as the placeholder next to str2.
        ViewBindings.bindImageWithPlaceholder(imageView2, str2, DrawableResolver.resolveDrawable(imageView.getContext(), i));
    }

    public static final void setHtmlText(TextView textView, int i, TextView textView2) {
        // The resource string is parsed as HTML before it is set on the second view.
        TextViewBindingAdapter.setText(textView2, Html.fromHtml(textView.getResources().getString(i)));
    }

    public static final void setHintFromResource(FormMaskedInputView formMaskedInputView, int i) {
        formMaskedInputView.setHintText(formMaskedInputView.getResources().getString(i));
    }

    /**
     * Each getClass call throws NullPointerException on a null. The arguments are checked in
     * order, so the first null stops the check.
     */
    public static final void requireNonNullStrings(String str, String str2, String str3, String str4, String str5) {
        str.getClass();
        str2.getClass();
        str3.getClass();
        str4.getClass();
        str5.getClass();
    }

}
