/*
 * Routes a three-argument composable call by kind. Only kind 19 composes anything, the search
 * button label, and every other kind returns Unit without drawing.
 */
package app.insurer.ui;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.runtime.Composer;
import app.ui.previews.ComposableSingletonsSearchZipCodeBottomSheet;
import kotlin.jvm.functions.Function3;

public final class LazyItemDispatcher implements Function3 {
    public final int kind;

    public LazyItemDispatcher(int i) {
        this.kind = i;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object scopeArg, Object composerArg, Object changedArg) {
        // The kind is fixed at construction, so an instance always takes the same branch.
        int i = this.kind;
        Composer composer = (Composer) composerArg;
        int intValue = ((Integer) changedArg).intValue();
        // Kind 19 needs RowScope; a mismatch throws ClassCastException.
        switch (i) {
            case 19:
                return ComposableSingletonsSearchZipCodeBottomSheet.SearchButtonLabel$lambda$3((RowScope) scopeArg, composer, intValue);
            // The kinds nothing in this version creates are in LazyItemDispatcherOtherVersion.java.
            default:
                return kotlin.Unit.INSTANCE;
        }
    }
}
