/*
 * Builds the Compose pieces of a help centre: a header whose height follows a fraction driven by
 * scrolling, a rounded white sheet that holds a messages bar or a search field, a two-column grid
 * of category cards, and expandable category rows with their article lists. The caller owns all
 * search text and focus state, and these composables only report changes through optional
 * callbacks. SearchHelpCategories filters items by title and hands the matches to its content
 * lambda. The previews show the intended stacking: header first, then the rounded sheet, then the
 * list, with the header fraction computed from a LazyListState scroll position.
 */
@file:JvmName("HelpCenterComposables")

package app.help.ui

import android.annotation.SuppressLint
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Paint
import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.animateColorAsState
import androidx.compose.animation.core.animateDpAsState
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.expandVertically
import androidx.compose.animation.fadeIn
import androidx.compose.animation.fadeOut
import androidx.compose.animation.shrinkVertically
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.outlined.KeyboardArrowRight
import androidx.compose.material.icons.outlined.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.focus.onFocusChanged
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.LinearGradientShader
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.input.key.Key
import androidx.compose.ui.input.key.key
import androidx.compose.ui.input.key.onPreInterceptKeyBeforeSoftKeyboard
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalConfiguration
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalTextInputService
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.text.input.KeyboardCapitalization
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import br.com.dormerix.zonaazul.model.help.center.HelpCategory
import br.com.dormerix.zonaazul.model.help.center.HelpCategoryItem
import br.com.jalravo.ftz.R
import coil3.compose.AsyncImage
import app.compose.ui.HtmlText
import app.theme.AppTheme
import app.theme.ColorPalette

/**
 * Draws the brand-coloured header. Its height is animated toward a target built from
 * heightFraction, and a title backdrop fades as the header grows. isExpanded chooses between two
 * layouts: true shows the search row and no image, and false shows the image and no search row.
 * isCompact pins the height to 90dp, hides title and subtitle, and adds a cancel link. Nothing
 * here clamps heightFraction, so callers keep it at most 1, as the previews do with minOf. A null
 * callback means that event is ignored.
 */
