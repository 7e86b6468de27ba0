/*
 * Draws three small UI pieces. The first is a drawer menu row with an icon, an optional title and
 * a count badge. The second is a centred row with a spinner and the payment-processing message.
 * The third is a thin linear bar animated toward progress divided by max. JvmName together with
 * JvmMultifileClass merges these functions into the ComponentsKt class shared with other files of
 * the package, so Java callers see them as ComponentsKt statics.
 */
@file:JvmName("ComponentsKt")
@file:JvmMultifileClass

package app.compose.ui

import app.compose.ui.BannerStyle as BadgeStyle
import app.compose.ui.ButtonSize as BadgeSize
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.ProgressIndicatorDefaults
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.theme.ColorPalette
import br.com.jalravo.ftz.R

/**
 * Draws one drawer entry from menuItem and reports taps through onClick. The icon tint, text
 * colour and text size default to white and 16sp.
 */
@Composable
fun MainItemDrawerMenu(menuItem: MenuItemDrawer,
                       iconTint: Color = Color.White,
                       textSize: TextUnit = 16.sp,
                       textColor: Color = Color.White,
                       onClick: () -> Unit
) {

    // The clickable sits before padding, so the whole row, padding included, responds to taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onClick() }
            .padding(
                horizontal = 30.dp,
                vertical = 8.dp
            ),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Start
    ) {
        // The icon is fixed at 30dp whatever the drawable's own size, and iconTint overrides the
        // drawable's colours.
        Icon(
            painter = painterResource(menuItem.icon),
            contentDescription = "Icon",
            modifier = Modifier.size(30.dp),
            tint = iconTint
        )

        // A title resource id above 0 wins. Otherwise the plain titleString is used, and a null
        // there leaves the row with no text.
        val title = if (menuItem.title > 0) stringResource(menuItem.title)  else menuItem.titleString

        // An empty string still counts as present here, and it draws an empty Text with its 10dp
        // start padding.
        if (title != null) {
            Text(
                text = title,
                modifier = Modifier.padding(start = 10.dp),
                color = textColor,
                fontSize = textSize,
                fontWeight = FontWeight.Medium
            )
        }

        // Barra de espaçamento, para alinhar o Badge a direita
        Spacer(modifier = Modifier.weight(1f))

        // A null badge counts as 0, so the badge shows only for counts of 1 or more.
        if ((menuItem.badge ?: 0) > 0) {
            // menuItem.badge is passed on as read, and it is known to be above 0 here. The style
            // is always BadgeStyle.Default.
            CounterBadge(
                Modifier,
                menuItem.badge,
                BadgeStyle.Default
            )
        }
    }
}

/**
 * Shows a fixed, non-interactive busy indicator. It takes no parameters, so its text, colours and
 * spacing can change only here.
 */
@Composable
fun PaymentProcessingBox() {

    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(Color.Transparent)
            .padding(start = 20.dp, top = 15.dp, end = 10.dp, bottom = 15.dp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.Center
    ) {

        // The spinner is fixed at 25dp by 25dp and painted over its own theme-colored background.
        CircularProgressIndicator(
            modifier = Modifier
                .background(AppTheme.instance.getColors().getColorStatef())
                .width(25.dp)
                .height(25.dp),
            color = ColorPalette.paletteV0,
        )

        Spacer(modifier = Modifier.width(12.dp))

        // The spinner and the text are centred as one group. The text's 37dp end padding belongs
        // to that group, so the visible content sits left of the row's true centre.
        Text(
            modifier = Modifier
                .wrapContentSize()
                .padding(end = 37.dp),
            text = stringResource(R.string.payment_processing_message),
            color = ColorPalette.paletteV0,
            fontSize = 14.sp,
        )
    }
}

/**
 * Both bounds are nullable: a null progress counts as 0 and a null max as 1. ProgressBar(3, 4)
 * targets 0.75, and ProgressBar(null, null) targets 0.
 */
@Composable
fun ProgressBar(
    progress: Int? = 0,
    max: Int? = 1,
    color: Color = Color.Green,
    backgroundColor: Color = Color.White,
) {
    // animateFloatAsState eases each change of progress or max with the standard progress
    // animation instead of jumping. The track uses backgroundColor at 30% alpha, and the 2dp bar
    // is clipped to a pill shape.
    LinearProgressIndicator(
        modifier = Modifier
            .fillMaxWidth()
            .height(2.dp)
            .clip(RoundedCornerShape(50)),
        progress = animateFloatAsState(
            targetValue = ((progress?.toFloat() ?: 0F) / (max?.toFloat() ?: 1F)),
            animationSpec = ProgressIndicatorDefaults.ProgressAnimationSpec,
            label = ""
        ).value,
        color = color,
        backgroundColor = backgroundColor.copy(alpha = 0.3f)
    )
}
