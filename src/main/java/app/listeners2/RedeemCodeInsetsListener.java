/*
 * Keeps the redeem-code screen's button area above the keyboard and restores input after a
 * dismissal. On each insets change, onApplyWindowInsets moves the button container and animates
 * the footer. onDismiss re-enables the code input and shows the keyboard again.
 */
package app.listeners2;

import android.view.View;
import android.view.ViewGroup;
import android.view.ViewPropertyAnimator;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import br.com.dormerix.zonaazul.activity.RedeemCodeActivity;
import app.ui.components.DismissListener;
import androidx.core.graphics.Insets;

public final class RedeemCodeInsetsListener implements DismissListener, OnApplyWindowInsetsListener {

	public final RedeemCodeActivity activity;

	@Override public WindowInsetsCompat onApplyWindowInsets(final View v, final WindowInsetsCompat windowInsets) {
		final boolean isVisible = windowInsets.isVisible(WindowInsetsCompat.Type.ime());
		final Insets ime = windowInsets.getInsets(WindowInsetsCompat.Type.ime());
		final Insets bar = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars());
		final RedeemCodeActivity activity = this.activity;

		final ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.binding.buttonContainer.getLayoutParams();
		// While the keyboard is visible the bottom margin equals the keyboard inset, otherwise the
		// system bar inset, e.g. an ime bottom of 800 px gives an 800 px margin.
		params.bottomMargin = isVisible ? ime.bottom : bar.bottom;
		activity.binding.buttonContainer.setLayoutParams(params);

		final ViewPropertyAnimator animator = activity.binding.footer.animate();
		// With the keyboard shown the footer slides back to 0 and becomes opaque; when it is
		// hidden the footer drops by its own height and fades to alpha 0, both over 200 ms.
		final float delta_y = isVisible ? 0.0f : (float) activity.binding.footer.getHeight();
		final ViewPropertyAnimator y = animator.translationY(delta_y);
		final float alpha = isVisible ? 1.0f : 0.0f;
		final ViewPropertyAnimator fade = y.alpha(alpha);
		final ViewPropertyAnimator timed = fade.setDuration(200L);
		timed.start();

		return windowInsets;
	}

	@Override public void onDismiss() {
		final RedeemCodeActivity activity = this.activity;
		activity.codeInput.setEnabled(true);
		activity.showKeyboard(activity.codeInput);
	}

	public RedeemCodeInsetsListener(final RedeemCodeActivity activity) {
		this.activity = activity;
	}
}
