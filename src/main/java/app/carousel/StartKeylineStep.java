/*
 * Counterpart of EndKeylineStep over the same CarouselLayoutManager, passing 1 to the LayoutSide
 * constructor. Start padding comes from I(), the main-axis end is n minus J(), and both keyline
 * offsets are always 0.
 */
package app.carousel;

import androidx.recyclerview.widget.u1;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class StartKeylineStep extends LayoutSide {
    public final CarouselLayoutManager layoutManager;

    public StartKeylineStep(CarouselLayoutManager manager) {
        super(1);
        this.layoutManager = manager;
    }

    @Override
    public final int getMainAxisStart() {
        return this.layoutManager.o;
    }

    @Override
    public final int getStartPadding() {
        return this.layoutManager.I();
    }

    @Override
    public final int getMainAxisEnd() {
        u1 manager = this.layoutManager;
        // For n = 1080 and J() = 48 this returns 1032.
        return manager.n - manager.J();
    }

    @Override
    public final int getLastKeylineOffset() {
        return 0;
    }

    @Override
    public final int getFirstKeylineOffset() {
        return 0;
    }
}
