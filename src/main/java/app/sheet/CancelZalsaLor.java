/*
 * Bottom sheet that shows a Vehicle in an ItemComboCancelTag view and closes when the user slides
 * to confirm. The caller sets the vehicle and a CancelTagListener, then calls show(), which copies
 * the vehicle into the view before opening. A confirmed slide marks the sheet confirmed, hides it
 * and passes the same vehicle to onCancelTag.
 */
package app.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.binding.CancelZalsaLorBinding;
import app.ui.components.BottomSheetCallback;
import br.com.dormerix.zonaazul.model.Vehicle;
import br.com.dormerix.zonaazul.view.combo.ItemComboCancelTag;
import br.com.jalravo.ftz.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class CancelZalsaLor extends BottomSheetView {
  
  /**
   * Always 0, assigned in the static block.
   */
  public static final int DEFAULT_VALUE;
  
  public final CancelZalsaLorBinding binding;
  
  public CancelTagListener listener;
  
  /**
   * Read at show() and again on confirm. Changing it while the sheet is open makes the listener
   * get a vehicle other than the one on screen.
   */
  public Vehicle vehicle;
  
  public CancelZalsaLor(Context context, AttributeSet attributeSet, int i) {
    super(context, attributeSet, i);
    CancelZalsaLorBinding cancelZalsaLorBinding = (CancelZalsaLorBinding)DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bottom_sheet_cancel_tag, this, true);
    this.binding = cancelZalsaLorBinding;
    setBlock(this.binding.block);
    setDialog(this.binding.dialog);
    setBottomSheetBehavior(BottomSheetBehavior.from(this.binding.bottomSheet));
    getBottomSheetBehavior().addBottomSheetCallback(new BottomSheetCallback(this, 4));
    getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
    // Sliding the confirm closes the sheet and hands its vehicle to the listener.
    ((ItemComboCancelTag) this.binding.cancelTagView).getSlideConfirm().setConfirmListener(() -> {
      setConfirm(true);
      hide();
      // With no listener, the confirm only closes the sheet.
      if (this.listener != null) this.listener.onCancelTag(this.vehicle);
    });
  }
  
  public final Vehicle getVehicle() {
    return this.vehicle;
  }
  
  @Override
  public final void show() {
    Vehicle vehicle = this.vehicle;
    // A null vehicle leaves the view showing whatever vehicle it got at an earlier show().
    if (vehicle != null)
      ((ItemComboCancelTag) this.binding.cancelTagView).setVehicle(vehicle); 
    super.show();
  }
  
  public final void setListener(CancelTagListener paramCancelTagListener) {
    this.listener = paramCancelTagListener;
  }
  
  public final void setVehicle(Vehicle paramVehicle) {
    this.vehicle = paramVehicle;
  }
  
  static {
    DEFAULT_VALUE = 0;
  }
  
  public CancelZalsaLor(Context context, AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }
  
  public CancelZalsaLor(Context context) {
    this(context, null);
  }
}
