/*
 * Copies each new NumberPicker value into InsurerNumberWheelSheet.selected, so the sheet holds the
 * current pick; the old value is ignored.
 */
package app.sheet;

import android.widget.NumberPicker;

public final class PickerValueListener implements NumberPicker.OnValueChangeListener {
   public final InsurerNumberWheelSheet sheet;

   public PickerValueListener(InsurerNumberWheelSheet sheet) {
      this.sheet = sheet;
   }

   @Override
   public final void onValueChange(NumberPicker picker, int oldValue, int newValue) {
      this.sheet.selected = newValue;
   }
}
