/*
 * Renders the screen shown while a valet vehicle is awaited, built from the view model's current
 * parking order. A lazy column shows the icon, the title, an HTML message and, when
 * valetInfo.showProgress is true, a progress card. The card gets a percentage from the model and
 * animates a linear bar toward it. When model.isExpired accepts that percentage, the card switches
 * its label and bar colour and logs an analytics event. Each row depends on a nullable field of
 * the order, so a missing field drops that row.
 */
package app.listeners2

import android.annotation.SuppressLint
import android.content.res.Configuration
import android.os.Bundle
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import app.analytics.AnalyticsTracker
import app.compose.ui.HtmlText
import app.theme.AppTheme
import app.util2.AppUtils
import coil.compose.rememberAsyncImagePainter
import br.com.dormerix.zonaazul.model.EstaparPayValetViewModel
import br.com.jalravo.ftz.R

/**
 * Preview that composes the awaiting screen in night UI mode, with its model from viewModel().
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES, name = "Light Mode")
@Composable
fun EstaparPayVehicleStatementAwaitingPreview() {
    EstaparPayVehicleValetAwaiting()
}

/**
 * Centered row with a ticket icon tinted in the primary text colour, a 5 dp gap and the given
 * plate string in bold.
 */
@Composable
fun EstaparPayVehicleStatementTicketCode(
    modifier: Modifier = Modifier,
    plate: String
) {
    Row(
        modifier = modifier.padding(8.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {
        Image(
            painter = painterResource(id = R.drawable.ticket),
            contentDescription = "icon",
            modifier = Modifier
                .size(24.dp),
            alignment = Alignment.Center,
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(AppTheme.colors.textPrimary())
        )
        Spacer(modifier = Modifier.width(5.dp))
        Text(
            text = plate,
            color = AppTheme.colors.textPrimary(),
            fontWeight = FontWeight.Bold,
            fontSize = 16.sp,
            textAlign = TextAlign.Center,
            modifier = Modifier.wrapContentSize()
        )
    }
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
fun EstaparPayVehicleValetAwaiting(
    modifier: Modifier = Modifier,
    model: EstaparPayValetViewModel = viewModel()
) {

    // The icon is looked up with this suffix as the key. The image row only checks that the icon
    // container is non-null, not that it has an entry for this suffix.
    val density = AppUtils.getDensitySuffix()

    // One snapshot of the order is taken per composition, and every row below reads this same
    // value.
    val parkingOrderLive = model?.parkingOrder?.value

    // Providing null turns off the overscroll effect for everything inside, including the list.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.TopStart
        ) {
            // The caller's modifier goes on the list, not the Box. The background comes before the
            // padding, so the 20 dp margins are painted too.
            LazyColumn(
                modifier = modifier
                    .background(colorResource(id = R.color.default_background))
                    .fillMaxSize()
                    .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 20.dp)
            ) {
                item {
                    // The spacer sits inside the null check, so a missing icon removes the 70 dp
                    // gap along with the image.
                    if (parkingOrderLive?.valetInfo?.icon != null) {
                        Spacer(modifier = Modifier.height(70.dp))
                        // fillMaxWidth fixes the width before size(63.dp) is applied, so the image
                        // slot spans the full width and is 63 dp high. Fit then scales the picture
                        // into it, centered.
                        Image(
                            painter = rememberAsyncImagePainter(model = parkingOrderLive?.valetInfo?.icon?.get(density)),
                            contentDescription = "icon",
                            modifier = Modifier
                                .fillMaxWidth()
                                .wrapContentHeight()
                                .size(63.dp)
                            ,
                            alignment = Alignment.Center,
                            contentScale = ContentScale.Fit,
                        )
                    }
                }
                item {
                    if (parkingOrderLive?.valetInfo?.title != null) {
                        Spacer(modifier = Modifier.height(40.dp))
                        Text(
                            text = parkingOrderLive?.valetInfo?.title.toString(),
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(horizontal = 10.dp)
                            ,
                            fontSize = 29.sp,
                            color = AppTheme.colors.textPrimary(),
                            fontWeight = FontWeight.Bold,
                            textAlign = TextAlign.Center
                        )
                    }
                }
                item {
                    // Unlike the other rows, this 40 dp spacer is outside the check, so it stays
                    // even when there is no message.
                    Spacer(modifier = Modifier.height(40.dp))
                    if (parkingOrderLive?.valetInfo?.message != null) {
                        val login = parkingOrderLive?.valetInfo?.message.toString()
                        // The message goes to HtmlText rather than Text so that markup in it is
                        // rendered; highlightStyle is passed through as a plain string.
                        HtmlText(
                            modifier = Modifier
                                .fillMaxWidth()
                                .padding(top = 10.dp)
                            ,
                            text = login,
                            textAlign = TextAlign.Center,
                            fontSize = 16.sp,
                            fontStyle = android.graphics.Typeface.NORMAL,
                            color = AppTheme.colors.textPrimary(),
                            highlightStyle = "HIGHLIGHT_BRAND_SECONDARY"
                        )
                    }
                }
                item {
                    // Comparing with true makes a null showProgress hide the card.
                    if (parkingOrderLive?.valetInfo?.showProgress == true) {
                        Spacer(modifier = Modifier.height(20.dp))
                        // The same model instance is passed on, so the card reads the order this
                        // screen checked.
                        EstaparPayVehicleValetProgress(Modifier, model)
                    }
                }
            }
        }
    }

}

