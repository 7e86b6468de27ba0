/*
 * Shows a bottom sheet with a number wheel for choosing a day-style value from 1 to 31. The
 * constructor inflates the layout and attaches click listeners to the block, dialog and confirm
 * button, each with its own index. It also configures the wheel and attaches a value listener. The
 * chosen number lives in the public selected field, which has a getter and setter. A dismiss
 * listener can be stored for the other handlers to use.
 */
package app.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.NumberPicker;

import androidx.annotation.AttrRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.InsurerNumberWheelBinding;
import app.clicks.ClickListenerWrapper;

import br.com.jalravo.ftz.R;

public final class InsurerNumberWheelSheet extends BottomSheetView2 {
  public static final int DEFAULT_INDEX = 0;

  public final InsurerNumberWheelBinding binding;

  /**
   * Starts at 0, which is outside the wheel's 1 to 31 range, until something assigns a value.
   */
  public int selected;
  public InsurerNumberWheelDismissListener dismissListener;

  public InsurerNumberWheelSheet(Context context,
      @Nullable AttributeSet attributeSet,
      @AttrRes int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);

    final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
        R.layout.custom_bottom_sheet_insurer_number_wheel, this, true);

    this.binding = (InsurerNumberWheelBinding) binding;
    this.binding.block.setOnClickListener(new BackClickListener(this, DEFAULT_INDEX));
    this.binding.dialog.setOnClickListener(new BackClickListener(this, DEFAULT_INDEX + 1));

    final NumberPicker wheel = this.binding.numberPicker;
    wheel.setMinValue(1);
    wheel.setMaxValue(31);
    // With wrapping on, scrolling past 31 comes back to 1.
    wheel.setWrapSelectorWheel(true);
    wheel.setOnValueChangedListener(new PickerValueListener(this));

    // The confirm listener is wrapped in ClickListenerWrapper, while the block and dialog
    // listeners are not.
    this.binding.confirmButton.setOnClickListener(new ClickListenerWrapper(new BackClickListener(this, DEFAULT_INDEX + 2)));
  }

  public final int getSelected() {
    return this.selected;
  }

  public final void setDismissEventListener(final InsurerNumberWheelDismissListener dismissListener) {
    this.dismissListener = dismissListener;
  }

  public final void setSelected(final int selected) {
    this.selected = selected;
  }

  public InsurerNumberWheelSheet(Context context, @Nullable AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public InsurerNumberWheelSheet(Context context) {
    this(context, null, 0);
  }
}
