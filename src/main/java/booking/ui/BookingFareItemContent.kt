/*
 * Renders one row of a lazy list from the string at a given index of items. Rows whose text
 * contains a colon are clickable and use a different theme colour. Their click handler is a
 * SubMenuLabsCallback built from the listener, the row text and the two shared states, remembered
 * per listener and text. The class holds the data and state that all rows share, and the caller
 * supplies the item scope and index for each row.
 */
package booking.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import java.util.ArrayList

import app.theme.AppTheme
import app.listeners2.SubMenuLabsCallback
import booking.ui.BookingCheckoutComposable

public class BookingFareItemContent(
    public val items: ArrayList<String>,
    public val listener: BookingCheckoutComposable,
    public val expandedState: MutableState<Boolean>,
    public val sizeState: MutableState<IntSize>
) {
    @Composable
    public fun invoke(lazyItemScope: LazyItemScope, idx: Int) {
        // items.get throws IndexOutOfBoundsException unless idx is within 0 until items.size, so
        // the caller must pass indices inside the list.
        val itemText: String = items.get(idx)
        // The search is case-sensitive: "Total: 10" becomes clickable, while "Total" stays plain.
        var isClickableItem: Boolean = itemText.contains(":", false)
        val clickableModifier: Modifier = Modifier.fillMaxWidth().padding(top = 5.dp, bottom = 5.dp)
            .clickable(enabled = isClickableItem,
                onClick = remember(listener, itemText) {
                    SubMenuLabsCallback(listener, itemText, expandedState, sizeState)
                })
        // The row is limited to one centred line and cut with an ellipsis, with the colour chosen
        // by whether the row is clickable.
        Text(text = itemText, modifier = clickableModifier,
            color = if (isClickableItem) AppTheme.colors.colorStater else AppTheme.colors.colorStates,
            fontSize = 18.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Center,
            overflow = TextOverflow.Ellipsis, maxLines = 1)
    }

}
