/*
 * Draws a tappable, read-only search bar: a rounded card row with a tinted magnifier, one line of
 * text and, optionally, a filter label. It holds no state of its own, since the text shown and
 * both click targets come from the caller, and the row only reports taps and shows the value it is
 * given.
 */
package search

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import br.com.jalravo.ftz.R

/**
 * The search box of the booking screens: it shows the current query (or the [title] hint) and opens
 * the search on tap; the "filter" type adds a filter action at its end.
 */
@Composable
fun InputSearch(
    modifier: Modifier = Modifier,
    value: String? = null,
    onClick: (() -> Unit)? = null,
    onAction: (() -> Unit)? = null,
    type: String = "search",
    title: String
) {
    // Clip comes before background and clickable, so both the card colour and the ripple follow
    // the 20 dp corners; padding comes last, so the whole card, edges included, stays tappable.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(55.dp)
            .clip(RoundedCornerShape(20.dp))
            .background(AppTheme.colors.card)
            .clickable { onClick?.invoke() }
            .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Image(
            painter = painterResource(R.drawable.ic_magnifier_search),
            contentDescription = null,
            modifier = Modifier.size(20.dp),
            colorFilter = ColorFilter.tint(AppTheme.colors.textSecondary)
        )
        Spacer(modifier = Modifier.width(12.dp))
        // An empty string is treated like null: both show the title in the secondary colour as a
        // placeholder, while any non-empty value shows in the primary colour, cut to one line.
        // weight(1f) lets the text take the room left between the icon and the filter label.
        Text(
            text = if (value.isNullOrEmpty()) title else value,
            modifier = Modifier.weight(1f),
            color = if (value.isNullOrEmpty()) AppTheme.colors.textSecondary else AppTheme.colors.textPrimary,
            fontSize = 16.sp,
            maxLines = 1
        )
        // The filter label needs both the "filter" type and an action; if either is missing,
        // nothing is drawn. Its own clickable takes taps on the label, so those taps reach
        // onAction rather than the row's onClick.
        if (type == "filter" && onAction != null) {
            Text(
                text = "Filtros",
                modifier = Modifier.clickable { onAction() }.padding(8.dp),
                color = AppTheme.colors.textPrimary,
                fontSize = 14.sp
            )
        }
    }
}