@Composable
fun CollapsingHeader(
    title: String? = null,
    subtitle: String? = null,
    imageModel: String? = null,
    heightFraction: Float,
    isExpanded: Boolean = true,
    searchText: String,
    isCompact: Boolean = false,
    searchEnabled: Boolean = false,
    onSearchChange: ((String) -> Unit)? = null,
    onSearchFocus: ((Boolean) -> Unit)? = null,
    onCancel: (() -> Unit)? = null
) {
    // screenHeightDp comes from the current configuration, so the height cap is recomputed when
    // the configuration changes, for example on rotation.
    val configuration = LocalConfiguration.current
    // baseHeight is both the floor of the expanded height and the origin of the alpha fade below.
    // collapsedHeight is the fixed height in compact mode. Both are 90dp, so switching to compact
    // lands on the same height as a fully collapsed expanded header.
    val baseHeight = 90.dp
    // One quarter of the screen height is the tallest the header can grow, reached when
    // heightFraction is 1.
    val maxHeight = configuration.screenHeightDp.dp * 0.25f
    val collapsedHeight = 90.dp
    // The header never drops below 90dp; with a 800dp screen the cap is 200dp, so a fraction of
    // 0.3 gives 60dp and is raised to 90dp.
    val targetHeight = if (isCompact) collapsedHeight else maxOf(baseHeight, maxHeight * heightFraction)
    // The height eases toward the target instead of jumping when the fraction or compact mode
    // changes. The alpha below reads this animated value, so the fade follows the animation frame
    // by frame.
    val imageSize by animateDpAsState(targetValue = targetHeight, label = "imageSize")
    // Fades the text backdrop as the header grows: at 90dp alpha is 1, at 140dp it is 0.5, and
    // from 190dp up it goes negative and is clamped to 0 below.
    val alpha = 1f - ((imageSize - baseHeight) / 100).value
    val clampedAlpha = alpha.coerceIn(0f, 1f)
    // BottomCenter alignment pins the text column and image to the header's bottom edge. As the
    // animated height grows, extra space opens above them.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .height(imageSize)
            .background(ColorPalette.primaryColor),
        contentAlignment = Alignment.BottomCenter
    ) {
        // The background image appears only in the collapsed state; when expanded the header is a
        // plain colour behind the search field.
        if (!isExpanded) {
            // The image is scaled to the header width and anchored at the bottom, so growth of the
            // header reveals more of its upper part.
            AsyncImage(
                model = imageModel,
                contentDescription = null,
                modifier = Modifier
                    .fillMaxSize()
                    .drawWithCache {
                        // Gradient mask cached for the current size.
                        val bitmap = createMaskBitmap(size)

                        // drawWithCache reruns its outer block only when the size changes. The
                        // mask bitmap is therefore rebuilt on resize, while this draw lambda
                        // reuses it on every frame.
                        onDrawWithContent {
                            // Draw the gradient mask first, then the image content on top.
                            drawImage(bitmap, blendMode = BlendMode.SrcOut)
                            drawContent()
                        }
                    },
                alignment = Alignment.BottomCenter,
                contentScale = ContentScale.FillWidth,
            )
        }
        // This column carries the fading backdrop, so title and subtitle stay readable over the
        // image until the header grows past 190dp.
        Column(
            modifier = Modifier
                .wrapContentHeight()
                .background(ColorPalette.primaryColor.copy(alpha = clampedAlpha)),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Bottom
        ) {
            // The column wraps its content and is bottom-aligned, so this spacer adds 20dp of
            // backdrop above the title.
            Spacer(modifier = Modifier.height(20.dp))
            // In compact mode only the search row is shown, so title and subtitle are dropped.
            if (!isCompact) {
                // Title and subtitle share size and weight. Only the title is dimmed to 80% white,
                // which sets the greeting apart from the question below it. A null title or
                // subtitle takes no space.
                title?.let {
                    Text(
                        it,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        color = Color.White.copy(alpha = 0.8f),
                        textAlign = TextAlign.Left,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                }

                subtitle?.let {
                    Text(
                        it,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp),
                        color = Color.White,
                        textAlign = TextAlign.Left,
                        fontSize = 24.sp,
                        fontWeight = FontWeight.Bold
                    )
                }
            }
            // Together with the image branch above, this makes the layouts exclusive: with
            // isExpanded true, the search field shows on a plain background. With false, the image
            // shows with no search field.
            if (isExpanded) {
                // The gap between subtitle and search field exists only when the texts above it
                // are shown.
                if (!isCompact) Spacer(modifier = Modifier.height(15.dp))

                Row(
                    verticalAlignment = Alignment.CenterVertically,
                    horizontalArrangement = Arrangement.Start
                ) {
                    // loading receives searchEnabled, but the spinner inside SearchArticleInput
                    // appears only for SECONDARY_FILLED. That means it can show only in compact
                    // mode. Outside compact mode, the translucent SECONDARY variant gives white
                    // text over the brand colour.
                    SearchArticleInput(
                        modifier = Modifier
                            .background(Color.Transparent)
                            .weight(1f),
                        searchText = searchText,
                        onValueChange = onSearchChange,
                        onFocusChange = onSearchFocus,
                        placeholder = "Pesquisar artigo",
                        loading = searchEnabled,
                        variant = if (isCompact) "SECONDARY_FILLED" else "SECONDARY"
                    )

                    // The cancel link takes a quarter-weight share of the row next to the search
                    // field, which has weight 1.
                    if (isCompact) {
                        // With weights 1 and 0.25, the search field gets four fifths of the row's
                        // free width and the link one fifth.
                        Text(
                            text = "cancelar",
                            modifier = Modifier
                                .weight(0.25f)
                                .padding(5.dp)
                                .clickable {
                                    // With no onCancel the link still takes its space and reacts
                                    // to taps, but does nothing.
                                    onCancel?.invoke()
                                },
                            color = Color.White,
                            textAlign = TextAlign.Start
                        )
                    }

                }
            }

            // This spacer carries its own opaque brand background. The bottom 25dp therefore stays
            // solid even when the column backdrop has faded to alpha 0.
            Spacer(
                modifier = Modifier
                    .height(25.dp)
                    .background(ColorPalette.primaryColor)
            )
        }
    }
}

