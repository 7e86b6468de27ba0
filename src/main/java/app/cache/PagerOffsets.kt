package app.cache

import androidx.compose.foundation.pager.PagerState

/**
 * Where a pager page stands against the pager's settled position, in pages: 0 when it is the centred page, positive
 * for pages before it and negative for pages after it, moving smoothly during a swipe (FineAppealCarouselActivity
 * slides each page's text by it; the pager dots and the fueling pager scale by it).
 */
fun offsetOf(state: PagerState, page: Int): Float =
    (state.currentPage - page) + state.currentPageOffsetFraction
