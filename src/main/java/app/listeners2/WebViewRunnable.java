/*
 * Runnable for a WebViewActivity, chosen by kind. Kind 0 cancels the task stored in the activity's
 * handler and fades containerView out over 300 ms, passing the animation's end to
 * AnimationEndHandler kind 0. Any other kind finishes the activity.
 */
package app.listeners2;

import android.view.animation.Animation;

import br.com.dormerix.zonaazul.activity.WebViewActivity;

import android.view.animation.AlphaAnimation;
import app.util2.DelayedTasks;

public final /* synthetic */ class WebViewRunnable implements Runnable {
    public final /* synthetic */ int kind;
    public final /* synthetic */ WebViewActivity activity;

    public /* synthetic */ WebViewRunnable(WebViewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                WebViewActivity webViewActivity = this.activity;
                DelayedTasks.cancelDelayed(webViewActivity.handler);
                // Alpha goes from 1 to 0, fully visible to fully transparent, and the listener set
                // below reacts when the fade ends.
                Animation viewAnimation = new AlphaAnimation(1f, 0f);
                viewAnimation.setDuration(300L);
                viewAnimation.setAnimationListener(new AnimationEndHandler(webViewActivity, 0));
                webViewActivity.binding.containerView.startAnimation(viewAnimation);
                return;
            default:
                this.activity.finish();
                return;
        }
    }
}
