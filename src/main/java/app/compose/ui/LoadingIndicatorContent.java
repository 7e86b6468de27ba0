/*
 * Captures the arguments of one circular loading indicator call. It repeats the call with the
 * Composer it is given, after forcing and translating the change mask.
 */
package app.compose.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class LoadingIndicatorContent implements Function2 {
    public final Modifier modifier;
    /**
     * size and strokeWidth are raw floats handed straight on; no unit conversion happens here.
     */
    public final float size;
    public final float strokeWidth;
    public final long color;
    /**
     * Boxed Color, unlike the primitive long color, so it may be null; it is forwarded unchanged.
     */
    public final Color backgroundColor;
    public final int changed;
    public final int defaults;

    public LoadingIndicatorContent(Modifier modifier, float size, float strokeWidth, long color, Color backgroundColor, int changed, int defaults) {
        this.modifier = modifier;
        this.size = size;
        this.strokeWidth = strokeWidth;
        this.color = color;
        this.backgroundColor = backgroundColor;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        ((Integer) p2).getClass();
        // changed | 1 forces the low bit, so the repeat is not skipped. For example, 2 becomes 3
        // before updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        // The incoming Integer is never used; only the stored masks reach the indicator.
        ComponentsKt.LoadingCircularCompose_YUVhjnc(this.modifier, this.size, this.strokeWidth, this.color, this.backgroundColor, (Composer) p1, updateChangedFlags, this.defaults);
        return Unit.INSTANCE;
    }
}
