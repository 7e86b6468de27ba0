/*
 * Gives Java code plain static entry points for common Compose modifiers, spacers, insets and
 * theme reads, plus small intent, string, log and vector-path helpers. Every member of the object
 * is @JvmStatic, so Java calls ComposeHelpers.name(...) without going through INSTANCE. Several
 * overloads take extra composer or changed arguments that are never read; they simply forward to
 * the plain form, so callers that pass those arguments still compile. The extension functions
 * after the object give Kotlin callers the same clip, background and click modifiers as receivers.
 */
package app.compose.util

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.util.Log
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.PathBuilder
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import java.util.Locale

/**
 * The shared Compose helpers (the Kotlin form of ComposeHelpers.java, whose Compose calls use
 * JVM names that Java source can't reach): spacers, rounded clips, borders and backgrounds,
 * the navigation-bar inset, and the small string and path helpers the Java glue calls.
 */
object ComposeHelpers {

    /** Opens the link outside the app, in the browser (in-app browser cards, the change e-mail/phone page). */
    @JvmStatic
    fun openUrl(activity: Activity, uri: Uri) {
        // startActivity throws ActivityNotFoundException when no installed app handles ACTION_VIEW
        // for the uri, and that exception reaches the caller.
        activity.startActivity(Intent(Intent.ACTION_VIEW, uri))
    }

    /** A Spacer of the given height in dp. */
    @Composable
    @JvmStatic
    fun spacerHeightOnly(dp: Number, modifier: Modifier = Modifier) {
        // Taking Number lets Java pass an int, float or double: 8 becomes 8f and then 8.dp, and
        // 12.5 becomes 12.5.dp.
        Spacer(modifier.height(dp.toFloat().dp))
    }

    /**
     * changed is ignored; only the height and modifier reach the Spacer.
     */
    @Composable
    @JvmStatic
    fun spacerHeightOnly(dp: Number, changed: Int, modifier: Modifier) = spacerHeightOnly(dp, modifier)

    /**
     * Forwards to spacerHeightOnly, so it emits just a spacer of dp height; changed is ignored.
     */
    @Composable
    @JvmStatic
    fun addSpacerEndGroup(dp: Number, changed: Int, modifier: Modifier) = spacerHeightOnly(dp, modifier)

    /**
     * Takes a Dp that is already built, so no Number conversion happens here.
     */
    @Composable
    @JvmStatic
    fun addHeightSpacerTracing(height: Dp, modifier: Modifier) {
        Spacer(modifier.height(height))
    }

    /** Emits a spacer of height dp and returns returnDp: the two are independent. */
    @Composable
    @JvmStatic
    fun spacerDpHeight(dp: Float, modifier: Modifier, composer: Composer, changed: Int, returnDp: Float): Dp {
        Spacer(modifier.height(dp.dp))
        // composer and changed are never read. For example, dp 16f with returnDp 8f emits a 16dp
        // spacer and returns 8.dp.
        return returnDp.dp
    }

    /** The bottom navigation-bar inset. */
    @Composable
    @JvmStatic
    fun getNavigationBarBottomPadding(insets: WindowInsets.Companion): Dp =
        WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()

    /**
     * All four extra arguments are ignored. The result is the same bottom inset as the
     * single-argument form, which never reads insets either.
     */
    @Composable
    @JvmStatic
    fun getNavigationBarBottomPadding(
        insets: WindowInsets.Companion, composer: Composer, changed: Int, composer1: Composer, changed1: Int
    ): Dp = getNavigationBarBottomPadding(insets)

    /** The theme's primary (brand) colour. */
    @Composable
    @JvmStatic
    fun readColorValue(theme: AppTheme): Color = theme.getColors().primary

    /**
     * Marked composable because stringResource can only be called during composition.
     */
    @Composable
    @JvmStatic
    fun stringResourceById(resId: Int): String = stringResource(resId)

    /** The in-app browser (custom tabs) intent with its start options; a new builder on every call. */
    @JvmStatic
    fun createDefaultConfig(): app.ui.dispatch.ConfigHolder = app.support.MultiBuilder(9).buildIntent()

    /**
     * Rounds all four corners equally: radius 8f clips to a rounded rectangle with 8dp corners.
     */
    @JvmStatic
    fun clipRounded(modifier: Modifier, radius: Float): Modifier = modifier.clip(RoundedCornerShape(radius.dp))

    @JvmStatic
    fun clipRounded(modifier: Modifier, radius: Dp): Modifier = modifier.clip(RoundedCornerShape(radius))

    /** radius is the corner radius and width the border width. */
    @JvmStatic
    fun borderRounded(radius: Float, modifier: Modifier, width: Dp, color: Color): Modifier =
        modifier.border(width, color, RoundedCornerShape(radius.dp))

    @JvmStatic
    fun borderRounded(radius: Dp, modifier: Modifier, width: Dp, color: Color): Modifier =
        modifier.border(width, color, RoundedCornerShape(radius))

    /**
     * A cornerRadius of 12 becomes 12.dp on every corner, and the fill is drawn only inside that
     * rounded shape.
     */
    @JvmStatic
    fun modifierRoundedBackground(cornerRadius: Number, modifier: Modifier, boxColor: Color): Modifier =
        modifier.background(boxColor, RoundedCornerShape(cornerRadius.toFloat().dp))

