/*
 * Binds one Banner to a layout. The banner's title and text go to two TextViews through
 * ViewBindings.bindFormattedText, and its link goes to the link button. setBanner and
 * invalidateAll set bits in dirtyFlags under the instance lock and ask for a rebind.
 * executeBindings later takes and clears those bits and pushes the banner's values to the views.
 * Every view field comes from the array that mapBindings builds in the public constructor.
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

import app.ui.bindings.ViewBindings;

import br.com.dormerix.zonaazul.model.Banner;
import br.com.jalravo.ftz.R;

public final class BannerBinding
extends BannerBindingBase {
    /**
     * Maps layout ids to slots in the bindings array: block to 4, bottomSheetBehavior to 5, dialog
     * to 6. Slots 0 to 3 hold the root, the two texts and the button, so the array has seven
     * entries.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public final TextView titleText;
    public final TextView bodyText;
    /**
     * Bit 1 means the banner changed and bit 2 means a full rebind was asked for. executeBindings
     * acts when either bit is set.
     */
    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.block, 4);
        VIEW_IDS.put(R.id.bottomSheetBehavior, 5);
        VIEW_IDS.put(R.id.dialog, 6);
    }

    public BannerBinding(View view, DataBindingComponent dataBindingComponent) {
        this(dataBindingComponent, view, ViewDataBinding.mapBindings(dataBindingComponent, view, 7, null, VIEW_IDS));
    }

    private BannerBinding(DataBindingComponent dataBindingComponent, View view, Object[] bindings) {
        // The superclass receives the block view, the dialog LinearLayout, the bottomSheetBehavior
        // RelativeLayout and the button at slot 3, which becomes linkButton.
        super(view, (View)bindings[4], (LinearLayout)bindings[6], (RelativeLayout)bindings[5], (AppCompatButton)bindings[3], dataBindingComponent);
        this.dirtyFlags = -1L;
        ((CoordinatorLayout)bindings[0]).setTag(null);
        this.titleText = (TextView)bindings[1];
        this.titleText.setTag(null);
        this.bodyText = (TextView)bindings[2];
        this.bodyText.setTag(null);
        this.linkButton.setTag(null);
        this.setRootTag(view);
        // Replaces the -1 set above with bit 2, so the first pass binds every view even before any
        // banner is set. With no banner the three views get null.
        this.invalidateAll();
    }

    @Override
    public final void invalidateAll() {
        BannerBinding bannerBinding = this;
        synchronized (bannerBinding) {
            this.dirtyFlags = 2L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        BannerBinding bannerBinding = this;
        synchronized (bannerBinding) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        // Only variable id 14, the same id setBanner notifies, is handled. Any other id returns
        // false so the caller knows it was not taken.
        if (14 == variableId) {
            this.setBanner((Banner)value);
            return true;
        }
        return false;
    }

    @Override
    public final void setBanner(Banner banner) {
        this.banner = banner;
        BannerBinding bannerBinding = this;
        synchronized (bannerBinding) {
            // The lock keeps this OR from racing with executeBindings, which reads and clears the
            // flags under the same lock.
            this.dirtyFlags |= 1L;
        }
        this.notifyPropertyChanged(14);
        super.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning false means no field-change notification marks this binding dirty. Edited
        // Banner contents reach the views only through setBanner or invalidateAll.
        return false;
    }

    @Override
    public final void executeBindings() {
        String link;
        String text;
        long dirty;
        String title;
        Banner banner;
        BannerBinding bannerBinding = this;
        // Reading and zeroing the flags in one locked step means a setter that runs during this
        // pass sets a fresh bit and schedules another pass rather than being lost.
        synchronized (bannerBinding) {
            dirty = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        banner = this.banner;
        // Example: after setBanner, dirty is 1 and 1 & 3 is nonzero, so the getters run. If the
        // banner is null, all three strings stay null and the views are blanked.
        if ((dirty & 3L) != 0L && banner != null) {
            text = banner.getText();
            link = banner.getLink();
            title = banner.getTitle();
        } else {
            title = null;
            text = null;
            link = null;
        }
        if ((dirty & 3L) != 0L) {
            ViewBindings.bindFormattedText(this.titleText, title);
            ViewBindings.bindFormattedText(this.bodyText, text);
            TextViewBindingAdapter.setText(this.linkButton, link);
        }
    }
}
