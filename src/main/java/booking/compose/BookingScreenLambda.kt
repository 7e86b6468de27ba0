/*
 * Wraps four unrelated lambda bodies in one class. Each constructor stores its captured values in
 * the shared untyped fields and fixes kind; invoke then casts those values back and runs the
 * matching body on its argument. Kind 0 builds an AnimatedContent transition with a z-index
 * remembered per content key. Kinds 1 and 3 add items to a LazyListScope for the booking sections
 * and the magazine feed, and kind 2 fills a LazyGridScope with calendar cells. invoke assumes that
 * the argument and the field types match kind, and a mismatch can surface as a ClassCastException.
 */
package booking.compose

import androidx.collection.MutableObjectFloatMap
import androidx.compose.animation.AnimatedContentTransitionScope
import androidx.compose.animation.ContentTransform
import androidx.compose.animation.EnterTransition
import androidx.compose.animation.ExitTransition
import androidx.compose.animation.SizeTransform
import androidx.compose.animation.togetherWith
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.grid.LazyGridScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State

import br.com.dormerix.zonaazul.model.Magazine
import br.com.dormerix.zonaazul.model.booking.BookingSection

import java.util.Calendar

import app.booking.ui.BookingBottomSpacer
import app.booking.ui.BookingItemContentLambda
import booking.ui.BookingItemsRenderer
import app.booking.ui.BookingSectionHeader
import app.booking.ui.BookingTopBar
import app.booking.ui.CalendarDayCell
import app.booking.ui.CalendarViewModel
import app.magazine.MagazineFeedViewModel
import app.tag.ui.StringItemLambda
import booking.state.ContentState
import magazine.MagazineGridItemContent
import magazine.MagazineItemsRenderer
import magazine.MagazineTotalHeader

class BookingScreenLambda : (Any?) -> Any {
    // kind selects which lambda body runs; the captured values are stored untyped.
    val kind: Int
    /**
     * The constructors do not fill these fields in parameter order, so invoke must read each value
     * from the same field its constructor wrote it to. For example, kind 2 keeps month in sixth
     * and cursor in second.
     */
    val stateHolder: Any?
    val second: Any?
    val third: Any?
    val fourth: Any?
    val fifth: Any?
    val sixth: Any?
    val callback: Function1<*, *>?

    // kind 0: AnimatedContent tab transition lambda.
    constructor(
        active: MutableObjectFloatMap<*>, currentTab: TextFieldUpdateScope,
        forward: Function1<*, *>, backward: Function1<*, *>,
        tween: Function1<*, *>, tabs: State<*>,
        reverse: MutableState<*>,
    ) {
        this.kind = 0; this.stateHolder = active; this.second = currentTab
        this.callback = forward; this.third = backward; this.fourth = tween; this.fifth = tabs; this.sixth = reverse
    }

    // kind 1: LazyListScope section list.
    constructor(
        sections: List<*>?, onRetry: Function0<*>,
        sectionTitle: String, sectionSubtitle: String,
        onSeeAll: Function0<*>, onItemTap: Function0<*>,
        onItemDeepLink: Function1<*, *>,
    ) {
        this.kind = 1; this.stateHolder = sections; this.second = onRetry
        this.third = sectionTitle; this.fourth = sectionSubtitle
        this.fifth = onSeeAll; this.sixth = onItemTap; this.callback = onItemDeepLink
    }
    // kind 2: LazyGridScope calendar grid.
    constructor(
        cells: List<*>, month: MutableState<*>, cursor: String,
        listener: CalendarViewModel, onChange: Set<*>,
        nowMillis: Calendar, onDayNumberColor: Function1<*, *>,
    ) {
        this.kind = 2; this.stateHolder = cells; this.sixth = month; this.second = cursor
        this.third = listener; this.fourth = onChange; this.fifth = nowMillis; this.callback = onDayNumberColor
    }
    // kind 3: LazyListScope magazine feed.
    constructor(
        cards: List<*>?, backgroundColor: String,
        magazine: State<*>, onLoadMore: Function1<*, *>?,
        tap: Function1<*, *>, isLast: State<*>,
        currentIndex: MagazineFeedViewModel,
    ) {
        this.kind = 3; this.stateHolder = cards; this.second = backgroundColor
        this.fifth = magazine; this.callback = onLoadMore; this.third = tap
        this.fourth = isLast; this.sixth = currentIndex
    }

