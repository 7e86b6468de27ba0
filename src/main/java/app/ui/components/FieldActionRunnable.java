/*
 * Deferred action for the vehicle registration sheet, chosen by the mode fixed at construction.
 * Mode 0 focuses the first input and asks the sheet to show the keyboard for it. Modes 1 and 2
 * report the first input's text, the second input's text and the selected state to the sheet's
 * listener. Mode 3 only dismisses the sheet, and any other mode reports and then dismisses.
 */
package app.ui.components;

import android.view.View;
import br.com.dormerix.zonaazul.view.FormMaskedInputView;

import com.google.android.material.textfield.TextInputEditText;

public final class FieldActionRunnable implements Runnable
{
    public final RegisterVehicleSheet target;
    public final int mode;

    public FieldActionRunnable(RegisterVehicleSheet sheet, int mode)
    {
        this.mode = mode;
        this.target = sheet;
    }

    @Override
    public void run()
    {
        String times;
        String secondValue;
        switch(this.mode)
        {
            case 0:
                FormMaskedInputView vehicleInput = this.target.firstInput;
                vehicleInput.getEditText().requestFocus();
                TextInputEditText editText = vehicleInput.getEditText();
                this.target.showKeyboard(editText);
                break;

            case 1:
                secondValue = null;
                // The sheet's selectedState becomes the third argument of onSelected.
                times = this.target.selectedState;

                // The second value is passed only when its field is visible; a hidden field gives
                // null even if it holds text.
                if(this.target.secondInput.getVisibility() == View.VISIBLE) {
                    secondValue = this.target.secondInput.getText();
                }

                // Without a listener nothing is reported, but the inputs are still read.
                if(this.target.listener != null) {
                    this.target.listener.onSelected(this.target.firstInput.getText(), secondValue, times);
                }
                break;

            case 2:
                secondValue = null;
                times = this.target.selectedState;
                if(this.target.secondInput.getVisibility() == View.VISIBLE) {
                    secondValue = this.target.secondInput.getText();
                }

                if(this.target.listener != null) {
                    this.target.listener.onSelected(this.target.firstInput.getText(), secondValue, times);
                }
                break;

            case 3:
                this.target.dismiss();
                break;

            // Reporting comes before dismiss, so the listener receives values read while the sheet
            // has not yet been dismissed.
            default:
                secondValue = null;
                times = this.target.selectedState;

                if(this.target.secondInput.getVisibility() == View.VISIBLE) {
                    secondValue = this.target.secondInput.getText();
                }

                if(this.target.listener != null) {
                    this.target.listener.onSelected(this.target.firstInput.getText(), secondValue, times);
                }

                this.target.dismiss();
        }

    }
}
