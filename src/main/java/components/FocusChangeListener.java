/*
 * Declares one callback that receives the input view itself and whether its field now has focus.
 */
package components;

import br.com.dormerix.zonaazul.view.FormMaskedInputView;

/** Told when a FormMaskedInputView's text field gains or loses focus. */
public interface FocusChangeListener {
    void onFocusChanged(FormMaskedInputView view, boolean hasFocus);
}
