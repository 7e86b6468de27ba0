/*
 * A smooth scroller whose behaviour is fixed by the constructor used: the manager constructor sets
 * mode 0 and the context-only one sets mode 1. Mode 1 passes a, f and g to the superclass but
 * supplies its own speed from h. Mode 0 does the reverse.
 */
package app.carousel;

import android.content.Context;
import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import androidx.recyclerview.widget.u0_2;

import com.google.android.material.carousel.CarouselLayoutManager;

public final class CarouselSmoothScroller extends u0_2 {
    public final int mode;

    public CarouselSmoothScroller(CarouselLayoutManager manager, Context context) {
        super(context);
        this.mode = 0;
    }

    public CarouselSmoothScroller(Context context) {
        super(context);
        this.mode = 1;
    }

    @Override
    public PointF a(int position) {
        // Mode 0 returns null without consulting the superclass.
        return this.mode != 0 ? super.a(position) : null;
    }

    @Override
    public int f(View view, int snapPreference) {
        return this.mode != 0 ? super.f(view, snapPreference) : 0;
    }

    @Override
    public int g(View view, int snapPreference) {
        return this.mode != 0 ? super.g(view, snapPreference) : 0;
    }

    @Override
    public float h(DisplayMetrics metrics) {
        float speed;
        if (this.mode != 1) {
            speed = super.h(metrics);
        } else {
            speed = 100.0F;
            // Speed scales with screen density: at 400 dpi this gives 100 / 400 = 0.25.
            speed = speed / metrics.densityDpi;
        }

        return speed;
    }
}
