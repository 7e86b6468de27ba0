/*
 * Redraws FuelingHelpItem with the captured carousel, width and flags whenever it is called with a
 * Composer and an Integer.
 */
package fuel.ui;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import br.com.dormerix.zonaazul.model.Carousel;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class FuelingHelpItemLambda implements Function2 {

    public final Carousel carousel;
    public final float width;
    public final int changed;

    public FuelingHelpItemLambda(final Carousel carousel, final float width, final int changed) {
        this.carousel = carousel;
        this.width = width;
        this.changed = changed;
    }

    @Override
    public Object invoke(final Object arg1, final Object arg2) {
        ((Integer) arg2).getClass();
        // Only changed is passed, with bit 0 set through updateChangedFlags; unlike the sheet
        // wrappers, this composable takes no second flag word.
        FuelingUiKt.FuelingHelpItem(carousel, width, (Composer) arg1, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
        return Unit.INSTANCE;
    }

}
