/*
 * Routes clicks on the promotion sheet's views to an action chosen by a fixed index. Indexes 0 to
 * 4 record the pay-with choice where needed and then hide the sheet. Any other index opens the
 * promotion's link instead.
 */
package app.sheet;

import android.os.Handler;
import android.os.Looper;
import android.view.View;

import br.com.dormerix.zonaazul.model.Link;
import br.com.dormerix.zonaazul.model.promotion.BottomSheet;

import app.listeners2.DispatchRunnable;

public final class PromotionClickListener implements View.OnClickListener {
  public PromotionClickListener(final PromotionBottomSheet owner, int index) {
    this.index = index;
    this.owner = owner;
  }

  @Override
  public final void onClick(final View it) {
    switch(this.index) {
      case 0:
        this.owner.hide();
        break;
      case 1:
        this.owner.hide();
        break;
      case 2:
        this.owner.payWithSelected = true;
        this.owner.hide();
        break;
      case 3:
        this.owner.payWithSelected = true;
        this.owner.hide();
        break;
      case 4:
        this.owner.payWithSelected = false;
        this.owner.hide();
        break;
      // Taken for index 5 and any other value. It does not hide the sheet. When the model, its
      // link or the URL is null, the click does nothing.
      default:
        final BottomSheet sheet = this.owner.bottomSheet;
        if(sheet != null) {
          final Link link = sheet.getLink();
          if(link != null) {
            final String url = link.getUrl();
            if(url != null) {
              new Handler(Looper.getMainLooper()).postDelayed(new DispatchRunnable(27, this.owner, url), 300L);
              return;
            }
          }
        }
        break;
    }

  }

  public final int index;
  public final PromotionBottomSheet owner;
}