/**
 * Lays categories out two per row. For example, five items give rows of 2, 2 and 1, and the last
 * row gets a filler. A null list draws only the padded column. Each card reports its id, title and
 * type to onCategoryClick when tapped.
 */
@Composable
fun HelpCenterGeneralList(list: List<HelpCategory>?, onCategoryClick: ((String, String, String) -> Unit)? = null) {
    Column(
        modifier = Modifier.padding(horizontal = 20.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        verticalArrangement = Arrangement.Top
    ) {
        // intentionally chunk 2 elements
        list?.chunked(2)?.forEach { row ->
            Row(
                modifier = Modifier
                    .fillMaxWidth(),
                horizontalArrangement = Arrangement.spacedBy(20.dp),
                verticalAlignment = Alignment.Top
            ) {
                // Only the last chunk can hold one item, because chunked(2) fills every earlier
                // chunk completely.
                val singleIsh = row.size == 1
                // Each card has weight 1, so the two cards of a row split the width equally after
                // the 20dp spacing between them.
                row.forEach { item ->
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(120.dp)
                            .padding(10.dp)
                            .border(2.dp, Color.Black.copy(alpha = 0.05f), RoundedCornerShape(10.dp))
                            .background(MaterialTheme.colors.background)
                            .clickable {
                                // Missing title or type are passed as empty strings so the
                                // callback always gets three non-null values.
                                onCategoryClick?.invoke(item.id ?: "", item.title ?: "", item.type ?: "")
                            },
                        contentAlignment = Alignment.TopStart
                    ) {
                        // Inside the fixed 120dp card, the weighted title takes whatever height
                        // the spacer and footer row leave. A long title is cut at that height
                        // instead of growing the card.
                        Column(
                            modifier = Modifier.padding(10.dp),
                            verticalArrangement = Arrangement.Top,
                            horizontalAlignment = Alignment.Start
                        ) {
                            item.title?.let {
                                Text(
                                    text = it,
                                    modifier = Modifier.weight(1f),
                                    color = Color.Black,
                                    fontSize = 16.sp,
                                    fontWeight = FontWeight.Bold
                                )
                            }

                            // This 30dp spacer separates the title from the footer row, which
                            // holds the article count and the arrow.
                            Spacer(
                                modifier = Modifier
                                    .background(Color.White)
                                    .height(30.dp)
                                    .fillMaxWidth(),
                            )

                            // SpaceBetween pushes the count to the left edge and the arrow to the
                            // right. When totalArticles is null, the arrow is the only child, and
                            // SpaceBetween places a lone child at the start.
                            Row(
                                modifier = Modifier.fillMaxWidth(),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.Top
                            ) {

                                item.totalArticles?.let {
                                    // Plural suffix only above one, so 1 gives "1 artigo" and 0 or
                                    // 10 give "0 artigos" and "10 artigos".
                                    val descriptionText = "$it artigo${if (it.toInt() > 1) "s" else ""}"
                                    Text(
                                        text = descriptionText,
                                        color = Color.Black.copy(alpha = 0.4f),
                                        fontWeight = FontWeight.SemiBold
                                    )
                                }

                                Icon(
                                    imageVector = Icons.AutoMirrored.Outlined.KeyboardArrowRight,
                                    contentDescription = null,
                                    modifier = Modifier,
                                    tint = ColorPalette.primaryColor
                                )
                            }
                        }
                    }

                }
                // Same weight, height and padding as a real card so the lone card lines up with
                // the column above it.
                if (singleIsh)
                    Box(
                        modifier = Modifier
                            .weight(1f)
                            .height(120.dp)
                            .padding(10.dp)
                            .background(Color.Transparent)
                    )
            }
            // This 20dp gap between rows adds to the 10dp padding inside each card.
            Spacer(modifier = Modifier.height(20.dp))
        }
    }
}

