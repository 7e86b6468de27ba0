package app.sheet;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import br.com.dormerix.zonaazul.model.FuelQuestion;

import java.math.BigDecimal;
import java.util.HashMap;

import kotlin.text.StringsKt;

//Click - closing the sheet or submitting the answer, depending on the button
public final class OdometerClickListener implements View.OnClickListener {

  private final int action;
  private final RegisterVehicleOdometerSheet owner;

  public OdometerClickListener(RegisterVehicleOdometerSheet odometerSheet, int action) {
    this.action = action;
    owner = odometerSheet;
  }

  @Override
  public void onClick(View view) {
    switch (action) {
      //cancel button
      case 0: {
        int defaultCode = RegisterVehicleOdometerSheet.DEFAULT_CODE3;
        RegisterVehicleOdometerSheet odometerSheet = owner;
        // The keyboard is hidden first so the 400 ms delay lets it close before the sheet slides
        // away.
        odometerSheet.hideKeyboard();
        //giving it a small delay
        Handler handler;
        handler = new Handler(Looper.getMainLooper());
        handler.postDelayed(new OdometerDelayedAction(odometerSheet, 1), 400);
        return;
      }
      //confirm button
      default: {
        int defaultCode = RegisterVehicleOdometerSheet.DEFAULT_CODE3;
        RegisterVehicleOdometerSheet odometerSheet = owner;
        odometerSheet.hideKeyboard();
        String field;
        HashMap<String, Object> map;
        BigDecimal bigDecimal;
        final Handler answerHandler;
        FuelQuestion fuelQuestion = odometerSheet.fuelQuestion;
        // With no question or no field name, confirm only hides the keyboard and the sheet stays
        // open.
        if (fuelQuestion != null && (field = fuelQuestion.getField()) != null) {
          map = new HashMap<>();
          //cleaning input: removing the dots and replacing the commas
          bigDecimal = StringsKt.toBigDecimalOrNull(StringsKt.replace(
                  StringsKt.replace(String.valueOf(odometerSheet.binding.inputField.getInput().getText()), ".", "", false)
                  , ",", ".", false));
          //we only want to modify the answers if a value has been typed in
          if (bigDecimal != null) {
            map.put(field, bigDecimal);
            // The map is replaced, so it only ever holds the current field.
            odometerSheet.answers = map;
          }
          answerHandler = new Handler(Looper.getMainLooper());
          answerHandler.postDelayed(new OdometerDelayedAction(odometerSheet, 0), 400);
          return;
        }
      }
    }
  }
}//class end
