/*
 * Acts only when an animation ends, choosing its work by the mode fixed at construction. Mode 0
 * takes the ConfirmationDialog out of its parent view, clears its callback and reports the
 * dismissal. Any other mode stops the dialog's animation and vibrates the device with the alarm
 * pattern. Start and repeat events are ignored.
 */
package app.ui.components;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;

import app.util2.DeviceCapabilities;

public final class AnimationEndListener implements
        Animation.AnimationListener {

    public final ConfirmationDialog target;
    public final int mode;

    public AnimationEndListener(ConfirmationDialog sheet, int mode) {
        this.mode = mode;
        this.target = sheet;
    }

    private void onStartIgnored(Animation anim) { }
    private void onRepeatIgnored(Animation anim) { }
    private void onEndIgnored(Animation anim) { }
    private void onCancelIgnored(Animation anim) { }

    @Override
    public void onAnimationStart(Animation animation) {
    }

    @Override
    public void onAnimationEnd(Animation animation) {

        ConfirmationDialog confirmationDialog;
        View view;
        // Mode 0 detaches the dialog; every other value only stops its animation and vibrates.
        switch (this.mode) {
            case 0:
                confirmationDialog = target;
                ViewParent pv = confirmationDialog.getParent();
                // A banner already removed (dismiss) has been detached and its listener told.
                if (pv == null) return;
                // removes from current parent view.
                ((ViewGroup)pv).removeView(target);
                // The callback is cleared before the dismiss listener hears about it, so the
                // listener runs against an already detached dialog.
                target.setCallback(null);
                // A null dismiss listener is skipped, and the removal above has happened either
                // way.
                if (target.dismissListener != null) target.dismissListener.onDismiss();
                return;

            default:
                view = this.target;
                view.clearAnimation();
                DeviceCapabilities.vibrate(view.getContext(), DeviceCapabilities.ALARM_VIBRATION_PATTERN);
                return;
        }
    }

    @Override
    public void onAnimationRepeat(Animation animation) {
    }
}
