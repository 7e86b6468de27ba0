package app.theme;

import androidx.compose.ui.unit.Dp;

import ComposeLayoutHelpers.ComposeNodeHelper;
import ComposeLayoutHelpers.LogFormatter;

/**
 * Value holder for the spacing scale; all three paddings are Dp values stored as raw floats.
 */
public final class AppDimensions {
    public final float paddingSmall;
    public final float paddingMedium;
    public final float paddingLarge;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof AppDimensions)) return false;

        AppDimensions that = (AppDimensions) other;

        // Comparison goes through Dp so that the equality rules stay those of Dp rather than plain
        // float ==.
        if (!Dp.equals_impl0(this.paddingSmall, that.paddingSmall)) return false;
        if (!Dp.equals_impl0(this.paddingMedium, that.paddingMedium)) return false;
        if (!Dp.equals_impl0(this.paddingLarge, that.paddingLarge)) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash follows the 31-multiplier pattern: ((small*31 + medium)*31) + large, with each
        // part hashed through Dp.
        int smallHash = Dp.hashCode_impl(this.paddingSmall);
        int largeHash = Dp.hashCode_impl(this.paddingLarge);

        int result = smallHash * 31;
        result = ComposeNodeHelper.combineHash(this.paddingMedium, result, 31);
        result += largeHash;

        return result;
    }

    @Override
    public final String toString() {
        String smallStr = Dp.toString_impl(this.paddingSmall);
        String mediumStr = Dp.toString_impl(this.paddingMedium);
        String largeStr = Dp.toString_impl(this.paddingLarge);

        return com.google.android.libraries.places.internal.a_2.q(
                LogFormatter.concat("AppDimensions(paddingSmall=", smallStr, ", paddingMedium=", mediumStr, ", paddingLarge="),
                largeStr, ")");
    }

    /**
     * The defaults are fixed at 10, 20 and 30 dp, so every instance compares equal to every other.
     */
    public AppDimensions() {
        float paddingSmall = 10;
        float paddingMedium = 20;
        float paddingLarge = 30;

        this.paddingSmall = Dp.constructor_impl(paddingSmall);
        this.paddingMedium = Dp.constructor_impl(paddingMedium);
        this.paddingLarge = Dp.constructor_impl(paddingLarge);
    }

}
