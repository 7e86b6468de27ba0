/*
 * Renders a magazine home screen: a two-column grid of article cards, topped by a horizontally
 * scrolling row of category chips and ended by a loading row. MagazineHome collects the view
 * model's state and builds the grid from its results. It hands each card to ArticleFeed through
 * magazineFeedItem, and the chip row to MagazineCategoryTags through magazineCategoryTagsItem.
 * Card and chip taps go straight to the caller's callbacks, while the chosen chip is also kept in
 * saveable state inside the chip row. Paging is driven by a derived flag that turns true when the
 * grid's last item is visible; the view model's nextPage and isLoadingMore then decide whether
 * onLoadMore is called.
 */
@file:JvmName("MagazineHomeComposables")

package magazine

import android.annotation.SuppressLint
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.grid.GridCells
import androidx.compose.foundation.lazy.grid.GridItemSpan
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.foundation.lazy.grid.LazyGridState
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.lazy.grid.rememberLazyGridState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.saveable.rememberSaveable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.layout.layout
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.magazine.MagazineFeedViewModel
import app.theme.AppTheme
import app.theme.ColorPalette
import app.util2.AppUtils
import app.util2.CurrencyFormatter
import app.compose.ui.HtmlText
import app.compose.ui.LoadingCircularCompose
import coil.compose.rememberAsyncImagePainter

import br.com.dormerix.zonaazul.model.MagazineCategory
import br.com.dormerix.zonaazul.model.MagazineFeed
import br.com.jalravo.ftz.R

import java.util.Locale

/**
 * Shows a chip row with an extra leading entry whose slug is empty, followed by the given
 * categories in order. Tapping a chip with a non-null slug records it as the local selection and
 * reports it to onCategorySelected.
 */
@Suppress("LocalVariableName")
@Composable
fun MagazineCategoryTags(
    modifier: Modifier, list: List<MagazineCategory>,
    onCategorySelected: ((String) -> Unit)? = null,
    selectedSlug: String? = null
) {
    // The leading entry is rebuilt on every recomposition, and picking it sends the empty string
    // to the callback.
    val listComplete = arrayListOf(MagazineCategory("Todas", ""))
    listComplete.addAll(list)

    // rememberSaveable reads selectedSlug only on the first composition and then keeps the local
    // choice across configuration changes, so a later different selectedSlug from the caller does
    // not replace it. Starting from null, no chip is highlighted until one is tapped.
    val (selected, set_selected) = rememberSaveable { mutableStateOf(selectedSlug) }


    val arrangement = Arrangement.spacedBy(10.dp, Alignment.Start)

    LazyRow(
        modifier = modifier,
        horizontalArrangement = arrangement,
        verticalAlignment = Alignment.CenterVertically
    ) {

        items(listComplete) { item: MagazineCategory? ->
            CategoryChip(modifier = Modifier.clickable {
                item?.let {
                    val slug = item.slug
                    // A chip whose slug is null is inert: neither the highlight nor the callback
                    // changes.
                    if (slug != null) {
                        // The local highlight is set before the caller is told, so the row redraws
                        // with the new chip even when no callback is given.
                        set_selected(slug)
                        onCategorySelected?.invoke(slug)
                    }
                }
            }, category = item, selectedSlug = selected)
        }
    }
}


/**
 * Draws one pill-shaped label. A null category or a null name draws nothing, so the click modifier
 * passed in has no element to attach to.
 */
@Suppress("LocalVariableName")
@Composable
fun CategoryChip(
    modifier: Modifier,
    category: MagazineCategory?,
    selectedSlug: String?
) {
    // Selection needs a non-null slug equal to selectedSlug. For example, slug "" is selected when
    // selectedSlug is "", while a null slug is never selected, even when selectedSlug is also
    // null.
    val selected = category?.slug != null && category.slug == selectedSlug
    val name = category?.name
    if (name != null) {

        val _modChip = modifier.background(
            AppTheme.colors.colorTabEsquerda, RoundedCornerShape(100.dp)
        )
        val _colorText = if (selected) {
            ColorPalette.highlight
        } else
            AppTheme.colors.primaryText

        // Padding follows the background in the modifier chain, so the pill colour fills the
        // padded area, which is 2dp deeper at the bottom than at the top.
        Text(
            name, modifier = _modChip.padding(15.dp, 5.dp, 15.dp, 7.dp),
            color = _colorText,
            fontSize = 12.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Center,
            letterSpacing = 0.1.sp
        )

    }
}

