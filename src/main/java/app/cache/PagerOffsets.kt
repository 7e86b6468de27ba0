package app.cache

import androidx.compose.foundation.pager.PagerState

/** How far the pager is from the given page, in pages: 0 on it, 1 or more a page or more away. */
fun offsetOf(state: PagerState, page: Int): Float =
    (state.currentPage - page) + state.currentPageOffsetFraction
