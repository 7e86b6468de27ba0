/*
 * Binding for an app bar layout that carries no layout variables. The constructor forwards only
 * the component and root view, and executeBindings has no views to update. dirtyFlags uses a
 * single bit that invalidateAll sets and executeBindings clears, so hasPendingBindings reports
 * true from a full invalidation until the next pass.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;

import br.com.jalravo.ftz.R;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;

public final class ShareSheetBinding
extends CustomAppBarCityBinding {
    /**
     * Maps seven ids to slots 1 to 7.
     */
    public static final SparseIntArray VIEW_IDS = new SparseIntArray();
    public long dirtyFlags;

    static {
        VIEW_IDS.put(R.id.toolbar, 1);
        VIEW_IDS.put(R.id.close_button, 2);
        VIEW_IDS.put(R.id.select, 3);
        VIEW_IDS.put(R.id.title, 4);
        VIEW_IDS.put(R.id.arrow_down, 5);
        VIEW_IDS.put(R.id.help_button, 6);
        VIEW_IDS.put(R.id.share_button, 7);
    }

    public ShareSheetBinding(DataBindingComponent dataBindingComponent, View view, AppBarLayout appBarLayout, ImageView closeButton, ImageView helpButton, ImageView arrowDown, LinearLayout select, ImageView shareButton, TextView title, MaterialToolbar toolbar) {
        super(dataBindingComponent, view);
    }

    @Override
    public final void invalidateAll() {
        ShareSheetBinding shareSheetBinding = this;
        synchronized (shareSheetBinding) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        ShareSheetBinding shareSheetBinding = this;
        synchronized (shareSheetBinding) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
            return false;
        }
    }

    @Override
    public final boolean setVariable(int variableId, Object value) {
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        ShareSheetBinding shareSheetBinding = this;
        synchronized (shareSheetBinding) {
            // Clearing the bit under the same lock that invalidateAll uses is the whole binding
            // pass, and the previous value is never read.
            this.dirtyFlags = 0L;
        }
    }
}
