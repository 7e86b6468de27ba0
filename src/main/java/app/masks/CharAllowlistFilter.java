/*
 * Keeps only the characters found in an allowlist when Android asks this filter to check inserted
 * text. The constructor sorts the array so that filter can binary-search it for each character.
 */
package app.masks;

import android.text.InputFilter;
import android.text.Spanned;

import java.util.Arrays;

public final class CharAllowlistFilter implements InputFilter {
    public final char[] chars;

    public CharAllowlistFilter(char[] allowedChars) {
        this.chars = allowedChars;
        // Sorts the caller's array in place, and that same array is the one stored in chars.
        Arrays.sort(allowedChars);
    }

    @Override
    public final CharSequence filter(CharSequence charSequence, int i, int i2, Spanned spanned, int i3, int i4) {
        StringBuilder sb = new StringBuilder();
        boolean removed = false;
        for (int i5 = 0; i5 < charSequence.length(); i5++) {
            char charAt = charSequence.charAt(i5);
            if (Arrays.binarySearch(this.chars, charAt) >= 0) {
                sb.append(charAt);
            } else {
                removed = true;
            }
        }
        return !removed ? charSequence : sb;
    }
}
