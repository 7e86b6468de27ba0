/*
 * Touch handler for the PIN confirmation view. It highlights every digit cell while a finger is
 * down. On release it focuses the binding's input field, asks for the soft keyboard, then clears
 * the highlight. Returning true on down keeps the rest of the gesture coming to this listener.
 */
package app.ui.components;

import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import app.binding.PinConfirmBinding;
import br.com.dormerix.zonaazul.view.PinConfirmView;

public final class PinTouchListener implements View.OnTouchListener
{
    public final PinConfirmView pinConfirm;

    @Override
    public boolean onTouch(View v, MotionEvent event)
    {
        TextView[] localTvArray = pinConfirm.digitViews;
        PinConfirmBinding localBinder = pinConfirm.binding;

        switch (event.getAction())
        {
            case 0:
                int i = 0;
                for (int j = localTvArray.length; i < j; ++i)
                {
                    localTvArray[i].setSelected(true);
                }
                return true;
            case 1:
                // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
                InputMethodManager keyboard = (InputMethodManager)pinConfirm.getContext().getSystemService("input_method");
                localBinder.input.requestFocus();
                keyboard.showSoftInput(localBinder.input, InputMethodManager.SHOW_IMPLICIT);
                int k = 0;
                for (int m = localTvArray.length; k < m; ++k)
                {
                    localTvArray[k].setSelected(false);
                }
                // Release returns false, like every action other than down.
                break;
        }
        return false;
    }

    public PinTouchListener(PinConfirmView pinconfirmview)
    {
        pinConfirm =pinconfirmview;
    }
}
