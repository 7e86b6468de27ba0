/*
 * An animated bar that start shows and animates and stop halts and hides. The running flag and the
 * bar's current animation keep repeated start calls from restarting it. The animation is loaded
 * once in the constructor and reused for every start.
 */
package br.com.dormerix.zonaazul.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;

import bindings.IndeterminateProgressBarBinding;

import br.com.jalravo.ftz.R;

public final class IndeterminateProgressBar extends FrameLayout
{
    public boolean running;

    public final Animation animation;

    public final IndeterminateProgressBarBinding binding;

    public IndeterminateProgressBar(final Context context, final AttributeSet set)
    {
        super(context, set);
        final var inflater = LayoutInflater.from(context);
        binding = DataBindingUtil.inflate(inflater, R.layout.component_indeterminate_progress_bar, this, true);
        animation = AnimationUtils.loadAnimation(getContext(), R.anim.indeterminate_progress_bar);
    }

    /**
     * Returns early when an animation on the bar has already started or running is set. Otherwise
     * it makes the bar opaque before animating.
     */
    public void start()
    {
        if (binding.bar.getAnimation() != null && binding.bar.getAnimation()
                                                        .hasStarted() || running) return;

        running = true;
        binding.bar.setAlpha(1);
        binding.bar.startAnimation(animation);
    }

    /**
     * Clears and resets the animation so the next start begins fresh, makes the bar fully
     * transparent and moves its horizontal offset back to 0.
     */
    public void stop()
    {
        running = false;
        binding.bar.clearAnimation();
        animation.reset();
        animation.cancel();
        binding.bar.setAlpha(0);
        binding.bar.setTranslationX(0);
    }
}
