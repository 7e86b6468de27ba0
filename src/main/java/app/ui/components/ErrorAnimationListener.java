/*
 * Reacts to the slide animations that ErrorMessageView starts on its action view. Kind 0 is
 * attached to the slide-in by show and kind 1 to the slide-out by dismiss. Both act on the whole
 * message view, not only on the animated child.
 */
package app.ui.components;

import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;

import app.util2.DeviceCapabilities;

/**
 * Animation listener of the error message: kind 0 shows the view and
 * vibrates when it has slid in, the other removes the view from its parent.
 */
public final class ErrorAnimationListener implements Animation.AnimationListener {

    public final int kind;
    public final ErrorMessageView owner;

    public ErrorAnimationListener(ErrorMessageView owner, int kind) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final void onAnimationStart(Animation animation) {
        switch (kind) {
            case 0:
                // The whole message becomes visible as soon as the slide-in begins, not when it
                // ends.
                owner.setVisibility(View.VISIBLE);
                return;
            default:
                return;
        }
    }

    @Override
    public final void onAnimationEnd(Animation animation) {
        switch (kind) {
            case 0:
                owner.clearAnimation();
                // The vibration fires only once the slide-in has finished, so it matches the
                // moment the message is fully in place.
                DeviceCapabilities.vibrate(owner.getContext(), DeviceCapabilities.ALARM_VIBRATION_PATTERN);
                return;
            default:
                // The view must still be attached: getParent would return null for a detached
                // view, and removeView would then throw.
                View parent = (View) owner.getParent();
                ViewGroup container = (ViewGroup) parent;
                container.removeView(owner);
                int level = ErrorMessageView.defaultLevel;
        }
    }

    @Override
    public final void onAnimationRepeat(Animation animation) {
        switch (kind) {
            case 0:
                return;
            default:
                return;
        }
    }

    private void unusedRepeat(Animation animation) {
    }

    private void unusedStart(Animation animation) {
    }

    private void unusedEnd(Animation animation) {
    }
}
