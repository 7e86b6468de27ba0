/*
 * Hides an InsurerNumberWheelSheet on click. Types 0 and 1 do only that. Any other type also posts
 * DispatchRunnable(sheet, 6) on the main thread, to run 200 ms later.
 */
package app.sheet;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import app.ui.dispatch.DispatchRunnable;

public final class BackClickListener implements View.OnClickListener {
   public final int type;
   public final InsurerNumberWheelSheet sheet;

   public BackClickListener(InsurerNumberWheelSheet sheet, int type) {
      this.type = type;
      this.sheet = sheet;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      // Held as BottomSheetView2, the type that hide() is called through.
      BottomSheetView2 sheet = this.sheet;
      switch(type) {
      case 0:
         sheet.hide();
         return;
      case 1:
         sheet.hide();
         return;
      default:
         sheet.hide();
         (new Handler(Looper.getMainLooper())).postDelayed(new DispatchRunnable(sheet, 6), 200L);
      }

   }
}
