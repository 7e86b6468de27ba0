/*
 * Holds three fixed padding sizes that the theme shares through DimensionsLocal and
 * AppTheme.getDimensions. Equality, hashing and text output all use the same three floats in the
 * same order.
 */
package app.theme;



public final class AppDimensions {
    public final float paddingSmall;
    public final float paddingMedium;
    public final float paddingLarge;

    @Override
    public final boolean equals(Object other) {
        if (this == other) return true;
        // The instanceof test also rejects null, so equals(null) returns false without a
        // NullPointerException.
        if (!(other instanceof AppDimensions)) return false;

        AppDimensions that = (AppDimensions) other;

        // Comparison follows Dp equality (Float.compare, as Dp does) rather than plain
        // float ==.
        if (Float.compare(this.paddingSmall, that.paddingSmall) != 0) return false;
        if (Float.compare(this.paddingMedium, that.paddingMedium) != 0) return false;
        if (Float.compare(this.paddingLarge, that.paddingLarge) != 0) return false;

        return true;
    }

    @Override
    public final int hashCode() {
        // The hash follows the 31-multiplier pattern: ((small*31 + medium)*31) + large, with each
        // part hashed as Dp hashes it (Float.hashCode).
        int smallHash = Float.hashCode(this.paddingSmall);
        int largeHash = Float.hashCode(this.paddingLarge);

        int result = smallHash * 31;
        result = (result + Float.hashCode(this.paddingMedium)) * 31;
        result += largeHash;

        return result;
    }

    @Override
    public final String toString() {
        // A float followed by ".dp" prints with its decimal part, so the default instance gives
        // "AppDimensions(paddingSmall=10.0.dp, paddingMedium=20.0.dp, paddingLarge=30.0.dp)".
        String smallStr = this.paddingSmall + ".dp";
        String mediumStr = this.paddingMedium + ".dp";
        String largeStr = this.paddingLarge + ".dp";

        return "AppDimensions(paddingSmall=" + smallStr + ", paddingMedium=" + mediumStr + ", paddingLarge=" + largeStr + ")";
    }

    /**
     * This is the only constructor and the fields are final, so every instance holds 10, 20 and
     * 30. All instances are therefore equal and share one hash.
     */
    public AppDimensions() {
        float paddingSmall = 10;
        float paddingMedium = 20;
        float paddingLarge = 30;

        this.paddingSmall = paddingSmall;
        this.paddingMedium = paddingMedium;
        this.paddingLarge = paddingLarge;
    }

}
