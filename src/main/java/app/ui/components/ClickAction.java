/*
 * Click listener for a ConfirmationDialog button; the action value is stored, but action 0 and
 * every other value both end by calling close() on the owning dialog.
 */
package app.ui.components;

import android.view.View;

import br.com.dormerix.zonaazul.activity.user.AccountUserActivity;

public final class ClickAction implements View.OnClickListener {
   public final int action;
   public final ConfirmationDialog owner;

   public ClickAction(ConfirmationDialog owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void onClick(View view) {
      ConfirmationDialog owner = this.owner;
      switch(this.action) {
      case 0: {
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
