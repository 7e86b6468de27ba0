/*
 * Draws debug lines over a RecyclerView that uses a CarouselLayoutManager, one line per entry in
 * the public keylines list. The constructor sets up the paint, but each draw pass resets its
 * stroke width from a dimension resource and its colour from a fixed blend. Line endpoints are
 * read afresh for each line from the layout manager's q object. Its L0() result decides whether
 * the line runs along x = 0 or along y = 0.
 */
package app.carousel;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.i2_2;
import androidx.recyclerview.widget.q1;

import br.com.jalravo.ftz.R;

import com.google.android.material.carousel.CarouselLayoutManager;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import v2.DebugColorHolder;

public final class CarouselDebugDecoration extends q1 {
    public final Paint debugPaint = new Paint();
    public final List<Keyline> keylines = new ArrayList<>();

    public CarouselDebugDecoration() {
        this.debugPaint.setStrokeWidth(5.0F);
        this.debugPaint.setColor(-65281);
    }

    @Override
    public final void onDrawOver(Canvas canvas, RecyclerView parent, i2_2 state) {
        super.onDrawOver(canvas, parent, state);
        // This replaces the constructor's width of 5 on every pass, so the resource value is the
        // one that shows.
        this.debugPaint.setStrokeWidth(parent.getResources().getDimension(R.dimen.m3_carousel_debug_keyline_width));

        for (Keyline keyline : this.keylines) {
            ThreadLocal colorCache = DebugColorHolder.local;
            // Blend magenta toward blue with a blend fraction of zero
            float fraction = 1.0F - 0.0F;
            // With fraction 1, each channel is -65281's channel times 1 plus -16776961's times 0,
            // so the paint takes -65281's channels unchanged, and the int casts then truncate.
            float alpha = Color.alpha(-16776961) * 0.0F + Color.alpha(-65281) * fraction;
            float red = Color.red(-16776961) * 0.0F + Color.red(-65281) * fraction;
            float green = Color.green(-16776961) * 0.0F + Color.green(-65281) * fraction;
            float blue = Color.blue(-16776961) * 0.0F + Color.blue(-65281) * fraction;
            this.debugPaint.setColor(Color.argb((int) alpha, (int) red, (int) green, (int) blue));
            // The cast throws ClassCastException if parent has any other layout manager.
            if (((CarouselLayoutManager)parent.getLayoutManager()).L0()) {
                canvas.drawLine(0.0F, ((CarouselLayoutManager)parent.getLayoutManager()).q.getFirstKeylineOffset(), 0.0F, ((CarouselLayoutManager)parent.getLayoutManager()).q.getMainAxisStart(), this.debugPaint);
            } else {
                canvas.drawLine(((CarouselLayoutManager)parent.getLayoutManager()).q.getStartPadding(), 0.0F, ((CarouselLayoutManager)parent.getLayoutManager()).q.getMainAxisEnd(), 0.0F, this.debugPaint);
            }
        }

    }
}
