package app.ui.components;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import kotlin.NoWhenBranchMatchedException;

/**
 * The window-insets listener of the app bars and the vehicle sheet, chosen by kind; also holds the throw helper
 * of exhaustive when expressions. (The library code R8 merged into this class is in
 * MultiActionHandlerLibraryCode.java.)
 */
public final class MultiActionHandler implements OnApplyWindowInsetsListener {

    public static void throwNoWhenBranch() {
        throw new NoWhenBranchMatchedException();
    }

    public final int kind;

    public MultiActionHandler(int kind) {
        this.kind = kind;
    }

    public MultiActionHandler(Object owner, int kind) {
        this.kind = kind;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View host, WindowInsetsCompat insets) {
        switch (kind) {
            // Kind 2 consumes the insets so child views get none.
            case 2:
                return WindowInsetsCompat.CONSUMED;
            case 15:
                // Pad the app bar by the left, top and right insets
                Insets safeInsets = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                // The bottom inset is left out, so the bar gets left, top and right padding only.
                host.setPadding(safeInsets.left, safeInsets.top, safeInsets.right, 0);
                return insets;
            default:
                Insets safeInsets2 = insets.getInsets(WindowInsetsCompat.Type.systemBars());
                host.setPadding(safeInsets2.left, safeInsets2.top, safeInsets2.right, 0);
                return insets;
        }
    }
}
