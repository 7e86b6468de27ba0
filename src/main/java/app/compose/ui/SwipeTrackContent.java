/*
 * Stores the arguments of a swipeable track and replays them. Invoking it with a Composer and an
 * Integer calls ButtonColors.Track_FHprtrg with the stored values, including the shared
 * SwipeableState, plus a recomputed changed mask, then returns Unit.
 */
package app.compose.ui;

import androidx.compose.material.SwipeableState;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class SwipeTrackContent implements Function2 {


    public final ButtonColors colors;
    public final Modifier modifier;
    public final SwipeableState swipeState;
    public final float threshold;
    public final boolean enabled;
    public final long color;
    public final Function3 content;
    public final int changed;
    public final int defaults;

    public SwipeTrackContent(ButtonColors buttonColors, Modifier modifier, SwipeableState swipeableState,float threshold
            , boolean enabled, long color, Function3 content, int changed, int b) {

        this.colors = buttonColors;
        this.modifier = modifier;
        this.swipeState = swipeableState;
        this.threshold = threshold;
        this.enabled = enabled;
        this.color = color;
        this.content = content;
        this.changed = changed;
        // The ninth constructor argument, named b, is kept as defaults.
        this.defaults = b;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {

        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // changed gets its low bit set before updateChangedFlags; defaults is forwarded unchanged.
        this.colors.Track_FHprtrg(modifier, swipeState,threshold,enabled,color,content,composer
                , RecomposeScopeImplKt.updateChangedFlags(changed | 0x1)
                , defaults);
        return Unit.INSTANCE;
    }

}
