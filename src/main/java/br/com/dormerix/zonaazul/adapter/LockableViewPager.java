/*
 * A ViewPager whose swiping can be switched off, whose page-change animation length can be set,
 * and whose height can follow one chosen view. The constructor swaps ViewPager's private scroller
 * for a FixedSpeedScroller by reflection, reusing the pager's own static interpolator, and
 * setScrollDuration later changes that scroller's duration. Touch handling runs only while
 * pagingEnabled is true, and onMeasure takes its height from heightView whenever that field is
 * set.
 */
package br.com.dormerix.zonaazul.adapter;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.Interpolator;

import androidx.viewpager.widget.ViewPager;

import common.FixedSpeedScroller;

import java.lang.reflect.Field;

public class LockableViewPager extends ViewPager {

    /**
     * Stays null if the reflective swap in the constructor fails, so setScrollDuration depends on
     * that swap having succeeded.
     */
    public FixedSpeedScroller scroller;
    /**
     * Starts false, so the pager ignores swipes until setPagingEnabled(true) is called;
     * setCurrentItem is not overridden, so code can still change pages.
     */
    public boolean pagingEnabled;
    /**
     * Read on each measure pass; assigning it does not request a new layout by itself.
     */
    public View heightView;

    public LockableViewPager(Context context) {
        this(context, null);
    }

    public LockableViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);

        // Replace the pager's internal scroller with one whose duration can be set
        try {
            Field mScroller = ViewPager.class.getDeclaredField("mScroller");
            mScroller.setAccessible(true);

            Field sInterpolator = ViewPager.class.getDeclaredField("sInterpolator");
            sInterpolator.setAccessible(true);

            scroller = new FixedSpeedScroller(
                getContext(), (Interpolator) sInterpolator.get(null)
            );

            // Default animation length until setScrollDuration replaces it.
            scroller.duration = 300;

            mScroller.set(this, scroller);

        } catch (Exception e) {
            Log.e("SCROLL", "error of change scroller ", e);
        }

    }

    public void setPagingEnabled(boolean enabled) {
        pagingEnabled = enabled;
    }

    public void setScrollDuration(int duration) {
        scroller.duration = duration;
    }

    @Override
    public final boolean onInterceptTouchEvent(MotionEvent event) {
        try {
            // With paging off the super call is skipped, so the pager never intercepts and child
            // views keep the gesture; an IllegalArgumentException from ViewPager is reported as
            // not handled.
            return pagingEnabled && super.onInterceptTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final boolean onTouchEvent(MotionEvent event) {
        try {
            return pagingEnabled && super.onTouchEvent(event);
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
            return false;
        }
    }

    @Override
    public final void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        if (heightView == null) {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            return;
        }

        int heightSize;
        // An unspecified height lets heightView report its natural height for the pager's width;
        // for example, a view measuring 480 px makes the pager exactly 480 px tall, whatever
        // height the parent offered, and a negative result is clamped to 0.
        int wrapContentMeasureSpec = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
        heightView.measure(widthMeasureSpec, wrapContentMeasureSpec);

        heightSize = heightView.getMeasuredHeight();
        heightSize = heightSize > 0 ? heightSize : 0;

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(heightSize, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

}
