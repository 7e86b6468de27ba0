/*
 * Runnable that finishes one step of a BottomSheetView2's show or hide, chosen by action number.
 * Action 0 ends a hide: it clears animations, makes the view GONE, removes it from the activity's
 * content view and resets the open and animating flags. Action 1 makes the sheet visible, and any
 * other action only clears animating.
 */
package app.sheet;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

public final class SheetHideRunnable implements Runnable {

  private final BottomSheetView2 sheet;
  private final int action;

  public SheetHideRunnable(BottomSheetView2 sheet, int action) {
    this.sheet = sheet;
    this.action = action;
  }

  @Override
  public void run() {
    switch (action) {
      case 0: {
        int defaultCode = BottomSheetView2.DEFAULT_CODE;
        BottomSheetView2 sheet = this.sheet;
        sheet.clearAnimation();
        View dialog = sheet.dialog;
        if (dialog != null) {
          dialog.clearAnimation();
        }
        View block = sheet.block;
        if (block != null) {
          block.clearAnimation();
        }
        sheet.setVisibility(View.GONE);
        ViewGroup viewGroup;
        //trying to look for its parent
        Activity activity = sheet.activity;
        if (activity != null) {
          viewGroup = (ViewGroup) activity.findViewById(android.R.id.content);
        } else {
          viewGroup = null;
        }
        if (viewGroup != null) {
          viewGroup.removeView(sheet);
        }
        // The flags are reset last, after the view is detached, so a later show() can attach it
        // again.
        sheet.open = false;
        sheet.animating = false;
        return;
      }
      case 1: {
        int defaultCode = BottomSheetView2.DEFAULT_CODE;
        sheet.setVisibility(View.VISIBLE);
        return;
      }
      default:
        sheet.animating = false;
    }
  }
}//class end