    /** width x (height + padding), after the given modifier. */
    @JvmStatic
    fun sizedModifier(width: Number, height: Dp, modifier: Modifier, padding: Dp = 0.dp): Modifier =
        modifier.then(Modifier.size(width.toFloat().dp, height + padding))

    /** Stores the new size (an IntSize) in the state, so its readers see it. */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun storeIntSize(newSize: Any?, state: MutableState<*>) {
        (state as MutableState<Any?>).value = newSize
    }

    /** Calling getClass() throws NullPointerException when obj is null; otherwise it is returned, not thrown. */
    @JvmStatic
    fun castFailure(obj: Any?): ClassCastException {
        obj!!.javaClass
        // The returned exception carries no message.
        return ClassCastException()
    }

    /** An offset of 1 gives the last element. */
    @JvmStatic
    fun getFromEnd(list: ArrayList<*>, offset: Int): Any? = list[list.size - offset]

    /** Appends source[start, end) to the builder and returns all of the builder's contents. */
    @JvmStatic
    fun appendSubstring(start: Int, end: Int, source: String, builder: StringBuilder): String =
        builder.append(source.substring(start, end)).toString()

    /**
     * value comes first in the parameters but last in the result, so (3, "item") gives "item3".
     */
    @JvmStatic
    fun concatIntSuffix(value: Int, base: String): String = base + value

    /** other comes first: ("a", "b") builds "ba". */
    @JvmStatic
    fun concatBuilder(builder: StringBuilder, other: String): String = other + builder

    /**
     * Uses the device's default locale, so the result depends on the language setting; under
     * Turkish, "I" lowercases to a dotless ı.
     */
    @JvmStatic
    fun toLowerLocale(text: String): String = text.lowercase(Locale.getDefault())

    @JvmStatic
    fun logInfoConcat(prefix: String, msg: String?, tag: String) {
        // A null msg is appended as the text "null", so ("id=", null) logs "id=null".
        Log.i(tag, prefix + msg)
    }

    /**
     * Same argument order and same result as logInfoConcat.
     */
    @JvmStatic
    fun logWithTag(prefix: String, msg: String?, tag: String) = logInfoConcat(prefix, msg, tag)

    /** Lets Parcelable extras of cls be read back from the intent. */
    @JvmStatic
    fun setExtrasLoader(intent: Intent, cls: Class<*>) {
        // The loader of cls is the one the intent's extras use when they unparcel.
        intent.setExtrasClassLoader(cls.classLoader)
    }

    /**
     * Draws a straight line to (v, v1), then a vertical line to y = v2 and a horizontal line to x
     * = v3, then closes back to the subpath start. Starting at (0,0) with (4, 0, 4, 0), it visits
     * (4,0), (4,4) and (0,4), then closes back, outlining a square.
     */
    @JvmStatic
    fun appendSlopeClosed(path: PathBuilder, v: Float, v1: Float, v2: Float, v3: Float) {
        path.lineTo(v, v1)
        path.verticalLineTo(v2)
        path.horizontalLineTo(v3)
        path.close()
    }

    /** Closed step: a relative horizontal, then absolute vertical, horizontal, vertical, then close. */
    @JvmStatic
    fun appendStepClosed(path: PathBuilder, v: Float, v1: Float, v2: Float, v3: Float) {
        // Example: from (2, 2) with (3, 5, 0, 2), the path moves to (5, 2), (5, 5), (0, 5) and (0,
        // 2), then closes.
        path.horizontalLineToRelative(v)
        path.verticalLineTo(v1)
        path.horizontalLineTo(v2)
        path.verticalLineTo(v3)
        path.close()
    }

    /**
     * This path is left open: a relative vertical move by v, a line to absolute (v1, v2), then a
     * horizontal line to x = v3. The current point ends at (v3, v2), for the caller to continue
     * from.
     */
    @JvmStatic
    fun appendRampTo(path: PathBuilder, v: Float, v1: Float, v2: Float, v3: Float) {
        path.verticalLineToRelative(v)
        path.lineTo(v1, v2)
        path.horizontalLineTo(v3)
    }

    /**
     * Every move is relative to the current point: right by v, down by v1, then a straight
     * diagonal by (v2, v3), then close. Only straight segments are added.
     */
    @JvmStatic
    fun appendRelCurveClosed(path: PathBuilder, v: Float, v1: Float, v2: Float, v3: Float) {
        path.horizontalLineToRelative(v)
        path.verticalLineToRelative(v1)
        path.lineToRelative(v2, v3)
        path.close()
    }
}

/**
 * Receiver form of clipRounded for Kotlin callers; Number accepts an Int or Float radius in dp.
 */
fun Modifier.clipRounded(radius: Number): Modifier = clip(RoundedCornerShape(radius.toFloat().dp))

/**
 * Receiver form of modifierRoundedBackground with a Float radius in dp; the radius comes before
 * the colour.
 */
fun Modifier.modifierRoundedBackground(cornerRadius: Float, color: Color): Modifier =
    background(color, RoundedCornerShape(cornerRadius.dp))

/** Clickable with no ripple or other press indication. */
@Composable
fun Modifier.clickableWithoutRipple(onClick: () -> Unit): Modifier =
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)
