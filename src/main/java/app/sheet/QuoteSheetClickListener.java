/*
 * Click handler for PaymentOptionsSheet. Type 0 (action button), type 1 (backdrop) and type 2
 * (dialog) all just hide the sheet, so the type only tells where the click came from.
 */
package app.sheet;

import android.view.View;

public final class QuoteSheetClickListener implements View.OnClickListener {
   public final int type;
   public final PaymentOptionsSheet sheet;

   public QuoteSheetClickListener(PaymentOptionsSheet sheet, int type) {
      this.type = type;
      this.sheet = sheet;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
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
      }

   }
}
