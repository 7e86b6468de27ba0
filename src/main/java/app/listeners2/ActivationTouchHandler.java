/*
 * Handles map touches and panel selection changes for the activation screen. Each map touch stops
 * the surrounding scroll view from taking the gesture, and the touch lock is set on press and
 * cleared on release. A selection change cancels delayed work on the activity's handler and
 * records the new panel state. State 1 also switches the screen into activating mode.
 */
package app.listeners2;

import android.view.MotionEvent;
import android.view.View;

import br.com.dormerix.zonaazul.activity.ActivationActivity;

import app.binding.BottomSheetBinding;
import app.map.MapTouchListener;
import app.ui.components.SelectionChangeListener;
import app.util2.DelayedTasks;

public final class ActivationTouchHandler implements MapTouchListener, SelectionChangeListener {
    public final ActivationActivity activity;

    public ActivationTouchHandler(ActivationActivity instance) {
        this.activity = instance;
    }

    @Override
    public void onTouch(MotionEvent motionEvent) {
        int defaultState = ActivationActivity.DEFAULT_STATE;
        ActivationActivity activationActivity = this.activity;
        // This runs on every touch event, not only on press, so the scroll container keeps leaving
        // the whole gesture to the map.
        activationActivity.getBinding().contentScroll.requestDisallowInterceptTouchEvent(true);
        int touchAction = motionEvent.getAction();
        // ACTION_DOWN locks touch and ACTION_UP unlocks it; other actions
        // leave the lock as is.
        if (touchAction != MotionEvent.ACTION_DOWN) {
            if (touchAction == MotionEvent.ACTION_UP) {
                activationActivity.setTouchLocked(false);
            }
        } else {
            activationActivity.setTouchLocked(true);
        }
    }

    @Override
    public void onSelectionChanged(int state) {
        ActivationActivity activationActivity = this.activity;
        // Delayed tasks are cancelled before the state changes, so none of them runs after the new
        // panel state is recorded.
        DelayedTasks.cancelDelayed(activationActivity.handler);
        activationActivity.panelState = state;
        // Only state 1 hides the panel, marks activation as running, clears pendingFlagD and
        // cancels the outstanding request; any other state only updates panelState.
        if (state == 1) {
            activationActivity.panelVisible = false;
            activationActivity.activating = true;
            activationActivity.pendingFlagD = false;
            activationActivity.cancelPendingRequest();
            BottomSheetBinding bottomSheetBinding = activationActivity.factorsBinding;
            if (bottomSheetBinding != null) {
                View root = bottomSheetBinding.root;
                if (root != null) {
                    // The factors view is shown only when its binding and root
                    // exist.
                    root.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
