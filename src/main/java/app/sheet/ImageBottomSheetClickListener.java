/*
 * Handles image sheet clicks by hiding the owning ImageBottomSheet, whatever index the listener
 * was built with; the index is kept but changes nothing.
 */
package app.sheet;

import android.view.View;

/**
 * Both indexes simply hide the image sheet.
 */
public final class ImageBottomSheetClickListener implements View.OnClickListener {
  public ImageBottomSheetClickListener(ImageBottomSheet owner, int index) {
    this.index = index;
    this.owner = owner;
  }

  @Override
  public final void onClick(final View it) {
    switch(this.index) {
      case 0:
        this.owner.hide();
        break;
      default:
        this.owner.hide();
        break;
    }

  }

  public final int index;
  public final ImageBottomSheet owner;
}
