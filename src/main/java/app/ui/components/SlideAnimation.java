/*
 * Animates a layout margin instead of a view transform, for one of two views. Built for a
 * ConfirmationDialog (mode 0), it moves the content's top margin from its start value to 0 over
 * 250 ms with deceleration. Built for a SlideConfirmView (mode 1), it moves the slider's left
 * margin to 0 over 200 ms, adding a bump of up to a tenth of the slider's width midway. Each frame
 * writes the margin and requests layout.
 */
package app.ui.components;

import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.Transformation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import br.com.dormerix.zonaazul.view.SlideConfirmView;

public final class SlideAnimation extends Animation
{
    public final FrameLayout targetView;
    public final int originalMargin;
    public final int mode;

    public SlideAnimation(ConfirmationDialog view)
    {
        this.mode = 0;
        this.targetView = view;
        this.setDuration(250L);
        this.setInterpolator(new DecelerateInterpolator());
        ViewGroup.LayoutParams lp = view.binding.content.getLayoutParams();
        // The start margin is captured once here; the content's parameters must be
        // RelativeLayout.LayoutParams, or the cast throws.
        this.originalMargin = ((RelativeLayout.LayoutParams)lp).topMargin;
    }

    @Override
    public void applyTransformation(float interpolatedTime, Transformation t)
    {
        int finalMargin;
        switch(this.mode)
        {
            case 0:
                // Example: a start margin of 200 at interpolated time 0.25 gives 0.25 × −200 + 200
                // = 150.
                finalMargin = (int)(interpolatedTime * (float)(0 - this.originalMargin) + this.originalMargin);
                break;

            default:
                // overshoot that peaks halfway through the animation
                double bounce = 1.0 - Math.pow(2.0F * interpolatedTime - 1.0F, 2.0);
                // Example: a slider 300 px wide, start margin 100, time 0.5 gives bounce 1, so 1 ×
                // 300 × 0.1 + 50 = 80; at time 1 the bounce is 0 and the margin 0.
                finalMargin = (int)(bounce * ((SlideConfirmView)this.targetView).binding.slider.getWidth() * 0.10000000149011612 + (interpolatedTime * -this.originalMargin + this.originalMargin));
        }

        switch(this.mode)
        {
            case 0:
                RelativeLayout.LayoutParams topParams = (RelativeLayout.LayoutParams)((ConfirmationDialog)this.targetView).binding.content.getLayoutParams();
                // Changing a LayoutParams field alone does not relayout the view, hence the
                // requestLayout that follows.
                topParams.topMargin = finalMargin;
                ((ConfirmationDialog)this.targetView).binding.content.requestLayout();
                break;

            default:
                RelativeLayout.LayoutParams leftParams = (RelativeLayout.LayoutParams)((SlideConfirmView)this.targetView).binding.slider.getLayoutParams();
                leftParams.leftMargin = finalMargin;
                ((SlideConfirmView)this.targetView).binding.slider.requestLayout();
        }

    }

    public SlideAnimation(SlideConfirmView view)
    {
        this.mode = 1;
        this.targetView = view;
        this.setDuration(200L);
        this.setInterpolator(new LinearInterpolator());
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams)view.binding.slider.getLayoutParams();
        this.originalMargin = lp.leftMargin;
    }

}
