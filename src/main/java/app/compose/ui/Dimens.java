/*
 * Holds three Dp sizes stepping by 30: small 30, medium 60, large 90.
 */
package app.compose.ui;

import androidx.compose.ui.unit.Dp;

public abstract class Dimens {
    public static final float smallSize = Dp.constructor_impl(30);
    public static final float mediumSize = Dp.constructor_impl(60);
    public static final float largeSize = Dp.constructor_impl(90);
}
