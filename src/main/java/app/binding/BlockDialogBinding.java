/*
 * Binds a title string and an optional message string onto a bottom-sheet dialog layout, following
 * the data-binding pattern in which setters only record a dirty bit and request a rebind, and
 * executeBindings later writes just the views whose bits are set. setMessage sets bit 1 and
 * setTitle sets bit 2, while invalidateAll sets bit 4, which falls inside both the message mask
 * (5) and the title mask (6), so a full refresh rewrites both views. A null message hides the
 * message view.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import br.com.jalravo.ftz.R;

public final class BlockDialogBinding extends BlockDialogBindingBase {
   /**
    * Maps layout ids to indexes in the array returned by mapBindings; slots 3 to 6 come from this
    * table, and slots 0 to 2 are located by tag.
    */
   public static final SparseIntArray viewIds;
   /**
    * Starts at -1, every bit set, so hasPendingBindings reports work before the first pass; the
    * constructor's invalidateAll then replaces it with 4.
    */
   public long dirtyFlags = -1L;
   public final TextView titleView;

   static {
      viewIds = new SparseIntArray();
      viewIds.put(R.id.block_dialog, 3);
      viewIds.put(R.id.bottomSheetBehavior, 4);
      viewIds.put(R.id.dialog_container, 5);
      viewIds.put(R.id.recycler, 6);
   }

   public BlockDialogBinding(View view, DataBindingComponent component) {
      // 7 is the length of the bindings array, one entry for each of slots 0 to 6.
      this(component, view, ViewDataBinding.mapBindings(component, view, 7, null, viewIds));
   }

   private BlockDialogBinding(DataBindingComponent component, View view, Object[] bindings) {
      super(component, view, (View)bindings[3], (RelativeLayout)bindings[4], (LinearLayout)bindings[5], (AppCompatButton)bindings[2], (RecyclerView)bindings[6]);
      ((CoordinatorLayout)bindings[0]).setTag(null);
      this.titleView = (TextView)bindings[1];
      // Clearing the tags once mapBindings has found these views leaves them free for other tag
      // use.
      this.titleView.setTag(null);
      this.messageView.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void setMessage(String message) {
      this.message = message;
      synchronized(this) {
         // The same lock guards the read-and-clear in executeBindings, so a bit set concurrently
         // is either applied in the running pass or kept for the next one.
         this.dirtyFlags |= 1L;
      }

      // 28 is the property id that setVariable also dispatches to setMessage.
      this.notifyPropertyChanged(28);
      super.requestRebind();
   }

   @Override
   public final void setTitle(String title) {
      this.title = title;
      synchronized(this) {
         this.dirtyFlags |= 2L;
      }

      this.notifyPropertyChanged(235);
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         // Snapshot and reset happen together under the lock, so changes made during binding set
         // fresh bits instead of being lost.
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      String message = this.message;
      String title = this.title;
      // Mask 5 is bit 1 (setMessage) plus bit 4 (invalidateAll); after only setTitle, dirty is 2,
      // 2 & 5 = 0, and the message view is left untouched.
      long messageFlags = dirtyFlags & 5L;
      int messageVisibility = View.VISIBLE;
      if(messageFlags != 0L) {
         boolean messageMissing;
         if(message == null) {
            messageMissing = true;
         } else {
            messageMissing = false;
         }

         if(messageFlags != 0L) {
            dirtyFlags |= messageMissing ? 16L : 8L;
         }

         if(messageMissing) {
            // Only null hides the view; an empty string keeps it VISIBLE with no text.
            messageVisibility = View.GONE;
         }
      }

      if((6L & dirtyFlags) != 0L) {
         TextViewBindingAdapter.setText(this.titleView, title);
      }

      if((dirtyFlags & 5L) != 0L) {
         TextViewBindingAdapter.setText(this.messageView, message);
         this.messageView.setVisibility(messageVisibility);
      }
   }

   @Override
   public final boolean hasPendingBindings() {
      synchronized(this) {
         if(this.dirtyFlags == 0L) {
            return false;
         }
      }

      return true;
   }

   @Override
   public final void invalidateAll() {
      synchronized(this) {
         // Assigns rather than ORs; bit 4 alone satisfies both masks.
         this.dirtyFlags = 4L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      // No observable fields are tracked, so field changes never trigger a rebind here.
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled = false;
      // The variable is cast to String, so another type throws ClassCastException; unknown ids
      // return false.
      if(28 == variableId) {
         this.setMessage((String)variable);
         handled = true;
      } else if(235 == variableId) {
         this.setTitle((String)variable);
         handled = true;
      }

      return handled;
   }
}
