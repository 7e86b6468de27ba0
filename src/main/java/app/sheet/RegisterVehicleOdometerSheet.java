/*
 * Builds a bottom sheet that asks for an odometer reading and binds the current FuelQuestion into
 * its layout on each show(). The constructor inflates the layout into this view and wires cancel
 * and confirm to OdometerClickListener kinds 0 and 1. It also pads the content for the keyboard or
 * the navigation bar. show() schedules OdometerDelayedAction kind 2 after the sheet appears, and
 * hideKeyboard() clears input focus and closes the soft keyboard.
 */
package app.sheet;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.OdometerSheetBinding;

import br.com.dormerix.zonaazul.model.FuelQuestion;
import br.com.jalravo.ftz.R;

import java.util.HashMap;

/**
 * Sheet asking for a single odometer value and reporting it through AnswerListener.
 */
public final class RegisterVehicleOdometerSheet extends BottomSheetView2 {

  public static final int DEFAULT_CODE3 = 0;
  public final OdometerSheetBinding binding;
  public HashMap<String, Object> answers;
  public FuelQuestion fuelQuestion;
  public AnswerListener listener;

  public RegisterVehicleOdometerSheet(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context),
            R.layout.bottom_sheet_register_vehicle_odometer, this, true);
    // getClass() throws NullPointerException here if inflation gave no binding, before the cast is
    // reached.
    viewDataBinding.getClass();
    binding = (OdometerSheetBinding) viewDataBinding;
    // Only the dialog is set; with no block view, hide() only slides the dialog.
    setDialog(binding.dialog);
    binding.cancelButton.setOnClickListener(new OdometerClickListener(this, 0));
    binding.confirmButton.setOnClickListener(new OdometerClickListener(this, 1));
    // The hint is always hidden at construction.
    binding.hint.setVisibility(View.GONE);
    // The content keeps clear of the keyboard while it shows, else of the navigation bar.
    ViewCompat.setOnApplyWindowInsetsListener(binding.contentView, (view, insets) -> {
      int type = insets.isVisible(WindowInsetsCompat.Type.ime()) ? WindowInsetsCompat.Type.ime() : WindowInsetsCompat.Type.navigationBars();
      // Left, top and right padding are forced to 0 each time insets arrive.
      view.setPadding(0, 0, 0, insets.getInsets(type).bottom);
      return insets;
    });
  }

  public RegisterVehicleOdometerSheet(Context context, AttributeSet attrs) {
    this(context, attrs, 4, 0);
  }

  public RegisterVehicleOdometerSheet(Context context) {
    this(context, null, 6, 0);
  }

  // the third argument is a mask of the arguments left to their defaults
  public RegisterVehicleOdometerSheet(Context context, AttributeSet attrs, int defaultMask, int marker) {
    // Example: the two-argument constructor passes mask 4, whose 2 bit is clear, so attrs is kept.
    // The one-argument constructor passes 6, whose 2 bit drops attrs to null. The marker argument
    // is ignored.
    this(context, (defaultMask & 2) != 0 ? null : attrs, 0);
  }

  public FuelQuestion getFuelQuestion() {
    return fuelQuestion;
  }

  public void setFuelQuestion(FuelQuestion value) {
    fuelQuestion = value;
  }

  public void setListener(AnswerListener value) {
    // A null listener throws NullPointerException here rather than failing later.
    value.getClass();
    listener = value;
  }

  @Override
  public void show() {
    // Binds before super.show() so the question shown matches the current field.
    binding.setFuelQuestion(fuelQuestion);
    //showing the sheet
    super.show();
    final Handler handler;
    handler = new Handler(Looper.getMainLooper());
    // The keyboard opens 300 ms after showing, once the sheet is laid out.
    handler.postDelayed(new OdometerDelayedAction(this, 2), 300);
  }

  public final void hideKeyboard() {
    OdometerSheetBinding odometerSheetBinding = binding;
    odometerSheetBinding.inputField.getInput().clearFocus();
    Object systemService = getContext().getSystemService("input_method");
    // Throws NullPointerException if the input method service is not available.
    systemService.getClass();
    ((InputMethodManager) systemService).hideSoftInputFromWindow(odometerSheetBinding.getRoot().getWindowToken(), 0);
  }
}//class end
