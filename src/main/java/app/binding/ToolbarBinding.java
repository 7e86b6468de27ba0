/*
 * Binds one Drawable logo onto a toolbar layout and uses its presence to choose between showing
 * the logo view and showing the close button. setLogo records bit 1 and invalidateAll sets bit 2,
 * and executeBindings applies changes only when one of those bits (mask 3) is set. In that pass
 * exactly one of the two views ends up VISIBLE: logoView when a logo is present, closeButton when
 * it is null.
 */
package app.binding;

import android.graphics.drawable.Drawable;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.ImageViewBindingAdapter;

import br.com.jalravo.ftz.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ToolbarBinding extends CustomAppBarHelpBinding {
   public static final SparseIntArray viewIds;
   /**
    * Has no initializer, so it starts at 0, and hasPendingBindings returns false until setLogo or
    * invalidateAll sets a bit.
    */
   public long dirtyFlags;

   public ToolbarBinding(DataBindingComponent component, View view, RelativeLayout layout, AppBarLayout appBarLayout, ImageView imageView1, ImageView imageView2, ImageView imageView3, ImageView imageView4, ImageView imageView5, ImageView imageView6, ImageView imageView7, TextView textView, ImageView imageView8, MaterialToolbar toolbar) {
      super(component, view);
   }

   @Override
   public final void setLogo(Drawable logo) {
      this.logo = logo;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      // 109 is the property id that setVariable maps to setLogo.
      this.notifyPropertyChanged(109);
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      Drawable logo = this.logo;
      // Mask 3 covers bit 1 from setLogo and bit 2 from invalidateAll.
      long logoFlags = dirtyFlags & 3L;
      int closeVisibility = View.VISIBLE;
      int logoVisibility;
      if(logoFlags != 0L) {
         boolean hasLogo;
         if(logo != null) {
            hasLogo = true;
         } else {
            hasLogo = false;
         }

         if(logoFlags != 0L) {
            dirtyFlags |= hasLogo ? 40L : 20L;
         }

         // Example with a logo: this is GONE and closeVisibility stays VISIBLE, so after the swap
         // the logo is VISIBLE and the close button GONE; with a null logo the results are
         // reversed.
         int hiddenWhenLogo = hasLogo ? View.GONE : View.VISIBLE;
         if(!hasLogo) {
            closeVisibility = View.GONE;
         }

         // The two values are swapped here. logoVisibility ends up GONE when there is no logo, and
         // closeVisibility ends up GONE when there is one.
         logoVisibility = closeVisibility;
         closeVisibility = hiddenWhenLogo;
      } else {
         // These defaults are never written to views, because the apply step uses the same mask 3
         // that skipped this branch.
         logoVisibility = View.VISIBLE;
      }

      if((dirtyFlags & 3L) != 0L) {
         this.closeButton.setVisibility(closeVisibility);
         // The drawable is passed even when null, which clears any image shown before.
         ImageViewBindingAdapter.setImageDrawable(this.logoView, logo);
         this.logoView.setVisibility(logoVisibility);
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
         // Bit 2 lies inside mask 3, so a full invalidation re-runs the logo and close-button
         // logic.
         this.dirtyFlags = 2L;
      }

      this.requestRebind();
   }

   @Override
   public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
      return false;
   }

   @Override
   public final boolean setVariable(int variableId, Object variable) {
      boolean handled;
      if(109 == variableId) {
         // A non-Drawable value throws ClassCastException; any other id is reported unhandled.
         this.setLogo((Drawable)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   static {
      viewIds = new SparseIntArray();
      viewIds.put(R.id.toolbar, 3);
      viewIds.put(R.id.action_buttons, 4);
      viewIds.put(R.id.close_button, 5);
      viewIds.put(R.id.dots_button, 6);
      viewIds.put(R.id.help_button, 7);
      viewIds.put(R.id.inbox_button, 8);
      viewIds.put(R.id.scan_button, 9);
      viewIds.put(R.id.search_button, 10);
      viewIds.put(R.id.share_button, 11);
   }
}
