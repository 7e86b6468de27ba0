/*
 * Bottom sheet that displays a title, value and description held as plain strings. The constructor
 * inflates the layout, hands its block and dialog to the base sheet and sets a BottomSheetBehavior
 * on the sheet view to collapsed. It gives the value and action views SheetClickListener instances
 * with actions 0 and 1. show() binds the current strings and then calls the base show.
 */
package app.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.MicroInsuranceSheetBinding;
import app.ui.components.BottomSheetCallback;

import br.com.jalravo.ftz.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class MicroInsuranceSheet extends BottomSheetView {

  /**
   * Action code given to the value view's click listener.
   */
  public static final int DEFAULT_CODE = 0;
  public final MicroInsuranceSheetBinding binding;
  public String title;
  public String value;
  public String description;
  public MicroInsuranceSheetListener listener;

  public MicroInsuranceSheet(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bottom_sheet_micro_insurance,
            this, true);
    viewDataBinding.getClass();
    binding = (MicroInsuranceSheetBinding) viewDataBinding;
    this.setBlock(binding.block);
    this.setDialog(binding.dialog);
    setBottomSheetBehavior(BottomSheetBehavior.from(binding.sheet));
    getBottomSheetBehavior().addBottomSheetCallback(new BottomSheetCallback(this, 12));
    getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
    binding.valueView.setOnClickListener(new SheetClickListener(this, DEFAULT_CODE));
    binding.actionView.setOnClickListener(new SheetClickListener(this, 1));
  }

  public MicroInsuranceSheet(Context context, AttributeSet attrs) {
    this(context, attrs, 4, 0);
  }

  public MicroInsuranceSheet(Context context) {
    this(context, null, 6, 0);
  }

  // the third argument is a mask of the arguments left to their defaults
  public MicroInsuranceSheet(Context context, AttributeSet attrs, int defaultMask, int marker) {
    this(context, (defaultMask & 2) != 0 ? null : attrs, 0);
  }

  public String getTitle() {
    return title;
  }

  public void setTitle(String value) {
    title = value;
  }

  public String getValue() {
    return value;
  }

  public void setValue(String value) {
    this.value = value;
  }

  public String getDescription() {
    return description;
  }

  public void setDescription(String value) {
    description = value;
  }

  public void setListener(MicroInsuranceSheetListener value) {
    // A null listener throws NullPointerException from getClass().
    value.getClass();
    listener = value;
  }

  @Override
  public void show() {
    // Only non-null fields are bound, so setting a field back to null keeps whatever text an
    // earlier show bound.
    String string = title;
    if (string != null) {
      binding.setTitle(string);
    }
    String string2 = value;
    if (string2 != null) {
      binding.setValue(string2);
    }
    String string3 = description;
    if (string3 != null) {
      binding.setDescription(string3);
    }
    super.show();
  }
}//class end
