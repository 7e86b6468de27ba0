/*
 * Deferred step for the PIN confirmation view, chosen by mode. Mode 0 masks the first digitCount
 * digit cells with a bullet. Any other mode shows the confirm icon and plays a 200 ms shrink from
 * double size together with a 500 ms fade-in. An AnimationEndHandler on the scale part handles
 * what follows.
 */
package app.ui.components;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.ScaleAnimation;

import app.listeners2.AnimationEndHandler;
import br.com.dormerix.zonaazul.view.PinConfirmView;

public final class PinAnimator implements Runnable
{
    public final PinConfirmView view;
    public final int mode;

    public PinAnimator(PinConfirmView view, int mode)
    {
        this.mode = mode;
        this.view = view;
    }

    @Override
    public void run()
    {
        switch(this.mode)
        {
            case 0:
                int i = 0;

                // Stops at i == digitCount, so digitCount 4 fills cells 0 to 3 and 0 fills none;
                // digitCount must not exceed digitViews.length.
                while(true)
                {
                    PinConfirmView controllerview = this.view;

                    if(i > controllerview.digitCount - 1) {
                        return;
                    }

                    controllerview.digitViews[i].setText("\u2022");
                    ++i;
                }

            default:
                PinConfirmView controller = this.view;
                View view = controller.binding.confirmIcon;
                // With false, each child keeps its own interpolator and duration.
                AnimationSet animatorSet = new AnimationSet(false);
                // Pivot type 1 is RELATIVE_TO_SELF, so the scale is centred on the icon at (0.5,
                // 0.5).
                Animation bubbleAnim1 = new ScaleAnimation(2.0F, 1.0F, 2.0F, 1.0F, 1, 0.5F, 1, 0.5F);
                bubbleAnim1.setDuration(200L);
                bubbleAnim1.setInterpolator(new DecelerateInterpolator());
                // Fill before and after hold the start state before the run and the final full
                // size and opacity afterwards.
                bubbleAnim1.setFillBefore(true);
                bubbleAnim1.setFillAfter(true);
                view.setVisibility(View.VISIBLE);
                animatorSet.addAnimation(bubbleAnim1);
                Animation bubbleAnim2 = new AlphaAnimation(0.0F, 1.0F);
                bubbleAnim2.setDuration(500L);
                bubbleAnim2.setInterpolator(new DecelerateInterpolator());
                bubbleAnim2.setFillBefore(true);
                bubbleAnim2.setFillAfter(true);
                animatorSet.addAnimation(bubbleAnim2);
                // The listener sits on the 200 ms scale, so it fires while the 500 ms fade is
                // still running.
                bubbleAnim1.setAnimationListener(new AnimationEndHandler(this, 1));
                view.startAnimation(animatorSet);
                break;
        }

    }
}
