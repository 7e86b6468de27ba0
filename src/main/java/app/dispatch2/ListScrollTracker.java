package app.dispatch2;

import androidx.compose.foundation.lazy.LazyListItemInfo;
import androidx.compose.foundation.lazy.LazyListState;

import kotlin.collections.CollectionsKt;

import kotlin.jvm.functions.Function0;
import kotlin.ranges.RangesKt;

/**
 * Function0 reading scroll state from a LazyListState; kind chooses what is returned.
 */
public final class ListScrollTracker implements Function0 {

    public final int kind;
    public final LazyListState state;

    public ListScrollTracker(LazyListState lazyListState, int kind) {
        this.kind = kind;
        this.state = lazyListState;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0:
                // Cases 0 and 1 return the same value: the index of the last visible item
                // or null when no item is visible.
                LazyListItemInfo lazyListItemInfo = CollectionsKt.lastOrNull(this.state.getLayoutInfo().getVisibleItemsInfo());
                return lazyListItemInfo != null ? Integer.valueOf(lazyListItemInfo.getIndex()) : null;
            case 1:
                LazyListItemInfo lazyListItemInfo2 = CollectionsKt.lastOrNull(this.state.getLayoutInfo().getVisibleItemsInfo());
                return lazyListItemInfo2 != null ? Integer.valueOf(lazyListItemInfo2.getIndex()) : null;
            default:
                // Scales from 1.0 down to 0.76 over the first 400 px of scrolling.
                LazyListState lazyListState = this.state;
                // For example, an offset of 200 px gives 1 - 0.5 * 0.24 = 0.88; once the first
                // item is no longer index 0, the value stays at 0.76.
                return lazyListState.getFirstVisibleItemIndex() == 0 ? Float.valueOf(1.0f - (RangesKt.coerceIn(lazyListState.getFirstVisibleItemScrollOffset() / 400.0f, 0.0f, 1.0f) * 0.24f)) : Float.valueOf(0.76f);
        }
    }
}
