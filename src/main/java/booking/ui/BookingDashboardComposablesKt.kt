/*
 * Builds the booking dashboard's Compose pieces and exposes them as top-level lambda values, so
 * callers can drop them into a lazy list or a scaffold without naming the private functions. Three
 * lambdas render list items: header text, a video tutorial card and an advantages section. One
 * renders the toolbar and one the screen body. The items read only string, drawable and theme
 * resources and hold no state of their own.
 */
@file:JvmName("BookingDashboardComposablesKt")

package booking.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.AnnotatedString
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.foundation.layout.WindowInsets
import app.theme.AppTheme
import app.theme.ColorPalette
import app.compose.ui.VideoListItem
import app.compose.ui.ToolBar
import app.booking.ui.BulletText
import app.util2.AppUtils
import app.compose.util.ComposeHelpers

// Composable lambdas for the booking dashboard: list items, toolbar and screen content.
val headerLambda: @Composable LazyItemScope.() -> Unit = { renderHeader() }
val videoTutorialLambda: @Composable LazyItemScope.() -> Unit = { renderVideoTutorial() }
val advantagesLambda: @Composable LazyItemScope.() -> Unit = { renderAdvantages() }
val toolbarLambda: @Composable () -> Unit = { renderToolbar() }
/**
 * The padding supplied by the caller is forwarded to renderScreen as innerPadding.
 */
val screenLambda: @Composable (PaddingValues) -> Unit = { renderScreen(it) }

@Composable
private fun LazyItemScope.renderHeader() {
    // Centered intro text in the secondary colour, with 20dp sides and 10dp above and below.
    Text(
        text = stringResource(id = br.com.jalravo.ftz.R.string.booking_dashboard_header),
    modifier = Modifier
        .fillMaxWidth()
        .padding(start = 20.dp, top = 10.dp, end = 20.dp, bottom = 10.dp),
    color = AppTheme.colors.textSecondary,
    fontSize = 16.sp,

    textAlign = TextAlign.Center
    )
}

@Composable
private fun renderToolbar() {
    ToolBar(
        stringResource(id = br.com.jalravo.ftz.R.string.booking_title),
    onBackClick = {},
    onEndClick = {}
    )
}

@Composable
private fun renderScreen(innerPadding: PaddingValues) {
    BookingDashboardScreen(
        list = emptyList(),
        onBookingClick = {}
    )
}

@Composable
private fun LazyItemScope.renderAdvantages() {
    // A 40f spacer precedes the title, twice the 20f gap used above the video card.
    ComposeHelpers.spacerHeightOnly(40f, Modifier)
    Text(
        text = AnnotatedString(stringResource(id = br.com.jalravo.ftz.R.string.booking_dashboard_advantages_title)),
    modifier = Modifier
        .fillMaxWidth()
        .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 15.dp),
    color = AppTheme.colors.textPrimary,
    fontSize = 21.sp,
    fontWeight = FontWeight.Bold,

    textAlign = TextAlign.Start
    )
    // Each of the three bullets is followed by the same separator, so a line also sits under the
    // last bullet.
    BulletText(
        modifier = Modifier.padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 0.dp),
    iconResId = br.com.jalravo.ftz.R.drawable.booking_qr_code_icon,
    text = stringResource(id = br.com.jalravo.ftz.R.string.booking_dashboard_bullet_access)
    )
    Spacer(
        modifier = Modifier
    .fillMaxWidth()
    .height(1.dp)
    .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 0.dp)
    .background(AppTheme.colors.textSecondary.copy(alpha = 0.5f))
    )
    BulletText(
        modifier = Modifier.padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 0.dp),
    iconResId = br.com.jalravo.ftz.R.drawable.booking_money_icon,
    text = stringResource(id = br.com.jalravo.ftz.R.string.booking_dashboard_bullet_pay)
    )
    Spacer(
        modifier = Modifier
    .fillMaxWidth()
    .height(1.dp)
    .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 0.dp)
    .background(AppTheme.colors.textSecondary.copy(alpha = 0.5f))
    )
    BulletText(
        modifier = Modifier.padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 0.dp),
    iconResId = br.com.jalravo.ftz.R.drawable.booking_shield_icon,
    text = stringResource(id = br.com.jalravo.ftz.R.string.booking_dashboard_bullet_security)
    )
    Spacer(
        modifier = Modifier
    .fillMaxWidth()
    .height(1.dp)
    .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 0.dp)
    .background(AppTheme.colors.textSecondary.copy(alpha = 0.5f))
    )
    // The bottom gap is the navigation bar inset plus 40dp; for example, a 24dp bar gives 64dp,
    // which keeps the last separator clear of the system navigation bar.
    ComposeHelpers.addHeightSpacerTracing(WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding() + 40.dp, Modifier)
}

@Composable
private fun LazyItemScope.renderVideoTutorial() {
    ComposeHelpers.spacerHeightOnly(20f, Modifier)
    // Clipping comes before background, so the cardBackground fill follows the 20f rounded
    // corners. The card is full width, inset 20dp per side and 170dp tall.
    Box(
        modifier = ComposeHelpers.clipRounded(modifier = Modifier
    .fillMaxWidth()
    .padding(horizontal = 20.dp)
    .height(170.dp), radius = 20f).background(AppTheme.colors.cardBackground),
    contentAlignment = Alignment.Center
    ) {
        // Thumbnail picked by the screen density suffix
        val densitySuffix = AppUtils.getDensitySuffix()
        // Keys must match what getDensitySuffix returns; for any other suffix the lookup below
        // yields null, and VideoListItem receives null as videoThumbUrl.
        val thumbnailUrls = mapOf(
            Pair("@1x", "https://static.media.example/parking-booking/video-tutorial/ThumbTutorial%401x.png"),
        Pair("@2x", "https://static.media.example/parking-booking/video-tutorial/ThumbTutorial%402x.png"),
        Pair("@3x", "https://static.media.example/parking-booking/video-tutorial/ThumbTutorial%403x.png")
        )
        // The video URL is fixed; only the thumbnail varies with screen density.
        VideoListItem(
            videoThumbUrl = thumbnailUrls[densitySuffix],
        videoUrl = "https://static.media.example/parking-booking/video-tutorial/Booking+tutorial.mp4",
        color = ColorPalette.accentColor
        )
    }
}
