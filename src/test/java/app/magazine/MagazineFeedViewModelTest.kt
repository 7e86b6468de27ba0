/*
 * Feeds pages of made-up articles into the feed model and reads the next page number and the
 * merged results after each page. The test treats 20 items as a full page and 5 as a short one. A
 * reset replaces the results and starts paging over.
 */
package app.magazine

import br.com.dormerix.zonaazul.model.Magazine
import br.com.dormerix.zonaazul.model.MagazineFeed
import org.junit.Assert.assertEquals
import org.junit.Test

/** The magazine feed's paging: full pages ask for the next one, a short page ends paging, pages append in order. */
class MagazineFeedViewModelTest {
    /**
     * Slugs number the articles across pages, so their order shows whether pages were appended in
     * order.
     */
    private fun page(from: Int, count: Int) = Magazine("q", null, (from until from + count).map { MagazineFeed(slug = "a$it") }, 45)

    @Test
    fun fullPagesAdvanceAndAppendWhileAShortPageEndsPaging() {
        val feed = MagazineFeedViewModel()
        feed.mergeResults(page(0, 20))
        assertEquals(2, feed.nextPage())
        feed.mergeResults(page(20, 20))
        assertEquals(3, feed.nextPage())
        feed.mergeResults(page(40, 5))
        assertEquals(45, feed.state.value!!.results!!.size)
        assertEquals(listOf("a0", "a44"), listOf(feed.state.value!!.results!!.first().slug, feed.state.value!!.results!!.last().slug))
        // After the short page the next page stays 3, so no further page is requested.
        assertEquals(3, feed.nextPage())
        feed.resetResults(page(0, 3))
        // The reset page is short, yet the next page returns to 1, because a reset restarts
        // paging.
        assertEquals(1, feed.nextPage())
        assertEquals(3, feed.state.value!!.results!!.size)
    }
}
