/*
 * Card view with an overlay, which showMessage attaches full-size to the activity's content view
 * and slides into place. Tapping the overlay or the retry button slides it back out through
 * animateToggle(true). animateToggle moves the card by its own height over 300 ms and fades the
 * overlay over 400 ms, and the animating flag blocks a second call until it is cleared. dismissed
 * records the last direction, and while it is true showMessage only updates the text. The activity
 * is found by unwrapping the context's ContextWrapper chain.
 */
package app.ui.components;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.AlphaAnimation;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.RetrieveMessageBinding;
import app.productbuy.listeners.DialogAnimationListener;
import app.util2.AppUtils;

import br.com.jalravo.ftz.R;

import kotlin.jvm.JvmOverloads;

public final class RetrieveMessageView extends FrameLayout {

    /**
     * Set by every showMessage call; it is null when the context chain holds no Activity.
     */
    public Activity activity;
    /**
     * Set on entry to animateToggle, and while it is true further animateToggle calls return at
     * once; showMessage resets it to false before starting its own animation.
     */
    public boolean animating;
    public RetryDialogListener dismissListener;
    /**
     * True after animateToggle(false) and false after animateToggle(true); it starts false, so the
     * first showMessage attaches the view.
     */
    public boolean dismissed;
    public final RetrieveMessageBinding binding;

    @JvmOverloads
    public RetrieveMessageView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater from = LayoutInflater.from(context);
        // attachToRoot is true with this view as parent, so the inflated children are added
        // directly inside this FrameLayout.
        ViewDataBinding inflate = DataBindingUtil.inflate(from, R.layout.component_retrieve_message, (ViewGroup) this, true);
        // getClass throws a NullPointerException here if inflation returned null, before the cast
        // and the listener setup.
        inflate.getClass();
        this.binding = (RetrieveMessageBinding) inflate;
        // Kind 0 on the overlay and kind 1 on the retry button select
        // RetrieveMessageClickListener's two branches.
        this.binding.overlay.setOnClickListener(new RetrieveMessageClickListener(this, 0));
        this.binding.retryButton.setOnClickListener(new RetrieveMessageClickListener(this, 1));
    }

    public static Activity findActivity(Context context) {
        if (context == null) {
            return null;
        }
        // The Activity check must come before the ContextWrapper check: Activity is itself a
        // ContextWrapper and would otherwise be unwrapped past. A null context, or a chain ending
        // in a context that is neither, gives null.
        if (context instanceof Activity) {
            return (Activity) context;
        }
        if (context instanceof ContextWrapper) {
            return findActivity(((ContextWrapper) context).getBaseContext());
        }
        return null;
    }

    /**
     * With show true the card moves down out of place and the overlay fades out; with show false
     * the card moves up into place and the overlay fades in.
     */
    public final void animateToggle(boolean show) {
        if (this.animating) {
            return;
        }
        this.animating = true;
        setVisibility(View.VISIBLE);
        this.dismissed = !show;
        RetrieveMessageBinding binding = this.binding;
        if (!show) {
            // messageContainer is made visible only when the card is being brought in.
            binding.messageContainer.setVisibility(View.VISIBLE);
        }
        float fromY = show ? 0.0f : 1.0f;
        float toY = show ? 1.0f : 0.0f;
        DialogAnimationListener dialogListener = new DialogAnimationListener(this, show, 3);
        View view = binding.card;
        final View view2 = binding.overlay;
        // Type 1 is Animation.RELATIVE_TO_SELF, so the Y values are fractions of the card's own
        // height: 0 to 1 moves it down one full height, and 1 to 0 brings it back from there.
        TranslateAnimation upAnim = new TranslateAnimation(1, 0.0f, 1, 0.0f, 1, fromY, 1, toY);
        upAnim.setDuration(300L);
        upAnim.setInterpolator(new DecelerateInterpolator(1.5f));
        upAnim.setAnimationListener(dialogListener);
        view.startAnimation(upAnim);
        // Cancels any fade still running on the overlay before the new one starts.
        view2.clearAnimation();
        boolean dismissed = this.dismissed;
        // dismissed equals !show here, so show false fades the overlay from 0 to 1 and show true
        // fades it from 1 to 0; the fade lasts 100 ms longer than the slide.
        final float fromAlpha = dismissed ? 0.0f : 1.0f;
        final float toAlpha = dismissed ? 1.0f : 0.0f;
        AlphaAnimation fadeAnim = new AlphaAnimation(fromAlpha, toAlpha);
        fadeAnim.setDuration(400L);
        fadeAnim.setInterpolator(new LinearInterpolator());
        view2.startAnimation(fadeAnim);
    }

    public final void showMessage(Context context, String message) {
        Activity findActivity = findActivity(context);
        this.activity = findActivity;
        // With no Activity nothing is attached or changed apart from the activity field.
        if (findActivity == null) {
            return;
        }
        int navBarHeight = AppUtils.getNavigationBarHeight(findActivity);
        RetrieveMessageBinding binding = this.binding;
        // The bottom padding equals the navigation bar's height and is recomputed on every call.
        binding.card.setPadding(0, 0, 0, navBarHeight);
        binding.setMessage(message);
        // While the card is already in (dismissed is true after animateToggle(false)), only the
        // padding and text are updated; the view is neither re-added nor re-animated.
        if (this.dismissed) {
            return;
        }
        Activity activity = this.activity;
        ViewGroup parent = activity != null ? (ViewGroup) activity.findViewById(android.R.id.content) : null;
        // MATCH_PARENT on both sides, so the overlay covers the whole content view.
        ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        params.height = ViewGroup.LayoutParams.MATCH_PARENT;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        // Cleared so the animateToggle(false) below is not skipped when an earlier animation left
        // the flag set.
        this.animating = false;
        // INVISIBLE: the view takes part in layout but stays hidden until animateToggle
        // shows it.
        setVisibility(View.INVISIBLE);
        // Detaching from any current parent first lets addView succeed, since a view that already
        // has a parent cannot be added to another.
        if (getParent() != null) {
            ViewParent parent2 = getParent();
            ((ViewGroup) parent2).removeView(this);
        }
        if (parent != null) {
            parent.addView(this, params);
        }
        // Slides the card up from one height below and fades the overlay in; this also sets
        // dismissed to true.
        animateToggle(false);
    }

    public final void setDismissEventListener(RetryDialogListener listener) {
        this.dismissListener = listener;
    }

    public static final int DEFAULT_MODE = 0;

    @JvmOverloads
    public RetrieveMessageView(Context context) {
        // The third argument 6 has bit 2 set, so the four-argument constructor passes null attrs.
        this(context, null, 6, 0);
    }

    @JvmOverloads
    public RetrieveMessageView(Context context, AttributeSet attrs) {
        // The third argument 4 has bit 2 clear, so attrs is passed on unchanged.
        this(context, attrs, 4, 0);
    }

    public RetrieveMessageView(Context context, AttributeSet attrs, int defStyleAttr, int i) {
        // Only bit 2 of the third argument is read, and the style handed to the three-argument
        // constructor is always 0.
        this(context, (defStyleAttr & 2) != 0 ? null : attrs, 0);
    }
}
