/*
 * Click handler for UploadGallerySheet's three buttons. Type 0 asks the UploadGalleryActivity
 * behind the listener to refresh its pictures, then hides the sheet. Types 1 and 2 store the
 * library or camera choice in uploadType and hide the sheet; the sheet's hide() then launches that
 * source.
 */
package app.sheet;

import android.view.View;

import app.callbacks.TypedDelegate;
import br.com.dormerix.zonaazul.activity.UploadGalleryActivity;

public final class UploadChoiceClickListener implements View.OnClickListener {
   public final int type;
   public final UploadGallerySheet sheet;

   public UploadChoiceClickListener(UploadGallerySheet sheet, int type) {
      this.type = type;
      this.sheet = sheet;
   }

   @Override
   public final void onClick(View view) {
      int type = this.type;
      UploadGallerySheet sheet = this.sheet;
      switch(type) {
      case 0:
         UploadGalleryListener listener = sheet.listener;
         if(listener != null) {
            ((UploadGalleryActivity)((TypedDelegate)listener).target).refreshPictures();
         }

         sheet.hide();
         return;
      case 1:
         sheet.uploadType = "TYPE_LIBRARY";
         sheet.hide();
         return;
      default:
         sheet.uploadType = "TYPE_CAMERA";
         sheet.hide();
      }

   }
}
