/*
 * Wraps a bottom sheet's root view in a plain holder, with no data binding involved.
 */
package app.binding;

import android.view.View;

/**
 * A bottom sheet's root view (the activation screen's factors sheet).
 */
public final class BottomSheetBinding {
    public final View root;

    public BottomSheetBinding(View root) {
        this.root = root;
    }
}
