/*
 * Puts the suspended-account message into its TextView and nothing else. invalidateAll sets the
 * dirty bit and asks for a rebind. executeBindings takes and clears the flags under the lock, then
 * writes the message only if bit 1 was set. A new binding therefore shows no text until
 * invalidateAll has run once.
 */
package app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatButton;
import androidx.databinding.DataBindingComponent;

import app.ui.bindings.ViewBindings;
import br.com.jalravo.ftz.R;

/**
 * Binds only a fixed message string. There are no variables, and bit 1 marks a full invalidate.
 */
public final class SuspendedAccountBindingImpl extends SuspendedAccountBinding {
    /**
     * Maps view ids to their slot. The static block fills it once, before any instance exists.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();
    /**
     * Starts at 0, so nothing is pending and nothing is bound until invalidateAll runs.
     */
    public long mDirtyFlags;

    static {
        // The submit button has no binding expression, so its id maps it to slot 2.
        sViewsWithIds.put(R.id.submit, 2);
    }

    public SuspendedAccountBindingImpl(View root, TextView message2, AppCompatButton submit, DataBindingComponent bindingComponent) {
        super(root, message2, submit, bindingComponent);
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Plain assignment rather than OR gives the same result here, because 1 is the only
            // bit in use.
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final boolean setVariable(int variableId, Object variable) {
        // Every id is reported as handled, and the value is discarded.
        return true;
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            // Copying and zeroing under the same lock means a concurrent invalidateAll either
            // lands before the copy and is bound now, or lands after it and stays pending.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        if ((dirtyFlags & 1L) != 0L) {
            TextView messageView = this.messageText;
            // The message comes from a string resource and is written only on a full invalidate.
            ViewBindings.bindText(messageView, messageView.getResources().getString(R.string.suspended_account_bottom_text));
        }
    }
}
