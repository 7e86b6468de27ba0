/*
 * Bottom sheet of type BottomSheetView2 that inflates the insurer landing layout. It sends clicks
 * on its backdrop, close button and action button to InsurerLandingSheetClickListener with types
 * 0, 1 and 2. The action button's handler is wrapped in ClickListenerWrapper. A dismiss listener
 * set with setDismissEventListener is kept in listener.
 */
package app.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.binding.InsurerLandingSheetBinding;
import app.clicks.ClickListenerWrapper;
import br.com.jalravo.ftz.R;

public final class InsurerLandingSheet extends BottomSheetView2 {
  
  /**
   * Always 0, assigned in the static block.
   */
  public static final int DEFAULT_VALUE;
  
  public final InsurerLandingSheetBinding binding;
  
  public InsurerLandingDismissListener listener;
  
  public InsurerLandingSheet(Context paramContext, AttributeSet paramAttributeSet, int paramInt) {
    super(paramContext, paramAttributeSet, paramInt);
    InsurerLandingSheetBinding insurerLandingSheetBinding = (InsurerLandingSheetBinding)DataBindingUtil.inflate(LayoutInflater.from(paramContext), R.layout.custom_bottom_sheet_insurer_landing, this, true);
    this.binding = insurerLandingSheetBinding;
    this.binding.block.setOnClickListener(new InsurerLandingSheetClickListener(this, 0));
    this.binding.closeButton.setOnClickListener(new InsurerLandingSheetClickListener(this, 1));
    // Only the action button goes through ClickListenerWrapper; the backdrop and the close button
    // use the listener directly.
    this.binding.actionButton.setOnClickListener(new ClickListenerWrapper(new InsurerLandingSheetClickListener(this, 2)));
  }
  
  public final void setDismissEventListener(InsurerLandingDismissListener dismissListener) {
    this.listener = dismissListener;
  }
  
  static  {
    DEFAULT_VALUE = 0;
  }
  
  public InsurerLandingSheet(Context paramContext, AttributeSet paramAttributeSet) {
    this(paramContext, paramAttributeSet, 0);
  }
  
  public InsurerLandingSheet(Context paramContext) {
    this(paramContext, null);
  }
}
