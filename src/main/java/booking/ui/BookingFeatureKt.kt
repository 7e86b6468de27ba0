/*
 * Builds the scrolling booking screen. It shows a clickable vehicle header card, then a search
 * input, then a title and a horizontal row of clickable cards for each section. Every click is
 * passed straight to the callbacks the caller supplies. The only state it keeps is each row's
 * scroll position and the height of that row's tallest card. The dark-mode preview renders it with
 * no sections inside a scaffold.
 */
@file:JvmName("BookingFeatureKt")

package booking.ui

import android.annotation.SuppressLint
import android.content.res.Configuration
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.onSizeChanged
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.HeaderVehicle
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.booking.BookingAvailabilityItem
import br.com.dormerix.zonaazul.model.booking.BookingSection
import br.com.jalravo.ftz.R
import search.InputSearch

@Composable
fun BookingFeature(modifier: Modifier = Modifier, list: List<BookingSection>, onItemClick: ((BookingAvailabilityItem) -> Unit)? = null, onVehicleClick: () -> Unit, onSearchClick: (() -> Unit)? = null, type : String? = null, query : String? = null, onFilterClick: (() -> Unit)? = null) {
    // Each side keeps 20dp of padding, so the header, the search box and every row share the same
    // inset.
    LazyColumn(
        modifier = modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(start = 20.dp, end = 20.dp)
    ) {
        // The header and the search box are separate items that come before any section content,
        // so they scroll away with the list.
        item {
            Spacer(modifier = Modifier.height(20.dp))
            Box(modifier = Modifier
                .background(color = AppTheme.colors.cardBackground, shape = RoundedCornerShape(20.dp)), contentAlignment = Alignment.TopStart
            ) {
                HeaderVehicle(modifier = Modifier.clickable { onVehicleClick() })
            }
            Spacer(modifier = Modifier.height(20.dp))
        }
        item {
            // The search style depends only on type. "AIRPORT" gives "search", and anything else,
            // null included, gives "filter". The field's own click and its action button go to
            // different callbacks, and either callback may be null.
            InputSearch(modifier = Modifier, value = query, onClick = { onSearchClick?.invoke() }, onAction = onFilterClick, type = if(type != "AIRPORT") "filter" else "search", title = stringResource(id = R.string.booking_search_title) )
            Spacer(modifier = Modifier.height(20.dp))
        }
        // Each section adds a title item. It adds a row item only when its items are not null.
        list.forEach { section ->
            item {
                // A null title becomes an empty string, so the item still takes up its 20dp bottom
                // padding.
                Text(
                    text = section.title ?: "",
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(bottom = 20.dp),
                    color = AppTheme.colors.text,
                    fontSize = 18.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start
                )
            }
            // A null item list adds no row. An empty list still adds a row with no cards and a
            // 20dp bottom spacer.
            section.items?.let { sectionItems ->
                item {
                    // The scroll position is remembered inside this item, so each section's row
                    // keeps its own position.
                    val listRow = rememberLazyListState()
                    val density = LocalDensity.current
                    // This is used to leave out the spacer after the last card. With 3 cards,
                    // spacers follow indexes 0 and 1 but not 2. With 0 cards it is -1, and nothing
                    // is drawn.
                    val lastItemIndex = sectionItems.size - 1

                    // The height is null until the first card is measured. Until then the minimum
                    // height passed below is Dp.Unspecified, which adds no constraint.
                    var itemHeight: Dp? by remember {
                        mutableStateOf(null)
                    }
                    // Keeps every card at least as tall as the tallest one measured so far
                    val itemModifier = Modifier
                        .onSizeChanged { size ->
                            val height = with(density) { size.height.toDp() }
                            // The value is read into a local because Kotlin cannot smart-cast a
                            // delegated property. The null check is then followed by the
                            // comparison.
                            val current = itemHeight
                            // The stored height only grows. With cards measured at 120dp, then
                            // 140dp, then 130dp, it ends at 140dp, and every card picks that up as
                            // its minimum height on recomposition.
                            if (current == null || height > current) itemHeight = height
                        }
                        .defaultMinSize(minHeight = itemHeight ?: Dp.Unspecified)

                    LazyRow(modifier = Modifier.fillMaxWidth(), state = listRow, horizontalArrangement = Arrangement.Center) {
                        // The spacer is emitted in the same lazy item as its card, so the gap
                        // scrolls together with the card.
                        itemsIndexed(sectionItems) { index, item ->
                            Box(modifier = itemModifier.clickable { onItemClick?.invoke(item) })
                            if (index < lastItemIndex) Spacer(modifier = Modifier.width(20.dp))
                        }
                    }
                    Spacer(modifier = Modifier.height(20.dp))
                }
            }
        }
    }
}


/**
 * The scaffold's content lambda ignores its padding parameter, which is why this lint warning is
 * suppressed.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(
    name = "Dark Mode",
    uiMode = Configuration.UI_MODE_NIGHT_YES,
    showBackground = true
)
@Composable
fun BookingFeaturePreview() {
    // An empty section list shows only the header and the search box.
    Scaffold(contentWindowInsets = WindowInsets.Companion.navigationBars, topBar = { TopAppBar(title = {}) }, backgroundColor = AppTheme.colors.background) {
        BookingFeature(list = emptyList(), onItemClick = {  }, onVehicleClick = {  })
    }
}
