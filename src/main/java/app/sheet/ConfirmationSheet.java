/*
 * Bottom sheet that shows a Banner and a single confirm button. The constructor wires the
 * backdrop, the dialog and the collapsed bottom-sheet behavior, and hands confirm clicks to
 * ActionClickListener2 with type 29. show() binds the banner stored with setBanner before opening.
 */
package app.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.binding.ConfirmationSheetBinding;
import app.listeners2.ActionClickListener2;
import app.ui.components.BottomSheetCallback;
import br.com.dormerix.zonaazul.model.Banner;
import br.com.jalravo.ftz.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ConfirmationSheet extends BottomSheetView {
  
  public final ConfirmationSheetBinding binding;
  
  public Banner banner;
  
  public ShareTarget listener;
  
  public ConfirmationSheet(Context context, AttributeSet attributeSet, int i) {
    super(context, attributeSet, i);
    ConfirmationSheetBinding confirmationSheetBinding = (ConfirmationSheetBinding)DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bottom_sheet_confirmation, this, true);
    this.binding = confirmationSheetBinding;
    setBlock(this.binding.block);
    setDialog(this.binding.dialog);
    setBottomSheetBehavior(BottomSheetBehavior.from(this.binding.bottomSheet));
    getBottomSheetBehavior().addBottomSheetCallback(new BottomSheetCallback(this, 6));
    getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
    this.binding.confirmButton.setOnClickListener(new ActionClickListener2(this, 29));
  }
  
  public final Banner getBanner() {
    return this.banner;
  }
  
  @Override
  public final void show() {
    // The banner is copied into the layout only here. Setting it while the sheet is open changes
    // nothing on screen until the next show().
    this.binding.setBanner(this.banner);
    super.show();
  }
  
  /**
   * Takes effect at the next show().
   */
  public final void setBanner(Banner paramBanner) {
    this.banner = paramBanner;
  }
  
  public final void setListener(ShareTarget paramShareTarget) {
    this.listener = paramShareTarget;
  }
  
  public ConfirmationSheet(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }
  
  public ConfirmationSheet(Context context) {
    this(context, null);
  }
}
