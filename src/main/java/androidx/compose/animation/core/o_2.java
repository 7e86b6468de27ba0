/*
 * Wraps about thirty unrelated static helpers behind one Kotlin Function1 type, so one class can
 * stand in for many small callbacks. The integer tag fixed in the constructor is the only state,
 * and each invoke call uses it to choose one helper. The helpers cover vector converters, lazy
 * list, grid and staggered-grid code, selection, pull-to-refresh and carousel. The argument is
 * cast to the type that helper expects, and the helper's result is returned unchanged.
 */
package androidx.compose.animation.core;

import androidx.compose.foundation.content.internal.ReceiveContentDragAndDropNode_androidKt;
import androidx.compose.foundation.draganddrop.CacheDrawScopeDragShadowCallback;
import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.LazyListScope;
import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.grid.LazyGridStateKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridMeasureKt;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.selection.SelectableGroupKt;
import androidx.compose.foundation.text.selection.SelectionMagnifierKt;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.material.pullrefresh.PullRefreshIndicatorKt;
import androidx.compose.material.pullrefresh.PullRefreshIndicatorTransformKt;
import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.material3.pulltorefresh.PullToRefreshDefaults;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.geometry.Offset;
import androidx.compose.ui.geometry.Rect;
import androidx.compose.ui.graphics.drawscope.ContentDrawScope;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;
import androidx.compose.ui.text.input.TextFieldValue;
import androidx.compose.ui.unit.IntSize;

import java.util.List;

import kotlin.jvm.functions.Function1;

/**
 * Apart from the tag the instance holds nothing, so any two instances built with the same tag
 * behave the same way and can be shared freely.
 */
public final class o_2 implements Function1 {
    // Selects which target this instance forwards its argument to.
    public final int a;

    /**
     * Each branch casts obj to the parameter type of its target before calling it, so an argument
     * of the wrong type throws ClassCastException before the target runs; a null argument passes
     * every cast.
     */
    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.a) {
            case 0:
                // Cases 0 to 4 all go to VectorConvertersKt and take either a geometry value
                // (IntSize, Rect) or an AnimationVector of one, two or four dimensions.
                return VectorConvertersKt.a((IntSize) obj);
            case 1:
                return VectorConvertersKt.h((AnimationVector2D) obj);
            case 2:
                return VectorConvertersKt.r((Rect) obj);
            case 3:
                return VectorConvertersKt.q((AnimationVector4D) obj);
            case 4:
                return VectorConvertersKt.j((AnimationVector1D) obj);
            case 5:
                return ReceiveContentDragAndDropNode_androidKt.a((DragAndDropEvent) obj);
            case 6:
                return CacheDrawScopeDragShadowCallback.a((ContentDrawScope) obj);
            case 7:
                // Cases 7, 11, 15 and 26 all take a Placeable.PlacementScope, so only the tag
                // tells them apart.
                return LazyListMeasureKt.a((Placeable.PlacementScope) obj);
            case 8:
                return LazyListScope.a((Integer) obj);
            case 9:
                // Cases 9, 12, 16, 27 and 28 cast to the raw List type, so element types are not
                // checked here and any mismatch only shows up inside the target.
                return LazyListState.a((List) obj);
            case 10:
                return LazyGridIntervalContent.g((LazyGridItemSpanScope) obj);
            case 11:
                return LazyGridMeasureKt.c((Placeable.PlacementScope) obj);
            case 12:
                return LazyGridState.d((List) obj);
            case 13:
                // Cases 13 and 14 both take an Integer but reach different LazyGridStateKt
                // methods, so swapping these tags changes behaviour without any type error.
                return LazyGridStateKt.d((Integer) obj);
            case 14:
                return LazyGridStateKt.b((Integer) obj);
            case 15:
                return LazyStaggeredGridMeasureKt.b((Placeable.PlacementScope) obj);
            case 16:
                return LazyStaggeredGridState.b((List) obj);
            case 17:
                return SelectableGroupKt.a((SemanticsPropertyReceiver) obj);
            case 18:
                return SelectionMagnifierKt.b((Offset) obj);
            case 19:
                return SelectionMagnifierKt.d((AnimationVector2D) obj);
            case 20:
                // The Long stays boxed here; any unboxing, and any failure on null, happens inside
                // the target.
                return SelectionRegistrarImpl.c((Long) obj);
            case 21:
                return TextFieldSelectionManager.a((TextFieldValue) obj);
            case 22:
                return PullRefreshIndicatorKt.d((SemanticsPropertyReceiver) obj);
            case 23:
                return PullRefreshIndicatorTransformKt.b((ContentDrawScope) obj);
            case 24:
                return CarouselKt.h((SemanticsPropertyReceiver) obj);
            case 25:
                return CarouselKt.k((SemanticsPropertyReceiver) obj);
            case 26:
                return CarouselKt.f((Placeable.PlacementScope) obj);
            case 27:
                return CarouselPagerState.h((List) obj);
            case 28:
                return CarouselState.a((List) obj);
            // The default branch handles tag 29 and every other value, negatives included, so an
            // out-of-range tag calls PullToRefreshDefaults.c instead of failing.
            default:
                return PullToRefreshDefaults.c((ContentDrawScope) obj);
        }
    }

    /**
     * The tag is stored without a range check; see the default branch in invoke for what
     * out-of-range values do.
     */
    public o_2(int i) {
        this.a = i;
    }
}
