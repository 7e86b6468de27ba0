/*
 * Shows magazine search results as a lazy list fed by the view model's state flow. The list has a
 * header with the query and result count, one card per result and a footer that shows a spinner
 * while more results load. Paging works through a derived state that watches the list layout. When
 * the last item is fully on screen and no load is running, it marks the view model as loading and
 * passes the view model's next page number to onLoadMore. Each card draws its image, badge, icon,
 * chip, title, author and date only when that field is non-null.
 */
@file:JvmName("MagazineSearchResultKt")

package magazine

import android.annotation.SuppressLint
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import coil.compose.rememberAsyncImagePainter
import br.com.dormerix.zonaazul.model.MagazineFeed
import br.com.jalravo.ftz.R
import app.compose.ui.HtmlText
import app.compose.ui.LoadingCircularCompose
import app.theme.AppTheme
import app.util2.AppUtils
import app.magazine.MagazineFeedViewModel

@Composable
fun MagazineSearchResult(viewModel: MagazineFeedViewModel, onFeedClick: (MagazineFeed) -> Unit, query: String = "", onLoadMore: ((Int) -> Unit)? = null) {

    // This state is shared by the LazyColumn, the paging check and the refresh effect, so both the
    // check and the effect see the real scroll position.
    val listState = rememberLazyListState()
    // The collected state can be null before any result arrives, so every read below goes through
    // a safe call.
    val magazineState by viewModel.state.collectAsState()

    val results = magazineState?.results

    // True once the last item of the list is fully visible
    val shouldLoadMore = remember {
        derivedStateOf {
            val layoutInfo = listState.layoutInfo
            // The check gives no trigger while a load is running, before any state exists, or
            // while the list has no items.
            if(viewModel.isLoadingMore || magazineState == null || layoutInfo.totalItemsCount == 0)
                return@derivedStateOf false

            // If no item is visible yet, such as before the first layout, there is nothing to
            // measure.
            val lastVisibleItem = layoutInfo.visibleItemsInfo.lastOrNull() ?: return@derivedStateOf false
            // A worked case: a start offset of 0 and an end offset of 800 give 800. A last item at
            // offset 700 with size 100 ends at 800, which is within 800, so it counts as fully
            // visible and a load is triggered.
            val viewportHeight = layoutInfo.viewportEndOffset + layoutInfo.viewportStartOffset

            (lastVisibleItem.index + 1 == layoutInfo.totalItemsCount && lastVisibleItem.offset + lastVisibleItem.size <= viewportHeight)
        }
    }

    val isRefreshing = viewModel.isRefreshing
    // The effect is keyed on the refresh flag, so it restarts only when that value changes, and it
    // jumps to the top only when the flag has become true.
    LaunchedEffect(isRefreshing) {
        if(viewModel.isRefreshing == true) {
            listState.scrollToItem(0)
        }
    }

    LazyColumn(
        Modifier,
        listState,
        content = {
            if(shouldLoadMore.value) {
                // This runs inside the LazyColumn content lambda, so the request fires on each
                // rebuild of the list content while shouldLoadMore is true; the isLoadingMore
                // check in shouldLoadMore is what holds it back to one request per page (mergeResults clears it).
                viewModel.isLoadingMore = true
                // The page number comes from the view model and is passed to the caller, which
                // does the fetching.
                onLoadMore?.invoke(viewModel.nextPage())
            }

            item {
                // Title
                Spacer(Modifier.height(20.dp))
                // The query parameter defaults to an empty string, so without a query the header
                // shows only the fixed prefix.
                Text(
                    text = "Busca por $query",
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = AppTheme.colors.primaryText,
                    fontSize = 21.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.3.sp,
                    textAlign = TextAlign.Start
                )
            }

            val totalCount = magazineState?.total ?: 0
            item {
                Spacer(Modifier.height(5.dp))
                // The "s" is added only above one: a total of 3 gives "3 resultados", while 1 and
                // 0 give "1 resultado" and "0 resultado".
                Text(
                    text = "$totalCount resultado" + if (totalCount > 1) "s" else "",
                    modifier = Modifier.padding(horizontal = 20.dp),
                    color = AppTheme.colors.primaryText,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = 0.3.sp,
                    textAlign = TextAlign.Start
                )
                Spacer(Modifier.height(20.dp))
            }

            items(
                count = results?.count() ?: 0,
                key = { index -> "${results?.get(index)?.hashCode()}_$index" }
            ) { index ->
                val result = results?.get(index)

                // Each key joins the item's hashCode with its index, so equal items still get
                // distinct keys. The click calls onFeedClick only for a non-null result.
                MagazineSearchResultItem(
                    Modifier.clickable(
                    ) {
                        result?.let{ onFeedClick(result)}
                    },
                    result,
                    onFeedClick
                )

                // The `!!` cannot fail here, because the item count is 0 when results is null. The
                // last row gets 40 + 30 + 80/2 + 16 = 126 dp below it so it can scroll clear of
                // the banner, and the other rows get 15 dp.
                if(index == results!!.size - 1)
                    Spacer(Modifier.height((40 + 30 + (EDITORIAL_BANNER_SIZE / 2) + 16).dp))
                else
                    Spacer(Modifier.height(15.dp))
            }
            item {
                // The spinner row appears only while a page is loading. The 40 dp spacer after it
                // is always present.
                if(viewModel.isLoadingMore) {
                    Box(Modifier.height(40.dp).fillMaxWidth()) {
                        LoadingCircularCompose(Modifier.fillParentMaxHeight(), 5.dp, canvasColor = null)
                    }
                }
                Spacer(Modifier.height(40.dp))
            }
        })

}

