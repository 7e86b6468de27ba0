/*
 * Handles clicks on the redeem-code screen by kind: 0 closes the activity with a fade animation, 1
 * submits the entered code, and any other kind re-enables the input for editing.
 */
package app.listeners2;

import android.view.View;
import android.widget.EditText;

import br.com.dormerix.zonaazul.activity.RedeemCodeActivity;

public final class RedeemCodeClickListener implements android.view.View.OnClickListener {

	public final RedeemCodeActivity activity;

	@Override public final void onClick(View v) {
		final RedeemCodeActivity activity = this.activity;
		switch (kind) {
			case 0:
				activity.finish();
				activity.animateFadeIn();
				break;
			case 1:
				activity.submitCode();
				break;
			default:
				activity.codeInput.setEnabled(true);
				// The cursor goes after the last character, e.g. "AB12" gives position 4; a null
				// text gives 0.
				int end = activity.codeInput.getText() != null ? activity.codeInput.getText().length() : 0;
				final EditText input = activity.codeInput;
				final int position = end;
				input.setSelection(position);
				activity.showKeyboard(activity.codeInput);
				activity.binding.setError(null);
				break;
		}
	}

	public final int kind;

	public RedeemCodeClickListener(final RedeemCodeActivity activity, final int kind) {
		this.kind = kind;
		this.activity = activity;
	}
}
