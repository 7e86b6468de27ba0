/*
 * Ties the payment-value screen's bottom panel to the soft keyboard. On each inset change,
 * onApplyWindowInsets shows the panel and slides it in while the keyboard is visible, or hides it
 * and slides it out otherwise. It also sets the content view's bottom margin to the keyboard or
 * system-bar inset, so content sits above whichever is on screen. onDismiss focuses the money
 * input, asks for the keyboard and hides the panel.
 */
package app.listeners2;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.binding.MoneyBinding;
import androidx.core.graphics.Insets;
import app.ui.components.DismissListener;
import br.com.dormerix.zonaazul.activity.ValidatePaymentValueActivity;
import br.com.dormerix.zonaazul.view.MoneyView;

public final class PaymentValueListener implements DismissListener, OnApplyWindowInsetsListener {
  public final ValidatePaymentValueActivity activity;

  public PaymentValueListener(ValidatePaymentValueActivity activity) {
    this.activity = activity;
  }

  @Override
  public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
    int none = ValidatePaymentValueActivity.NONE;
    boolean hasImeInsets = insets.isVisible(WindowInsetsCompat.Type.ime());
    Insets imeInsets = insets.getInsets(WindowInsetsCompat.Type.ime());
    Insets navInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
    ValidatePaymentValueActivity activity = this.activity;
    activity.binding.bottomPanel.setVisibility(hasImeInsets ? View.VISIBLE : View.GONE);
    ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) activity.binding.contentView.getLayoutParams();
    // Example: with the keyboard up and an IME bottom inset of 800 px the margin becomes 800; with
    // it down and a 48 px navigation bar it becomes 48.
    params.bottomMargin = hasImeInsets ? imeInsets.bottom : navInsets.bottom;
    activity.binding.contentView.setLayoutParams(params);
    activity.binding.bottomPanel.animate()
        .translationY(hasImeInsets ? 0 : activity.binding.bottomPanel.getHeight())
        .alpha(hasImeInsets ? 1 : 0)
        .setDuration(200)
        .start();
    // The insets are returned unconsumed.
    return insets;
  }

  @Override
  public void onDismiss() {
    ValidatePaymentValueActivity activity = this.activity;
    MoneyView view = activity.binding.moneyView;
    MoneyBinding binding = view.binding;
    // The keyboard is requested only if focus was actually granted.
    if (binding.input.requestFocus()) {
      InputMethodManager inputMethodManager = (InputMethodManager) view.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
      inputMethodManager.showSoftInput(binding.input, InputMethodManager.SHOW_IMPLICIT);
    }
    activity.binding.bottomPanel.setVisibility(View.GONE);
  }
}
