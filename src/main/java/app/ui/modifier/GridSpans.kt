package app.ui.modifier

import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemSpanScope

/** Grid spans for Java callers (they can't box Compose's GridItemSpan value class themselves). */
object GridSpans {
    /** A span as wide as the grid's line, boxed, as a span lambda returns it. */
    @JvmStatic
    fun fullLine(scope: LazyGridItemSpanScope): Any = GridItemSpan(scope.maxLineSpan)
}
