/*
 * Draws one circle per page in a row and fills the one at currentPage, using bulletPaint for it
 * and strokePaint for the others. init sizes everything from screen density. onMeasure sizes the
 * view to fit exactly pageCount circles plus stroke padding and records that size in size, which
 * onDraw then uses to centre the circles vertically. The page count comes from setPageCount or
 * setupWithViewPager, and the current page from setCurrentPage.
 */
package br.com.dormerix.zonaazul.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import br.com.jalravo.ftz.R;

import app.util2.AppUtils;

import app.errors.ErrorReporter;
import app.ui.components.DefaultPaint;
import app.ui.components.PageChangeListener;

public class PageIndicatorView extends View {

    public int pageCount;
    public int currentPage;
    public int color;

    public DefaultPaint bulletPaint;
    public DefaultPaint strokePaint;
    public int spacing;
    public int radius;
    public Point size;
    public int strokeWidth;


    public PageIndicatorView(Context context) {
        super(context);
        init(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public PageIndicatorView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init(context);
    }

    public final void init(Context context) {

        // Radius and spacing are scaled by density, while strokeWidth stays at 2 raw pixels. At
        // density 2 this gives radius 8 and spacing 16.
        float density = getResources().getDisplayMetrics().density;

        color = context.getColor(AppUtils.resolveResourceId("color", R.color.colorAccent, context));
        radius = Math.round(4 * density);
        spacing = Math.round(8 * density);
        strokeWidth = 2;
        currentPage = 0;

        // Shows three bullets in the layout preview, since no pager is attached there.
        if (isInEditMode()) {
            pageCount = 3;
        }

        size = new Point(0, 0);
        DefaultPaint bulletPaint = new DefaultPaint();
        bulletPaint.setStyle(Paint.Style.FILL);
        bulletPaint.setColor(color);
        bulletPaint.setStrokeWidth(strokeWidth);
        bulletPaint.setAlpha(255);
        bulletPaint.setAntiAlias(true);

        this.bulletPaint = bulletPaint;

        DefaultPaint strokePaint = new DefaultPaint();
        strokePaint.setStyle(Paint.Style.STROKE);
        strokePaint.setColor(color);
        strokePaint.setStrokeWidth(strokeWidth);
        strokePaint.setAlpha(255);
        strokePaint.setAntiAlias(true);

        this.strokePaint = strokePaint;
    }

    @Override
    public final void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        DefaultPaint bulletPaint = this.bulletPaint;
        DefaultPaint strokePaint = this.strokePaint;

        for (int i = 0; i < pageCount; i++) {
            // Each centre skips the earlier gaps, the stroke padding and the earlier diameters
            // plus its own radius. With radius 8, spacing 16 and stroke 2, the centres are 10, 42
            // and 74.
            int cx = (i * spacing) + strokeWidth + (i * 2 + 1) * radius;
            DefaultPaint drawPaint = (i == this.currentPage) ? bulletPaint : strokePaint;
            canvas.drawCircle(cx, size.y / 2, radius, drawPaint);
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);

        // The result ignores the incoming measure specs. For 3 pages with radius 8, spacing 16 and
        // stroke 2: width is 16*3 + 16*2 + 4 = 84 and height is 16 + 4 = 20.
        int bulletWidth = radius * 2;
        int widthSize = bulletWidth * pageCount + spacing * (pageCount - 1);
        int heightSize = bulletWidth;

        widthSize += strokeWidth * 2;
        heightSize += strokeWidth * 2;

        setMeasuredDimension(widthSize, heightSize);

        size.x = getMeasuredWidth();
        size.y = getMeasuredHeight();
    }


    /**
     * postInvalidate lets these setters be called from a thread other than the UI thread.
     */
    public void setCurrentPage(int page) {
        this.currentPage = page;
        postInvalidate();
    }

    public void setBulletColor(int color) {
        if (bulletPaint != null) {
            bulletPaint.setStyle(Paint.Style.FILL);
            bulletPaint.setColor(color);
            invalidate();
        }
    }

    public void setBulletStrokeColor(int color) {
        if (strokePaint != null) {
            strokePaint.setStyle(Paint.Style.STROKE);
            strokePaint.setColor(color);
            invalidate();
        }
    }

    /**
     * This switches strokePaint to FILL, so every bullet other than the current one becomes a
     * filled disc in this color instead of a ring.
     */
    public void setBackground(int color) {
        if (strokePaint != null) {
            strokePaint.setStyle(Paint.Style.FILL);
            strokePaint.setColor(color);
            invalidate();
        }
    }

    public void setPageCount(int count) {
        this.pageCount = count;
        postInvalidate();
    }

    /**
     * A single page hides the indicator and registers no page listener, but pageCount is still
     * stored. With no adapter, an error is reported and nothing changes.
     */
    public void setupWithViewPager(ViewPager pager) {
        PagerAdapter adapter = pager.getAdapter();
        if (adapter != null) {

            if (adapter.getCount() == 1) setVisibility(GONE);
            else {
                setVisibility(VISIBLE);
                pager.addOnPageChangeListener(new PageChangeListener(this));
            }
            this.pageCount = adapter.getCount();
            postInvalidate();
        } else {
            ErrorReporter.report("ViewPager does not have a PagerAdapter set");
        }
    }

}
