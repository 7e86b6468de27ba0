/*
 * Bottom sheet for choosing where a picture for an UploadMask comes from. show() clears
 * uploadType, binds the mask and opens with the backdrop not clickable. The picture, library and
 * camera buttons go to UploadChoiceClickListener types 0, 1 and 2. hide() closes the sheet and,
 * when a type was chosen and a listener is set, starts the matching screen from the listener's
 * UploadGalleryActivity.
 */
package app.sheet;

import android.content.Context;
import android.content.Intent;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.databinding.DataBindingUtil;

import app.binding.UploadGallerySheetBinding;
import app.callbacks.TypedDelegate;
import app.ui.components.BottomSheetCallback;
import br.com.dormerix.zonaazul.activity.UploadCameraActivity;
import br.com.dormerix.zonaazul.activity.UploadGalleryActivity;
import br.com.dormerix.zonaazul.model.UploadMask;
import br.com.jalravo.ftz.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

public final class UploadGallerySheet extends BottomSheetView {
  
  public final UploadGallerySheetBinding binding;
  
  public UploadGalleryListener listener;
  
  public UploadMask uploadMask;
  
  /**
   * Null until a button picks "TYPE_LIBRARY" or "TYPE_CAMERA"; hide() reads it to decide what to
   * launch.
   */
  public String uploadType;
  
  public UploadGallerySheet(Context context, AttributeSet paramAttributeSet, int paramInt) {
    super(context, paramAttributeSet, paramInt);
    UploadGallerySheetBinding uploadGallerySheetBinding = (UploadGallerySheetBinding)DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bottom_sheet_upload_gallery_choose, this, true);
    this.binding = uploadGallerySheetBinding;
    setBlock(this.binding.block);
    setDialog(this.binding.dialog);
    setBottomSheetBehavior(BottomSheetBehavior.from(this.binding.bottomSheet));
    getBottomSheetBehavior().addBottomSheetCallback(new BottomSheetCallback(this, 19));
    getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);
    this.binding.picturesButton.setOnClickListener(new UploadChoiceClickListener(this, 0));
    this.binding.libraryButton.setOnClickListener(new UploadChoiceClickListener(this, 1));
    this.binding.cameraButton.setOnClickListener(new UploadChoiceClickListener(this, 2));
  }
  
  public final UploadMask getUploadMask() {
    return this.uploadMask;
  }
  
  @Override
  public final void show() {
    // Cleared so that a choice from an earlier showing does not launch again when this showing is
    // closed another way.
    this.uploadType = null;
    this.binding.setUploadMask(this.uploadMask);
    setBlockClickable(false);
    super.show();
  }
  
  /** Closed on a choice, the chosen source opens for the tile: the camera screen (701) or the picture library (702). */
  @Override
  public void hide() {
    super.hide();
    // With no choice, as after the pictures button, hiding launches nothing.
    if (this.uploadType == null || this.listener == null) return;
    // The listener must be a TypedDelegate whose target is an UploadGalleryActivity, or the casts
    // throw ClassCastException.
    UploadGalleryActivity activity = (UploadGalleryActivity) ((TypedDelegate) this.listener).target;
    // Any value other than "TYPE_CAMERA" takes the library branch.
    boolean camera = "TYPE_CAMERA".equals(this.uploadType);
    activity.startActivityForResult(camera ? new Intent(activity, UploadCameraActivity.class).putExtra("uploadMask", this.uploadMask)
        : new Intent(Intent.ACTION_GET_CONTENT).setType("image/*"), camera ? 701 : 702);
  }
  
  public final void setListener(UploadGalleryListener paramUploadGalleryListener) {
    this.listener = paramUploadGalleryListener;
  }
  
  public final void setUploadMask(UploadMask paramUploadMask) {
    this.uploadMask = paramUploadMask;
  }
  
  public UploadGallerySheet(Context context, AttributeSet paramAttributeSet) {
    this(context, paramAttributeSet, 0);
  }
  
  public UploadGallerySheet(Context context) {
    this(context, null);
  }
}
