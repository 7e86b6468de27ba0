/*
 * Shows a bottom sheet with a title, description and image, all given as resource ids in a map.
 * The constructor inflates the layout and gives the block and dialog views click listeners that
 * differ only by index. populate binds the views to the base class, fills whichever keys are
 * present and then shows the sheet.
 */
package app.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.AttrRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageBottomSheetBinding;
import app.cache.ThemeUtils;

import br.com.jalravo.ftz.R;

import java.util.Map;

public final class ImageBottomSheet extends BottomSheetView2 {
  public static final int DEFAULT_INDEX = 0;

  public final ImageBottomSheetBinding binding;

  public ImageBottomSheet(Context context,
      @Nullable AttributeSet attributeSet,
      @AttrRes int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);

    final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
        R.layout.custom_bottom_sheet_image, this, true);

    this.binding = (ImageBottomSheetBinding) binding;
    this.binding.block.setOnClickListener(new ImageBottomSheetClickListener(this, DEFAULT_INDEX));
    this.binding.dialog.setOnClickListener(new ImageBottomSheetClickListener(this, DEFAULT_INDEX + 1));
  }

  /**
   * Each value must be an Integer resource id or the cast throws. A missing key leaves that field
   * as it was, so values from an earlier call can remain.
   */
  public final void populate(final Map<String, ? extends Object> data) {
    final ImageBottomSheetBinding binding = this.binding;
    // The block and dialog are re-registered on every call, before show runs.
    this.setBlock(this.binding.block);
    this.setDialog(binding.dialog);

    final Integer title = (Integer) data.get("title");
    if(title != null) {
      final int titleRes = title;
      binding.setTitle(this.getContext().getString(titleRes));
    }

    final Integer description = (Integer) data.get("description");
    if(description != null) {
      final int descriptionRes = description;
      String text = this.getContext().getString(descriptionRes);
      // White text in the markup is switched to black when not in dark mode
      if(kotlin.text.StringsKt.contains(text, "#FFFFFF", false)) {
        final Context context = this.getContext();
        if(!ThemeUtils.isDarkMode(context)) {
          text = kotlin.text.StringsKt.replace(text, "#FFFFFF", "#000000", false);
        }
      }
      binding.setDescription(text);
    }

    final Integer image = (Integer) data.get("image");
    if(image != null) {
      final int imageRes = image;
      binding.setImage(this.getContext().getDrawable(imageRes));
    }

    this.show();
  }

  public ImageBottomSheet(Context context, @Nullable AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public ImageBottomSheet(Context context) {
    this(context, null, 0);
  }
}
