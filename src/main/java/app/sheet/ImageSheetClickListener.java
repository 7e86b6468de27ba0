/*
 * Click handler used on both the block and the dialog of an ImageSheet. The switch has only a
 * default branch, so any action number hides the sheet.
 */
package app.sheet;

import android.view.View;

public final class ImageSheetClickListener implements View.OnClickListener {

  private final ImageSheet owner;
  private final int action;

  public ImageSheetClickListener(ImageSheet imageSheet, int action) {
    owner = imageSheet;
    this.action = action;
  }

  @Override
  public void onClick(View view) {
    switch (action) {
      default:
        int defaultCode = ImageSheet.DEFAULT_CODE2;
        ImageSheet imageSheet = owner;
        imageSheet.hide();
        break;
    }
  }
}//class end
