/*
 * Renders one filter chip per lazy-list index. The filter at that index is looked up, and clicking
 * the chip runs a remembered BookingFilterSelectionAction wrapping content with that index and
 * filter.
 */
package booking.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier

import app.booking.ui.BookingFilterChip

import br.com.dormerix.zonaazul.model.booking.BookingFilter

internal class BookingFilterItem(
    private val filters: List<BookingFilter>,
    private val content: (index: Int, filter: BookingFilter) -> Unit,
) {

    @Composable
    operator fun invoke(scope: LazyItemScope, index: Int) {
        // Throws if index is outside filters, so the caller's item count must not exceed
        // filters.size.
        val filter = filters[index]
        // Keyed on content, index and filter, so the click action is rebuilt only when one of them
        // changes.
        val onClick = remember(content, index, filter) {
            BookingFilterSelectionAction(content, index, filter)
        }
        BookingFilterChip(
            modifier = Modifier.clickable(onClick = onClick),
            filter = filter
        )
    }
}
