/*
 * Builds Compose list rows for menus, dashboard cards, recharge values and inline video, each fed
 * by an optional model whose null fields simply leave their piece out. The submenu and dashboard
 * rows end in either a CounterBadge or a trailing arrow, never both, because drawing the badge
 * returns early from the Row scope. The video row keeps a remembered toggle, builds an ExoPlayer
 * only while the toggle is on, and releases that player when the toggle flips or the row leaves
 * composition. A preview renders sample rows in light and dark mode.
 */
@file:JvmName("ItemsUi")

package app.compose.ui

import android.annotation.SuppressLint
import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import android.util.Log
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.media3.common.MediaItem
import androidx.media3.exoplayer.ExoPlayer
import androidx.media3.ui.compose.PlayerSurface
import androidx.media3.ui.compose.modifiers.resizeWithContentScale
import androidx.media3.ui.compose.state.rememberPresentationState

import app.theme.AppTheme
import app.theme.ColorPalette
import app.ui.modifier.selectableClick
import app.util2.CurrencyFormatter
import coil.compose.rememberAsyncImagePainter
import br.com.dormerix.zonaazul.model.RechargeOption
import br.com.dormerix.zonaazul.model.SubMenu
import br.com.dormerix.zonaazul.model.SubmenuDashboard
import br.com.dormerix.zonaazul.model.form.DriverLicense
import br.com.jalravo.ftz.R

/**
 * Draws a fixed 70dp row with an optional icon, a title and subtitle column, and a trailing badge
 * or arrow. iconColor tints only the leading icon and lc tints only the arrow. With menu null,
 * every optional part is skipped and only the arrow is drawn.
 */
