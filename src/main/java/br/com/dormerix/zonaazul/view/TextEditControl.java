/*
 * An edit text that catches the Back key before the input method sees it and hands it to an
 * optional OnBackKeyListener instead.
 */
package br.com.dormerix.zonaazul.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.KeyEvent;

import androidx.appcompat.widget.AppCompatEditText;

import br.com.jalravo.ftz.R;

import app.ui.components.OnBackKeyListener;

public class TextEditControl extends AppCompatEditText {
    public OnBackKeyListener backListener;

	public TextEditControl(Context context) {
        super(context, null);
    }

	public TextEditControl(Context context, AttributeSet attrs) {
		// R.attr.editTextStyle as the default style attribute keeps the usual edit-text styling
		// when the view is inflated from XML.
		super(context, attrs, R.attr.editTextStyle);
	}

	public void setListener(OnBackKeyListener listener) {
		backListener = listener;
	}

	/**
	 * Back is consumed (true is returned) only when a listener is set, after calling its refresh;
	 * other keys, and Back with no listener, get the default handling.
	 */
	@Override
	public final boolean onKeyPreIme(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (backListener != null) {
				backListener.refresh();
				return true;
			}
		}

		return super.onKeyPreIme(keyCode, event);
	}
}
