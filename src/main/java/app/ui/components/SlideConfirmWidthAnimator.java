/*
 * Updates an AppCompatButton on each animator frame: its width follows the animated integer in
 * pixels, and its alpha follows progress through the width range.
 */
package app.ui.components;

import android.animation.ValueAnimator;
import android.view.View;

import androidx.appcompat.widget.AppCompatButton;

import br.com.dormerix.zonaazul.view.SlideConfirmView;

/**
 * Sets the button's width to the animated value and fades it according to
 * the position within the width range (inverted if reverse).
 */
public final class SlideConfirmWidthAnimator implements ValueAnimator.AnimatorUpdateListener {

    public final AppCompatButton button;
    public final int startWidth;
    public final int endWidth;
    public final boolean reverse;

    public SlideConfirmWidthAnimator(AppCompatButton button, int startWidth, int endWidth, boolean reverse) {
        this.button = button;
        this.startWidth = startWidth;
        this.endWidth = endWidth;
        this.reverse = reverse;
    }

    @Override
    public final void onAnimationUpdate(ValueAnimator animator) {
        int sentinel = SlideConfirmView.DEFAULT_STYLE;
        // The cast requires Integer values, as ValueAnimator.ofInt produces; a float animator
        // would throw ClassCastException.
        Integer width = (Integer) animator.getAnimatedValue();
        View view = button;
        // The width is written into the existing layout params and only applied by requestLayout
        // below.
        view.getLayoutParams().width = width;
        int current = width;
        float range = endWidth - startWidth;
        // Example: start 100, end 300 and width 150 give a fraction of 0.25, or 0.75 when reverse
        // is set.
        float fraction = (current - startWidth) / range;
        if (reverse) {
            fraction = 1.0f - fraction;
        }
        // Alpha is six times the fraction: with 100 to 300, a width of 110 gives 0.3.
        view.setAlpha(6.0f * fraction);
        view.requestLayout();
    }
}
