/*
 * Key listener for the PIN confirmation view that records a delete-key press in the view's
 * backspacePressed flag.
 */
package app.ui.components;

import android.view.KeyEvent;
import android.view.View;

import br.com.dormerix.zonaazul.view.PinConfirmView;

public final class BackspaceKeyListener implements View.OnKeyListener
{
    public final PinConfirmView pinConfirm;

    @Override
    public boolean onKey(View view, int code, KeyEvent event)
    {
        // Only the press of the delete key sets the flag.
        if (event.getAction() == KeyEvent.ACTION_DOWN && code == KeyEvent.KEYCODE_DEL) {
            pinConfirm.backspacePressed = true;
        }
        // Never consumes the key, so the field still handles the deletion itself.
        return false;
    }

    public BackspaceKeyListener(PinConfirmView pinConfirm)
    {
        this.pinConfirm = pinConfirm;
    }
}
