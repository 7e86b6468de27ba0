/*
 * Runnable that forwards to its owning BookingItemAction: action 0 calls open(), and every other
 * action value calls close(), so one class serves both posted callbacks.
 */
package app.ui.components;

public final class ActionRunnable implements Runnable {
   public final int action;
   public final BookingItemAction owner;

   public ActionRunnable(BookingItemAction owner, int action) {
      this.action = action;
      this.owner = owner;
   }

   @Override
   public final void run() {
      BookingItemAction owner = this.owner;
      int flags;
      switch(this.action) {
      case 0:
         flags = BookingItemAction.FLAGS;
         owner.open();
         return;
      default:
         flags = BookingItemAction.FLAGS;
         owner.close();
         return;
         }
   }
}
