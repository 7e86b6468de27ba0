/*
 * Inflates the banner layout into itself. Each show call fills the title, message, button and
 * colour, then waits delay ms on the main looper before adding itself under the activity's content
 * view. attach starts the slide-in and a hide timer through DelayedTasks. close cancels pending
 * shows and the timer, slides out, and leaves removal to AnimationEndListener; dismiss removes the
 * banner at once. The open flag keeps close from running twice, and hideTimer is the handle that
 * both close and dismiss cancel.
 */
package app.ui.components;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Handler;
import android.os.Looper;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import app.listeners.ActionClickListener;
import app.touch.TouchDispatcher;
import app.util2.DelayedTasks;
import br.com.jalravo.ftz.R;

/**
 * The app's message banner: slides in at the top of the current screen after a short delay, with
 * a colour per type (WARNING, ERROR, SUCCESS, anything else is FEATURE), and hides itself after
 * hideDelay unless dragged or tapped. Its one button runs the listener given at creation (or
 * through setActionListener) and closes the banner.
 */
public class ConfirmationDialog extends FrameLayout {

    /** Values R8 left behind as plain reads; no caller depends on them. */
    public static final int DEFAULT_CODE = 0;
    public static final int DEFAULT_VALUE = 0;
    public static final int DEFAULT_ID = 0;
    public static int defaultValue = 0;
    public static int style = 0;
    public static int requestCode = 0;
    public static int code = 0;

    /** The views of layout/view_confirmation_dialog. */
    public static final class Binding {
        public final View root;
        public final RelativeLayout container;
        public final View content;
        public final TextView title;
        public final TextView message;
        public final Button button;

        Binding(View root) {
            this.root = root;
            container = root.findViewById(R.id.container);
            content = root.findViewById(R.id.content);
            title = root.findViewById(R.id.title);
            message = root.findViewById(R.id.message);
            button = root.findViewById(R.id.button);
        }
    }

    /** Stops the pending hide, leaving the banner on screen. */
    public final class Canceller {
        public void cancel() {
            // Acts on whichever hide timer attach stored last, so it only matters once the banner
            // has been attached.
            DelayedTasks.cancelDelayed(hideTimer);
        }
    }

    public final Binding binding;
    public final Canceller listener = new Canceller();
    /**
     * Kept so bindActionListener can rebuild the click wrapper whenever the listener changes or a
     * new show starts.
     */
    public View.OnClickListener pendingListener;
    public DismissListener dismissListener;
    public Object callback;
    /** The activity the hide timer runs on (DelayedTasks takes an activity). */
    public Activity timerHandler;
    /**
     * A reference to close, so a timed hide uses the animated path rather than dismiss.
     */
    public final Runnable hideTask = this::close;
    /**
     * Milliseconds the banner stays up after attach; it is read when attach posts the timer, so a
     * change applies from the next show.
     */
    public long hideDelay = 4000L;
    public Handler hideTimer;
    /**
     * Main-looper handler for the delayed attach; close and dismiss clear all its messages, so a
     * pending show never appears after either.
     */
    private final Handler showHandler = new Handler(Looper.getMainLooper());
    public int touchOffset;
    /**
     * True from attach until close or dismiss; close returns early when it is false, so the banner
     * slides out once.
     */
    public boolean open;

    public ConfirmationDialog(Context context) {
        super(context);
        binding = new Binding(LayoutInflater.from(context).inflate(R.layout.view_confirmation_dialog, this, true));
        binding.container.setOnTouchListener(new TouchDispatcher(this, 9));
        // pendingListener is still null here, so the content view gets no click handler until a
        // listener is set.
        bindActionListener();
    }

    /**
     * The listener is bound before the dialog is returned, so the first show already routes button
     * and content taps to it.
     */
    public static ConfirmationDialog create(Context context, View.OnClickListener listener) {
        ConfirmationDialog dialog = new ConfirmationDialog(context);
        dialog.setActionListener(listener);
        return dialog;
    }

    public static void show(ConfirmationDialog dialog, String title, String message, long delay, String type) {
        dialog.show(title, message, delay, type, null);
    }

    /** The compiled default-argument form: mask 16 leaves the button text out. */
    public static void show(ConfirmationDialog dialog, String title, String message, long delay, String type, int mask) {
        dialog.show(title, message, delay, type, null);
    }

    public void setCallback(Object callback) {
        this.callback = callback;
    }

    /** Called once the banner has closed. */
    public void setOnDismissListener(DismissListener listener) {
        this.dismissListener = listener;
    }

    public void setActionListener(View.OnClickListener listener) {
        pendingListener = listener;
        bindActionListener();
    }

    private void bindActionListener() {
        // One wrapper serves both views; the content view is only tappable when a listener exists,
        // while the button always gets the wrapper.
        View.OnClickListener click = new ActionClickListener(8, this, pendingListener);
        binding.button.setOnClickListener(click);
        binding.content.setOnClickListener(pendingListener != null ? click : null);
    }

    /**
     * Every overload from here to showSuccessAfter fills in defaults and forwards to the
     * five-argument show; FEATURE is the default type and a null buttonText means no button.
     */
    public void show(String title, String message, long delay, String type) {
        show(title, message, delay, type, null);
    }

    public void show(long delay, String title, String message, String type, String buttonText) {
        show(title, message, delay, type, buttonText);
    }

    public void show(long delay, String title, String message) {
        show(title, message, delay, "FEATURE", null);
    }

