/*
 * Binds the welcome screen in two passes driven by dirty bits. The account pass, selected by mask
 * 3, reads hasOtherAccount and switches between the account section and the join button, and it
 * also chooses the login button's HTML title. The static pass, selected by bit 2, which only
 * invalidateAll sets, fills the subtitle, join title, logo, overlay, labels and city title from
 * resources. setHasOtherAccount sets bit 1 and requests a rebind, so after construction it
 * refreshes only the account-dependent views.
 */
package app.binding;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.drawable.Drawable;
import android.text.Html;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.recyclerview.widget.RecyclerView;

import app.cache.ActivationMessages;
import app.databinding.AppFlags;
import app.ui.bindings.ViewBindings;
import app.util2.AppUtils;
import app.util2.CurrencyFormatter;
import booking.ui.CommonUtils;
import br.com.dormerix.zonaazul.view.LoadingView;
import br.com.dormerix.zonaazul.view.compose.FooterCity;
import br.com.jalravo.ftz.R;

import java.util.concurrent.atomic.AtomicBoolean;

public final class WelcomeBinding2 extends WelcomeBinding {
   /**
    * Maps ids to slots 10 to 20 of the 21-entry bindings array; slots 0 to 9 are found by tag.
    */
   public static final SparseIntArray viewIds;
   /**
    * Starts with every bit set until the constructor's invalidateAll narrows it to 2.
    */
   public long dirtyFlags = -1L;
   public final View overlay;
   public final TextView accountsLabel;

   public WelcomeBinding2(View view, DataBindingComponent component) {
      this(component, view, ViewDataBinding.mapBindings(component, view, 21, null, viewIds));
   }

   private WelcomeBinding2(DataBindingComponent component, View view, Object[] bindings) {
      // The base constructor receives each slot cast to its view type; the cast order must match
      // the slot numbers in viewIds and the tagged views.
      super(component, view, (LinearLayout)bindings[6], (RelativeLayout)bindings[0], (TextView)bindings[3], (View)bindings[10], (AppCompatButton)bindings[8], (LinearLayout)bindings[12], (RelativeLayout)bindings[18], (AppCompatTextView)bindings[19], (ImageButton)bindings[17], (LinearLayout)bindings[11], (LoadingView)bindings[20], (ImageView)bindings[1], (RecyclerView)bindings[14], (RecyclerView)bindings[5], (LinearLayout)bindings[13], (TextView)bindings[9], (TextView)bindings[2], (RelativeLayout)bindings[16]);
      FooterCity footerCity = (FooterCity)bindings[15];
      this.accountSection.setTag(null);
      this.container.setTag(null);
      this.subtitle.setTag(null);
      this.joinButton.setTag(null);
      this.logo.setTag(null);
      this.overlay = (View)bindings[4];
      this.overlay.setTag(null);
      this.accountsLabel = (TextView)bindings[7];
      this.accountsLabel.setTag(null);
      this.joinSection.setTag(null);
      this.loginTitle.setTag(null);
      this.cityTitle.setTag(null);
      this.setRootTag(view);
      this.invalidateAll();
   }

   @Override
   public final void setHasOtherAccount(boolean hasOtherAccount) {
      this.hasOtherAccount = hasOtherAccount;
      synchronized(this) {
         this.dirtyFlags |= 1L;
      }

      this.notifyPropertyChanged(85);
      super.requestRebind();
   }