/**
 * Lays out one article card: an image box with optional editorial badge, video icon and duration
 * chip, then the first category, the date and the title. Their arrangement changes when layout is
 * exactly "COMPACT".
 */
@Suppress("LocalVariableName")
@Composable
fun ArticleFeed(modifier: Modifier = Modifier, feed: MagazineFeed?) {
    val layout = feed?.layout
    // Any other value, including null or a differently cased string, selects the regular layout.
    val isLayoutCompact: Boolean = layout == "COMPACT"
    val local = Locale("pt", "BR").displayName
    val imageUrl = feed?.imageUrl
    val editImageUrl = feed?.editorial?.imageUrl
    Log.i("JETPACK>>", "ArticleFeed: $imageUrl \n editorial: $editImageUrl")
    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // Compact cards get a 170dp image box and regular ones 158dp; the box keeps that height
        // even when there is no image.
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .height(if (isLayoutCompact) 170.dp else 158.dp),
            contentAlignment = Alignment.TopStart
        ) {
            // Without an image URL the box holds only the overlays. With one, the placeholder
            // shows until the image loads, and the image is then cropped to fill the rounded box.
            if (imageUrl != null) {
                Image(
                    painter = rememberAsyncImagePainter(
                        model = imageUrl,
                        placeholder = painterResource(R.drawable.placeholder_image_editorial)
                    ),
                    modifier = Modifier
                        .clip(shape = RoundedCornerShape(10.dp))
                        .fillMaxSize(),
                    contentDescription = null,
                    alignment = Alignment.Center,
                    contentScale = ContentScale.Crop
                )
            }
            //editorial
            val editorial = feed?.editorial
            // The badge is drawn after the main image so it sits on top, at its natural size in
            // the top-left corner; a missing name gives an empty content description.
            if (editorial != null) {
                val description = editorial.name ?: ""
                Image(
                    painter = rememberAsyncImagePainter(
                        model = editorial.imageUrl,
                        placeholder = painterResource(id = R.drawable.bullet_loading)
                    ),
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(start = 10.dp, top = 10.dp),
                    contentDescription = description, contentScale = ContentScale.None
                )
            }
            // Only a true isVideo shows the video icon.
            if (feed?.isVideo == true) {
                Image(
                    painter = painterResource(id = R.drawable.video_icon),
                    modifier = Modifier
                        .wrapContentSize()
                        .padding(end = 10.dp, top = 10.dp)
                        .align(Alignment.TopEnd),
                    contentDescription = null,
                    contentScale = ContentScale.None
                )
            }
            // The duration chip appears whenever a duration is present, regardless of isVideo, and
            // the value is converted to Long for TimeChip.
            feed?.videoDurationInSeconds?.let {
                TimeChip(
                    Modifier
                        .padding(end = 10.dp, bottom = 10.dp)
                        .align(Alignment.BottomEnd), it.toLong()
                )
            }
        }

        ///////////categories/////////////////////////////
        val category = feed?.let { fed ->
            fed.categories?.let { list ->
                list.firstOrNull()
            }
        }
        // Only the first category is shown. A null or empty list, or a null name, skips the label
        // and both spacers around it.
        val name = category?.name
        if (name != null) {
            Spacer(modifier = Modifier.height(20.dp))
            Text(
                name,
                modifier = Modifier,
                color = ColorPalette.highlight,
                fontSize = 13.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
                letterSpacing = 0.3.sp
            )
            Spacer(
                modifier = Modifier.height(if (isLayoutCompact) 3.dp else 5.dp)
            )
        }
        val date = feed?.date
        // In the compact layout the date goes above the title. A formatting exception hides the
        // text, but the 3dp spacer is still added.
        if (isLayoutCompact) {
            if (date != null) {
                val dateFormatModel = try {
                    AppUtils.formatDate(
                        date,
                        "dd MMM yyyy, HH'h'mm",
                        local
                    )
                } catch (ex: Exception) {
                    null
                }
                if (dateFormatModel != null) {
                    Text(
                        dateFormatModel,
                        modifier = Modifier,
                        color = AppTheme.colors.secondaryText, fontSize = 13.sp, fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start, letterSpacing = 0.3.sp
                    )
                }
                Spacer(modifier = Modifier.height(3.dp))
            }
        }
        // The title is drawn through HtmlText at 16sp in the compact layout and 21sp otherwise,
        // each with its own maxLines value.
        feed?.title?.let { title ->
            HtmlText(
                modifier = Modifier.fillMaxWidth(),
                title, TextAlign.Start,
                fontSize = if (isLayoutCompact) 16.sp else 21.sp,
                maxLines = if (isLayoutCompact) 0 else 1,
                color = AppTheme.colors.primaryText,
            )
        }
        // In the regular layout the date sits below the title. A formatting failure leaves an
        // empty text rather than dropping the row, so the arrow still shows.
        if (!isLayoutCompact && date != null) {
            val dateFormatModel1 = try {
                AppUtils.formatDate(
                    date,
                    "dd MMM yyyy, HH'h'mm",
                    local
                )
            } catch (ex: Exception) {
                null
            }
            Spacer(modifier = Modifier.height(20.dp))

            Row(
                verticalAlignment = Alignment.Top,
                horizontalArrangement = Arrangement.Start, modifier = Modifier
            ) {
                Text(
                    dateFormatModel1.orEmpty(), modifier = Modifier,
                    color = AppTheme.colors.secondaryText, fontSize = 13.sp, fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start, letterSpacing = 0.3.sp
                )
                // The weighted spacer takes all remaining width, pushing the arrow to the right
                // end of the row.
                Spacer(modifier = Modifier.weight(1f))
                // SrcIn tinting keeps the icon's shape but paints it entirely in the highlight
                // colour.
                Image(
                    modifier = Modifier.wrapContentSize(),
                    painter = painterResource(id = R.drawable.ic_arrow_route),
                    contentDescription = null,
                    colorFilter = ColorFilter.tint(ColorPalette.highlight, BlendMode.SrcIn),
                    contentScale = ContentScale.Fit, alignment = Alignment.Center
                )
            }
        }
    }
}

