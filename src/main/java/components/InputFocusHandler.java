/*
 * Reacts to a text field's focus changes on behalf of a FormMaskedInputView, refreshing the view's
 * state when the field loses focus and forwarding every change to its focusListener.
 */
package components;

import android.content.Context;
import android.view.View;

import br.com.dormerix.zonaazul.view.FormMaskedInputView;

/**
 * Focus listener of a FormMaskedInputView's text field: leaving a field with text shows its state
 * (check or warning); the view's focus listener is told either way.
 */
public final class InputFocusHandler implements View.OnFocusChangeListener {
    public final FormMaskedInputView view;
    public final Context context;
    public final int kind;

    public InputFocusHandler(FormMaskedInputView view, Context context, int kind) {
        this.view = view;
        this.context = context;
        this.kind = kind;
    }

    @Override
    public void onFocusChange(View v, boolean hasFocus) {
        // Losing focus with empty text skips the refresh, and gaining focus never triggers one;
        // the forward below runs in both cases.
        if (!hasFocus && !view.getMaskedText().isEmpty()) view.refreshState();
        if (view.focusListener != null) view.focusListener.onFocusChanged(view, hasFocus);
    }
}