/**
 * Previews the general screen: collapsed header, messages bar and category grid, stacked in a
 * Column inside a Scaffold.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(name = "Dark Mode", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
fun HelpCenterGeneralPreview() {

    val item = HelpCategory(
        id = "12314",
        title = "Serviço estapar",
        type = "bar",
        totalArticles = 1
    )

    val item2 = HelpCategory(
        id = "12314",
        title = "Encontrar estacionamentos proximos",
        type = "bar",
        totalArticles = 1
    )

    val item3 = HelpCategory(
        id = "12314",
        title = "Encontrar estacionamentos proximos",
        type = "bar",
        totalArticles = 10
    )

    val item4 = HelpCategory(
        id = "12314",
        title = "Encontrar estacionamentos proximos",
        type = "bar",
        totalArticles = 10
    )

    val item5 = HelpCategory(
        id = "12314",
        title = "Encontrar estacionamentos proximos",
        type = "bar",
        totalArticles = 10
    )

    // Five categories produce rows of 2, 2 and 1, which exercises the filler box. Counts of 1 and
    // 10 show the singular and plural labels.
    val list = listOf(item, item2, item3, item4, item5)

    MaterialTheme {
        val listState = rememberLazyListState()
        // Falls from 1 as the list scrolls; after 600px of offset in the first item it reaches 0,
        // and any later index pushes it negative, which CollapsingHeader then floors at 90dp.
        val collapseProgress = minOf(
            1f,
            1 - (listState.firstVisibleItemScrollOffset / 600f + listState.firstVisibleItemIndex)
        )
        // At index 0 and offset 0 the formula gives 1 - 0 = 1, so the header renders at its full
        // quarter-screen height.
        Scaffold(
            contentWindowInsets = WindowInsets.navigationBars,
            backgroundColor = Color.Transparent,
        ) {
            Column(
                modifier = Modifier,
                horizontalAlignment = Alignment.Start
            ) {
                // isExpanded false takes the image branch, here with a null model, and shows title
                // and subtitle with no search row.
                CollapsingHeader(
                    title = "Olá, Clara 👋",
                    subtitle = "Como podemos ajudar?",
                    imageModel = null,
                    heightFraction = collapseProgress,
                    isExpanded = false,
                    searchText = ""
                )
                // The default count of 0 shows the plain "Mensagens" label with neutral colours.
                MessagesBar()
                HelpCenterGeneralList(list)

            }
        }
    }
}

// Create a bitmap filled with a vertical gradient.
private fun createMaskBitmap(size: Size) =
    Bitmap.createBitmap(size.width.toInt(), size.height.toInt(), Bitmap.Config.ARGB_8888).run {
        // The size is truncated to whole pixels. createBitmap needs both width and height to be at
        // least 1 pixel.
        Canvas(this).drawRect(
            0f, 0f, size.width, size.height,
            Paint().apply {
                // The gradient is clamped at both ends. On a 200px-tall bitmap it is fully
                // transparent down to y 130 (0.65), blends between 130 and 190, and is solid black
                // from y 190 (0.95) to the bottom.
                shader = LinearGradientShader(
                    colors = listOf(Color.Transparent, Color.Black),
                    from = Offset(0f, size.height * 0.65f),
                    to = Offset(0f, size.height * 0.95f),
                )
            },
        )
        // run returns its last expression, so the bitmap itself is passed on to asImageBitmap
        // rather than the Unit from drawRect.
        this
    }.asImageBitmap()

/**
 * Shows one category as a card whose header row toggles an animated list of its sub-items. The
 * chevron turns from 0 to 180 degrees while the list is open.
 */
