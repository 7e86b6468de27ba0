/*
 * Click handler for ConfirmDocumentSheet's buttons. Type 0, the positive button, stores
 * dismissType 1; any other type, the negative button, stores 0. Both then hide the sheet.
 */
package app.sheet;

import android.view.View;

public final class ConfirmDocClickListener implements View.OnClickListener {
   public final int type;
   public final ConfirmDocumentSheet sheet;

   public ConfirmDocClickListener(ConfirmDocumentSheet sheet, int type) {
      this.type = type;
      this.sheet = sheet;
   }

   // Records which button closed the sheet, then hides it
   @Override
   public final void onClick(View view) {
      switch(this.type) {
      case 0:
         this.sheet.dismissType = 1;
         this.sheet.hide();
         return;
      default:
         this.sheet.dismissType = 0;
         this.sheet.hide();
      }

   }
}