@Composable
fun ItemSubMenu(
    modifier: Modifier = Modifier,
    menu: SubMenu? = null,
    iconColor: Color = ColorPalette.accent,
    lc: Color = ColorPalette.muted
) {

    val alignment = Alignment.CenterVertically
    Row(
        modifier = modifier
            .fillMaxWidth()
            .height(70.dp)
            .padding(start = 20.dp, end = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = alignment
    )
    {

        // The icon and its 10dp spacer appear together, and only when icon is set, so without an
        // icon the text starts right at the 20dp padding.
        menu?.icon?.let {
            Image(
                painterResource(id = it),
                contentDescription = "icon",
                modifier = Modifier
                    .wrapContentHeight()
                    .width(30.dp)
                    .align(alignment),
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(
                    iconColor, BlendMode.SrcIn
                )
            )
            Spacer(
                modifier = Modifier
                    .width(10.dp),
            )
        }

        // weight(1f) gives the text column all the width left after the icon and the trailing
        // element, which pushes the badge or arrow to the end edge.
        Column (
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ){

            // A title image, when present, replaces the textual title
            menu?.titleImage?.let {
                // The title image is loaded asynchronously from whatever titleImage holds and
                // drawn 28dp high. The SrcIn tint paints it in the primary text color, so only the
                // image's shape is kept.
                val painter = rememberAsyncImagePainter(
                    model = it,
                    contentScale = ContentScale.Fit,
                )
                Box(
                    modifier = Modifier.height(28.dp),
                    contentAlignment = Alignment.TopStart,
                ) {
                    Image(
                        painter = painter,
                        contentDescription = null,
                        modifier = Modifier
                            .height(28.dp),
                        alignment = Alignment.CenterStart,
                        contentScale = ContentScale.Fit,
                        colorFilter = ColorFilter
                            .tint(
                                AppTheme.colors.textPrimary,
                                BlendMode.SrcIn,
                            )
                    )
                }
            } ?: run {
                (menu?.titleString ?: menu?.title?.let { stringResource(id = it) })?.let {
                    // A literal titleString wins over the title string resource. When both are
                    // null, no title text is drawn, but the subtitle below still is.
                    Text(
                        text = it,
                        color = AppTheme.colors.textPrimary,
                        fontSize = 16.sp,
                        lineHeight = 24.sp
                    )
                }
            }

            (menu?.subtitleString ?: menu?.subtitle?.let { stringResource(id = it) })?.let{
                // The subtitle follows the same order: subtitleString first, then the subtitle
                // resource, else nothing.
                Text(
                    text = it,
                    color = AppTheme.colors.textSecondary,
                    fontSize = 14.sp,
                    lineHeight = 20.sp
                )
            }
        }

        // A positive badge takes the place of the trailing arrow
        menu?.badge?.let {
            // Example: a badge of 3 draws CounterBadge(3) and returns before the arrow. A badge of
            // 0 or a negative value draws nothing here and falls through to the arrow.
            if (it > 0) {
                CounterBadge(count = it)
                return@Row
            }
        }

        Image(
            painterResource(id = R.drawable.arrow_item),
            contentDescription = "arrow",
            modifier = Modifier
                .size(24.dp),
            contentScale = ContentScale.None,
            colorFilter = ColorFilter.tint(
                lc, BlendMode.SrcIn
            )
        )
    }

    // Runs on every composition of this function and logs the title resource id, not the resolved
    // text, so it prints null when menu is null.
    Log.i("RECOMPOSE>>", "ItemSubMenu: ${menu?.title}")

}

/**
 * Draws a rounded, clickable card with a remote icon, a bold title, a subtitle and a trailing
 * badge or arrow. A tap anywhere on the card invokes function; when function is null the tap does
 * nothing.
 */
@Composable
fun ItemSubMenuDashboard(
    dashboard: SubmenuDashboard? = null,
    function: (() -> Unit)? = null,
) {

    // Only the exact value TEMPLATE tints the remote image with the secondary text color. Any
    // other value, or a null dashboard, leaves the image in its own colors.
    val filter = if (dashboard?.imageRenderingMode == "TEMPLATE") {
        ColorFilter.tint(
            AppTheme.colors.textSecondary,
            BlendMode.SrcIn
        )
    } else {
        null
    }

    val shape = RoundedCornerShape(20.dp)

    // clip comes before the click and background modifiers, so what they draw stays inside the
    // 20dp corners. Padding comes last, so the background also covers the padded area, and the
    // 80dp minimum height includes the 40dp of vertical padding.
    Row(
        modifier = Modifier
            .clip(shape)
            .selectableClick { function?.invoke() }
            .background(
                color = AppTheme.colors.cardBackground,
                shape = shape
            )
            .heightIn(min = 80.dp)
            .padding(vertical = 20.dp, horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    )
    {

        // While the image loads, the placeholder drawable is shown, and the filter chosen above
        // tints it as well.
        Image(
            painter = rememberAsyncImagePainter(
                model = dashboard?.imageUrl,
                placeholder = painterResource(id = R.drawable.placeholder_image_editorial)
            ),
            contentDescription = "",
            modifier = Modifier
                .padding(end = 15.dp)
                .size(30.dp),
            contentScale = ContentScale.Fit,
            colorFilter = filter
        )

        Column (
            modifier = Modifier.weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start
        )
        {

            dashboard?.title?.let {
                Text(
                    text = it,
                    color = AppTheme.colors.textPrimary,
                    fontSize = 16.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start,
                    lineHeight = 24.sp
                )
            }

            dashboard?.subtitle?.let {
                Text(
                    text = it,
                    color = AppTheme.colors.textSecondary,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                    lineHeight = 20.sp
                )
            }

        }

        // A badge takes the place of the trailing arrow
        dashboard?.badgeText?.toIntOrNull()?.let {
            // Badge text is parsed with toIntOrNull: "1" gives a badge of 1, while non-numeric or
            // null text gives null and the arrow is drawn instead. Style PENDING_ORDER selects the
            // warning look; any other style, including null, falls back to the counter look.
            CounterBadge(
                modifier = Modifier
                    .padding(start = 10.dp),
                count = it,
                style = dashboard.badgeStyle.let { type ->
                    when (type) {
                        "PENDING_ORDER" -> BannerStyle.Warning
                        else -> BannerStyle.Counter
                    }
                }
            )
            // Skips the trailing arrow whenever the badge text holds an integer, regardless of its value.
            return@Row
        }

        // Unlike the arrow in ItemSubMenu, this arrow has no color filter, so it keeps the
        // drawable's own colors.
        Image(
            painterResource(id = R.drawable.arrow_item),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 14.dp)
                .size(24.dp),
            contentScale = ContentScale.Fit
        )

    }
}

/**
 * The two preview annotations render the same sample column twice, once in light mode and once in
 * night mode, over the theme background.
 */
@Preview(
    name = "Light Mode",
    showBackground = true,
    uiMode = UI_MODE_NIGHT_NO
)
@Preview(
    name = "Dark Mode",
    showBackground = true,
    uiMode = UI_MODE_NIGHT_YES
)
@Composable
fun ItemsComposePreview() {

    Column(
        modifier = Modifier.background(AppTheme.colors.background),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start
    ) {
        // The samples cover an icon row, an iconless row with a literal subtitle and an accent
        // arrow, a licence header, a recharge option with detail text, and a dashboard card with a
        // warning badge.
        ItemSubMenu(
            menu = SubMenu(
                id = R.id.menu_secondary_report,
                icon = R.drawable.ic_menu_report,
                title = R.string.global_report_problem,
            )
        )

        Divider(color = ColorPalette.muted, thickness = 2.dp)

        ItemSubMenu(
            menu = SubMenu(
                id = R.id.menu_secondary_report,
                icon = null,
                title = R.string.global_report_problem,
                subtitleString = "Habilitada",
            ),
            lc = ColorPalette.accent
        )

        Divider(color = ColorPalette.muted, thickness = 2.dp)

        HeaderDriverLicence(
            license = DriverLicense(
                number = "12345678901234"
            )
        )

        SelectProductValue(
            RechargeOption(
                value = -10f,
                fee = 2f,
                detail = "* Apenas saldo em aberto",
            ),
            callback = {}
        )

        ItemSubMenuDashboard(
            SubmenuDashboard(
                title = "Controle de gastos",
                badgeText = "1",
                badgeStyle = "PENDING_ORDER"
            ),
            function = {}
        )
    }
}

/**
 * Draws a clickable row for one recharge option. On tap it hands the same item, possibly null,
 * back to callback.
 */
@Composable
fun SelectProductValue(
    item: RechargeOption? = null,
    callback: ((item: RechargeOption?) -> Unit)? = null,
) {
    Row(
        modifier = Modifier
            .selectableClick { callback?.invoke(item) }
            .padding(vertical = 25.dp, horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    )
    {

        // The formatted value carries the weight, so it pushes the detail and arrow to the end.
        // When value is null nothing takes the weight, and the detail and arrow sit at the start.
        item?.value?.let { value ->
            Text(
                text = CurrencyFormatter.format(value, false),
                modifier = Modifier.weight(1f),
                color = AppTheme.colors.textPrimary,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                lineHeight = 24.sp
            )
        }

        item?.detail?.let {
            // Row measures this unweighted text and the arrow before the weighted value, so a long
            // detail narrows the value text rather than the arrow.
            Text(
                text = it,
                modifier = Modifier
                    .wrapContentWidth()
                    .padding(start = 10.dp),
                color = AppTheme.colors.textSecondary,
                fontSize = 12.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.End,
                lineHeight = 16.sp
            )
        }

        Image(
            painterResource(id = R.drawable.arrow_item),
            contentDescription = "",
            modifier = Modifier
                .padding(start = 14.dp)
                .size(24.dp),
            contentScale = ContentScale.Fit
        )

    }
}

/**
 * Shows a thumbnail with a play icon until tapped, then plays videoUrl in place. Each further tap
 * flips between the two states.
 */
@SuppressLint("UnsafeOptInUsageError")
@Composable
fun VideoListItem(
    videoThumbUrl: String?,
    videoUrl: String,
    height: Dp = 170.dp,
    color: Color = ColorPalette.accent
) {

    // Tap toggle: false shows the thumbnail and true shows the player surface. It survives
    // recomposition but resets if the item leaves composition.
    val startVideo = remember { mutableStateOf(false) }
    val context = LocalContext.current
    // The player only exists while the video is started
    val player = remember(startVideo.value) {
        if (startVideo.value) {
            // A new player is built each time the toggle becomes true; it loads videoUrl, prepares
            // it and starts playing as soon as it is ready.
            ExoPlayer.Builder(context).build().apply {
                setMediaItem(MediaItem.fromUri(videoUrl))
                prepare()
                playWhenReady = true
            }
        } else null
    }

    // heightIn sets only a minimum of height, so a taller thumbnail or video grows the box.
    // Tapping anywhere in the box flips the toggle.
    Box(
        Modifier
            .fillMaxWidth()
            .heightIn(min = height)
            .background(color = AppTheme.colors.videoBackground)
            .selectableClick { startVideo.value = !startVideo.value },
        contentAlignment = Alignment.TopStart
    ) {
        if (!startVideo.value){
            // Before playback, the thumbnail fills the width and a 50dp play icon is centred over
            // it.
            Image(
                painter = rememberAsyncImagePainter(
                    model = videoThumbUrl
                ),
                contentDescription = "",
                modifier = Modifier.wrapContentSize(),
                contentScale = ContentScale.FillWidth
            )
            Image(
                painter = painterResource(id = R.drawable.video_icon_red),
                contentDescription = null,
                modifier = Modifier
                    .size(50.dp)
                    .align(Alignment.Center),
                contentScale = ContentScale.Fit,
            )
        } else {

            // The presentation state follows the player's video size and whether a first frame is
            // ready. Its videoSizeDp lets resizeWithContentScale keep the video's aspect ratio
            // while filling the width.
            val state = rememberPresentationState(player)

            PlayerSurface(
                player = player,
                modifier = Modifier.resizeWithContentScale(
                    contentScale = ContentScale.FillWidth,
                    sourceSizeDp = state.videoSizeDp
                )
            )

            // Progress is shown while the surface is still covered
            if (state.coverSurface) {
                CircularProgressIndicator(
                    modifier = Modifier
                        .width(65.dp)
                        .height(65.dp)
                        .align(Alignment.Center),
                    color = color
                )
            }
        }
    }

    // Keyed on the toggle: when the toggle changes or the row leaves composition, onDispose
    // releases the player captured when this effect started, so each stop or restart frees the
    // previous instance. While the toggle was false, the captured player is null and nothing is
    // released.
    DisposableEffect(startVideo.value) {
        onDispose {
            player?.release()
        }
    }

}
