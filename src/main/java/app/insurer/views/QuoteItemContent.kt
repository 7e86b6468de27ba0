/*
 * Supplies the content for one lazy-list item. It picks the quote at the given index and shows it
 * as a padded, full-width, clickable QuoteResultCard whose click handler wraps onQuoteClick
 * together with that quote.
 */
package app.insurer.views

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.debits.ui.DispatchAction0
import br.com.dormerix.zonaazul.model.form.InsuranceQuote

class QuoteItemContent(
    private val quotes: List<InsuranceQuote>,
    private val onQuoteClick: Function2<*, *, *>
) : @Composable (LazyItemScope, Int) -> Unit {

    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        // The index must lie within quotes; an out-of-range index throws
        // IndexOutOfBoundsException.
        val quote = quotes[index]
        // Keying on quote.id ties the card's composition state to the quote rather than to its
        // position, so reordering the list does not move state between quotes.
        key(quote.id) {
            QuoteResultCard(
                modifier = Modifier.fillMaxWidth()
                    .padding(start = 20.dp, end = 20.dp, bottom = 15.dp)
                    .clickable(onClick = DispatchAction0(13, onQuoteClick, quote)),
                quote = quote
            )
        }
    }

}