    @Suppress("UNCHECKED_CAST")
    override fun invoke(p: Any?): Any = when (kind) {
        0 -> {
            // Maps each content key to the z-index last assigned to it, and these values carry
            // over from one transition to the next.
            val tabsList = stateHolder as MutableObjectFloatMap<String>
            val state = second as TextFieldUpdateScope
            val backward = third as Function1<Any?, ExitTransition>
            val tween = fourth as Function1<Any?, SizeTransform>
            val tabs = fifth as State<List<Any?>>
            val origin = sixth as MutableState<Boolean>
            val forward = callback as Function1<Any?, EnterTransition>
            val scope = p as AnimatedContentTransitionScope<ContentState>
            // Only transitions that start from a state listed in tabs are animated; any other
            // start gives EnterTransition.None together with ExitTransition.None.
            if (tabs.value.contains(scope.initialState)) {
                // A key seen for the first time starts at 0. Trace: going forward from key a (0)
                // to b stores b = 1, then going back from b with isNavigatingBack set stores a = 1
                // - 1 = 0.
                var target = tabsList.getOrPut(scope.initialState.key) { 0.0f }
                // Moving forward places the new content above the old one, going back below it.
                if (scope.targetState.key != scope.initialState.key) {
                    // Either back flag, state.isNavigatingBack or origin, makes the move count as
                    // backward.
                    if (!state.isNavigatingBack.value && !origin.value) target += 1.0f else target -= 1.0f
                }
                // When the key does not change, target is written back unchanged.
                tabsList[scope.targetState.key] = target
                // The computed target becomes the z-index of the incoming content, and the enter,
                // exit and size transforms come from the three stored functions applied to the
                // same scope.
                ContentTransform(forward(scope), backward(scope), target, tween(scope))
            } else EnterTransition.None togetherWith ExitTransition.None
        }
        1 -> {
            val sections = stateHolder as List<BookingSection>?
            val onRetry = second as () -> Unit
            val sectionTitle = third as String
            val sectionSubtitle = fourth as String
            val onSeeAll = fifth as () -> Unit
            val onItemTap = sixth as () -> Unit
            val onItemDeepLink = callback as (Any?) -> Unit
            val scope = p as LazyListScope
            // Items are emitted in a fixed order: top bar, intro, then each section, then the
            // bottom spacer, which is added even when sections is null.
            scope.item { BookingTopBar(onRetry) }
            scope.item {
                BookingIntro(sectionTitle, sectionSubtitle, onSeeAll, onItemTap)
            }
            if (sections != null) {
                for (section in sections) {
                    scope.item {
                        BookingSectionHeader(section)
                    }
                    // A section whose items are null contributes only its header.
                    val items = section.items
                    if (items != null) {
                        // The comparison is exact and case-sensitive. Only "VERTICAL" gives one
                        // lazy item per element; any other value wraps the whole list in a single
                        // item.
                        if (section.scrollDirection == "VERTICAL") {
                            scope.items(items) { item ->
                                BookingItemsRenderer(item, onItemDeepLink)
                            }
                        } else {
                            scope.item { BookingItemContentLambda(items, onItemDeepLink) }
                        }
                    }
                }
            }
            scope.item { BookingBottomSpacer() }
            Unit
        }
        2 -> {
            val cells = stateHolder as List<Any?>
            val month = sixth as MutableState<*>
            val cursor = second as String
            val listener = third as CalendarViewModel
            val onChange = fourth as Set<Any?>
            val nowMillis = fifth as Calendar
            val onDayNumberColor = callback as (Any?) -> Unit
            val scope = p as LazyGridScope
            // Creates one grid cell per entry, and each cell receives the full list plus its own
            // index, so an empty list yields no cells.
            scope.items(cells.size) { idx ->
                CalendarDayCell(
                    cells, month, cursor, listener,
                    onChange, nowMillis, onDayNumberColor, idx,
                )
            }
            Unit
        }
        else -> {
            val cards = stateHolder as List<Any?>?
            val backgroundColor = second as String
            val magazine = fifth as State<Magazine?>
            val tap = third as (Any?) -> Unit
            val isLast = fourth as State<Boolean>
            val currentIndex = sixth as MagazineFeedViewModel
            val onLoadMore = callback as ((Any?) -> Unit)?
            val scope = p as LazyListScope
            // When cards is null, nothing is emitted for this feed, not even the trailing
            // load-more content.
            if (cards != null) {
                if (backgroundColor.isNotEmpty()) {
                    scope.item { StringItemLambda(backgroundColor) }
                }
                // The total header appears only when both the magazine and its total are non-null;
                // total is converted with toInt.
                magazine.value?.total?.let { total ->
                    val count = total.toInt()
                    scope.item { MagazineTotalHeader(count) }
                }
                scope.items(cards) { card ->
                    MagazineItemsRenderer(card, cards, tap)
                }
                // This runs while the item list is being built, not inside an item, so it fires
                // each time the builder runs with isLast true. With a null onLoadMore, the safe
                // call also skips nextPage().
                if (isLast.value) onLoadMore?.invoke(currentIndex.nextPage())
                // Added after the cards, so it is the last item of the feed.
                scope.item { MagazineGridItemContent(currentIndex) }
            }
            Unit
        }
    }
}
