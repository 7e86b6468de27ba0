/*
 * A slide-to-confirm control with a slider on a track, a message label and a button that can
 * stretch across the track. updateSlidePosition maps a touch x to the slider's left margin and
 * fades the label as the slider advances. animateButton morphs the button between slider width and
 * track width over 250 ms. Click, long-click and touch listeners receive this view. The long-click
 * listener is attached only when AppFlags.enabled is on.
 */
package br.com.dormerix.zonaazul.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingUtil;

import br.com.jalravo.ftz.R;

import app.databinding.AppFlags;

import ui.anim.EasingInterpolator;
import app.listeners2.SlideTouchListener;

import app.ui.components.SlideConfirmClickListener;
import app.ui.components.SlideConfirmLongClickListener;
import app.ui.components.SlideConfirmWidthAnimator;
import app.ui.components.LongPressListener;
import app.ui.components.SlideConfirmAnimation;

import app.binding.SlideConfirmBinding;

import app.cache.ThemeUtils;

import app.clicks.ClickListenerWrapper;

public class SlideConfirmView extends FrameLayout {

    public static final int DEFAULT_STYLE = 0;
    public final Double slideThreshold = 0.98;
    public SlideConfirmBinding binding;
    public LongPressListener confirmListener;
    public String buttonLabel = null;


    public SlideConfirmView(@NonNull Context context) {
        this(context, null);

    }

    public SlideConfirmView(@NonNull Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SlideConfirmView(@NonNull Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        if (isInEditMode()) {
            LayoutInflater.from(context).inflate(R.layout.component_slide_to_confirm, this, true);
        } else {
            binding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.component_slide_to_confirm, this, true);

        }
        binding.setTheme(ThemeUtils.resolve(context));

        setOnClickListener(new SlideConfirmClickListener(this, 0));
        // The slider's long-click handler is attached only while the flag is on at construction
        // time; later flag changes have no effect on it.
        if (AppFlags.enabled.get()) {
            binding.slider.setOnLongClickListener(new SlideConfirmLongClickListener(this));
        }
        binding.button.setOnClickListener(new ClickListenerWrapper(new SlideConfirmClickListener(this, 1)));
        binding.track.setOnTouchListener(new SlideTouchListener(this, 1));
    }

    // Moves the slider to the touch position and fades the label as it advances
    public static void updateSlidePosition(SlideConfirmView view, float x) {
        SlideConfirmBinding binding = view.binding;
        int containerWidth = binding.track.getWidth();
        View slider = binding.slider;

        int sliderWidth = slider.getWidth();
        // The slider is centred under the finger and clamped to the track. With a track of 300 and
        // a slider of 60, x = 78 gives 48 and progress 48/240 = 0.2. The label alpha becomes 1 -
        // 0.5 = 0.5 and the left margin 48. The label reaches zero alpha at progress 0.4.
        x = Math.max(0, x - (int) (sliderWidth * 0.5f));
        x = Math.min(x, containerWidth - sliderWidth);

        float progress = x / (containerWidth - sliderWidth);
        binding.messageText.setAlpha(Math.min(1f, 1f - progress * 2.5f));

        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) slider.getLayoutParams();

        layoutParams.leftMargin = (int) ((containerWidth - sliderWidth) * progress);
        slider.requestLayout();
    }


    public void setConfirmListener(LongPressListener confirmListener) {
        this.confirmListener = confirmListener;

    }


    /**
     * Reads measured widths, so it needs a completed layout pass. Reverting shows the button,
     * restores buttonLabel or the default continue text, and grows it from slider width to track
     * width. Otherwise it clears the text and shrinks the button from track width to slider width.
     */
    public final void animateButton(boolean revert) {
        SlideConfirmBinding binding = this.binding;
        AppCompatButton button = binding.button;
        View slider = binding.slider;
        int sliderSize = slider.getMeasuredWidth();
        int containerSize = binding.track.getMeasuredWidth();

        button.clearAnimation();
        if (revert) {
            button.setVisibility(VISIBLE);
            button.setText(buttonLabel == null ? getContext().getString(R.string.global_continue_button_title) : buttonLabel);
        } else {
            button.setText("");
        }
        // The start and end values swap with revert, so the same update listener drives both
        // directions.
        int startValue = revert ? sliderSize : containerSize;
        int endValue = revert ? containerSize : sliderSize;
        ValueAnimator valueAnimator = ValueAnimator.ofInt(startValue, endValue).setDuration(250);
        valueAnimator.addUpdateListener(new SlideConfirmWidthAnimator(button, endValue, startValue, revert));

        // Once shrunk to the slider, the button is made invisible (4); a revert leaves it shown.
        valueAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                if (!revert) button.setVisibility(INVISIBLE);
            }
        });
        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new EasingInterpolator(0));
        animatorSet.play(valueAnimator);
        animatorSet.start();

    }

    public void setButtonLabel(String buttonLabel1) {
        buttonLabel = buttonLabel1;
        binding.setButtonLabel(buttonLabel1);
    }


    // A disabled track and button take no slide or tap; the dimmed view shows it.
    public void setActionEnabled(boolean enabled) {
        binding.track.setEnabled(enabled);
        binding.button.setEnabled(enabled);
        setAlpha(enabled ? 1f : 0.5f);
    }

    public void setMessage(String message) {
        binding.setMessage(message);
    }


    /**
     * Any style containing "CONFIRM" forces the button visible and opaque, stretched to the track
     * width. If the track has not been measured yet (width 0), the button keeps its current width.
     */
    public void setStyle(String style) {
        SlideConfirmBinding binding = this.binding;
        binding.setStyle(style);
        if (style != null && style.contains("CONFIRM")) {
            View button = binding.button;
            int size = binding.track.getMeasuredWidth();
            if (size > 0) {
                button.getLayoutParams().width = size;
            }
            button.setVisibility(VISIBLE);
            button.setAlpha(1f);
            button.requestLayout();
        }
    }

    /**
     * The slider's current animation is cleared first, so a repeated call restarts the slide
     * animation instead of stacking a second one.
     */
    public final void startSlideAnimation() {
        SlideConfirmAnimation animation = new SlideConfirmAnimation(this);
        SlideConfirmBinding binding = this.binding;
        binding.slider.clearAnimation();
        binding.slider.startAnimation(animation);
    }

}
