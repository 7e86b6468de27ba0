/*
 * Bottom sheet that asks a yes/no question, with title and subtitle taken from a
 * MicroInsuranceBanner. The constructor inflates the layout, passes block and dialog to the base
 * sheet, sets its BottomSheetBehavior to collapsed and attaches the no and yes click listeners.
 * Those listeners write the state field and hide the sheet. show() resets that state and binds the
 * banner text before calling the base show.
 */
package app.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.MicroInsuranceQuestionBinding;
import app.ui.components.BottomSheetCallback;

import br.com.dormerix.zonaazul.model.MicroInsuranceBanner;
import br.com.jalravo.ftz.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class MicroInsuranceQuestionSheet extends BottomSheetView {

  public final MicroInsuranceQuestionBinding binding;
  public MicroInsuranceBanner banner;
  public MicroInsuranceListener listener;
  /**
   * Result of the current showing: "dismiss" from show(), then "false" or "true" when the no or
   * yes button is clicked.
   */
  public String state;

  public MicroInsuranceQuestionSheet(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bottom_sheet_micro_insurance_question,
            this, true);
    viewDataBinding.getClass();
    binding = (MicroInsuranceQuestionBinding) viewDataBinding;

    this.setBlock(binding.block);
    this.setDialog(binding.dialog);
    setBottomSheetBehavior(BottomSheetBehavior.from(binding.sheet));
    getBottomSheetBehavior().addBottomSheetCallback(new BottomSheetCallback(this, 13));
    getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
    binding.noButton.setOnClickListener(new MicroInsuranceQuestionClickListener(this, 0));
    binding.yesButton.setOnClickListener(new MicroInsuranceQuestionClickListener(this, 1));
  }

  public MicroInsuranceQuestionSheet(Context context, AttributeSet attrs) {
    this(context, attrs, 4, 0);
  }

  public MicroInsuranceQuestionSheet(Context context) {
    this(context, null, 6, 0);
  }

  // the third argument is a mask of the arguments left to their defaults
  public MicroInsuranceQuestionSheet(Context context, AttributeSet attrs, int defaultMask, int marker) {
    this(context, (defaultMask & 2) != 0 ? null : attrs, 0);
  }

  public MicroInsuranceBanner getBanner() {
    return banner;
  }

  public void setBanner(MicroInsuranceBanner value) {
    banner = value;
  }

  public void setListener(MicroInsuranceListener value) {
    value.getClass();
    listener = value;
  }

  @Override
  public void show() {
    // Resetting here means a sheet closed without either button reports "dismiss" rather than an
    // earlier answer.
    state = "dismiss";
    String string;
    MicroInsuranceBanner microInsuranceBanner = banner;
    // A null banner binds a null title and subtitle rather than keeping older text.
    if (microInsuranceBanner != null) {
      string = microInsuranceBanner.getTitle();
    } else {
      string = null;
    }
    binding.setTitle(string);
    String string2;
    MicroInsuranceBanner microInsuranceBanner2 = banner;
    if (microInsuranceBanner2 != null) {
      string2 = microInsuranceBanner2.getSubtitle();
    } else {
      string2 = null;
    }

    binding.setSubtitle(string2);
    binding.divider.setVisibility(View.GONE);
    super.show();
  }
}//class end