/**
 * Dark-mode preview of an empty Scaffold on the theme background; it shows no magazine content.
 */
@Preview(name = "Dark Mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Composable
fun MagazineHomePreview() {
    Scaffold(contentWindowInsets = WindowInsets.navigationBars,
        topBar = {},
        backgroundColor = AppTheme.colors.background,
        content = {}
    )
}

/**
 * Composes nothing until the view model's state holds a value. After that it renders the grid and
 * asks for further pages through onLoadMore.
 */
@Suppress("LocalVariableName")
@Composable
fun MagazineHome(
    modifier: Modifier = Modifier,
    viewModel: MagazineFeedViewModel,
    categories: List<MagazineCategory>? = null,
    onFeedClick: (MagazineFeed) -> Unit,
    onCategorySelected: ((String) -> Unit)? = null,
    selectedSlug: String? = null,
    onLoadMore: ((Int) -> Unit)? = null
) {
    // The remembered grid state keeps the scroll position across recompositions and supplies the
    // layout info that the paging flag reads.
    val gridState: LazyGridState = rememberLazyGridState()
    val state = viewModel.state.collectAsState()
    val value = state.value
    // Created once per composition of this function. Readers are notified only when the Boolean
    // result flips, not on every scroll frame.
    val derivedState = remember {
        derivedStateOf {
            // true once the last grid item is visible and no page is loading
            val lastVisibleIndex = gridState.layoutInfo.visibleItemsInfo.lastOrNull()?.index ?: 0
            // For example, a categories row, 10 feeds and the loader make 12 items, and the flag
            // turns true once index 11, the loader row, is visible. The fallback index of 0 also
            // satisfies the check while the grid holds at most one item.
            state.value != null && !viewModel.isLoadingMore &&
                lastVisibleIndex >= gridState.layoutInfo.totalItemsCount - 1
        }
    }


    if (value != null) {
        LazyVerticalGrid(

            columns = GridCells.Fixed(2),
            modifier = modifier,
            state = gridState,
            contentPadding = PaddingValues(
                start = 20.dp,
                top = 0.dp,
                end = 20.dp,
                bottom = 20.dp
            ),
            verticalArrangement = Arrangement.spacedBy(30.dp),
            horizontalArrangement = Arrangement.spacedBy(16.dp)
        ) {
            // Passed as fillMaximum and doubled there, so the chip row gets 40dp of extra width,
            // matching the grid's 20dp start and end padding.
            val sidePadding = 20f
            if (categories != null) {
                // Spanning maxLineSpan makes the chip row take the full width of a grid line
                // instead of one of the two cells.
                item(span = { GridItemSpan(maxLineSpan) }) {
                    magazineCategoryTagsItem(categories, onCategorySelected, selectedSlug, sidePadding)
                }
            }
            // Null results give an empty list, leaving only the category row and the loader.
            items(value.results.orEmpty()) { feed ->
                magazineFeedItem(onFeedClick, feed)
            }
            // The loader row is always the last grid item, so the paging flag depends on it
            // becoming visible.
            item(span = { GridItemSpan(maxLineSpan) }) {
                loadingIndicatorItem(viewModel)
            }
        }
        // Read in the composition, not while the grid builds its content: there it would follow the
        // grid's layout info, which each measure pass writes, and remeasure the grid every frame.
        // The argument is the page to load, as in the search results list; nextPage advances (and
        // marks a load) only after a full page, so a short last page ends paging instead of asking
        // for itself again on every new state.
        if (derivedState.value) {
            val page = viewModel.nextPage()
            // onLoadMore receives the page only when nextPage has marked a load; otherwise nothing
            // is requested in this composition.
            if (viewModel.isLoadingMore) onLoadMore?.invoke(page)
        }
    }
}

/**
 * Helper function to render a magazine feed item.
 */
@Composable
private fun LazyGridItemScope.magazineFeedItem(
    onFeedClick: (MagazineFeed) -> Unit,
    originalFeed: MagazineFeed
) {
    // The whole card is the click target and passes the same feed object back to onFeedClick.
    ArticleFeed(
        modifier = Modifier.clickable(onClick = {
            onFeedClick(originalFeed)
        }), feed = originalFeed
    )
}

/**
 * Helper function to render category tags.
 */
@Composable
fun LazyGridItemScope.magazineCategoryTagsItem(
    list: List<MagazineCategory>,
    onCategorySelected: ((String) -> Unit)?,
    selectedSlug: String?,
    fillMaximum: Float
) {
    // The wrapping lambda turns a null onCategorySelected into a no-op for the chip row.
    MagazineCategoryTags(modifier = Modifier
        .fillMaxWidth(1f)
        .padding(top = 20.dp)
        // widen the row past the grid's side padding so the tags run edge to edge
        .layout { measurable, constraints ->
            val extraWidth = (fillMaximum * 2).dp.roundToPx()
            // Measures the row with a maximum width raised by twice fillMaximum in dp. With 20
            // that is 40dp, or 110px at density 2.75; the minimum width stays as fillMaxWidth set
            // it.
            val placeable = measurable.measure(
                constraints.copy(maxWidth = constraints.maxWidth + extraWidth)
            )
            // Reports the measured size, which may exceed the incoming maximum, and places the row
            // at x = 0 with no horizontal offset.
            layout(placeable.width, placeable.height) {
                placeable.place(0, 0)
            }
        },
        list = list,
        onCategorySelected = { slug -> onCategorySelected?.invoke(slug) },
        selectedSlug = selectedSlug
    )
}

/**
 * Helper function to render a loading circular indicator.
 */
@Composable
fun LazyGridItemScope.loadingIndicatorItem(
    viewModel: MagazineFeedViewModel
) {
    // Reads isLoadingMore when the loader row composes; when it is false the row composes nothing
    // and takes no height.
    if (viewModel.isLoadingMore) {
        Column(
            modifier = Modifier,
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // The indicator is requested at 40dp and is followed by a 40dp spacer, so the loading
            // row is 80dp tall in total.
            LoadingCircularCompose(Modifier.height(40.dp), 5.dp)
            Spacer(modifier = Modifier.height(40.dp))
        }
    }
}

/**
 * Badge with the formatted video duration.
 */
@Suppress("LocalVariableName")
@Composable
fun TimeChip(modifier: Modifier, seconds: Long?) {
    // A null duration renders nothing.
    if (seconds != null) {
        // Seconds are scaled to milliseconds before formatting, so 95 seconds is passed as 95000.
        val time = CurrencyFormatter.formatDuration(seconds * 1000)
        // The black, 5dp-rounded background comes before the padding, so it covers the padded area
        // around the text.
        val _modChip = modifier.background(
            Color.Black, RoundedCornerShape(5.dp)
        )
        Text(
            time,
            modifier = _modChip.padding(10.dp, 3.dp, 10.dp, 3.dp),
            color = Color.White, fontSize = 12.sp, fontWeight = FontWeight.Normal, textAlign = TextAlign.Center,
            letterSpacing = 0.1.sp
        )
    }
}