/**
 * Card with a label, the formatted minutes left and an animated bar. It draws nothing when the
 * order is null, but the expiry check and its logging above still run.
 */
@Composable
fun EstaparPayVehicleValetProgress(
    modifier: Modifier = Modifier,
    model: EstaparPayValetViewModel = viewModel()
) {

    // This one value feeds both the expiry test and the bar target. LinearProgressIndicator fills
    // the bar in proportion to it, with 1 meaning full.
    val percentage = model.calculateValetPercentage()
    // These defaults are replaced in the expired branch before either value is read.
    var description = stringResource(id = R.string.valet_premium_missing)
    var getColor = colorResource(id = R.color.garage_free)

    // The valet_time_out event is logged once each time the expired state is entered; the
    // LaunchedEffect keeps recompositions from logging it again.
    if (model.isExpired(percentage)) {
        // The context is read here during composition, because composition locals can't be read
        // inside the effect's coroutine.
        val context = LocalContext.current
        LaunchedEffect(Unit) {
            val bundle = Bundle()
            // If minutesLeft is null, toString() stores the text "null" in the event bundle.
            bundle.putString("estimated_delivery_time", model.parkingOrder.value?.valetInfo?.minutesLeft.toString())
            AnalyticsTracker.getInstance(context).logEvent(bundle, "valet_time_out")
        }
        description = stringResource(id = R.string.valet_premium_time_expired)
        getColor = colorResource(id = R.color.error)
    }

    // The first composition shows the starting percentage at once. Only later changes to it
    // animate, each over 1000 ms.
    val progress: Float by animateFloatAsState(
        targetValue = percentage,
        animationSpec = tween(durationMillis = 1000),
        label = "valet_progress"
    )

    // The card is built only when an order exists. finalValue is that non-null order.
    model.parkingOrder.value?.let { finalValue ->
        Column(
            modifier = modifier
                .fillMaxWidth()
                .background(
                    color = AppTheme.colors.cardBackground(),
                    shape = RoundedCornerShape(16.dp),
                ),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Row(
                modifier = Modifier
                    .height(61.dp)
                    .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 0.dp)
                    .fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.SpaceBetween,
            ) {
                Text(
                    text = description,
                    fontSize = 18.sp,
                    color = AppTheme.colors.textPrimary(),
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Start,
                )
                // The minutes text appears only when minutesLeft is non-null. The model's
                // minutesToHoursMinutes result gets " min" appended, so the label sits at one end
                // of the row and the time at the other.
                val minutesLeft = finalValue.valetInfo.minutesLeft
                if (minutesLeft != null) {
                    Text(
                        text = model.minutesToHoursMinutes(
                            minutesLeft.toLong()
                        ) + " min",
                        fontSize = 18.sp,
                        color = AppTheme.colors.textPrimary(),
                        fontWeight = FontWeight.Bold,
                        textAlign = TextAlign.Start,
                    )
                }
            }
            // clip with RoundedCornerShape(50) gives the 6 dp bar fully rounded ends. The filled
            // part uses the normal or error colour chosen above, over a gray track.
            LinearProgressIndicator(
                progress = progress,
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 20.dp)
                    .height(6.dp)
                    .clip(RoundedCornerShape(50)),
                color = getColor,
                backgroundColor = Color.Gray
            )
        }
    }

}

/**
 * Preview of the progress card alone, with its model from viewModel() and the day UI mode.
 */
@SuppressLint("UnusedMaterialScaffoldPaddingParameter")
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO, name = "Light Mode")
@Composable
fun PayVehicleStatementProgressBarPreview() {
    EstaparPayVehicleValetProgress(modifier = Modifier)
}
