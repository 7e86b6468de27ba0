package app.insurer

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.tween
import androidx.compose.foundation.pager.PagerState

/**
 * Moves the pager: mode 0 jumps to the first page, mode 2 goes back one page, 1 and the rest go
 * forward one page; modes 2 and above use a delayed linear tween.
 */
class PagerScrollAction(
    private val mode: Int,
    private val pagerState: PagerState
) {
    /**
     * Suspends until the scroll animation ends, so it must be launched from a coroutine scope.
     */
    suspend fun run() {
        when (mode) {
            // Mode 0 targets the first page; mode 2 targets currentPage minus 1.
            0 -> pagerState.animateScrollToPage(0)
            1 -> pagerState.animateScrollToPage(pagerState.currentPage + 1)
            // The 100 ms delay plus the 300 ms linear tween means the page settles 400 ms after
            // the call.
            2 -> pagerState.animateScrollToPage(
                page = pagerState.currentPage - 1,
                animationSpec = tween(
                    durationMillis = 300,
                    delayMillis = 100,
                    easing = LinearEasing
                )
            )
            else -> pagerState.animateScrollToPage(
                page = pagerState.currentPage + 1,
                animationSpec = tween(
                    durationMillis = 300,
                    delayMillis = 100,
                    easing = LinearEasing
                )
            )
        }
    }
}
