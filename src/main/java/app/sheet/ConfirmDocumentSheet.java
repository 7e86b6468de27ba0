/*
 * Bottom sheet that shows a Banner with positive and negative buttons and records in dismissType
 * how it was closed. show() resets the value to 2 and binds the banner. The buttons'
 * ConfirmDocClickListener sets 1 for positive or 0 for negative before hiding. getDismissType()
 * exposes the value.
 */
package app.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.binding.ConfirmDocumentSheetBinding;
import app.ui.components.BottomSheetCallback;
import br.com.dormerix.zonaazul.model.Banner;
import br.com.jalravo.ftz.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class ConfirmDocumentSheet extends BottomSheetView {
  
  public final ConfirmDocumentSheetBinding binding;
  
  public Banner banner;
  
  /**
   * Holds 2 until a button is pressed in the current showing, then 1 for positive or 0 for
   * negative.
   */
  public int dismissType;
  
  public DismissTypeListener listener;
  
  public ConfirmDocumentSheet(Context context, AttributeSet attributeSet, int i) {
    super(context, attributeSet, i);
    ConfirmDocumentSheetBinding confirmDocumentSheetBinding = (ConfirmDocumentSheetBinding)DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bottom_sheet_confirm_document, this, true);
    this.binding = confirmDocumentSheetBinding;
    // Starts at 2, so a read before any showing sees no button choice.
    this.dismissType = 2;
    setBlock(this.binding.block);
    setDialog(this.binding.dialog);
    setBottomSheetBehavior(BottomSheetBehavior.from(this.binding.bottomSheet));
    getBottomSheetBehavior().addBottomSheetCallback(new BottomSheetCallback(this, 5));
    getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
    this.binding.positiveButton.setOnClickListener(new ConfirmDocClickListener(this, 0));
    this.binding.negativeButton.setOnClickListener(new ConfirmDocClickListener(this, 1));
  }
  
  public final Banner getBanner() {
    return this.banner;
  }
  
  public final int getDismissType() {
    return this.dismissType;
  }
  
  @Override
  public final void show() {
    // Reset on each showing, so a press from an earlier showing does not carry over.
    this.dismissType = 2;
    // The banner is bound only here, so setBanner takes effect at the next show().
    this.binding.setBanner(this.banner);
    super.show();
  }
  
  public final void setBanner(Banner paramBanner) {
    this.banner = paramBanner;
  }
  
  public final void setDismissType(int paramInt) {
    this.dismissType = paramInt;
  }
  
  public final void setListener(DismissTypeListener paramDismissTypeListener) {
    this.listener = paramDismissTypeListener;
  }
  
  public ConfirmDocumentSheet(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }
  
  public ConfirmDocumentSheet(Context context) {
    this(context, null);
  }
}
