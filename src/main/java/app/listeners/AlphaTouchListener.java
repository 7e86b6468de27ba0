/*
 * Gives views pressed feedback or decides whether their touches are consumed, chosen by the
 * touchMode fixed at construction.
 */
package app.listeners;

import android.view.MotionEvent;
import android.view.View;

public final class AlphaTouchListener
implements View.OnTouchListener {
   public final int touchMode;

   public AlphaTouchListener(int touchMode) {
      this.touchMode = touchMode;
   }

   @Override
   public final boolean onTouch(View view, MotionEvent event) {
      // Returning true consumes the touch, so the view's own click handling does not run; mode 1
      // and any unknown mode do that, while modes 0 and 2 let it through.
      switch(this.touchMode) {
         case 0:
            // Dim the view while it is pressed (ACTION_DOWN or ACTION_MOVE).
            boolean released;
            if (event.getActionMasked() != MotionEvent.ACTION_DOWN && event.getActionMasked() != MotionEvent.ACTION_MOVE) {
               released = true;
            } else {
               released = false;
            }

            if (released) {
               view.setAlpha(1.0F);
               return false;
            }

            view.setAlpha(0.9F);
            return false;
         case 1:
            return true;
         case 2:
            return false;
         default:
            return true;
      }
   }
}
