/*
 * Adds single items that span a whole row to lazy grids. LazyGridScope items get their span from
 * ActionLambda selector 0, while staggered-grid items use the full-line StaggeredGridItemSpan.
 */
package app.ui.modifier;

import androidx.compose.foundation.lazy.grid.LazyGridScope;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridScope;
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridItemSpan;
import androidx.compose.runtime.internal.ComposableLambda;

import kotlin.jvm.functions.Function3;

public abstract class GridItemExtensions {
    public static void addFullSpanItem(LazyGridScope lazyGridScope, Function3 function3) {
        lazyGridScope.getClass();
        function3.getClass();
        // Key and contentType are null, and ActionLambda(0) computes each item's span through
        // GridSpans.fullLine.
        lazyGridScope.item(null, new ActionLambda(0), null, function3);
    }

    public static void addFullLineItem(LazyStaggeredGridScope lazyStaggeredGridScope, String str, ComposableLambda composableLambda, int i) {
        // When bit 0 of i is set, the given key is discarded and null is used instead.
        if ((i & 1) != 0) {
            str = null;
        }
        lazyStaggeredGridScope.getClass();
        composableLambda.getClass();
        lazyStaggeredGridScope.item(str, null, StaggeredGridItemSpan.Companion.getFullLine(), (Function3) composableLambda);
    }
}
