/*
 * Builds the Compose home dashboard. DashboardScreen lays out a LazyColumn whose first item is a
 * vehicle header that collapses once it stops being the first visible item, followed by an
 * optional hero and one DashboardSection per section of HomeDashboard. Each section turns its
 * cardsLayout and height strings into a DashboardLayout and shows its cards as a two-column
 * staggered mosaic or a horizontal carousel of DashboardItem cards, then an optional highlight.
 * Clickable elements report an (action, id) string pair through nullable callbacks passed down
 * from DashboardScreen, so the caller decides what a tap does. Colors and icons are picked per
 * dark mode through ThemeColors, and remote images load through Coil using the density suffix from
 * AppUtils, with local drawables only in previews.
 */
@file:JvmName("DashboardUI")

package dashboard2

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollFactory
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.sizeIn
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.lazy.staggeredgrid.LazyVerticalStaggeredGrid
import androidx.compose.foundation.lazy.staggeredgrid.StaggeredGridCells
import androidx.compose.foundation.lazy.staggeredgrid.rememberLazyStaggeredGridState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.platform.LocalInspectionMode
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.tooling.preview.PreviewParameter
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.unit.times
import app.cache.DashboardPreviewProvider
import app.cache.formatNotificationCount
import app.compose.ui.HeaderVehicleNew
import app.compose.ui.RoundButton
import app.compose.ui.ToolBar
import app.compose.ui.VehicleRaw
import app.theme.AppTheme
import app.theme.ColorPalette
import app.ui.modifier.ThemeColors
import app.ui.modifier.selectableClick
import app.util2.AppUtils
import coil.compose.AsyncImage
import br.com.dormerix.zonaazul.model.ThemeColor
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.dashboard.Badge
import br.com.dormerix.zonaazul.model.dashboard.Card
import br.com.dormerix.zonaazul.model.dashboard.Hero
import br.com.dormerix.zonaazul.model.dashboard.Highlight
import br.com.dormerix.zonaazul.model.dashboard.HomeDashboard
import br.com.dormerix.zonaazul.model.dashboard.Notification
import br.com.dormerix.zonaazul.model.dashboard.Section
import br.com.dormerix.zonaazul.model.dashboard.Timer
import br.com.jalravo.ftz.R
import kotlinx.coroutines.delay

/**
 * Shows a countdown read from timer.value as hours:minutes:seconds and ticks once per second in a
 * coroutine tied to the timer. It calls onExtraOncePerSecond after the first tick. The text has
 * two lines, hours on the first and minutes:seconds on the second.
 */
@Composable
fun CountdownTimer(
    timer: Timer?,
    modifier: Modifier = Modifier,
    onExtraOncePerSecond: () -> Unit = {},
) {
    // Held in state so each tick written by the effect recomposes the Text; the starting text
    // keeps the two-line shape used while counting.
    var text by remember { mutableStateOf("00:\n00:00") }
    // Guards onExtraOncePerSecond so it fires on one tick per run of the effect; it is reset
    // whenever the effect restarts.
    var extraRunOncePerSecond by remember { mutableStateOf(false) }

    // Keyed on timer, so a new or changed Timer cancels the running countdown and starts a fresh
    // one, while recompositions with an equal timer leave it running.
    LaunchedEffect(timer) {
        // A non-numeric part makes toInt throw, and runCatching turns that, like a null timer or
        // value, into the fallback [0, 0, 0], which gives zero seconds.
        val parts =
            runCatching {
                timer?.value?.split(":")?.map { it.toInt() }
            }.getOrNull() ?: listOf(0, 0, 0)

        // Parts are read from the left as hours, minutes and seconds, and missing ones count as
        // zero. "01:02:03" gives 1*3600 + 2*60 + 3 = 3723, and "5:30" is read as 5 hours 30
        // minutes, 19800 seconds.
        val totalSeconds = (parts.getOrNull(0) ?: 0) * 3600 + (parts.getOrNull(1) ?: 0) * 60 + (parts.getOrNull(2) ?: 0)
        // Resets both values at the start of every run, so a restart neither shows the previous
        // timer's text nor skips the callback.
        text = "00:\n00:00"
        extraRunOncePerSecond = false
        // With a total of zero or less, repeat runs no iterations, the callback is never invoked
        // and the zero text stays.
        repeat(totalSeconds) {
            delay(1000L)
            // it counts completed ticks from 0. After the first delay 3723 - 0 - 1 = 3722 seconds
            // remain: 1 hour, (3722 % 3600) / 60 = 2 minutes and 122 % 60 = 2 seconds, shown as
            // "1h" over "02:02".
            val remainingSeconds = totalSeconds - it - 1
            val hours = remainingSeconds / 3600
            val minutes = (remainingSeconds % 3600) / 60
            val seconds = remainingSeconds % 60
            // Minutes and seconds are padded to two digits; hours are not padded and can grow past
            // two digits.
            text = "${(hours)}h\n${(minutes).toString().padStart(2, '0')}:${(seconds).toString().padStart(2, '0')}"

            // Run the extra block exactly once in the first second
            if (!extraRunOncePerSecond) {
                // The flag is set before the call, so later ticks of this run do not reach the
                // callback again.
                extraRunOncePerSecond = true
                onExtraOncePerSecond()
            }
        }
        // After the last tick the text returns to the zero display; this line is skipped if the
        // coroutine is cancelled by a timer change or by leaving composition.
        text = "00:\n00:00"
    }

    // offset moves the drawn text 13dp down without changing its measured size, so the parent's
    // alignment and padding are computed from the unshifted position.
    Text(
        text = text,
        modifier =
            modifier
                .wrapContentWidth()
                .then(Modifier.offset(x = 0.dp, y = 13.dp)),
        color = Color.White,
        fontSize = 32.sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Start,
    )
}

