/*
 * Draws the bottom bar of a file preview screen: a translucent black row with a scrollable strip
 * of thumbnails on the left and an optional confirmation button on the right. PreviewBottomBar
 * reads files, currentPage and confirmationText from PreviewUiState. It passes thumbnail taps back
 * as the tapped index, and button taps back through its own callback. ThumbnailList outlines the
 * thumbnail at currentPage and scrolls the strip to it whenever it is not among the thumbnails
 * laid out on screen.
 */
package io.intercom.android.sdk.ui.preview.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.unit.dp
import io.intercom.android.sdk.ui.preview.data.IntercomPreviewFile
import io.intercom.android.sdk.ui.preview.model.PreviewUiState
import io.intercom.android.sdk.ui.theme.IntercomTheme
import kotlinx.coroutines.launch

@Composable
fun PreviewBottomBar(
    modifier: Modifier = Modifier,
    uiState: PreviewUiState,
    onThumbnailClick: (Int) -> Unit,
    onCtaClick: () -> Unit,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(100.dp)
            .background(color = Color.Black.copy(alpha = 0.5f))
            .padding(16.dp),
        horizontalArrangement = Arrangement.spacedBy(8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Weight 1f gives this box all the space the button leaves, so the button stays at the
        // right edge even when no thumbnails are drawn.
        Box(modifier = Modifier.weight(1f)) {
            // With zero or one file the strip is not shown and the box stays empty.
            if (uiState.files.size > 1) {
                ThumbnailList(
                    files = uiState.files,
                    currentPage = uiState.currentPage,
                    onThumbnailClick = onThumbnailClick,
                )
            }
        }

        // Null, empty or whitespace-only text hides the button completely.
        if (!uiState.confirmationText.isNullOrBlank()) {
            Button(
                onClick = onCtaClick,
                modifier = Modifier.padding(end = 16.dp),
                shape = IntercomTheme.shapes.medium,
                colors = ButtonDefaults.buttonColors(
                    containerColor = IntercomTheme.colors.action,
                ),
            ) { Text(text = uiState.confirmationText) }
        }
    }
}

@Composable
private fun ThumbnailList(
    files: List<IntercomPreviewFile>,
    currentPage: Int,
    onThumbnailClick: (Int) -> Unit,
) {
    val listState = rememberLazyListState()
    val coroutineScope = rememberCoroutineScope()
    // Holds the indices of thumbnails currently laid out. It starts empty until the first layout
    // pass reports them.
    val visibleItems = remember { mutableStateOf<List<Int>>(listOf()) }

    // Keeps track of the indices currently shown in the row.
    LaunchedEffect("") {
        // The constant key starts this collector once for as long as the composable stays in
        // composition. snapshotFlow emits again each time the list of laid-out indices changes.
        snapshotFlow { listState.layoutInfo.visibleItemsInfo.map { it.index } }
            .collect {
                visibleItems.value = it
            }
    }

    LazyRow(
        modifier = Modifier,
        state = listState,
        contentPadding = PaddingValues(8.dp, 4.dp),
        horizontalArrangement = Arrangement.Center,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        itemsIndexed(
            items = files,
        ) { index, file ->
            val borderColor = if (currentPage == index) {
                // The current page gets a white outline. Other thumbnails keep a transparent
                // border of the same 2dp width, so selecting one does not shift the layout.
                Color.White
            } else {
                Color.Transparent
            }
            Box(
                modifier = Modifier
                    .border(width = 2.dp, color = borderColor, shape = RoundedCornerShape(10.dp))
                    .padding(4.dp)
                    .clickable {
                        // Reports the list position, which this code compares directly against
                        // currentPage, so strip order and page order are the same.
                        onThumbnailClick(index)
                    },
            ) {
                ThumbnailPreview(
                    modifier = Modifier
                        .size(48.dp)
                        .clip(shape = RoundedCornerShape(10.dp)),
                    contentScale = ContentScale.Crop,
                    file = file,
                )
            }
        }
        // Re-checked whenever this content lambda runs again. Example: if indices 0 to 4 are
        // visible and currentPage becomes 7, then 7 is missing, so the strip animates to item 7.
        // Once layout reports 7 as visible, no further scroll is launched. Before the first layout
        // the list is empty, so any page triggers a scroll.
        if (visibleItems.value.contains(currentPage).not()) {
            coroutineScope.launch {
                listState.animateScrollToItem(currentPage)
            }
        }
    }
}