@Composable
fun HelpCenterListItem(item: HelpCategoryItem) {

    // Expanded state lives per item in composition and resets when the item leaves composition.
    var isExpanded by remember { mutableStateOf(false) }
    // Rotates the chevron based on the expanded state
    val rotationState by animateFloatAsState(
        targetValue = if (isExpanded) 180f else 0f,
        label = ""
    )

    // The two padding calls add up. Horizontally the card is inset 20dp plus 10dp, 30dp per side,
    // and vertically 10dp. The border and background are drawn inside that inset.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, end = 20.dp)
            .padding(10.dp)
            .border(2.dp, Color.Black.copy(alpha = 0.05f), RoundedCornerShape(10.dp))
            .background(MaterialTheme.colors.background),
        contentAlignment = Alignment.TopStart
    ) {
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        ) {
            // clickable comes before padding, so the whole row, including its 15dp padding,
            // responds to taps.
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { isExpanded = !isExpanded }
                    .padding(15.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                item.title?.let {
                    HtmlText(
                        text = it,
                        fontSize = 16.sp,
                        maxLines = 1,
                        color = ColorPalette.primaryColor,
                        modifier = Modifier.weight(1f),
                    )
                }

                // With weights 1 and 0.1, the title gets about 91% of the row's free width and the
                // chevron about 9%.
                Icon(
                    imageVector = Icons.Outlined.KeyboardArrowDown,
                    contentDescription = null,
                    tint = ColorPalette.primaryColor,
                    modifier = Modifier
                        .weight(.1f)
                        .rotate(rotationState) // Apply the rotation animation here
                )
            }
            // On collapse, the content stays composed until the shrink-and-fade exit finishes, and
            // is then removed.
            AnimatedVisibility(
                visible = isExpanded,
                enter = expandVertically() + fadeIn(),
                exit = shrinkVertically() + fadeOut()
            ) {
                // Divider and sub-items sit inside the animated block so both expand and collapse
                // together.
                Divider(
                    modifier = Modifier
                        .padding(start = 20.dp, end = 20.dp)
                )
                // Put the expanded content here
                HelpCenterSubListItems(item.items)
            }
        }
    }

    // The spacer is emitted after the Box at the same level. In a Column caller it adds a 20dp
    // white gap under each card.
    Spacer(
        modifier = Modifier
            .background(Color.White)
            .height(20.dp)
            .fillMaxWidth(),
    )
}

/**
 * Previews the expanded layout: header with the search row, the "Perguntas frequentes" search
 * sheet, and the same category card twice. Each card keeps its own remembered expanded state, so
 * they open independently.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(name = "Dark Mode", showBackground = true, uiMode = android.content.res.Configuration.UI_MODE_NIGHT_YES)
@Composable
fun HelpCenterPreview() {

    val item = HelpCategoryItem(
        id = "12314",
        title = "Encontrar estacionamentos proximos",
        type = "bar",
        items = listOf(
            HelpCategoryItem(
                id = "123123",
                title = "Sub Item Title",
                type = "Sub Item Type ",
            ),
            HelpCategoryItem(
                id = "2",
                title = "Sub Item Title",
                type = "Sub Item Type ",
            )
        )
    )

    MaterialTheme {
        val listState = rememberLazyListState()
        val collapseProgress = minOf(
            1f,
            1 - (listState.firstVisibleItemScrollOffset / 600f + listState.firstVisibleItemIndex)
        )
        Scaffold(
            contentWindowInsets = WindowInsets.navigationBars,
            backgroundColor = Color.Transparent,
        ) {
            Column(
                modifier = Modifier,
                horizontalAlignment = Alignment.Start
            ) {
                CollapsingHeader(
                    title = "Olá, Clara 👋",
                    subtitle = "Como podemos ajudar?",
                    imageModel = null,
                    heightFraction = collapseProgress,
                    isExpanded = true,
                    searchText = ""
                )
                // Without callbacks, the field always shows searchText, so typing here does not
                // change the displayed text.
                SearchHeader("")
                HelpCenterListItem(item)

                HelpCenterListItem(item)


            }
        }
    }
}

/**
 * Shows one article row. The title is limited to one line and the summary, when not blank, appears
 * below it. The text column and the arrow take weights 0.8 and 0.1, so they split the free width
 * 8:1. A null item leaves only the arrow.
 */
