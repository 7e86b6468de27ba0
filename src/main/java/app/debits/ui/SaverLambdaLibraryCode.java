/*
 * Dispatches a two-argument call on a fixed selector to one of many Compose save functions, each
 * of which turns a state object into a saveable value through a SaverScope. Each case casts both
 * arguments to the exact types it handles and returns the callee's result unchanged. Case 11 is
 * the exception: it takes a grid span scope and an item index instead of a scope and a state. The
 * selector is set once in the constructor, so one instance always runs the same branch.
 */
package app.debits.ui;
// Kept out of the build: library code. Kinds 8 on of the R8-merged Function2 SaverLambda are Compose savers and span
// lookups (LazyListState/LazyGridState/carousel/pull-to-refresh savers, SaversKt) under R8 names; no app file creates
// them. Moved here unchanged (see out-tagfuel.md).

import androidx.compose.foundation.lazy.LazyListState;
import androidx.compose.foundation.lazy.grid.LazyGridIntervalContent;
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope;
import androidx.compose.foundation.lazy.grid.LazyGridState;
import androidx.compose.foundation.lazy.staggeredgrid.LazyStaggeredGridState;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.material3.carousel.CarouselPagerState;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.material3.pulltorefresh.PullToRefreshStateImpl;
import androidx.compose.runtime.saveable.SaverScope;
import androidx.compose.ui.graphics.Shadow;
import androidx.compose.ui.text.AnnotatedString;
import androidx.compose.ui.text.LinkAnnotation;
import androidx.compose.ui.text.SaversKt;
import androidx.compose.ui.text.TextRange;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.text.style.BaselineShift;
import androidx.compose.ui.text.style.TextDecoration;
import androidx.compose.ui.text.style.TextGeometricTransform;
import androidx.compose.ui.text.style.TextIndent;

import java.util.List;

import kotlin.jvm.functions.Function2;

/**
 * Implements only Function2, so callers pass both arguments as Object and depend on the selector
 * matching their real types.
 */
final class SaverLambdaLibraryCode implements Function2 {

    /**
     * Any value outside 0 to 28 takes the default branch, which saves a Shadow.
     */
    public final int selector;

    /**
     * Any int is accepted without a range check, and values with no case of their own fall to the
     * default branch when invoked.
     */
    SaverLambdaLibraryCode(int selector) {
        this.selector = selector;
    }