/**
 * Horizontally scrolling row of DashboardItem cards spaced 12dp apart; smallSize is forwarded to
 * every card and each click is passed on as (action, id).
 */
@Composable
fun DashboardCarousel(
    cards: List<Card>,
    smallSize: Boolean = false,
    onItemClick: ((String?, String?) -> Unit)? = null,
) {
    // Remembered so the horizontal scroll position survives recomposition of the same carousel.
    val listState = rememberLazyListState()
    LazyRow(
        modifier =
            Modifier
                .padding(vertical = 16.dp),
        state = listState,
        horizontalArrangement = Arrangement.spacedBy(12.dp, Alignment.Start),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // Items have no key, so each card is identified by its position in the list.
        items(cards) { card ->
            DashboardItem(card, smallSize) { action, id ->
                onItemClick?.invoke(action, id)
            }
        }
    }
}

/**
 * Renders one dashboard card 115dp tall when smallSize, 150dp otherwise, and at least 160dp wide.
 * It holds an optional tinted icon at top start, a badge at top end and, at bottom start, either a
 * countdown or the title and description. With the default null card it draws an empty box in the
 * theme background, which is what the previews show.
 */
@Preview(name = "Light Mode", showBackground = true, uiMode = UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun DashboardItem(
    card: Card? = null,
    smallSize: Boolean = false,
    onItemClick: ((String?, String?) -> Unit)? = null,
) {
    // Read once and used for every color and icon choice below, so the card follows the system
    // theme.
    val darkMode = isSystemInDarkTheme()
    // Suffix used as the lookup key into the chosen icon variant when the Coil model is built.
    val density = AppUtils.getDensitySuffix()
    // A card with a timer shows only the countdown; its title and description are not drawn.
    val hasTimer = card?.timer != null

    val cornerRadius = 20.dp
    val padding = 16.dp

    // Picks the dark or light icon variant; the density lookup happens later, at the AsyncImage
    // model.
    val iconUrl = card?.icon?.let { if (darkMode) it.dark else it.light }
    val iconColor = card?.icon?.let { ThemeColors.themeIconToColor(it, darkMode) }

    // Each color falls back to a theme color when the card leaves it null, so card data can omit
    // any of them.
    val titleColor = card?.titleColor?.let { ThemeColors.themeColorToColor(it, darkMode) } ?: AppTheme.colors.textPrimary
    val titleFontWeight = FontWeights.parseFontWeight(card?.titleFontWeight)

    val descriptionColor = card?.descriptionColor?.let { ThemeColors.themeColorToColor(it, darkMode) } ?: AppTheme.colors.textPrimary
    val descriptionFontWeight = FontWeights.parseFontWeight(card?.descriptionFontWeight)

    val backgroundColor = card?.backgroundColor?.let { ThemeColors.themeColorToColor(it, darkMode) } ?: AppTheme.colors.background

    // clip comes before selectableClick and background, so both the click indication and the fill
    // are cut to the 20dp rounded shape.
    Box(
        modifier =
            Modifier
                .widthIn(min = 160.dp)
                .height(if (smallSize) 115.dp else 150.dp)
                .clip(RoundedCornerShape(cornerRadius))
                .selectableClick {
                    // Reports the card's action and id, either of which may be null; with a null
                    // onItemClick the tap does nothing.
                    onItemClick?.invoke(card?.action, card?.id)
                }.background(color = backgroundColor),
    ) {
        iconUrl?.let {
            // Height is bounded between 24dp and 48dp while ContentScale.Fit keeps the aspect
            // ratio; the padding is applied inside that size bound.
            AsyncImage(
                contentScale = ContentScale.Fit,
                model = it[density],
                contentDescription = "icon",
                modifier =
                    Modifier
                        .sizeIn(minHeight = 24.dp, maxHeight = 48.dp)
                        .padding(start = padding, top = 15.dp),
                alignment = Alignment.Center,
                colorFilter = iconColor?.let { color -> ColorFilter.tint(color) },
                placeholder =
                    if (LocalInspectionMode.current) {
                        // Previews cannot load network images, so inspection mode shows a bundled
                        // drawable; at runtime nothing is shown while loading.
                        painterResource(id = R.drawable.ic_park)
                    } else {
                        null
                    },
            )
        }

        // Pinned to the top end of the card with the same 16dp side inset as the icon.
        card?.badge?.let {
            DashboardTag(
                modifier =
                    Modifier
                        .align(Alignment.TopEnd)
                        .padding(top = 15.dp, end = padding),
                badge = it,
            )
        }

        // hasTimer comes from card?.timer, so the timer passed below is non-null in this branch.
        if (hasTimer) {
            // onExtraOncePerSecond gets a no-op, so the card does not react to the first tick.
            CountdownTimer(
                timer = card?.timer,
                modifier =
                    Modifier
                        .align(Alignment.BottomStart)
                        .padding(start = padding, bottom = 22.dp),
                onExtraOncePerSecond = { },
            )
        } else {
            // Card content
            Column(
                modifier =
                    Modifier
                        .align(Alignment.BottomStart)
                        .padding(padding),
            ) {
                // The title has no line limit, unlike the description, which is cut at two lines.
                card?.title?.let { title ->
                    Text(
                        text = title,
                        modifier =
                            Modifier
                                .wrapContentWidth()
                                .padding(bottom = 3.dp),
                        color = titleColor,
                        fontSize = 14.sp,
                        fontWeight = titleFontWeight,
                        textAlign = TextAlign.Start,
                        lineHeight = 20.sp,
                    )
                }

                card?.description?.let { description ->
                    Text(
                        text = description,
                        modifier = Modifier.wrapContentWidth(),
                        color = descriptionColor,
                        fontSize = 14.sp,
                        fontWeight = descriptionFontWeight,
                        textAlign = TextAlign.Start,
                        maxLines = 2,
                    )
                }
            }
        }
    }
}

/**
 * Scrollable home screen: a LazyColumn with the vehicle header as its first item, then the hero
 * and one item per section in the order HomeDashboard gives them. Only the top of contentPadding
 * is used, as a spacer inside the header item, so that space scrolls away with the header.
 */
@Preview(name = "Light Mode", showBackground = true, uiMode = UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun DashboardScreen(
    @PreviewParameter(DashboardPreviewProvider::class) homeDashboard: HomeDashboard?,
    contentPadding: PaddingValues = PaddingValues(),
    selectedVehicle: Vehicle? = null,
    onSelectCar: (() -> Unit)? = null,
    onVehicleAction: (() -> Unit)? = null,
    onSectionItemClick: ((String?, String?) -> Unit)? = null,
) {
    // State of the LazyColumn below, read by the alpha derivation to know which item is first
    // visible.
    val lazyGridState = rememberLazyListState()
    val headerScale = remember { mutableFloatStateOf(1f) }

    // Full height of the vehicle header, scaled by alpha further down.
    val screenVehicleHeaderHeight = 105.dp
    val fixedHeaderHeight = 80.dp
    val fixedHeaderHeightPx = with(LocalDensity.current) { fixedHeaderHeight.toPx() }
    val screenVehicleHeaderHeightPx = with(LocalDensity.current) { screenVehicleHeaderHeight.toPx() }

    // Track list scroll
    val alpha by remember {
        // derivedStateOf makes readers recompose only when the result flips between 1f and 0f, not
        // on every scrolled pixel.
        derivedStateOf {
            // Index 0 is the header item, so the value is 1f while the header is the first visible
            // item and 0f once it scrolls off; putting another item before the header would change
            // when this switches.
            if (lazyGridState.firstVisibleItemIndex == 0) 1f else 0f
        }
    }

    LazyColumn(
        state = lazyGridState,
        modifier = Modifier.fillMaxSize(),
    ) {
        // This item has to stay first in the list for the alpha check above to track the header.
        item {
            // The top content padding scrolls with the list instead of being applied to the
            // LazyColumn itself.
            Spacer(modifier = Modifier.height(contentPadding.calculateTopPadding()))

            // Vehicle Header
            Box(
                modifier =
                    Modifier
                        .background(
                            color = AppTheme.colors.background.copy(alpha = 0.9f),
                            shape = RoundedCornerShape(bottomStart = 20.dp, bottomEnd = 20.dp),
                        ).padding(horizontal = 20.dp)
                        .padding(bottom = 20.dp),
            ) {
                // Height is alpha times 105dp: 105dp while the header item leads the list, 0dp
                // afterwards. The surrounding Box keeps its 20dp bottom padding either way.
                HeaderVehicleNew(
                    modifier =
                        Modifier
                            .height(alpha * screenVehicleHeaderHeight)
                            .background(AppTheme.colors.surface, RoundedCornerShape(20.dp))
                            .clip(RoundedCornerShape(20.dp))
                            .selectableClick { onSelectCar?.invoke() },
                    vehicle = selectedVehicle,
                    showChevron = false,
                )
            }
        }

        // The hero item is emitted only when the dashboard has one; its clicks reuse
        // onSectionItemClick.
        homeDashboard?.hero?.let { hero ->
            item {
                DashboardHeroItem(
                    hero,
                    modifier = Modifier.padding(16.dp),
                    onActionClick = { action, id -> onSectionItemClick?.invoke(action, id) },
                )
            }
        }

        // Utilize home sections
        homeDashboard?.sections?.forEachIndexed { index, sectionContent ->
            item { DashboardSection(index, sectionContent, onItemClick = onSectionItemClick) }
        }
    }
}

/**
 * Hero block: an optional badge, optional text, and a row with a stroke-style button at the start
 * and a logo at the end. The button reports the button's action together with the hero's id.
 */
@Composable
fun DashboardHeroItem(
    @PreviewParameter(DashboardPreviewProvider::class) hero: Hero?,
    modifier: Modifier = Modifier,
    onActionClick: ((String?, String?) -> Unit)? = null,
) {
    val darkMode = isSystemInDarkTheme()
    val density = AppUtils.getDensitySuffix()
    // Only the dark or light logo variant is picked here; the density lookup happens at the
    // AsyncImage model.
    val imageUrl = hero?.logo?.let { if (darkMode) it.dark else it.light }
    val iconColor = hero?.logo?.let { ThemeColors.themeIconToColor(it, darkMode) }

    Column(
        modifier = modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        // DashboardTag draws nothing for a null badge, so this let only saves the call.
        hero?.badge?.let { badge ->
            DashboardTag(modifier = Modifier, badge = badge)
        }
        hero?.text?.let { text ->
            Text(
                modifier =
                    Modifier
                        .padding(vertical = 20.dp),
                text = text,
                color = AppTheme.colors.textPrimary,
                fontSize = 18.sp,
                lineHeight = 23.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
            )
        }
        Row(
            modifier = Modifier,
            verticalAlignment = Alignment.CenterVertically,
        ) {
            // Hero Button
            hero?.button?.let { button ->
                val buttonBorderColor = button.borderColor?.let { ThemeColors.themeColorToColor(it, darkMode) } ?: Color.Transparent

                RoundButton(
                    modifier = Modifier.wrapContentWidth(),
                    text = button.text,
                    type = "STROKE",
                    size = "MEDIUM",
                    elevation = 0.dp,
                    strokeColorOverride = buttonBorderColor,
                    onClick = {
                        onActionClick?.invoke(hero?.button?.action, hero?.id)
                    },
                )
            }
            // The weighted spacer takes all leftover width in the row, pushing the logo to the end
            // edge and keeping the button at the start.
            Spacer(modifier = Modifier.weight(1f))
            // Logo
            if (imageUrl != null) {
                // Bounded between 26dp and 55dp tall, with Fit scaling keeping the logo's aspect
                // ratio.
                AsyncImage(
                    modifier =
                        Modifier
                            .sizeIn(minHeight = 26.dp, maxHeight = 55.dp),
                    contentScale = ContentScale.Fit,
                    model = imageUrl[density],
                    contentDescription = "logo image",
                    alignment = Alignment.Center,
                    colorFilter = iconColor?.let { ColorFilter.tint(it) },
                    placeholder =
                        if (LocalInspectionMode.current) {
                            // Bundled drawable shown only in previews, where network images cannot
                            // load.
                            painterResource(id = R.drawable.mock_help_center)
                        } else {
                            null
                        },
                )
            }
        }
    }
}

/**
 * Highlight card with a background image, badge and bottom text, in two sizes. A 180dp small card
 * is tapped as a whole and shows a chevron beside its text. A 300dp large card ignores taps on its
 * surface and is acted on through a button or a chevron.
 */
@Preview(name = "Light Mode", showBackground = true, uiMode = UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun DashboardHighlightItem(
    modifier: Modifier = Modifier,
    highlight: Highlight? = null,
    onClick: ((String?, String?) -> Unit)? = null,
) {
    // Only the exact string "LARGE" selects the large card; any other size, including null or a
    // differently cased value, gives the small card.
    val isLargeCard = highlight?.size == "LARGE"
    // Large cards turn off the surface click, so taps are handled only by their button or chevron.
    val enabled = !isLargeCard
    // Chooses between a button and a tappable chevron in the large card's bottom row; it has no
    // effect on small cards.
    val isButton = highlight?.button != null

    val darkMode = isSystemInDarkTheme()
    val density = AppUtils.getDensitySuffix()
    // Background and secondary image each take the dark or light variant; the secondary image's
    // variant also gives the tint color.
    val backgroundImageUrl = highlight?.backgroundImage?.let { if (darkMode) it.dark else it.light }
    val imageUrl = highlight?.secondaryImage?.let { if (darkMode) it.dark else it.light }
    val iconColor = highlight?.secondaryImage?.let { ThemeColors.themeIconToColor(it, darkMode) }

    Box(
        contentAlignment = Alignment.TopStart,
        modifier =
            modifier
                .fillMaxWidth()
                .height(if (isLargeCard) 300.dp else 180.dp)
                .clip(RoundedCornerShape(20.dp))
                .selectableClick(
                    enabled = enabled,
                ) {
                    // Small-card taps report the highlight's action and id; either may be null.
                    onClick?.invoke(highlight?.action, highlight?.id)
                }.background(AppTheme.colors.surface),
    ) {
        // Fills the card with ContentScale.Crop, so an image with a different aspect ratio is cut
        // rather than letterboxed.
        backgroundImageUrl?.let {
            AsyncImage(
                contentScale = ContentScale.Crop,
                model = it[density],
                contentDescription = "background image",
                alignment = Alignment.Center,
                modifier =
                    Modifier
                        .fillMaxSize()
                        .drawWithCache {
                            // Built inside drawWithCache, so the brush is recreated only when the
                            // draw size changes. startY and endY are pixels, giving a ramp from
                            // fully transparent at 40px to 64% black at the bottom edge.
                            val scrimBrush =
                                Brush.verticalGradient(
                                    listOf(Color.Black.copy(0.0f), Color.Black.copy(0.64f)),
                                    startY = 40f,
                                    endY = size.height,
                                )
                            onDrawBehind {
                                drawRect(scrimBrush)
                            }
                        },
                placeholder =
                    if (LocalInspectionMode.current) {
                        painterResource(id = R.drawable.mock_help_center)
                    } else {
                        null
                    },
            )
        }

        // Tag
        DashboardTag(
            modifier = Modifier.padding(16.dp),
            badge = highlight?.badge,
        )

        // Anchored at the bottom of the box, so the text and the large card's row grow upward from
        // the bottom padding.
        Column(
            modifier =
                Modifier
                    .align(Alignment.BottomCenter)
                    .padding(16.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            highlight?.text?.let { text ->
                Row(
                    modifier =
                        Modifier
                            .fillMaxWidth()
                            .padding(vertical = 20.dp),
                    verticalAlignment = Alignment.Bottom,
                    horizontalArrangement = Arrangement.Start,
                ) {
                    // weight(1f) gives the text the row width minus the 24dp chevron, so long text
                    // wraps instead of pushing the chevron out.
                    Text(
                        text = text,
                        modifier =
                            Modifier
                                .weight(1f)
                                .padding(end = 10.dp),
                        color = Color.White,
                        fontSize = 18.sp,
                        lineHeight = 23.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                    )
                    // Only small cards show this chevron; it has no click handler because the
                    // whole card is already clickable.
                    if (!isLargeCard) {
                        Image(
                            painter = painterResource(R.drawable.chevron_right),
                            contentDescription = "arrow icon",
                            modifier = Modifier.size(24.dp),
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(Color.White),
                        )
                    }
                }
            }

            // The second row exists only on large cards, which carry the secondary text, the
            // secondary image and the action control.
            if (isLargeCard) {
                Row(
                    modifier = Modifier,
                    horizontalArrangement = Arrangement.Start,
                    verticalAlignment = if (isButton) Alignment.CenterVertically else Alignment.Bottom,
                ) {
                    // Box stacks its children, so the secondary text and the secondary image both
                    // start at the top-start corner of this weighted area.
                    Box(
                        modifier = Modifier.weight(1f),
                        contentAlignment = Alignment.TopStart,
                    ) {
                        highlight?.secondaryText?.let { text ->
                            Text(
                                modifier = Modifier.fillMaxWidth(),
                                text = text,
                                color = Color.White,
                                fontSize = 18.sp,
                                lineHeight = 23.sp,
                                fontWeight = FontWeight.Normal,
                                textAlign = TextAlign.Start,
                            )
                        }
                        if (imageUrl != null) {
                            AsyncImage(
                                modifier =
                                    Modifier
                                        .fillMaxWidth()
                                        .padding(end = 30.dp)
                                        .sizeIn(minHeight = 24.dp, maxHeight = 40.dp),
                                contentScale = ContentScale.Fit,
                                model = imageUrl[density],
                                contentDescription = "icon",
                                alignment = Alignment.Center,
                                colorFilter = iconColor?.let { ColorFilter.tint(it) },
                            )
                        }
                    }
                    if (isButton) {
                        // Reports the same action and id that a small-card tap would.
                        RoundButton(
                            modifier = Modifier.wrapContentWidth(),
                            text = highlight?.button?.text,
                            type = "BRAND_STROKE",
                            size = "MEDIUM",
                            elevation = 0.dp,
                            containerColorOverride = ColorPalette.paletteLowM0,
                            onClick = {
                                onClick?.invoke(highlight?.action, highlight?.id)
                            },
                        )
                    } else {
                        // On large cards this chevron is the tap target when there is no button,
                        // since the surface click is disabled.
                        Image(
                            painter = painterResource(R.drawable.chevron_right),
                            contentDescription = "arrow icon",
                            modifier = Modifier.size(24.dp).selectableClick { onClick?.invoke(highlight?.action, highlight?.id) },
                            contentScale = ContentScale.Fit,
                            colorFilter = ColorFilter.tint(Color.White),
                        )
                    }
                }
            }
        }
    }
}

/**
 * Small rounded chip with the badge text and, when the badge has a notification, a round counter
 * overhanging its top-end corner. Nothing is drawn for a null badge.
 */
@Composable
fun DashboardTag(
    modifier: Modifier = Modifier,
    badge: Badge? = null,
) {
    val darkMode = isSystemInDarkTheme()

    if (badge != null) {
        // Every color falls back to a theme color; the notification colors are resolved even when
        // the badge has no notification.
        val textColor = badge.textColor?.let { ThemeColors.themeColorToColor(it, darkMode) } ?: AppTheme.colors.textPrimary
        val backgroundColor = badge.backgroundColor?.let { ThemeColors.themeColorToColor(it, darkMode) } ?: AppTheme.colors.background
        val notificationTextColor =
            badge.notification?.textColor?.let { ThemeColors.themeColorToColor(it, darkMode) } ?: AppTheme.colors.textPrimary
        val notificationBackgroundColor =
            badge.notification?.backgroundColor?.let { ThemeColors.themeColorToColor(it, darkMode) } ?: AppTheme.colors.background

        // The outer Box wraps the chip, so the counter's TopEnd alignment refers to the chip's
        // corner.
        Box(modifier = modifier) {
            Box(
                modifier =
                    Modifier
                        .background(backgroundColor, RoundedCornerShape(5.dp))
                        .clip(RoundedCornerShape(5.dp))
                        .height(25.dp),
                contentAlignment = Alignment.Center,
            ) {
                // A null text gives an empty chip that still keeps its 25dp height and 8dp side
                // padding.
                Text(
                    text = badge.text ?: "",
                    modifier = Modifier.padding(start = 8.dp, end = 8.dp),
                    color = textColor,
                    fontSize = 10.sp,
                    fontWeight = FontWeight.Bold,
                    letterSpacing = 0.2.sp,
                    textAlign = TextAlign.Center,
                    lineHeight = 18.sp,
                )
            }

            // Notification counter bubble on the top end corner
            badge.notification?.let { notification ->
                Box(
                    modifier =
                        Modifier
                            .offset(8.dp, (-8).dp)
                            .size(18.dp)
                            .background(notificationBackgroundColor, CircleShape)
                            .align(Alignment.TopEnd),
                    contentAlignment = Alignment.Center,
                ) {
                    // The count is drawn only when the text parses as an Int, formatted by
                    // formatNotificationCount. Non-numeric text leaves the bubble empty, and a
                    // null text leaves it with no Text at all.
                    notification.text?.let { text ->
                        Text(
                            text = text.toIntOrNull()?.let { formatNotificationCount(it) } ?: "",
                            color = notificationTextColor,
                            fontSize = 12.sp,
                            fontWeight = FontWeight.Bold,
                        )
                    }
                }
            }
        }
    }
}

/**
 * Preview sample with every badge field set, including a notification whose text "1" parses as a
 * number, so the counter bubble shows a value.
 */
@Preview(name = "Light Mode", showBackground = true, uiMode = UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun DashboardTagPreview() {
    val badge =
        Badge(
            "REGULARIZE",
            ThemeColor("#FEF08A", "#713F12"),
            ThemeColor("#713F12", "#FEF08A"),
            Notification("1", ThemeColor("#FFFFFF", "#FFFFFF"), ThemeColor("#EF4444", "#EF4444")),
        )
    DashboardTag(modifier = Modifier, badge = badge)
}

/**
 * Vehicle chooser sheet: a translucent black backdrop with rounded top corners, a toolbar with a
 * down arrow, and a list of vehicles. onDismiss receives an empty string when the toolbar icon is
 * tapped, and the vehicle id as text when a row or its edit icon is tapped.
 */
@Preview(name = "Light Mode", showBackground = true, uiMode = UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun SelectVehicleUI(
    vehicles: List<Vehicle>? = null,
    onDismiss: ((String) -> Unit)? = null,
) {
    // The 40% black fill shows as a thin band above the sheet, because the surface Box below
    // starts 5dp lower.
    Column(
        modifier =
            Modifier
                .fillMaxSize()
                .background(
                    color = Color.Black.copy(0.4f),
                    shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        Box(
            modifier =
                Modifier
                    .padding(top = 5.dp)
                    .background(
                        color = AppTheme.colors.surface,
                        shape = RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp),
                    ).clip(RoundedCornerShape(topStart = 20.dp, topEnd = 20.dp)),
            contentAlignment = Alignment.TopStart,
        ) {
            // The back action passes an empty string, which callers can tell apart from a vehicle
            // id.
            ToolBar(
                title = stringResource(R.string.vehicles_chooser_navigation_title),
                iconStart = Icons.Default.KeyboardArrowDown,
                onBackClick = { onDismiss?.invoke("") },
            )
        }

        // Vehicles List
        LazyColumn(
            modifier =
                Modifier
                    .background(color = AppTheme.colors.background)
                    .fillMaxSize(),
        ) {
            // A null list renders as an empty list. Row taps and edit taps report the same id, so
            // the caller cannot tell them apart through this callback.
            items(vehicles.orEmpty()) { vehicle ->
                VehicleItemUI(
                    vehicle = vehicle,
                    onItemClick = { onDismiss?.invoke(vehicle.id.toString()) },
                    onEditVehicle = { onDismiss?.invoke(vehicle.id.toString()) },
                )
            }
        }
    }
}

/**
 * One 88dp vehicle row: VehicleRaw takes the remaining width and an edit pencil sits at the end,
 * tinted with the primary text color.
 */
@Preview(name = "Light Mode", showBackground = true, uiMode = UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun VehicleItemUI(
    modifier: Modifier = Modifier,
    vehicle: Vehicle? = null,
    onItemClick: (() -> Unit)? = null,
    onEditVehicle: (() -> Unit)? = null,
) {
    // clickable comes before padding, so the tap area includes the 20dp horizontal inset.
    Row(
        modifier =
            modifier
                .fillMaxWidth()
                .height(88.dp)
                .clickable { onItemClick?.invoke() }
                .padding(horizontal = 20.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start,
    ) {
        // weight(1f) lets the vehicle info fill whatever width the pencil icon does not use.
        VehicleRaw(modifier = Modifier.weight(1f), vehicle = vehicle)
        // The icon has its own click handler, so a tap on it triggers onEditVehicle instead of the
        // row's onItemClick.
        Image(
            modifier =
                Modifier.selectableClick {
                    onEditVehicle?.invoke()
                },
            painter = painterResource(id = R.drawable.ic_pencil_edit),
            contentDescription = null,
            alignment = Alignment.BottomEnd,
            contentScale = ContentScale.FillWidth,
            colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary),
        )
    }
}

/**
 * One dashboard section: an optional title, the cards in the layout named by cardsLayout and
 * height, then an optional highlight card. The index decides whether the section rounds its top
 * corners.
 */
@Composable
fun DashboardSection(
    index: Int = 0,
    sectionContent: Section? = null,
    onItemClick: ((String?, String?) -> Unit)? = null,
) {
    // Scroll state for the mosaic grid; it is remembered even when the section uses another
    // layout.
    val lazyGridState = rememberLazyStaggeredGridState()
    // Only the first section rounds its top corners, so the sections after it join the one above
    // without a visible seam.
    val topCornerRadius = if (index == 0) 20.dp else 0.dp

    // Reading sectionBackgroundState.value during composition makes the section recompose when
    // that state changes.
    Column(
        modifier =
            Modifier
                .background(
                    color = AppTheme.colors.sectionBackgroundState.value,
                    shape = RoundedCornerShape(topStart = topCornerRadius, topEnd = topCornerRadius),
                ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {
        sectionContent?.title?.let {
            Text(
                modifier =
                    Modifier
                        .padding(16.dp, 16.dp, 16.dp, 20.dp),
                text = it,
                color = AppTheme.colors.textPrimary,
                fontSize = 18.sp,
                lineHeight = 23.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
            )
        }

        // The layout name is the cards layout followed by the height suffix, except for mosaic
        val cardsLayout: String = sectionContent?.cardsLayout ?: ""
        // cardsLayout "CAROUSEL" with height "LARGE" gets "_LARGE" and the name CAROUSEL_LARGE;
        // with a null height it gets "_SMALL". A cardsLayout equal to MOSAIC's value gets an empty
        // suffix, so the lookup uses cardsLayout unchanged.
        val prefix = if (cardsLayout == DashboardLayout.MOSAIC.value) "" else sectionContent?.height?.let { "_$it" } ?: "_SMALL"

        // The enum name is built from the raw cardsLayout plus the suffix, so a null cardsLayout
        // becomes the text "null" and any combination that is not an enum constant leaves the
        // layout null, so no cards are drawn while the highlight still shows; the lookup runs even
        // when the section has no cards.
        val sectionLayout: DashboardLayout? = runCatching { DashboardLayout.valueOf(sectionContent?.cardsLayout + prefix) }.getOrNull()

        // Without a cards list this block is skipped entirely, and only the title and highlight
        // are drawn.
        sectionContent?.cards?.let { sectionCards ->
            CompositionLocalProvider(LocalOverscrollFactory provides null) {
                // The null LocalOverscrollFactory provided above removes the overscroll effect
                // from the nested grid or carousel. A null or unmatched layout falls to the empty
                // else branch.
                when (sectionLayout) {
                    DashboardLayout.MOSAIC -> {
                        // The grid scrolls vertically inside an item of the outer LazyColumn, so
                        // it needs a bounded maximum height. heightIn(max = 800dp) provides it,
                        // and cards beyond that height are reached by scrolling the grid itself.
                        LazyVerticalStaggeredGrid(
                            modifier =
                                Modifier
                                    .then(
                                        Modifier
                                            .fillMaxWidth()
                                            .padding(horizontal = 16.dp)
                                            .heightIn(max = 800.dp),
                                    ),
                            state = lazyGridState,
                            columns = StaggeredGridCells.Fixed(2),
                            verticalItemSpacing = 15.dp,
                            horizontalArrangement = Arrangement.spacedBy(16.dp),
                        ) {
                            // Each card is its own grid item with the default smallSize false, so
                            // every mosaic card is 150dp tall and placed into two fixed columns.
                            sectionCards.forEach { card ->
                                item {
                                    DashboardItem(card = card) { action, id -> onItemClick?.invoke(action, id) }
                                }
                            }
                        }
                    }
                    // Both carousel sizes share one branch; only CAROUSEL_SMALL makes the cards
                    // 115dp tall, while CAROUSEL_LARGE keeps them at 150dp.
                    DashboardLayout.CAROUSEL_SMALL, DashboardLayout.CAROUSEL_LARGE -> {
                        DashboardCarousel(
                            cards = sectionCards,
                            smallSize = sectionLayout == DashboardLayout.CAROUSEL_SMALL,
                            onItemClick = { action, id -> onItemClick?.invoke(action, id) },
                        )
                    }
                    else -> {}
                }
            }
        }

        // The highlight is drawn after the cards whatever layout was resolved, with its clicks
        // reported through the same onItemClick.
        sectionContent?.highlight?.let {
            DashboardHighlightItem(
                modifier = Modifier.padding(16.dp),
                highlight = it,
                onClick = { action, id -> onItemClick?.invoke(action, id) },
            )
        }
    }
}