@Composable
fun HelpCenterSubListArticle(item: HelpCategoryItem?) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(15.dp)
            .clickable {

            },
        horizontalArrangement = Arrangement.SpaceBetween,
        verticalAlignment = Alignment.CenterVertically
    ) {
        Column(
            modifier = Modifier.weight(.8f),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.Start
        ) {
            item?.title?.let {
                HtmlText(
                    text = it,
                    fontSize = 16.sp,
                    maxLines = 1,
                    color = Color.Black,
                )
            }
            // Blank summaries are skipped so no empty padded line appears under the title.
            item?.summary?.let { summary ->
                if (!summary.isBlank()) {
                    HtmlText(
                        text = summary,
                        fontSize = 14.sp,
                        color = AppTheme.colors.secondaryTextColor,
                        modifier = Modifier.padding(top = 5.dp),
                    )
                }
            }
        }

        Icon(
            imageVector = Icons.AutoMirrored.Outlined.KeyboardArrowRight,
            contentDescription = null,
            tint = ColorPalette.primaryColor,
            modifier = Modifier.weight(.1f)
        )
    }
}

/**
 * A null or empty list yields an empty column. An expanded category with no items then shows only
 * its divider.
 */
@Composable
fun HelpCenterSubListItems(list: List<HelpCategoryItem>?) {
    Column(
        horizontalAlignment = Alignment.Start,
        verticalArrangement = Arrangement.Top
    ) {
        list?.forEach {
            HelpCenterSubListArticle(it)
        }
    }
}

/**
 * Shows the messages entry inside a rounded sheet. A positive count switches the label, for
 * example 3 gives "3 mensagens não lidas", and switches border, background and icon to the
 * secondary brand colour. The colours animate whenever the count crosses between zero and
 * non-zero.
 */
@Composable
fun MessagesBar(unreadMessages: Int? = 0) {
    // Null and zero both count as no unread messages and show the plain label.
    val hasUnreadCount = unreadMessages != null && unreadMessages > 0
    // The background is the secondary brand colour at 10% alpha when there are unread messages,
    // and plain white otherwise.
    val backgroundColor by animateColorAsState(
        targetValue = if (hasUnreadCount) colorResource(id = R.color.secondary_brand_color).copy(alpha = 0.1f) else Color.White
    )

    val borderColor by animateColorAsState(
        targetValue = if (hasUnreadCount) colorResource(id = R.color.secondary_brand_color) else Color.Black.copy(
            alpha = 0.05f
        )
    )

    val messagesIconColor by animateColorAsState(
        targetValue = if (hasUnreadCount) colorResource(id = R.color.secondary_brand_color) else ColorPalette.primaryColor
    )

    // Wrapping in RoundedHeaderList gives the bar the rounded white sheet over the brand colour.
    RoundedHeaderList {
        Box(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = 20.dp, end = 20.dp)
                .padding(10.dp)
                .border(2.dp, borderColor, RoundedCornerShape(10.dp))
                .background(backgroundColor),
            contentAlignment = Alignment.TopStart
        ) {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .clickable { }
                    .padding(15.dp),
                horizontalArrangement = Arrangement.SpaceBetween,
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = if (hasUnreadCount) "$unreadMessages mensagens não lidas" else "Mensagens",
                    modifier = Modifier.weight(1f),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                )

                // The comment icon is tinted with the animated colour, so it fades together with
                // the border.
                Image(
                    painterResource(id = R.drawable.comment),
                    modifier = Modifier
                        .weight(0.1f)
                        .size(18.dp),
                    contentDescription = "",
                    colorFilter = ColorFilter.tint(
                        messagesIconColor
                    ),
                )
            }
        }
    }
}

/**
 * Wraps content in a white sheet with rounded top corners over a brand-coloured background. The
 * content sits between a 20dp top spacer and a 20dp bottom spacer, and a non-null title is placed
 * above it.
 */
