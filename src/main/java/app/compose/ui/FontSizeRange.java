/*
 * Holds a minimum and maximum font size as packed TextUnit longs, with a fixed step of one sp, and
 * checks the pair at construction. equals, hashCode and toString compare, hash and print the three
 * values through TextUnit's own helpers. Two ranges therefore match only when min, max and step
 * all match.
 */
package app.compose.ui;

import androidx.compose.ui.unit.TextUnit;
import androidx.compose.ui.unit.TextUnitKt;

import app.errors.ErrorReporter;
import app.formatting.LogFormatter;

import com.google.android.libraries.places.internal.a_2;

public final class FontSizeRange {
    /**
     * One sp, used as the step by every instance.
     */
    public static final long DEFAULT_STEP = TextUnitKt.getSp(1);
    public final long max;
    public final long min;
    public final long step;

    public FontSizeRange(long min, long max) {
        this.min = min;
        this.max = max;
        long defaultStep = DEFAULT_STEP;
        this.step = defaultStep;
        // Requires both values to be specified and of the same unit type, so mixing sp and em
        // fails here before any comparison.
        TextUnitKt.checkArithmetic_NB67dxo(max, min);
        // Only the local min is lowered; the field keeps the passed value. For example, min 12sp
        // and max 12sp make the local min 11sp, so the check below passes.
        if (Float.compare(TextUnit.getValue_impl(max), TextUnit.getValue_impl(min)) <= 0) {
            min = TextUnitKt.getSp(TextUnit.getValue_impl(min) - 1);
        }
        TextUnitKt.checkArithmetic_NB67dxo(min, max);
        if (Float.compare(TextUnit.getValue_impl(min), TextUnit.getValue_impl(max)) >= 0) {
            ErrorReporter.report(this, "min should be less than max, ");
            throw null;
        }
        // Written as a negated greater-than, so a NaN step also fails.
        if (!(TextUnit.getValue_impl(defaultStep) > 0.0f)) {
            ErrorReporter.report(this, "step should be greater than 0, ");
            throw null;
        }
    }

    public boolean equals(Object other) {
        // Same reference returns true at once; otherwise the type and then all three fields must
        // match.
        if (this != other) {
            if (!(other instanceof FontSizeRange)) {
                return false;
            }
            FontSizeRange fontSizeRange = (FontSizeRange) other;
            if (!TextUnit.equals_impl0(this.min, fontSizeRange.min) || !TextUnit.equals_impl0(this.max, fontSizeRange.max) || !TextUnit.equals_impl0(this.step, fontSizeRange.step)) {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        // A 31-based combination over the same three fields that equals compares, so equal ranges
        // always hash alike.
        return (((TextUnit.hashCode_impl(this.min) * 31) + TextUnit.hashCode_impl(this.max)) * 31) + TextUnit.hashCode_impl(this.step);
    }

    public String toString() {
        String minText = TextUnit.toString_impl(this.min);
        String maxText = TextUnit.toString_impl(this.max);
        String stepText = TextUnit.toString_impl(this.step);
        return a_2.q(LogFormatter.newBuilder("FontSizeRange(min=", minText, ", max=", maxText, ", step="), stepText, ")");
    }
}
