/*
 * Single callback fired when the input's speech button is tapped.
 */
package app.ui.components;

/** Listener of a form input's speech button (FormMaskedInputView.setSpeechListener). */
public interface ComponentListener {
    void onSpeechClick();
}