@Composable
fun RoundedHeaderList(
    title: String? = null,
    content: @Composable () -> Unit
) {
    // The brand colour behind the clipped column shows through the rounded top corners, joining
    // the sheet to the header above.
    Box(
        modifier = Modifier
            .background(ColorPalette.primaryColor),
        contentAlignment = Alignment.TopStart
    ) {
        // clip comes before background, so the white fill takes the rounded corners. With the
        // order reversed, the corners would be filled square.
        Column(
            modifier = Modifier
                .clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp))
                .background(Color.White),
            horizontalAlignment = Alignment.Start,
            verticalArrangement = Arrangement.Top
        ) {
            Spacer(modifier = Modifier.height(20.dp))

            title?.let {
                Text(
                    it,
                    modifier = Modifier
                        .fillMaxWidth()
                        .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 10.dp),
                    color = Color.Black,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Left
                )
            }
            // content is placed after the optional title and before the bottom spacer, in that
            // fixed order.
            content()

            Spacer(
                modifier = Modifier
                    .background(Color.White)
                    .height(20.dp)
                    .fillMaxWidth(),
            )
        }
    }
}

/**
 * Draws a search field whose text always comes from searchText. Typed text and the clear action
 * are only passed to onValueChange, so the caller must feed the new text back. variant selects
 * colours and the extras: SECONDARY_FILLED adds the clear icon and can show the spinner when
 * loading. PRIMARY draws a brand border when focused, and other variants keep every border
 * transparent.
 */
@Composable
fun SearchArticleInput(
    modifier: Modifier = Modifier,
    searchText: String,
    onValueChange: ((String) -> Unit)? = null,
    onFocusChange: ((Boolean) -> Unit)? = null,
    placeholder: String = "Pesquisar",
    loading: Boolean = false,
    variant: String = "PRIMARY",
) {
    // Pressing Done clears focus first and then asks this service to hide the keyboard.
    val textInputService = LocalTextInputService.current
    val focusManager = LocalFocusManager.current
    // Unknown variant names fall back to a black background.
    val backgroundColor = when (variant) {
        "SECONDARY_FILLED" -> Color.White
        "SECONDARY" -> Color.White.copy(alpha = 0.1f)
        "PRIMARY" -> Color.Black.copy(alpha = 0.05f)
        else -> Color.Black
    }
    // Only the translucent SECONDARY variant sits on the brand colour, so only it uses white text
    // and icons.
    val textColor = if (variant == "SECONDARY") Color.White else Color.Black
    val iconColor = if (variant == "SECONDARY") Color.White else ColorPalette.primaryColor
    // The caller's modifier comes first in the chain. The 20dp horizontal padding then sits
    // outside the rounded background, so the tinted area is inset 20dp from the given bounds.
    Box(
        modifier = modifier
            .padding(horizontal = 20.dp)
            .background(backgroundColor, RoundedCornerShape(10.dp)),
        contentAlignment = Alignment.TopStart
    ) {

        // The leading slot shows a 20dp spinner only when loading is true and the variant is
        // SECONDARY_FILLED. In every other case it shows the magnifier icon tinted with iconColor.
        OutlinedTextField(
            value = searchText,
            onValueChange = { onValueChange?.invoke(it) },
            modifier = Modifier
                .fillMaxWidth()
                .onFocusChanged {
                    // This callback fires on both gaining and losing focus. That includes the loss
                    // caused by Back or Done clearing focus, so the caller always learns when the
                    // field is left.
                    onFocusChange?.invoke(it.isFocused)
                }
                .onPreInterceptKeyBeforeSoftKeyboard {
                    // Code to trigger on key before softkeyboard
                    if (it.key == Key.Back) {
                        // Clearing focus here makes onFocusChanged report false, so the caller
                        // sees the field lose focus on Back.
                        focusManager.clearFocus()
                    }
                    // Only Back is consumed (it clears the focus); every other key continues on to
                    // the soft keyboard and the field.
                    it.key == Key.Back
                },
            singleLine = true,
            maxLines = 1,
            textStyle = TextStyle(
                color = textColor,
                fontSize = 16.sp,
                textDecoration = TextDecoration.None
            ),
            placeholder = {
                Text(
                    text = placeholder,
                    color = textColor.copy(alpha = 0.5f),
                    fontSize = 16.sp,
                    fontWeight = FontWeight.SemiBold,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1
                )
            },
            leadingIcon = {
                if (loading && variant == "SECONDARY_FILLED")
                    CircularProgressIndicator(
                        modifier = Modifier
                            .align(Alignment.Center)
                            .width(20.dp)
                            .height(20.dp),
                        color = iconColor,
                        strokeWidth = 2.dp,
                        backgroundColor = Color.Transparent
                    )
                else
                    Image(
                        painter = painterResource(id = R.drawable.ic_magnifier_search),
                        contentDescription = "scan",
                        modifier = Modifier
                            .width(20.dp)
                            .height(20.dp),
                        colorFilter = ColorFilter.tint(iconColor, blendMode = BlendMode.SrcIn)
                    )
            },
            trailingIcon = {
                if (variant == "SECONDARY_FILLED") {
                    // clip comes before clickable, so the clear icon's touch ripple stays inside
                    // its 20dp circle.
                    Image(
                        painter = painterResource(id = R.drawable.ic_cancel_gray),
                        contentDescription = "trailing icon",
                        modifier = Modifier
                            .width(20.dp)
                            .height(20.dp)
                            .clip(CircleShape)
                            .clickable {
                                // Clearing goes through the same callback as typing, so the
                                // caller's state stays the single source of the text.
                                onValueChange?.invoke("")
                            }
                    )
                }
            },
            keyboardOptions = KeyboardOptions(
                capitalization = KeyboardCapitalization.Sentences,
                autoCorrectEnabled = false,
                keyboardType = KeyboardType.Password,
                imeAction = ImeAction.Done
            ),
            keyboardActions = KeyboardActions(
                onDone = {
                    focusManager.clearFocus()
                    textInputService?.hideSoftwareKeyboard()
                }
            ),
            colors = TextFieldDefaults.outlinedTextFieldColors(
                backgroundColor = Color.Transparent,
                cursorColor = if (variant == "PRIMARY") Color.White else Color.Transparent,
                focusedBorderColor = if (variant == "PRIMARY") ColorPalette.primaryColor else Color.Transparent,
                unfocusedBorderColor = Color.Transparent,
                disabledBorderColor = Color.Transparent
            )
        )

    }

}