   @Override
   public final void executeBindings() {
      long dirtyFlags;
      synchronized(this) {
         dirtyFlags = this.dirtyFlags;
         this.dirtyFlags = 0L;
      }

      boolean hasOtherAccount = this.hasOtherAccount;
      long accountFlags = dirtyFlags & 3L;
      Drawable logoDrawable = null;
      // 8 is View.GONE; the code below uses 0 for View.VISIBLE and 8 for View.GONE.
      int goneVisibility = 8;
      int accountVisibility;
      int joinVisibility;
      Spanned loginText;
      if(accountFlags != 0L) {
         if(accountFlags != 0L) {
            // The flag value itself is bound as a constant false.
            AtomicBoolean flag = AppFlags.enabled;
            if(!ViewDataBinding.safeUnbox(Boolean.FALSE)) {
               dirtyFlags |= 0x20000L;
            } else {
               dirtyFlags |= 0x10000L;
            }
         }

         if((dirtyFlags & 3L) != 0L) {
            if(hasOtherAccount) {
               dirtyFlags |= 0xa008L;
            } else {
               dirtyFlags |= 0x5004L;
            }
         }

         // Example: with hasOtherAccount true, the account section is VISIBLE, the join button
         // GONE, and the login title uses welcome_other_account_button_title; with false, the
         // section is GONE, the join button VISIBLE, and the login title uses
         // welcome_login_button_title.
         accountVisibility = hasOtherAccount ? 0 : 8;
         String loginTitleText = this.loginTitle.getResources().getString(hasOtherAccount ? R.string.welcome_other_account_button_title : R.string.welcome_login_button_title);
         joinVisibility = hasOtherAccount ? 8 : 0;
         // Html.fromHtml turns markup in the string resource into a styled Spanned for the
         // TextView.
         loginText = Html.fromHtml(loginTitleText);
      } else {
         // These values are never applied, because the apply step uses the same mask 3 that
         // skipped this branch.
         loginText = null;
         joinVisibility = 0;
         accountVisibility = 0;
      }

      // Bit 2 is set only by invalidateAll, plus the all-ones initial value, so this static setup
      // runs on full refreshes only.
      long staticFlags = dirtyFlags & 2L;
      if(staticFlags != 0L) {
         if(staticFlags != 0L) {
            AtomicBoolean flag = AppFlags.enabled;
            dirtyFlags |= ViewDataBinding.safeUnbox(Boolean.FALSE) ? 128L : 64L;
         }

         if((dirtyFlags & 2L) != 0L) {
            AtomicBoolean flag = AppFlags.enabled;
            if(ViewDataBinding.safeUnbox(Boolean.FALSE)) {
               dirtyFlags |= 0x20L;
            } else {
               dirtyFlags |= 0x10L;
            }
         }

         if((dirtyFlags & 0x10000L) != 0L) {
            AtomicBoolean flag = AppFlags.enabled;
            if(ViewDataBinding.safeUnbox(Boolean.FALSE)) {
               dirtyFlags |= 0x200L;
            } else {
               dirtyFlags |= 0x100L;
            }
         }
      }

      if((dirtyFlags & 0x10000L) != 0L) {
         if((dirtyFlags & 2L) != 0L) {
            AtomicBoolean flag = AppFlags.enabled;
            if(ViewDataBinding.safeUnbox(Boolean.FALSE)) {
               dirtyFlags |= 0x20L;
            } else {
               dirtyFlags |= 0x10L;
            }
         }

         if((dirtyFlags & 0x10000L) != 0L) {
            AtomicBoolean flag = AppFlags.enabled;
            if(ViewDataBinding.safeUnbox(Boolean.FALSE)) {
               dirtyFlags |= 0x200L;
            } else {
               dirtyFlags |= 0x100L;
            }
         }
      }

      if((dirtyFlags & 0x200L) != 0L && (dirtyFlags & 3L) != 0L) {
         if(hasOtherAccount) {
            dirtyFlags |= 0xa008L;
         } else {
            dirtyFlags |= 0x5004L;
         }
      }

      // The local hasOtherAccount is reused as scratch here, after its real value has already
      // produced the visibilities and text above.
      if((dirtyFlags & 0x10000L) != 0L) {
         AtomicBoolean flag = AppFlags.enabled;
         if(!ViewDataBinding.safeUnbox(Boolean.FALSE)) {
            hasOtherAccount = false;
         }
      } else {
         hasOtherAccount = false;
      }

      long loginFlags = dirtyFlags & 3L;
      int loginVisibility;
      if(loginFlags != 0L) {
         AtomicBoolean flag = AppFlags.enabled;
         // safeUnbox(Boolean.FALSE) is false, so this test always passes and the local becomes
         // true, which makes loginVisibility VISIBLE whenever the account pass runs.
         if(!ViewDataBinding.safeUnbox(Boolean.FALSE)) {
            hasOtherAccount = true;
         }

         if(loginFlags != 0L) {
            dirtyFlags |= hasOtherAccount ? 2048L : 1024L;
         }

         if(!hasOtherAccount) {
            loginVisibility = 8;
         } else {
            loginVisibility = 0;
         }
      } else {
         loginVisibility = 0;
      }

      if((3L & dirtyFlags) != 0L) {
         // All four account-dependent properties are written together whenever bit 1 or bit 2 is
         // set.
         this.accountSection.setVisibility(accountVisibility);
         this.joinButton.setVisibility(joinVisibility);
         TextViewBindingAdapter.setText(this.loginTitle, loginText);
         this.loginTitle.setVisibility(loginVisibility);
      }

      if((dirtyFlags & 2L) != 0L) {
         TextView subtitle = this.subtitle;
         Context context = subtitle.getContext();
         // getIdentifier returns 0 when no such string exists, so the subtitle text is then set to
         // null.
         int subtitleId = context.getResources().getIdentifier("welcome_zul_plus_subtitle", "string", context.getPackageName());
         // The id found by name goes through AppUtils.resolveResourceId before getString, and the
         // result is rendered as HTML.
         subtitle.setText(subtitleId <= 0 ? null : Html.fromHtml(context.getString(AppUtils.resolveResourceId("string", subtitleId, context))));
         AppCompatButton joinButton = this.joinButton;
         AtomicBoolean flag = AppFlags.enabled;
         Boolean showZulPlus = Boolean.FALSE;
         // Because showZulPlus is Boolean.FALSE, the join button gets
         // welcome_cities_register_button_title, and both the overlay and joinSection are set to
         // GONE.
         boolean zulPlusShown = ViewDataBinding.safeUnbox(showZulPlus);
         View joinButtonView = this.joinButton;
         Resources joinResources;
         int joinTitleId;
         if(zulPlusShown) {
            joinResources = joinButtonView.getResources();
            joinTitleId = R.string.welcome_zul_plus_join_button_title;
         } else {
            joinResources = joinButtonView.getResources();
            joinTitleId = R.string.welcome_cities_register_button_title;
         }

         TextViewBindingAdapter.setText(joinButton, joinResources.getString(joinTitleId));
         ImageView logo = this.logo;
         Context logoContext = logo.getContext();
         int logoId = logoContext.getResources().getIdentifier("welcome_logo", "drawable", logoContext.getPackageName());
         // If no welcome_logo drawable exists, logoDrawable, which is still null, clears the
         // image.
         logo.setImageDrawable(logoId > 0 ? logoContext.getDrawable(AppUtils.resolveResourceId("drawable", logoId, logoContext)) : logoDrawable);
         this.overlay.setVisibility(ViewDataBinding.safeUnbox(showZulPlus) ? 0 : 8);
         TextView accountsLabel = this.accountsLabel;
         CommonUtils.setHtmlText(accountsLabel, R.string.welcome_accounts_label, accountsLabel);
         this.joinSection.setVisibility(ViewDataBinding.safeUnbox(showZulPlus) ? 0 : goneVisibility);
         TextView cityTitle = this.cityTitle;
         Context rootContext = this.getRoot().getContext();
         // The title template is formatted with CurrencyFormatter.locale and the city name from
         // ActivationMessages, then bound as HTML.
         ViewBindings.bindHtmlText(cityTitle, String.format(CurrencyFormatter.locale, rootContext.getString(R.string.welcome_cities_accounts_title), ActivationMessages.getCityName()));
         TextView titleView = this.cityTitle;
         // setTextSize(float) takes sp, so the pixel dimension is divided by the system
         // scaledDensity; for example, 48 px at scaledDensity 3 gives 16 sp.
         titleView.setTextSize(AppUtils.getDimension(titleView.getContext(), "welcome_title_size") / Resources.getSystem().getDisplayMetrics().scaledDensity);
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
         // Bit 2 lies inside mask 3 and is the static pass's own bit, so a full invalidation runs
         // both passes.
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
      if(85 == variableId) {
         // The cast to Boolean is auto-unboxed, so a null value throws NullPointerException and a
         // non-Boolean throws ClassCastException.
         this.setHasOtherAccount((Boolean)variable);
         handled = true;
      } else {
         handled = false;
      }

      return handled;
   }

   static {
      viewIds = new SparseIntArray();
      viewIds.put(R.id.dim, 10);
      viewIds.put(R.id.holder, 11);
      viewIds.put(R.id.first_block, 12);
      viewIds.put(R.id.second_block, 13);
      viewIds.put(R.id.recycler, 14);
      viewIds.put(R.id.footer_city_include, 15);
      viewIds.put(R.id.top, 16);
      viewIds.put(R.id.help_button, 17);
      viewIds.put(R.id.gift_button, 18);
      viewIds.put(R.id.gift_message, 19);
      viewIds.put(R.id.loading_view, 20);
   }
}
