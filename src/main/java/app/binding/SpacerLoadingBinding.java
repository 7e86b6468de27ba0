/*
 * Binding with no variables for a layout holding a spacer and a loading circle; it only tracks
 * dirty flags. invalidateAll sets bit 1 and requests a rebind, hasPendingBindings reports any
 * nonzero flags, and executeBindings resets them to zero.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;

import br.com.jalravo.ftz.R;

public final class SpacerLoadingBinding extends ViewBindingBase {

    public long dirtyFlags;

    /**
     * Maps the spacer and loading_circle ids to indices 1 and 2, for views that have ids but no
     * binding expressions.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.spacer, 1);
        sViewsWithIds.put(R.id.loading_circle, 2);
    }

    public SpacerLoadingBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }

    @Override
    public final void executeBindings() {
        // This layout has no bindings; only the dirty flags are cleared.
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0L) {
                return true;
            }
        }

        return false;
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int id, Object arg0, int arg1) {
        return false;
    }

    /**
     * Accepts any id and ignores the value.
     */
    @Override
    public final boolean setVariable(int id, Object arg0) {
        return true;
    }
}
