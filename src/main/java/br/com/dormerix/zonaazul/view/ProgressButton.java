/*
 * Switches a MaterialButton between a busy state and its normal state: disabled with a spinner as
 * its icon, or enabled with no icon. The spinner is created on the first showProgress and reused
 * by every later call.
 */
package br.com.dormerix.zonaazul.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.swiperefreshlayout.widget.CircularProgressDrawable;

import com.google.android.material.button.MaterialButton;

/**
 * A button that shows a spinning progress icon while its request runs (the pay, request-quote and
 * calculate buttons): showProgress disables it and starts the spinner, hideProgress undoes both.
 */
public class ProgressButton extends MaterialButton {

    public CircularProgressDrawable progress;

    public ProgressButton(Context context) {
        super(context);
    }

    public ProgressButton(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void showProgress() {
        // The spinner's color comes from the text color at the moment it is first created, so
        // later text-color changes do not recolor it.
        if (progress == null) {
            progress = new CircularProgressDrawable(getContext());
            progress.setStyle(CircularProgressDrawable.DEFAULT);
            progress.setColorSchemeColors(getCurrentTextColor());
        }
        // Disabling happens before the spinner starts, so a second tap cannot fire the button
        // again while the request runs.
        setEnabled(false);
        setIcon(progress);
        progress.start();
    }

    /**
     * Works even if showProgress never ran: stop is skipped, and only the icon and enabled state
     * are reset.
     */
    public void hideProgress() {
        if (progress != null) {
            progress.stop();
        }
        setIcon(null);
        setEnabled(true);
    }
}
