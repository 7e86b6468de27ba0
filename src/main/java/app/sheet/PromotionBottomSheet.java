/*
 * Presents a payment promotion in a bottom sheet and records which choice the user made. The
 * constructor inflates the layout and wires the block and dialog views. setupButtons shows the
 * sheet only once a promotion model is set; it resets the choice flag, logs the screen and wires
 * four buttons to PromotionClickListener. The listener sets payWithSelected before calling hide.
 * hide then logs an event based on that flag and posts a follow-up task.
 */
package app.sheet;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.AttrRes;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.analytics.AnalyticsTracker;
import app.binding.PromotionSheetBinding;
import app.ui.dispatch.DispatchRunnable;

import br.com.dormerix.zonaazul.model.promotion.BottomSheet;
import br.com.jalravo.ftz.R;

public final class PromotionBottomSheet extends BottomSheetView2 {
  public static final int DEFAULT_INDEX = 0;

  public final PromotionSheetBinding binding;

  /**
   * Set by PromotionClickListener before it calls hide, so hide can report which path was taken.
   */
  public boolean payWithSelected;
  public PromotionEventListener eventListener;
  /**
   * Must be non-null before setupButtons, otherwise nothing is shown.
   */
  public BottomSheet bottomSheet;

  public PromotionBottomSheet(Context context,
      @Nullable AttributeSet attributeSet,
      @AttrRes int defStyleAttr) {
    super(context, attributeSet, defStyleAttr);

    final ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(context),
        R.layout.custom_bottom_sheet_promotion, this, true);

    this.binding = (PromotionSheetBinding) binding;
    this.binding.block.setOnClickListener(new PromotionClickListener(this, DEFAULT_INDEX));
    this.binding.dialog.setOnClickListener(new PromotionClickListener(this, DEFAULT_INDEX + 1));
  }

  @Override
  public final void hide() {
    super.hide();

    // Closing through the block or dialog leaves the flag false from setupButtons, so those closes
    // are logged as "gpay_promo_pay_another".
    AnalyticsTracker.getInstance(this.getContext())
        .trackEvent(this.payWithSelected ? "gpay_promo_pay_with" : "gpay_promo_pay_another");
    (new Handler(Looper.getMainLooper())).postDelayed(new DispatchRunnable(this, 7), 300L);
  }

  public final void setupButtons() {
    final br.com.dormerix.zonaazul.model.promotion.BottomSheet it = this.bottomSheet;
    if(it != null) {
      final PromotionSheetBinding sheetBinding = this.binding;
      this.setBlock(this.binding.block);
      this.setDialog(sheetBinding.dialog);
      // Cleared on each setup so a choice made on an earlier showing is not reported again.
      this.payWithSelected = false;

      AnalyticsTracker.getInstance(this.getContext()).trackScreen(null,
          AnalyticsTracker.screenName(null, R.string.screen_gpay_promotion_confirmation, this.getContext()));

      // Indexes 2 to 5 pick the branch taken in PromotionClickListener.onClick.
      sheetBinding.payWithButton.setOnClickListener(new PromotionClickListener(this, 2));
      sheetBinding.confirmButton.setOnClickListener(new PromotionClickListener(this, 3));
      sheetBinding.payAnotherButton.setOnClickListener(new PromotionClickListener(this, 4));
      sheetBinding.linkButton.setOnClickListener(new PromotionClickListener(this, 5));

      super.show();
    }
  }

  public final void setEventListener(final PromotionEventListener eventListener) {
    this.eventListener = eventListener;
  }

  public PromotionBottomSheet(Context context, @Nullable AttributeSet attributeSet) {
    this(context, attributeSet, 0);
  }

  public PromotionBottomSheet(Context context) {
    this(context, null, 0);
  }
}
