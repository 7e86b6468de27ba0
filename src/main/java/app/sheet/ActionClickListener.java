/*
 * Click handler for the buttons of a RegularizeWarningSheet, chosen by the action number given at
 * construction. Actions 0 and 1 only hide the sheet. Any other action first starts regularization
 * on the activity behind the sheet's listener and then hides the sheet.
 */
package app.sheet;

import android.view.View;

import app.dispatch3.EventDispatcher;

import br.com.dormerix.zonaazul.activity.MainActivity;

public final class ActionClickListener implements View.OnClickListener {

  private final int action;
  private final RegularizeWarningSheet owner;

  public ActionClickListener(RegularizeWarningSheet regularizeWarningSheet, int i) {
    action = i;
    owner = regularizeWarningSheet;
  }

  @Override
  public void onClick(View view) {
    switch (action) {
      case 0: {
        int defaultFlag = RegularizeWarningSheet.DEFAULT_FLAG;
        owner.hide();
        break;
      }
      case 1: {
        int defaultFlag = RegularizeWarningSheet.DEFAULT_FLAG;
        owner.hide();
        break;
      }
      default: {
        SheetListener keyboardState = owner.listener;
        if (keyboardState != null) {
          // The listener is taken to be an EventDispatcher whose target is a MainActivity; any
          // other type throws ClassCastException. With no listener the sheet is still hidden.
          MainActivity mainActivity = (MainActivity) ((EventDispatcher) keyboardState).target;
          int emptyState = MainActivity.EMPTY_STATE;
          mainActivity.startRegularization(null, false);
        }
        owner.hide();
      }
    }
  }
}//class end
