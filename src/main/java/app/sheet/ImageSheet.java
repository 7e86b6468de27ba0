/*
 * Bottom sheet that shows a title, description and image given as Android resource ids. Callers
 * set the ids and call populate(), which turns each non-null id into a string or drawable, binds
 * it and then shows the sheet. Tapping either the block or the dialog hides the sheet, and every
 * hide also notifies the dismiss listener.
 */
package app.sheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.binding.ImageSheetBinding;
import app.cache.ThemeUtils;

import br.com.jalravo.ftz.R;

import kotlin.text.StringsKt;

public final class ImageSheet extends BottomSheetView2 {

  public static final int DEFAULT_CODE2 = 0;
  public final ImageSheetBinding binding;
  public DismissListener listener;
  public Integer title;
  public Integer description;
  public Integer image;

  public ImageSheet(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
    ViewDataBinding viewDataBinding = DataBindingUtil.inflate(LayoutInflater.from(context), R.layout.bottom_sheet_image,
            this, true);
    viewDataBinding.getClass();
    binding = (ImageSheetBinding) viewDataBinding;
    View block = binding.block;
    setBlock(block);
    View dialog = binding.dialog;
    setDialog(dialog);
    // Both taps go to hide(), whatever action code is passed.
    block.setOnClickListener(new ImageSheetClickListener(this, DEFAULT_CODE2));
    dialog.setOnClickListener(new ImageSheetClickListener(this, 1));
  }

  public ImageSheet(Context context, AttributeSet attrs) {
    this(context, attrs, 4, 0);
  }

  public ImageSheet(Context context) {
    this(context, null, 6, 0);
  }

  // the third argument is a mask of the arguments left to their defaults
  public ImageSheet(Context context, AttributeSet attrs, int defaultMask, int marker) {
    this(context, (defaultMask & 2) != 0 ? null : attrs, 0);
  }

  public Integer getTitle() {
    return title;
  }

  public void setTitle(Integer value) {
    title = value;
  }

  public Integer getDescription() {
    return description;
  }

  public void setDescription(Integer value) {
    description = value;
  }

  public Integer getImage() {
    return image;
  }

  public void setImage(Integer value) {
    image = value;
  }

  public void setListener(DismissListener value) {
    value.getClass();
    listener = value;
  }

  @Override
  public void hide() {
    // The listener is notified on every call, even when the base hide did nothing because the
    // sheet was closed or already animating, so dismiss() can run more than once for one close.
    super.hide();
    DismissListener dismissListener
            = listener;
    if (dismissListener != null) {
      dismissListener.dismiss();
    }
  }

  public void populate() {
    String string = "";
    // Only ids that are set are bound, so values bound by an earlier populate stay when an id is
    // later cleared.
    if (title != null) {
      Context context = getContext();
      Integer title = this.title;
      title.getClass();

      binding.setTitle(context.getString(title));
    }
    if (description != null) {
      Context context = getContext();
      Integer description = this.description;
      description.getClass();
      String text = context.getString(description);
      text.getClass();
      // The match is case-sensitive. In day mode each literal "#FFFFFF" in the text becomes
      // "#000000", while "#ffffff" or night mode leave the text unchanged. For example, "<font
      // color='#FFFFFF'>Hi</font>" is bound with #000000 in day mode.
      if (!StringsKt.contains(text, "#FFFFFF", false)) {
        string = text;
      } else {
        Context themeContext = getContext();
        themeContext.getClass();
        if (ThemeUtils.isNightMode(themeContext)) {
          string = text;
        } else {
          string = StringsKt.replace(text, "#FFFFFF", "#000000", false);
        }
      }

      binding.setDescription(string);
    }
    if (image != null) {
      Context context = getContext();
      Integer drawable = this.image;
      drawable.getClass();
      binding.setImage(context.getDrawable(drawable));
    }
    show();
  }
}//class end
