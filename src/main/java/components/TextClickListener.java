/*
 * Handles taps on a FormMaskedInputView's buttons, choosing the action by kind.
 */
package components;

import android.view.View;

import br.com.dormerix.zonaazul.view.FormMaskedInputView;

/**
 * Clicks on a FormMaskedInputView's buttons: kind 0 shows or hides the password, kind 1 asks the
 * speech listener for voice input.
 */
public final class TextClickListener implements View.OnClickListener {
    public final FormMaskedInputView view;
    public final int kind;

    public TextClickListener(FormMaskedInputView view, int kind) {
        this.view = view;
        this.kind = kind;
    }

    @Override
    public void onClick(View v) {
        // Any kind other than 0 takes the speech branch, which does nothing while speechListener
        // is null.
        if (kind == 0) {
            // The flag is flipped first and then passed to setSeePassword, so each tap alternates
            // between shown and hidden.
            view.seePassword = !view.seePassword;
            view.setSeePassword(view.seePassword);
        } else if (view.speechListener != null) {
            view.speechListener.onSpeechClick();
        }
    }
}
