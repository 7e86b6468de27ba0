/*
 * Custom Animation whose start values are snapshots taken in the constructor. The instance should
 * be created right when the reset begins. On each frame, applyTransformation interpolates between
 * those snapshots and the fixed targets, writing the label alpha and the slider margin directly.
 */
package app.ui.components;

import android.view.View;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.Transformation;
import android.widget.RelativeLayout;

import br.com.dormerix.zonaazul.view.SlideConfirmView;

import app.binding.SlideConfirmBinding;

/**
 * Fades the label back in and slides the button back to a zero left margin.
 */
public final class SlideConfirmAnimation extends Animation {

    public final SlideConfirmView view;
    public final float startAlpha;
    public final float endAlpha;
    public final int startMargin;

    public SlideConfirmAnimation(SlideConfirmView view) {
        super();
        this.view = view;
        setDuration(250);
        setInterpolator(new DecelerateInterpolator());
        SlideConfirmBinding binding = view.binding;
        // If the alpha changes between construction and start, the animation still begins from
        // this old value.
        startAlpha = binding.messageText.getAlpha();
        endAlpha = 1.0f;
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) binding.slider.getLayoutParams();
        startMargin = params.leftMargin;
    }

    @Override
    public final void applyTransformation(float interpolatedTime, Transformation transformation) {
        SlideConfirmBinding binding = view.binding;
        // Fade the label toward endAlpha
        View label = binding.messageText;
        // Example: a start alpha of 0.2 at interpolated time 0.5 gives 0.6.
        label.setAlpha((endAlpha - startAlpha) * interpolatedTime + startAlpha);

        // Slide the button toward a zero left margin
        RelativeLayout.LayoutParams params =
                (RelativeLayout.LayoutParams) binding.slider.getLayoutParams();
        // Example: a start margin of 200 px at time 0.25 gives 150 px; the int cast truncates.
        params.leftMargin = (int) (interpolatedTime * (0 - startMargin) + startMargin);
        // A changed margin only takes effect after a layout pass, so one is requested every frame.
        binding.slider.requestLayout();
    }
}
