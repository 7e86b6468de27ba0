/*
 * Computes the horizontal draw offset of a swipeable item from the swipe state, an elastic
 * animation value and two flags. invoke receives the Density for dp-to-pixel conversion and
 * returns a boxed IntOffset whose y is always 0. When the item is revealed and not locked, x is
 * half the medium size plus the swipe offset. Otherwise x is the swipe offset plus a small elastic
 * bounce.
 */
package app.compose.ui;

import androidx.compose.animation.core.Animatable;
import androidx.compose.material.SwipeableState;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.IntOffset;

import kotlin.jvm.functions.Function1;
import kotlin.math.MathKt;

public final class SwipeOffsetLambda implements Function1 {
    public final SwipeableState $state;
    public final Animatable $elasticAnimation;
    public final boolean $isRevealed;
    public final boolean $isLocked;

    public SwipeOffsetLambda(SwipeableState swipeableState, Animatable animatable, boolean isRevealed, boolean isLocked) {
        this.$state = swipeableState;
        this.$elasticAnimation = animatable;
        this.$isRevealed = isRevealed;
        this.$isLocked = isLocked;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        Density offset = (Density) obj;
        // The swipe position, rounded to the nearest whole pixel.
        int swipeOffset = MathKt.roundToInt(((Number) this.$state.getOffset().getValue()).floatValue());
        float elasticValue = ((Number) this.$elasticAnimation.getValue()).floatValue();
        // Used only when the item is not revealed or is locked. The revealed position instead
        // truncates the medium size in pixels to an int before halving, so 45.6px gives 45 and
        // then 22.
        Number elasticOffset;
        // An exact zero skips the curve, which would also give 0 at that value.
        if (elasticValue == 0.0f) {
            elasticOffset = 0;
        } else {
            float one = 1;
            // A parabola that is 0 at animation values 0 and 1 and peaks at 1 at 0.5. For example,
            // 0.25 gives 1 - (-0.5)^2 = 0.75.
            float curve = one - (float) Math.pow(elasticValue * 2 - one, 2);
            // At most a tenth of 90dp. With density 2, for example, 180px * 0.75 * 0.1 = 13.5,
            // which intValue later truncates to 13.
            elasticOffset = offset.toPx_0680j_4(Dp.constructor_impl(90)) * curve * 0.1f;
        }
        // x is packed into the high 32 bits, y stays 0
        return IntOffset.box_impl(this.$isRevealed && !this.$isLocked
                ? IntOffset.constructor_impl((long) ((int) offset.toPx_0680j_4(Dimens.mediumSize) / 2 + swipeOffset) << 32 | 0 & 0xffffffffL)
                : IntOffset.constructor_impl((long) (elasticOffset.intValue() + swipeOffset) << 32 | 0 & 0xffffffffL));
    }
}
