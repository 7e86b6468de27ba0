/*
 * Bottom sheet that asks for a password in a FormMaskedInputView. The backdrop, dialog and confirm
 * button send clicks to KeyboardDismissListener with types 0, 1 and 2. A BankSlipInsetsListener
 * serves both as the input's receiver and as the window-insets listener on the activity's content
 * view. clearInput() empties the field, shows the sheet and, 300 ms later, runs PasswordTask type
 * 1 to focus the field and open the keyboard. PasswordTask type 0 passes the text to the event
 * listener.
 */
package app.sheet;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.core.view.ViewCompat;
import androidx.databinding.DataBindingUtil;

import app.binding.PasswordSheetBinding;
import app.util2.AppUtils;
import br.com.dormerix.zonaazul.view.FormMaskedInputView;
import br.com.jalravo.ftz.R;

public final class PasswordSheet extends BottomSheetView2 {
  
  public static final int DEFAULT_VALUE;
  
  public final PasswordSheetBinding binding;
  
  public PasswordEventListener listener;
  
  /**
   * May be null when the binding has no password input; every use of it here checks for null.
   */
  public final FormMaskedInputView maskedInput;
  
  public PasswordSheet(Context context, AttributeSet paramAttributeSet, int paramInt) {
    super(context, paramAttributeSet, paramInt);
    PasswordSheetBinding passwordSheetBinding = (PasswordSheetBinding)DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bottom_sheet_password, this, true);
    this.binding = passwordSheetBinding;
    View view = this.binding.block;
    setBlock(view);
    View dialogView = this.binding.dialog;
    setDialog(dialogView);
    view.setOnClickListener(new KeyboardDismissListener(this, 0));
    dialogView.setOnClickListener(new KeyboardDismissListener(this, 1));
    this.maskedInput = this.binding.passwordInput;
    if (this.maskedInput != null)
      this.maskedInput.setReceiver(new BankSlipInsetsListener(this)); 
    this.binding.confirmButton.setOnClickListener(new KeyboardDismissListener(this, 2));
    // The activity found from the context may be null; then no insets listener is attached.
    setActivity(AppUtils.getActivity(context));
    Activity activity = getActivity();
    ViewGroup viewGroup;
    if (activity != null) {
      viewGroup = (ViewGroup)activity.findViewById(android.R.id.content);
    } else {
      viewGroup = null;
    } 
    if (viewGroup != null)
      ViewCompat.setOnApplyWindowInsetsListener(viewGroup, new BankSlipInsetsListener(this)); 
  }
  
  static  {
    DEFAULT_VALUE = 0;
  }
  
  public final void clearInput() {
    FormMaskedInputView formMaskedInputView = this.maskedInput;
    if (formMaskedInputView != null)
      formMaskedInputView.setText(""); 
    Handler handler = new Handler(Looper.getMainLooper());
    // Posted before show() but run 300 ms later, so show() has already been called when the focus
    // is requested.
    handler.postDelayed(new PasswordTask(this, 1), 300L);
    show();
  }
  
  public final void setEventListener(PasswordEventListener paramPasswordEventListener) {
    this.listener = paramPasswordEventListener;
  }
  
  public PasswordSheet(Context context, AttributeSet paramAttributeSet) {
    this(context, paramAttributeSet, 0);
  }
  
  public PasswordSheet(Context context) {
    this(context, null);
  }
}