/**
 * Places a search field in a rounded sheet titled "Perguntas frequentes". The field uses the
 * default PRIMARY variant and the "Pesquisar" placeholder, and the white background fills the
 * field's 20dp side margins.
 */
@Composable
fun SearchHeader(
    searchText: String,
    onSearchChange: ((String) -> Unit)? = null,
    onSearchFocus: ((Boolean) -> Unit)? = null,
) {
    RoundedHeaderList(
        title = "Perguntas frequentes",
        content = {
            SearchArticleInput(
                modifier = Modifier
                    .background(Color.White),
                searchText = searchText,
                onValueChange = onSearchChange,
                onFocusChange = onSearchFocus
            )

        }
    )
}

/**
 * Filters the top-level items by a case-insensitive substring of their title; sub-items in items
 * are not searched. For example, "estac" matches "Encontrar estacionamentos proximos". The matches
 * are passed to content.
 */
@Composable
fun SearchHelpCategories(
    query: String,
    list: List<HelpCategoryItem>,
    content: @Composable (List<HelpCategoryItem>) -> Unit
) {
    // The result is held across recompositions. After query changes, content keeps receiving the
    // previous matches until the effect has run again.
    var filtered by remember { mutableStateOf<List<HelpCategoryItem>>(emptyList()) }

    // The filter runs when query or list changes. Until the effect first runs, content receives
    // an empty list, so the first frame always shows no matches.
    LaunchedEffect(query, list) {
        // An empty query matches every item with a non-null title, since contains("") is true;
        // items with a null title never match.
        filtered = list.filter { it.title?.contains(query, ignoreCase = true) == true }
    }

    // filtered is observable state, so the effect's assignment triggers recomposition and content
    // is called again with the new list.
    content(filtered)
}
