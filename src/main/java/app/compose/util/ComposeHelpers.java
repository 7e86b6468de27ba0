/*
 * Static helpers that generated Compose UI code calls. They append fixed line-and-close sequences
 * to a PathBuilder, add height spacers, and open or close composer groups. Others build sized,
 * clipped, bordered or rounded-background modifiers, or read theme colors, strings and
 * navigation-bar insets. The rest handle string, list, map, intent and log chores. No state is
 * kept between calls, but helpers that take a Composer must run during composition, and a group or
 * node one helper leaves open must be ended by the caller, so the order of calls against the
 * composer matters.
 */
package app.compose.util;

import android.content.Intent;
import android.util.Log;

import androidx.compose.foundation.BackgroundKt;
import androidx.compose.foundation.BorderKt;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.foundation.layout.SpacerKt;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.foundation.layout.WindowInsetsKt;
import androidx.compose.foundation.layout.WindowInsets_androidKt;
import androidx.compose.foundation.shape.RoundedCornerShape;
import androidx.compose.foundation.shape.RoundedCornerShapeKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.draw.ClipKt;
import androidx.compose.ui.graphics.vector.PathBuilder;
import androidx.compose.ui.res.StringResources_androidKt;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntSize;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Locale;

import app.theme.AppTheme;

import entries.IndexedEntry;
import entries.NamedEntry;

import keys.EntryKey;

import app.ui.dispatch.ConfigHolder;

import app.support.MultiBuilder;

public abstract class ComposeHelpers {
    /**
     * Draws a diagonal to (v, v1), then a vertical to y = v2 and a horizontal to x = v3, and
     * close() joins back to the subpath start; e.g. from moveTo(0,0) the points are (4,2), (4,6),
     * (1,6), then back to (0,0) for v=4, v1=2, v2=6, v3=1.
     */
    @SuppressWarnings("all")
    public static void appendSlopeClosed(PathBuilder $this_appendSlopeClosed, float v, float v1, float v2, float v3) {
        $this_appendSlopeClosed.lineTo(v, v1);
        $this_appendSlopeClosed.verticalLineTo(v2);
        $this_appendSlopeClosed.horizontalLineTo(v3);
        $this_appendSlopeClosed.close();
    }
    /**
     * Adds a spacer v dp tall and reports whether tracing is active, so the caller can decide to
     * emit its own trace end.
     */
    public static boolean addHeightSpacerTracing(float dp, int $changed, Composer $composer, Modifier.Companion scope) {
        Modifier h = SizeKt.height_3ABfNKs(scope, Dp.constructor_impl(dp));
        SpacerKt.Spacer(h, $composer, $changed);
        return ComposerKt.isTraceInProgress();
    }
    /**
     * Closed step: first command is a horizontal *relative*; remaining
     * three are absolute vertical/horizontal/vertical, then `close()`.
     */
    @SuppressWarnings("all")
    public static void appendStepClosed(PathBuilder $this_appendStepClosed, float v, float v1, float v2, float v3) {
        // Only this first x is an offset from the current point; e.g. from (2,3) with v=4 the pen
        // moves to (6,3) before the absolute lines.
        $this_appendStepClosed.horizontalLineToRelative(v);
        $this_appendStepClosed.verticalLineTo(v1);
        $this_appendStepClosed.horizontalLineTo(v2);
        $this_appendStepClosed.verticalLineTo(v3);
        $this_appendStepClosed.close();
    }

