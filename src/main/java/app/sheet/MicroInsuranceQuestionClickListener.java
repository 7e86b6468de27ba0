/*
 * Click handler for the no and yes buttons of a MicroInsuranceQuestionSheet. Action 0 records the
 * answer "false", any other action records "true", and both then hide the sheet.
 */
package app.sheet;

import android.view.View;

public final class MicroInsuranceQuestionClickListener implements View.OnClickListener {

  private final MicroInsuranceQuestionSheet owner;
  private final int action;

  public MicroInsuranceQuestionClickListener(MicroInsuranceQuestionSheet microInsuranceQuestionSheet, int action) {
    owner = microInsuranceQuestionSheet;
    this.action = action;
  }

  @Override
  public void onClick(View view) {
    switch (action) {
      case 0: {
        MicroInsuranceQuestionSheet microInsuranceQuestionSheet;
        microInsuranceQuestionSheet = owner;
        // The state is written before hide(), so it is already set when the sheet starts closing.
        microInsuranceQuestionSheet.state = "false";
        microInsuranceQuestionSheet.hide();
        break;
      }
      default: {
        MicroInsuranceQuestionSheet microInsuranceQuestionSheet;
        microInsuranceQuestionSheet = owner;
        microInsuranceQuestionSheet.state = "true";
        microInsuranceQuestionSheet.hide();
      }
    }
  }
}//class end
