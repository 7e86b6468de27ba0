/*
 * A binding with no variables and no bound views that keeps only a one-bit dirty state.
 * invalidateAll sets the bit and asks for a rebind, hasPendingBindings reports it, and
 * executeBindings just clears it without touching any view.
 */
package app.binding;

import android.view.View;

public final class PlaceholderBinding extends GenericBindingBase {

    public long dirtyFlags;

    @Override
    public final void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }
    }
    @Override
    public final void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public final boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
            // Every variable id is reported as accepted, though nothing is stored or rebound.
            return variableSet;
    }

    public PlaceholderBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
