/*
 * Draws one Dashboard entry, with lambdaId choosing the composable. Ids 0 to 2 expect a
 * staggered-grid item scope as the first argument and go to three DashboardComposableSingletons
 * functions. Any other id treats the first argument as PaddingValues and renders the insurer
 * widget. In every case the captured $item, the Composer and the change int from the third
 * argument are passed on, and the callee's result is returned as is.
 */
package app.compose.ui;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridItemScope;
import androidx.compose.runtime.Composer;

import app.dashboard.stack.InsurerWidgetComposables;

import br.com.dormerix.zonaazul.model.Dashboard;

import kotlin.jvm.functions.Function3;

public final class DashboardItemLambda implements Function3 {
    /**
     * Fixed at construction; it decides both which composable runs and which type the first invoke
     * argument must have.
     */
    public final int lambdaId;
    public final Dashboard $item;

    public DashboardItemLambda(Dashboard dashboard, int i) {
        this.lambdaId = i;
        this.$item = dashboard;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.lambdaId) {
            case 0:
                LazyStaggeredGridItemScope LazyVerticalStaggeredGrid = (LazyStaggeredGridItemScope) obj;
                Composer composer = (Composer) obj2;
                // This change int is read and handed to the callee, unlike the two-argument
                // callbacks, which read theirs and drop it.
                int changed = ((Number) obj3).intValue();
                return DashboardComposableSingletons.dashboardTagItem(this.$item, LazyVerticalStaggeredGrid, composer, changed);
            case 1:
                LazyStaggeredGridItemScope LazyVerticalStaggeredGrid2 = (LazyStaggeredGridItemScope) obj;
                Composer composer2 = (Composer) obj2;
                int changed2 = ((Number) obj3).intValue();
                return DashboardComposableSingletons.dashboardItemFirst(this.$item, LazyVerticalStaggeredGrid2, composer2, changed2);
            case 2:
                LazyStaggeredGridItemScope LazyVerticalStaggeredGrid3 = (LazyStaggeredGridItemScope) obj;
                Composer composer3 = (Composer) obj2;
                int changed3 = ((Number) obj3).intValue();
                return DashboardComposableSingletons.dashboardItemSecond(this.$item, LazyVerticalStaggeredGrid3, composer3, changed3);
            // Covers every id other than 0, 1 and 2, including negative ones. A grid scope passed
            // here fails the PaddingValues cast.
            default:
                return InsurerWidgetComposables.insurerWidgetContent(this.$item, (PaddingValues) obj, (Composer) obj2, ((Number) obj3).intValue());
        }
    }
}
