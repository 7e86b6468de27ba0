/*
 * Dispatches a loading-row composable for magazine feeds. Kind 0 renders the grid loading
 * indicator with a LazyGridItemScope; any other kind renders the list loading item with a
 * LazyItemScope. Both are driven by the stored view model.
 */
package magazine;

import androidx.compose.foundation.lazy.LazyItemScope;
import androidx.compose.foundation.lazy.grid.LazyGridItemScope;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function3;

public final class MagazineGridItemContent implements Function3 {
    public final int kind;
    public final app.magazine.MagazineFeedViewModel viewModel;

    public MagazineGridItemContent(app.magazine.MagazineFeedViewModel magazineFeedViewModel, int kind) {
        this.kind = kind;
        this.viewModel = magazineFeedViewModel;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.kind) {
            case 0:
                // The expected type of the first argument depends on kind, so pairing the wrong
                // kind with the enclosing lazy container fails this cast at runtime.
                LazyGridItemScope lazyGridItemScope = (LazyGridItemScope) p1;
                Composer composer = (Composer) p2;
                int intValue = ((Integer) p3).intValue();
                return MagazineHomeComposables.loadingIndicatorItem(this.viewModel, lazyGridItemScope, composer, intValue);
            default:
                LazyItemScope lazyItemScope = (LazyItemScope) p1;
                Composer composer2 = (Composer) p2;
                intValue = ((Integer) p3).intValue();
                return MagazineSearchResultKt.loadingItem(this.viewModel, lazyItemScope, composer2, intValue);
        }
    }
}
