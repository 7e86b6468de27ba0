/*
 * Hosts a dispute-tag picker inside a bottom sheet driven by a BottomSheetBehavior. The
 * constructor inflates the layout, hands its block, dialog and sheet views to the base class, then
 * attaches a behavior callback and the picker's confirm listener. Calling show clears the picker
 * before the base class displays the sheet. The listener field is public and can also be set
 * through setListener.
 */
package app.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.AttrRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.DisputeTagBinding;
import app.ui.components.BottomSheetCallback;

import br.com.jalravo.ftz.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class DisputeZalsaLor extends BottomSheetView {
  public static final int DEFAULT_INDEX = 0;

  public final DisputeTagBinding binding;

  public DisputeTagListener listener;

  public DisputeZalsaLor(Context context,
      @Nullable AttributeSet attributeSet,
      @AttrRes int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);

    // Attaching to this view with the flag set to true makes the inflated layout a child of the
    // sheet itself.
    final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
        R.layout.bottom_sheet_dispute_tag, this, true);

    this.binding = (DisputeTagBinding) binding;
    // The base class needs the block and dialog views before it can show or hide anything.
    this.setBlock(this.binding.block);
    this.setDialog(this.binding.dialog);
    this.setBottomSheetBehavior(BottomSheetBehavior.from(this.binding.bottomSheet));

    // The callback is registered before the initial state is applied, so it is already attached
    // when that state is set.
    final BottomSheetBehavior bsBehavior = this.getBottomSheetBehavior();
    bsBehavior.addBottomSheetCallback(new BottomSheetCallback(this, 7));
    this.getBottomSheetBehavior().setState(4);

    this.binding.disputeTagView.setConfirmListener(new DispatchCallback(this, 1));
  }

  @Override
  public final void show() {
    // Resetting first means each opening starts without the tag chosen on the previous opening.
    this.binding.disputeTagView.reset();
    super.show();
  }

  public final void setListener(final DisputeTagListener listener) {
    this.listener = listener;
  }

  public DisputeZalsaLor(Context context, @Nullable AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public DisputeZalsaLor(Context context) {
    this(context, null, 0);
  }
}
