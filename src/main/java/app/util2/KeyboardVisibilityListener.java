package app.util2;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import app.tasks.ActionRunnable;

/**
 * Listens for layout changes to detect when the soft keyboard is shown.
 *
 * While the keyboard is visible the owner's alert view is hidden; otherwise the owner's action
 * is posted with a short delay.
 */

public final class KeyboardVisibilityListener implements ViewTreeObserver.OnGlobalLayoutListener{
    public final AppThemeKt owner;
    public final View contentView;
    public final Activity activity;

    public KeyboardVisibilityListener(AppThemeKt owner, View contentView, Activity appActivity) {
        this.owner = owner;
        this.contentView = contentView;
        this.activity = appActivity;
    }

    @Override
    public final void onGlobalLayout() {
        // Get the content view's height
        View view = contentView;
        // This is the height the content lost to the window, which is mostly the soft keyboard
        // when it is open.
        float heightDiff = view.getRootView().getHeight() - view.getHeight();
        // Define a constant to determine if the keyboard is visible or not
        float keyboardVisibilityThreshold = AppUtils.dpToPx(200.0F);
        // Check if the keyboard is visible or not
        if (heightDiff > keyboardVisibilityThreshold) {
            // If the keyboard is visible and the alert view exists, hide it
            if (owner.alertView != null) {
                owner.alertView.setVisibility(View.GONE);
            }
        } else {
            // Keyboard is not visible: run the owner's action after a short delay
            DelayedTasks.postDelayed(activity, new ActionRunnable(owner, 2), 200L, false);
        }
    }
}
