/*
 * Runnable posted with a delay to finish an action on the odometer sheet. Action 0 passes the
 * collected answers to the answer listener and hides the sheet, and action 1 only hides it. Any
 * other action focuses the input field and opens the soft keyboard on it.
 */
package app.sheet;

import android.view.inputmethod.InputMethodManager;

import com.google.android.material.textfield.TextInputEditText;

import app.binding.OdometerSheetBinding;

public final class OdometerDelayedAction implements Runnable {

  private final int action;
  private final RegisterVehicleOdometerSheet odometerSheet;

  public OdometerDelayedAction(RegisterVehicleOdometerSheet odometerSheet, int action) {
    this.action = action;
    this.odometerSheet = odometerSheet;
  }

  @Override
  public void run() {
    switch (action) {
      //Answer listener, when clicking the confirm button
      case 0: {
        RegisterVehicleOdometerSheet odometerSheet = this.odometerSheet;
        AnswerListener listener = odometerSheet.listener;
        if (listener != null) {
          // answers is the map the confirm click last stored. It is replaced only when the typed
          // text parsed as a number; otherwise whatever the field already held is passed.
          listener.onAnswer(odometerSheet.answers);
        }
        odometerSheet.hide();
        return;
      }
      //closing this sheet after clicking the cancel button
      case 1: {
        int defaultCode = RegisterVehicleOdometerSheet.DEFAULT_CODE3;
        this.odometerSheet.hide();
        return;
      }
      //opening the keyboard on the input field, with a delay
      default: {
        OdometerSheetBinding binding;
        binding = odometerSheet.binding;
        binding.inputField.getInput().requestFocus();
        TextInputEditText input = binding.inputField.getInput();
        input.getClass();
        // "input_method" is the InputMethodManager service. The field is given focus first because
        // showSoftInput acts on the focused view.
        Object systemService = odometerSheet.getContext().getSystemService("input_method");
        systemService.getClass();
        ((InputMethodManager) systemService).showSoftInput(input, InputMethodManager.SHOW_IMPLICIT);
      }
    }
  }
}//class end