/** Height in dp of the editorial banner that the last result row scrolls clear of. */
private const val EDITORIAL_BANNER_SIZE = 80

/**
 * Draws one result card. A null feed still lays out the 158 dp image box and an empty author/date
 * row.
 */
@Composable
fun MagazineSearchResultItem(modifier: Modifier, feed: MagazineFeed?, onFeedClick: (MagazineFeed) -> Unit) {
    // The caller's modifier, which carries the click, comes before the padding, so the click area
    // spans the full padded width.
    Column(modifier.padding(horizontal = 20.dp)) {
        // The box keeps its fixed height even with no image URL. The badge sits at the top start,
        // the video icon at the top end and the duration chip at the bottom end, all over the
        // image.
        Box(Modifier.fillMaxWidth().height(158.dp)) {
            feed?.imageUrl?.let { imageUrl ->
                Image(
                    painter = rememberAsyncImagePainter(imageUrl, placeholder = painterResource(R.drawable.placeholder_image_item)),
                    contentDescription = null,
                    modifier = Modifier.clip(RoundedCornerShape(10.dp)).fillMaxSize(),
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                )
            }
            // A null editorial name becomes an empty content description.
            feed?.editorial?.let { editorial ->
                Image(
                    painter = rememberAsyncImagePainter(editorial.imageUrl, placeholder = painterResource(R.drawable.bullet_loading)),
                    contentDescription = editorial.name ?: "",
                    modifier = Modifier.wrapContentSize().padding(start = 10.dp, top = 10.dp),
                    contentScale = ContentScale.None
                )
            }
            // Only a true isVideo shows the icon.
            if (feed?.isVideo == true) {
                Image(
                    painter = painterResource(R.drawable.video_icon),
                    contentDescription = null,
                    modifier = Modifier.wrapContentSize().padding(top = 10.dp, end = 10.dp).align(Alignment.TopEnd),
                    contentScale = ContentScale.None
                )
            }
            // The duration is widened to Long for TimeChip.
            feed?.videoDurationInSeconds?.let { duration ->
                TimeChip(
                    Modifier.padding(end = 10.dp, bottom = 10.dp).align(Alignment.BottomEnd),
                    duration.toLong()
                )
            }
        }
        // Both 20 dp spacers belong to the title, so a missing title leaves no gap between the
        // image and the author row.
        feed?.title?.let { title ->
            Spacer(Modifier.height(20.dp))
            HtmlText(
                Modifier.fillMaxWidth(),
                title,
                TextAlign.Start,
                21.sp,
                maxLines = 1,
                color = AppTheme.colors.primaryText
            )
            Spacer(Modifier.height(20.dp))
        }
        Row {
            feed?.author_name?.let { authorName ->
                Text(
                    text = "Por $authorName",
                    modifier = Modifier,
                    color = AppTheme.colors.primaryText,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = 0.3.sp,
                    textAlign = TextAlign.Start
                )
            }
            // The weighted spacer takes the free width, which pushes the date to the right edge
            // whether or not an author is shown.
            Spacer(Modifier.weight(1f))
            // In the pattern, 'h' is a literal letter between the hour and the minutes. A null
            // from formatDate shows as empty text.
            feed?.date?.let { date ->
                Text(
                    text = AppUtils.formatDate(date, "dd MMM yyyy, HH'h'mm", null) ?: "",
                    modifier = Modifier,
                    color = AppTheme.colors.secondaryText,
                    fontSize = 13.sp,
                    fontWeight = FontWeight.Normal,
                    letterSpacing = 0.3.sp,
                    textAlign = TextAlign.Start
                )
            }
        }
    }
}

/**
 * The lint rule is suppressed because the content lambda ignores the Scaffold's padding.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
@Preview(name = "Dark Mode", showBackground = true, uiMode = 32)
fun MagazineSearchResultPreview() {
    Scaffold(
        contentWindowInsets = WindowInsets.navigationBars,
        topBar = {},
        backgroundColor = AppTheme.colors.background
    ) {
        // The preview passes a null feed, so only the empty image box and row render, with a no-op
        // click handler.
        MagazineSearchResultItem(Modifier, null) {}
    }
}
