/*
 * Computes a color between two packed Compose colors on demand: each invoke divides the stored
 * fraction by 0.4, clamps that to 0..1, interpolates fromColor toward toColor and returns the
 * result boxed as a Color.
 */
package app.compose.ui;

import androidx.compose.ui.graphics.Color;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

import ranges.ClosedFloatRange;

public final class AnimatedColorLerp implements Function0 {
    public final long fromColor;
    public final long toColor;
    public final float fraction;

    public AnimatedColorLerp(long fromColor, long toColor, float fraction) {
        this.fromColor = fromColor;
        this.toColor = toColor;
        this.fraction = fraction;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The target color is fully reached once the fraction hits 0.4.
        float progress = ((Number) RangesKt.coerceIn(this.fraction / 0.4f, new ClosedFloatRange(0.0f, 1.0f))).floatValue();
        // Example: fraction 0.2 yields progress 0.5, halfway between the colors; fraction 0.6
        // clamps to 1, giving toColor.
        return Color.box_impl(ColorKt.lerp_jxsXWHM(this.fromColor, this.toColor, progress));
    }
}
