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
        // Action 0 is a key press and key code 67 is the delete key; only the press sets the flag.
        if (event.getAction() == 0 && code == 67) {
            pinConfirm.backspacePressed = true;
        }
        // Returning false lets the key still reach the input.
        return false;
    }

    public BackspaceKeyListener(PinConfirmView pinConfirm)
    {
        this.pinConfirm = pinConfirm;
    }
}
