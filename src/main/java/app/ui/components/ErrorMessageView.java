/*
 * Shows a banner message that the static show method adds to a RelativeLayout host. show builds
 * the view, sets HTML text, slides the action view down into place and fades the dismiss view in.
 * ErrorAnimationListener kind 0 then makes the message visible and vibrates. dismiss plays the
 * reverse slide and fade, and ErrorAnimationListener kind 1 removes the view from its parent when
 * the slide ends.
 */
package app.ui.components;

import app.listeners2.CodeItemCallback;
import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import br.com.jalravo.ftz.R;

import app.binding.ErrorMessageBinding;

public class ErrorMessageView extends FrameLayout {

    /**
     * Level 0 selects the warning color in setErrorLevel.
     */
    public static final int defaultLevel = 0;
    public final ErrorMessageBinding binding;
    /**
     * Set on the first dismiss and never reset, so clicks during the slide-out start no second
     * animation.
     */
    public boolean dismissing = false;

    public ErrorMessageView(Context context) {
        this(context, null);
    }

    public ErrorMessageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ErrorMessageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // With attachToRoot true, the layout's root goes inside this FrameLayout, so the binding
        // fields refer to children of this view.
        ViewDataBinding viewDataBinding = DataBindingUtil.inflate(
                LayoutInflater.from(context),
                R.layout.component_error_message,
                this,
                true
        );

        binding = (ErrorMessageBinding) viewDataBinding;
        binding.dismissView.setOnClickListener(new ErrorMessageClickListener(this, 1));
    }

    private void setErrorLevel(int level) {
        // Level 0 gives the warning color and any other value the error color; show always passes
        // 1.
        int color = level == 0
                ? getContext().getColor(R.color.warning)
                : getContext().getColor(R.color.error);

        binding.actionView.setBackgroundColor(color);
    }

    public final TranslateAnimation createSlideAnimation(float fromY, float toY) {
        // Y values are fractions of the animated view's own height: -1 is one full height above
        // its place and 0 is its place. X stays fixed.
        TranslateAnimation animation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, 0.0f,
                Animation.RELATIVE_TO_SELF, fromY,
                Animation.RELATIVE_TO_SELF, toY
        );

        // Filling before and after keeps the end position applied once the 250 ms run is over, so
        // a slid-out view stays hidden above until it is removed.
        animation.setFillAfter(true);
        animation.setFillBefore(true);
        animation.setDuration(250);
        // Decelerates when arriving (toY 0) and accelerates when leaving.
        animation.setInterpolator(getContext(),
                toY == 0.0f ? android.R.interpolator.decelerate_quad : android.R.interpolator.accelerate_quad);

        return animation;
    }

    public final void dismiss() {
        if (dismissing) return;
        dismissing = true;

        // Animate out
        Animation animation = createSlideAnimation(0.0f, -1.0f);
        // Once this slide ends, kind 1 detaches the whole message from its parent.
        animation.setAnimationListener(new ErrorAnimationListener(this, 1));
        binding.actionView.startAnimation(animation);

        // Fade out dismiss view
        Animation fadeOut = new AlphaAnimation(1.0f, 0.0f);
        fadeOut.setDuration(250);
        binding.dismissView.startAnimation(fadeOut);
    }

    public void setOnDismissListener(CodeItemCallback listener) {
    }

    public void setActionListener(View.OnClickListener listener) {
        binding.actionView.setOnClickListener(listener);
    }

    /**
     * Only a RelativeLayout host gets a message; for any other view this does nothing.
     */
    public static void show(View view, String text) {
        if (view instanceof RelativeLayout) {
            RelativeLayout relativeLayout = (RelativeLayout) view;
            // The MATCH_PARENT sizes passed to the constructor are overwritten right away: full
            // width, wrap-content height.
            ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            params.width = ViewGroup.LayoutParams.MATCH_PARENT;

            ErrorMessageView errorView = new ErrorMessageView(view.getContext());
            // No RelativeLayout rules are set, so the message takes the default top-left position.
            relativeLayout.addView(errorView, params);

            // The text is parsed as HTML, so its markup is rendered, and characters such as < must
            // be escaped to appear literally.
            errorView.binding.messageText.setText(Html.fromHtml(text));

            // Starts one full height above and slides down into place.
            Animation slideAnim = errorView.createSlideAnimation(-1.0f, 0.0f);
            slideAnim.setAnimationListener(new ErrorAnimationListener(errorView, 0));
            errorView.binding.actionView.startAnimation(slideAnim);

            Animation fadeIn = new AlphaAnimation(0.0f, 1.0f);
            fadeIn.setDuration(250);
            errorView.binding.dismissView.startAnimation(fadeIn);

            errorView.setErrorLevel(1);
            // Tapping the colored action area also dismisses, alongside the dismiss view wired in
            // the constructor.
            errorView.setActionListener(new ErrorMessageClickListener(errorView, 0));
        }
    }
}