    /**
     * 4-coord wedge-dip: leading relative vertical, then a diagonal
     * [PathBuilder.lineTo], then a horizontal to the trailing edge; left
     * unclosed.
     */
    @SuppressWarnings("all")
    public static void appendRampTo(PathBuilder $this_appendRampTo, float v, float v1, float v2, float v3) {
        // v moves y by an offset from the current point, while the lineTo target and final x are
        // absolute coordinates.
        $this_appendRampTo.verticalLineToRelative(v);
        $this_appendRampTo.lineTo(v1, v2);
        $this_appendRampTo.horizontalLineTo(v3);
    }
    /**
     * The returned value is returnDp, not the spacer height dp, letting the caller chain its next
     * size from this call.
     */
    public static float spacerDpHeight(float dp, Modifier.Companion scope, Composer $composer, int $changed, float returnDp) {
        Modifier h = SizeKt.height_3ABfNKs(scope, Dp.constructor_impl(dp));
        SpacerKt.Spacer(h, $composer, $changed);
        return Dp.constructor_impl(returnDp);
    }
    /**
     * The first composer resolves the navigation-bar insets and the second converts them to
     * padding; only the bottom edge is returned, as a raw Dp float.
     */
    public static float getNavigationBarBottomPadding(WindowInsets.Companion $this$only, Composer $composer, int $changed, Composer composer, int $changed1) {
        WindowInsets wi = WindowInsets_androidKt.getNavigationBars($this$only, $composer, $changed);
        PaddingValues pv = WindowInsetsKt.asPaddingValues(wi, composer, $changed1);
        return pv.calculateBottomPadding_D9Ej5fM();
    }
    /**
     * The group keyed by $changed wraps only the theme read, and the matching end runs before
     * returning so the composer stays balanced.
     */
    public static long readColorValue(Composer $composer, int $changed, AppTheme theme, Composer composer, int $changed1) {
        $composer.startReplaceGroup($changed);
        long colorA = theme.getColors(composer, $changed1).getColorValue();
        $composer.endReplaceGroup();
        return colorA;
    }
    // Width is taken as given; height is the sum of the first two values.
    public static Modifier sizedModifier(float $this$dpOf, float ib, Modifier.Companion $this$style, float r) {
        // Modifier.Companion.then returns its argument unchanged, so the result is just the size
        // modifier; e.g. dpOf=16, ib=8, r=40 gives 40 wide by 24 tall.
        return $this$style.then(SizeKt.size_VpY3zN4($this$style, r, Dp.constructor_impl(Dp.constructor_impl($this$dpOf) + ib)));
    }
    /**
     * Opens a replace group and leaves it open; a matching endReplaceGroup on the same composer is
     * the caller's job, as addSpacerEndGroup does after adding a spacer.
     */
    public static Modifier heightModifier(float dp, int $changed, Composer $composer, Modifier.Companion scope) {
        $composer.startReplaceGroup($changed);
        return SizeKt.height_3ABfNKs(scope, Dp.constructor_impl(dp));
    }
    public static Modifier companionRoundedBackground(float h, Modifier.Companion $this$define, long color) {
        RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(h));
        return BackgroundKt.background_bw27NRU($this$define, color, shape);
    }
    /**
     * r sets the corner radius while h is the border width, passed straight through as a Dp value.
     */
    public static Modifier borderRounded(float r, Modifier $this$corner, float h, long color) {
        RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(r));
        return BorderKt.border_xT4_qwU($this$corner, h, color, shape);
    }
    public static Modifier modifierRoundedBackground(float h, Modifier $this$corner, long color) {
        RoundedCornerShape shape = RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(h));
        return BackgroundKt.background_bw27NRU($this$corner, color, shape);
    }
    public static Modifier clipRounded(Modifier $this$clipRounded, float h) {
        return ClipKt.clip($this$clipRounded, RoundedCornerShapeKt.RoundedCornerShape_0680j_4(Dp.constructor_impl(h)));
    }
    /**
     * getClass() throws NullPointerException on a null obj before anything is built; otherwise the
     * exception is returned, not thrown, so the caller must throw it.
     */
    public static ClassCastException castFailure(Object obj) {
        obj.getClass();
        return new ClassCastException();
    }
    /**
     * offset counts back from the end: 1 gives the last element, while 0 or more than the size
     * throws IndexOutOfBoundsException.
     */
    public static Object getFromEnd(ArrayList $this$getFromEnd, int offset) {
        return $this$getFromEnd.get($this$getFromEnd.size() - offset);
    }
    /**
     * Returns the whole builder content, not just the appended slice; e.g. builder "ab", source
     * "xyz", start 1, end 3 gives "abyz". Bad bounds throw from substring before the builder
     * changes.
     */
    public static String appendSubstring(int start, int end, String source, StringBuilder $this$appendSubstring) {
        String sub = source.substring(start, end);
        $this$appendSubstring.append(sub);
        String combined2 = $this$appendSubstring.toString();
        return combined2;
    }
    /**
     * e.g. base "id" and value 7 give "id7".
     */
    public static String concatIntSuffix(int value, String base) {
        StringBuilder sb = new StringBuilder(base);
        sb.append(value);
        String combined = sb.toString();
        return combined;
    }
    public static String stringResourceById(Composer $composer, int $changed, int resId, Composer composer, int $changed1) {
        $composer.startReplaceGroup($changed);
        String result = StringResources_androidKt.stringResource(resId, composer, $changed1);
        $composer.endReplaceGroup();
        return result;
    }
    /**
     * Lowercasing follows the device's default locale, so the same input can give different
     * results on devices set to different locales.
     */
    public static String toLowerLocale(String $this$toLowerCase) {
        Locale configuration = Locale.getDefault();
        return $this$toLowerCase.toLowerCase(configuration);
    }
    /**
     * other goes first and the builder's text follows; e.g. other "x" and builder "yz" give "xyz",
     * and the builder itself is not changed.
     */
    public static String concatBuilder(StringBuilder $this$toString, String other) {
        StringBuilder sb2 = new StringBuilder(other);
        sb2.append($this$toString);
        return sb2.toString();
    }

    public static ConfigHolder createDefaultConfig() {
        return new MultiBuilder(9).buildIntent();
    }

    public static void spacerHeightOnly(final float dp, final int $changed, Composer $composer, Modifier.Companion scope) {
        Modifier h = SizeKt.height_3ABfNKs(scope, Dp.constructor_impl(dp));
        SpacerKt.Spacer(h, $composer, $changed);
    }

    /**
     * HashMap.put replaces any entry already stored under the same key e.
     */
    public static void putPairEntry(int i1, int i2, EntryKey ck, HashMap map, Integer e) {
        IndexedEntry pair = new IndexedEntry(i1, i2, ck);
        map.put(e, pair);
    }

    public static void putNamedEntry(int imageResId, String text, HashMap map, String key) {
        NamedEntry pair = new NamedEntry(imageResId, text);
        map.put(key, pair);
    }

    /**
     * Extras are unparcelled with cls's class loader, which lets Parcelable types loaded by that
     * loader be read back from the intent.
     */
    public static void setExtrasLoader(Intent $this$apply, Class cls) {
        $this$apply.setExtrasClassLoader(cls.getClassLoader());
    }

    /**
     * Closed relative chain: horizontal relative, vertical relative,
     * diagonal relative, and close.
     */
    @SuppressWarnings("all")
    public static void appendRelCurveClosed(PathBuilder $this_appendRelCurveClosed, float v, float v1, float v2, float v3) {
        // Every step is an offset; e.g. from (1,1), v=2, v1=3, v2=-1, v3=2 visits (3,1), (3,4),
        // (2,6), then close() returns to the subpath start.
        $this_appendRelCurveClosed.horizontalLineToRelative(v);
        $this_appendRelCurveClosed.verticalLineToRelative(v1);
        $this_appendRelCurveClosed.lineToRelative(v2, v3);
        $this_appendRelCurveClosed.close();
    }

    /**
     * The size is unboxed and boxed again so the state holds an IntSize value object; the write
     * notifies readers observing this state.
     */
    @SuppressWarnings("all")
    public static void storeIntSize(IntSize newSize, MutableState $intState) {
        $intState.setValue(IntSize.box_impl(newSize.unbox_impl()));
    }

    /**
     * tag is the last parameter but is passed to Log.i first; the message is prefix followed
     * directly by msg, with no separator.
     */
    public static void logInfoConcat(String prefix, String msg, String tag) {
        Log.i(tag, prefix + msg);
    }
    /**
     * endNode closes a layout node the caller opened before this spacer was added, so it must
     * follow the spacer.
     */
    public static boolean addSpacerEndNodeTracing(float dp, int $changed, Composer $composer, Modifier.Companion scope) {
        Modifier h = SizeKt.height_3ABfNKs(scope, Dp.constructor_impl(dp));
        SpacerKt.Spacer(h, $composer, $changed);
        $composer.endNode();
        return ComposerKt.isTraceInProgress();
    }
    /**
     * Closes a replace group the caller opened, such as the one heightModifier leaves open, after
     * the spacer is added inside it.
     */
    public static void addSpacerEndGroup(float dp, int $changed, Composer $composer, Modifier.Companion scope) {
        Modifier h = SizeKt.height_3ABfNKs(scope, Dp.constructor_impl(dp));
        SpacerKt.Spacer(h, $composer, $changed);
        $composer.endReplaceGroup();
    }
}
