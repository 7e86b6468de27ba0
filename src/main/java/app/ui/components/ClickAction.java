package app.ui.components;

import android.view.View;

import br.com.dormerix.zonaazul.activity.user.AccountUserActivity;

/**
 * Both action codes close the owner; the action only selects which branch runs.
 */
public final class ClickAction implements View.OnClickListener {
   public final int action;
   public final BookingItemAction owner;

   public ClickAction(BookingItemAction owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      BookingItemAction owner = this.owner;
      switch(this.action) {
      case 0: {
         int flags = BookingItemAction.FLAGS;
         owner.close();
         return;
      }
      default: {
         int defaultValue = AccountUserActivity.DEFAULT_ZERO;
         owner.close();
         return;
      }
         }
   }
}
