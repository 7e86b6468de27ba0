/*
 * Shows an image upload in a bottom sheet, with a preview, a title, a progress bar and a
 * percentage label. Callers set imagePath and uploadMask before show. show resets the completed
 * and failed flags, clears any earlier result and loads the preview from the file path. It then
 * starts at 0 percent in the indeterminate state. updateProgress then drives the bar and label,
 * while the cancel and action buttons hand off to dispatch listeners.
 */
package app.sheet;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.UploadProgressBinding;
import app.listeners.ActionClickListener;
import app.ui.components.BottomSheetCallback;

import br.com.dormerix.zonaazul.model.UploadMask;
import br.com.jalravo.ftz.R;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import java.io.File;
import java.util.Arrays;
import java.util.Locale;

public final class UploadProgressSheet extends BottomSheetView {
  public final UploadProgressBinding binding;

  public String imagePath;
  public SheetCallback listener;
  public UploadMask uploadMask;
  /**
   * Cleared on each show, so a result file from an earlier upload never carries over into a new
   * one.
   */
  public File imageFile;

  public UploadProgressSheet(final Context context,
      @Nullable final AttributeSet attrs,
      final int defStyleAttr) {
    super(context, attrs, defStyleAttr);

    final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
        R.layout.bottom_sheet_upload_image_progress, this, true);

    this.binding = (UploadProgressBinding) binding;
    this.setBlock(this.binding.block);
    this.setDialog(this.binding.dialog);
    // The behavior must be set before getBottomSheetBehavior is used below.
    this.setBottomSheetBehavior(BottomSheetBehavior.from(this.binding.bottomSheet));

    final BottomSheetBehavior bsBehavior = this.getBottomSheetBehavior();
    bsBehavior.addBottomSheetCallback(new BottomSheetCallback(this, 20));
    // The callback is attached before the collapsed state is set, so it is already registered when
    // that state is applied.
    this.getBottomSheetBehavior().setState(BottomSheetBehavior.STATE_COLLAPSED);

    final ProgressBar progressBar = this.binding.progressBar;
    // The progress and its background are both tinted white.
    progressBar.setProgressTintList(ColorStateList.valueOf(Color.WHITE));
    progressBar.setProgressBackgroundTintList(ColorStateList.valueOf(Color.WHITE));

    this.binding.cancelButton.setOnClickListener(new DispatchClickListener(this, 7));
    this.binding.actionButton.setOnClickListener(new ActionClickListener(12, this, context));
  }

  @Override
  public final void show() {
    // The block starts non-clickable, so a tap outside cannot close the sheet while an upload is
    // being set up.
    this.setBlockClickable(Boolean.FALSE);
    this.binding.setCompleted(Boolean.FALSE);
    this.binding.setFailed(Boolean.FALSE);
    this.imageFile = null;
    this.binding.resultImage.setImageDrawable((Drawable) null);
    this.binding.previewImage.setVisibility(View.VISIBLE);

    // When decoding yields null, the preview keeps whatever drawable it already had.
    final Bitmap imgBitmap = BitmapFactory.decodeFile(this.imagePath);
    if(imgBitmap != null) {
      // The bitmap is copied at its full width and height, starting from the origin, before it is
      // wrapped as a drawable.
      this.binding.previewImage.setImageDrawable(new BitmapDrawable(this.getResources(),
          Bitmap.createBitmap(imgBitmap, 0, 0, imgBitmap.getWidth(),
              imgBitmap.getHeight())));
    }

    final TextView titleTv = this.binding.titleLabel;
    final UploadMask mask = this.uploadMask;
    // A null mask leaves the title empty.
    titleTv.setText(mask != null ? mask.getTitle() : null);

    // Passing true for indeterminate sets completed to false, matching the reset above.
    this.updateProgress(0, Boolean.TRUE);
    super.show();
  }

  /**
   * The completed flag is the inverse of indeterminate. For example, updateProgress(42, false)
   * clears failed, sets completed to true, shows "42%" and animates the bar to 42. Every call also
   * clears a failed state.
   */
  public final void updateProgress(final int progress, final boolean indeterminate) {
    this.binding.setFailed(Boolean.FALSE);
    this.binding.setCompleted(!indeterminate);

    // The number is formatted with the default locale, so its digits follow the device settings.
    final String progressText = String.format(Locale.getDefault(), "%d%%",
        Arrays.copyOf(new Object[]{progress}, 1));
    this.binding.progressLabel.setText(progressText);
    this.binding.progressBar.setProgress(progress, true);
  }

  public final String getImagePath() {
    return this.imagePath;
  }

  public final UploadMask getUploadMask() {
    return this.uploadMask;
  }

  public final void setImagePath(String imagePath) {
    this.imagePath = imagePath;
  }

  public final void setListener(final SheetCallback listener) {
    this.listener = listener;
  }

  public final void setUploadMask(final UploadMask uploadMask) {
    this.uploadMask = uploadMask;
  }

  public UploadProgressSheet(final Context context, @Nullable final AttributeSet attrs) {
    this(context, attrs, 0);
  }

  public UploadProgressSheet(final Context context) {
    this(context, null, 0);
  }
}