    public void show(long delay, String message) {
        show(null, message, delay, "FEATURE", null);
    }

    public void showMessage(long delay, String message) {
        show(null, message, delay, "FEATURE", null);
    }

    public void showMessage(long delay, String title, String message) {
        show(title, message, delay, "FEATURE", null);
    }

    public void showMessage(String title, String message, long delay, String type) {
        show(title, message, delay, type, null);
    }

    public void showAlert(String title, String message, long delay, String type) {
        show(title, message, delay, type, null);
    }

    public void showError(long delay, String message) {
        show(null, message, delay, "ERROR", null);
    }

    public void showSuccess(String title, String message) {
        // A zero delay still posts the attach, so it runs on a later main-loop pass, not inside
        // this call.
        show(title, message, 0L, "SUCCESS", null);
    }

    public void showSuccessAfter(long delay, String title, String message) {
        show(title, message, delay, "SUCCESS", null);
    }

    public void show(String title, String message, long delay, String type, String buttonText) {
        // Without an Activity in the context chain, the call returns before touching any view, so
        // nothing shows and no timer starts.
        Activity activity = findActivity(getContext());
        if (activity == null) return;
        // Remembered so that the hide timer is posted on the same activity the banner joins.
        timerHandler = activity;
        binding.title.setText(title);
        binding.title.setVisibility(title == null || title.isEmpty() ? View.GONE : View.VISIBLE);
        // The message is parsed as HTML, so tags style it and a literal < needs escaping; a null
        // message becomes empty text.
        binding.message.setText(message == null ? "" : Html.fromHtml(message, Html.FROM_HTML_MODE_LEGACY));
        binding.button.setText(buttonText);
        // With no button text the button is gone, and only a tap on the content can reach the
        // listener.
        binding.button.setVisibility(buttonText == null || buttonText.isEmpty() ? View.GONE : View.VISIBLE);
        // For example "ERROR" gives confirmation_dialog_error, while null or any unknown type gets
        // the feature colour.
        binding.container.setBackgroundColor(getContext().getColor(colorOf(type)));
        bindActionListener();
        // Each call posts its own attach; attach detaches the banner first, so it is never added
        // twice.
        showHandler.postDelayed(() -> attach(activity), delay);
    }

    private static int colorOf(String type) {
        if ("WARNING".equals(type)) return R.color.confirmation_dialog_warning;
        if ("ERROR".equals(type)) return R.color.confirmation_dialog_error;
        if ("SUCCESS".equals(type)) return R.color.confirmation_dialog_success;
        return R.color.confirmation_dialog_feature;
    }

    private void attach(Activity activity) {
        // The posted attach can run after the user has left, so a finishing activity gets no
        // banner.
        if (activity.isFinishing()) return;
        ViewGroup root = activity.findViewById(android.R.id.content);
        if (root == null) return;
        // addView throws when a view already has a parent, so detaching first lets the same banner
        // be shown again.
        if (getParent() != null) ((ViewGroup) getParent()).removeView(this);
        root.addView(this, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        open = true;
        // Starts one banner height above its place; SlideAnimation brings the top margin to zero.
        RelativeLayout.LayoutParams params = (RelativeLayout.LayoutParams) binding.content.getLayoutParams();
        // Before layout the measured height can be 0, so at least 200 px is used: a 150 px banner
        // starts 200 px up, and a 300 px one starts 300 px up.
        params.topMargin = -Math.max(binding.content.getMeasuredHeight(), 200);
        binding.content.setLayoutParams(params);
        binding.container.startAnimation(new SlideAnimation(this));
        // The timer starts only after attach, so the delay and hideDelay add up: show with a 500
        // ms delay and the default hideDelay hides about 4.5 s after the call.
        hideTimer = DelayedTasks.postDelayed(activity, hideTask, hideDelay, true);
    }

    /** Slides the banner out; it is removed, and the dismiss listener told, when that ends. */
    public void close() {
        // Cleared before the open check, so a banner whose attach is still pending is stopped even
        // while open is false.
        showHandler.removeCallbacksAndMessages(null);
        if (!open) return;
        open = false;
        DelayedTasks.cancelDelayed(hideTimer);
        TranslateAnimation slideOut = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, -1f);
        slideOut.setDuration(250L);
        slideOut.setFillAfter(true);
        slideOut.setAnimationListener(new AnimationEndListener(this, 0));
        binding.container.startAnimation(slideOut);
    }

    public void confirm() {
        close();
    }

    /** Removes the banner at once, without animation. */
    public void dismiss() {
        showHandler.removeCallbacksAndMessages(null);
        // Unlike close, this clears open without any check, so dismiss works in any state.
        open = false;
        DelayedTasks.cancelDelayed(hideTimer);
        // The dismiss listener fires only if the banner was attached; dismissing a banner that was
        // never shown, or was already removed, calls nothing.
        if (getParent() != null) {
            ((ViewGroup) getParent()).removeView(this);
            if (dismissListener != null) dismissListener.onDismiss();
        }
    }

    private static Activity findActivity(Context context) {
        // Walks the wrapper chain, for example a ContextThemeWrapper around an Activity, down to
        // the Activity; an application context ends the walk with null.
        while (context instanceof ContextWrapper) {
            if (context instanceof Activity) return (Activity) context;
            context = ((ContextWrapper) context).getBaseContext();
        }
        return null;
    }
}
