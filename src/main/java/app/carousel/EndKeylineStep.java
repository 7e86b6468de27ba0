/*
 * Supplies LayoutSide values taken from the given CarouselLayoutManager, passing 0 to the
 * LayoutSide constructor where StartKeylineStep passes 1. Start padding is fixed at 0, and so is
 * the last keyline offset unless M0() is true.
 */
package app.carousel;

import androidx.recyclerview.widget.u1;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class EndKeylineStep extends LayoutSide {
    public final CarouselLayoutManager layoutManager;

    public EndKeylineStep(CarouselLayoutManager manager) {
        super(0);
        this.layoutManager = manager;
    }

    @Override
    public final int getMainAxisStart() {
        u1 manager = this.layoutManager;
        // Subtracts H() from o, where StartKeylineStep returns o unadjusted.
        return manager.o - manager.H();
    }

    @Override
    public final int getStartPadding() {
        return 0;
    }

    @Override
    public final int getMainAxisEnd() {
        return this.layoutManager.n;
    }

    @Override
    public final int getLastKeylineOffset() {
        CarouselLayoutManager manager = this.layoutManager;
        return manager.M0() ? manager.n : 0;
    }

    @Override
    public final int getFirstKeylineOffset() {
        return this.layoutManager.K();
    }
}