    /**
     * Neither argument is checked for null. A null passes every cast and reaches the callee
     * unchanged.
     */
    public final Object invoke(Object obj, Object obj2) {

        switch (selector) {
            case 8:
                // In the saver cases the first argument must be a SaverScope and the second the
                // exact state type of that case. Otherwise the cast throws before saving.
                SaverScope Saver = (SaverScope) obj;
                LazyListState it = (LazyListState) obj2;
                // Whatever LazyListState.b returns becomes the saved value. This class does no
                // conversion of its own.
                return LazyListState.b(Saver, it);

            case 9:
                SaverScope Saver2 = (SaverScope) obj;
                LazyListState lazyListState2 = (LazyListState) obj2;
                // Cases 9 and 10 take the same two arguments as case 8 and differ only in which
                // member they call through the companion type.
                return ((LazyListState.Companion) null).c(Saver2, lazyListState2);

            case 10:
                SaverScope Saver3 = (SaverScope) obj;
                LazyListState lazyListState3 = (LazyListState) obj2;
                return ((LazyListState.Companion) null).a(Saver3, lazyListState3);

            case 11:
                // obj2 must be an Integer item index. It stays boxed here, so a null index is
                // never unboxed by this class.
                LazyGridItemSpanScope spanScope = (LazyGridItemSpanScope) obj;
                // Here obj is a span scope and not a SaverScope, so this case fits the span-lookup
                // signature of a lazy grid and not the saver shape.
                return LazyGridIntervalContent.j(spanScope, (Integer) obj2);

            case 12:
                SaverScope Saver4 = (SaverScope) obj;
                LazyGridState lazyGridState2 = (LazyGridState) obj2;
                // Cases 12 to 14 repeat the list-state pattern for LazyGridState: the scope comes
                // first and the grid state second.
                return LazyGridState.a(Saver4, lazyGridState2);

            case 13:
                SaverScope Saver5 = (SaverScope) obj;
                LazyGridState lazyGridState3 = (LazyGridState) obj2;
                return ((LazyGridState.Companion) null).b(Saver5, lazyGridState3);

            case 14:
                SaverScope Saver6 = (SaverScope) obj;
                LazyGridState lazyGridState4 = (LazyGridState) obj2;
                return ((LazyGridState.Companion) null).a(Saver6, lazyGridState4);

            case 15:
                SaverScope Saver7 = (SaverScope) obj;
                LazyStaggeredGridState lazyStaggeredGridState2 = (LazyStaggeredGridState) obj2;
                // The staggered grid has a single save path here, unlike the three each for list
                // and grid state.
                return LazyStaggeredGridState.a(Saver7, lazyStaggeredGridState2);

            case 16:
                SaverScope Saver8 = (SaverScope) obj;
                SelectionRegistrarImpl registrar = (SelectionRegistrarImpl) obj2;
                // Case 16 saves text selection registrar state, so obj2 must be a
                // SelectionRegistrarImpl and not a lazy layout state.
                return SelectionRegistrarImpl.d(Saver8, registrar);

            case 17:
                SaverScope Saver9 = (SaverScope) obj;
                CarouselPagerState pagerState = (CarouselPagerState) obj2;
                // Cases 17 and 18 cover the two carousel state types. Each needs its own exact
                // class, because the casts do not accept one in place of the other.
                return CarouselPagerState.g(Saver9, pagerState);

            case 18:
                SaverScope Saver10 = (SaverScope) obj;
                CarouselState carouselState = (CarouselState) obj2;
                return CarouselState.c(Saver10, carouselState);

            case 19:
                SaverScope Saver11 = (SaverScope) obj;
                PullToRefreshStateImpl pullToRefreshStateImpl2 = (PullToRefreshStateImpl) obj2;
                // The pull-to-refresh state must be the PullToRefreshStateImpl class itself.
                // Another implementation of its interface would fail the cast.
                return PullToRefreshStateImpl.a(Saver11, pullToRefreshStateImpl2);

            case 20:
                SaverScope Saver12 = (SaverScope) obj;
                AnnotatedString annotatedString = (AnnotatedString) obj2;
                // Cases 20 to 28 all call SaversKt text savers, each typed to one text value such
                // as a string with annotations, a decoration, a transform, an indent or a font
                // weight.
                return SaversKt.n(Saver12, annotatedString);

            case 21:
                SaverScope Saver13 = (SaverScope) obj;
                TextDecoration decoration = (TextDecoration) obj2;
                return SaversKt.p(Saver13, decoration);

            case 22:
                SaverScope Saver14 = (SaverScope) obj;
                TextGeometricTransform transform = (TextGeometricTransform) obj2;
                return SaversKt.g(Saver14, transform);

            case 23:
                SaverScope Saver15 = (SaverScope) obj;
                TextIndent indent = (TextIndent) obj2;
                return SaversKt.e(Saver15, indent);

            case 24:
                SaverScope Saver16 = (SaverScope) obj;
                FontWeight it2 = (FontWeight) obj2;
                return SaversKt.W(Saver16, it2);

            case 25:
                SaverScope Saver17 = (SaverScope) obj;
                LinkAnnotation.Url url = (LinkAnnotation.Url) obj2;
                // Only the Url form of LinkAnnotation fits this case. Other link annotation kinds
                // throw ClassCastException.
                return SaversKt.Y(Saver17, url);

            case 26:
                SaverScope Saver18 = (SaverScope) obj;
                BaselineShift shift = (BaselineShift) obj2;
                return SaversKt.Z(Saver18, shift);

            case 27:
                SaverScope Saver19 = (SaverScope) obj;
                // A raw List is passed through without checking element types.
                List it3 = (List) obj2;
                return SaversKt.g0(Saver19, it3);

            case 28:
                SaverScope Saver21 = (SaverScope) obj;
                TextRange textRange2 = (TextRange) obj2;
                // TextRange is cast from Object here, so the caller must pass it as its boxed
                // form.
                return SaversKt.X(Saver21, textRange2);

            // Every selector without a case, including 0 to 7, ends here and saves a Shadow. A
            // state of any other type therefore throws ClassCastException in this branch.
            default:
                SaverScope Saver22 = (SaverScope) obj;
                Shadow shadow2 = (Shadow) obj2;
                return SaversKt.v(Saver22, shadow2);
        }
    }

}
