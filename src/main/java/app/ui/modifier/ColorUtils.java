/*
 * Converts between strings and Compose colour values through android.graphics.Color.parseColor.
 * Blank or unparsable input falls back to ARGB 0, which is fully transparent.
 */
package app.ui.modifier;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import java.util.Arrays;

public abstract class ColorUtils {

    public static long parseColorOrTransparent(Color.Companion companion, String str) {
        long colorTransparent = ColorKt.Color(0);
        companion.getClass();

        try {
            // Null or blank input skips parsing, and a parseColor failure is caught below, so a
            // bad string yields transparent instead of an exception.
            if (str != null && !kotlin.text.StringsKt.isBlank(str)) {
                return ColorKt.Color(android.graphics.Color.parseColor(str));
            }
        } catch (IllegalArgumentException unused) {
        }
        return colorTransparent;

    }

    public static long parseHexColor(Color.Companion companion, String str) {
        long colorTransparent = ColorKt.Color(0);
        companion.getClass();

        if (kotlin.text.StringsKt.isBlank(str)) {
            return colorTransparent;
        }
        try {
            String str3 = kotlin.text.StringsKt.removePrefix(str, "#");

            int length = str3.length();
            // Six digits only gain a '#'. Eight digits are read as RRGGBBAA and reordered, so
            // "FF000080" becomes "#80FF0000". Any other length goes to parseColor as given.
            if (length != 6) {
                if (length == 8) {
                    // RRGGBBAA -> #AARRGGBB
                    String rgb = kotlin.text.StringsKt.take(str3, 6);
                    str = "#" + str3.substring(6, 8) + rgb;
                }
            } else {
                str = "#" + str3;
            }
            return ColorKt.Color(android.graphics.Color.parseColor(str));
        } catch (IllegalArgumentException e) {
            return colorTransparent;
        }
    }

    public static String toHexString(long j) {

        // toArgb packs the colour into a 32-bit ARGB int, printed as eight uppercase hex digits;
        // opaque red gives "#FFFF0000".
        return String.format("#%08X", Arrays.copyOf(new Object[]{android.graphics.Color.toArgb(j)}, 1));
    }
}
