/*
 * Builds the Compose pieces of a balance screen: two row layouts that each show one Balance, and a
 * scrolling header card that shows a total. Every text colour comes from AppTheme.instance.colors,
 * and every tint comes from ColorPalette. Both the card and BalanceItemLayout read
 * BalanceRepo.showValue.value while composing and replace figures with "*****" when it is false.
 * BalanceLayout does not change that flag itself. Its eye button only calls showValueClick, so the
 * caller has to flip the flag for the masking to change.
 */
@file:JvmName("BalanceDashboardScreen")

package app.listeners2

import androidx.compose.foundation.ExperimentalFoundationApi
import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.LocalOverscrollConfiguration
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material.IconButton
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.BalanceView
import app.theme.AppTheme
import app.theme.ColorPalette
import br.com.dormerix.zonaazul.model.Balance
import br.com.dormerix.zonaazul.model.BalanceRepo
import br.com.jalravo.ftz.R

/**
 * Draws one balance row with a vertical bar, the detail above the title, an optional amount and a
 * trailing arrow. The caller's modifier goes on the inner Row, not on the Box, so the Box always
 * fills the width whatever the caller passes.
 */
@Composable
fun BalanceItemLayout(balance: Balance, modifier: Modifier) {
    Box(modifier = Modifier.fillMaxWidth()) {

        Row(
            modifier = modifier,
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            // The padding comes before width(2.dp), so the bar takes 18 + 2 + 18 = 38dp across.
            // fillMaxHeight(0.6f) makes it 60% of the row's height, for example 48dp in an 80dp
            // row.
            Divider(
                Modifier
                    .padding(
                        start = 18.dp,
                        end = 18.dp,
                    )
                    .width(2.dp)
                    .fillMaxHeight(0.6f),
                thickness = 2.dp,
                color = ColorPalette.paletteV0
            )

            // weight(1F) measures the amount and the arrow first and gives this column only the
            // width left over. A long title therefore wraps instead of pushing the arrow out of
            // the row.
            Column(
                modifier = Modifier
                    .weight(1F)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // Copying the value into a local allows the null check. The detail line is drawn
                // only when it is non-null and non-empty, so an empty detail adds no blank line
                // above the title.
                val detail = balance.detail
                if (detail != null) {
                    if (detail.isNotEmpty())
                        Text(
                            text = balance.detail,
                            modifier = Modifier
                                .wrapContentHeight()
                                .fillMaxWidth(),
                            fontSize = 14.sp,
                            color = AppTheme.instance.colors.getColorStatee()
                        )
                }
                // The title is always drawn, below any detail, in a larger size (16sp against
                // 14sp).
                Text(
                    text = balance.title,
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth(),
                    fontSize = 16.sp,
                    color = AppTheme.instance.colors.getColorStated()
                )

            }

            // A null or empty amount drops the whole Text with its 40dp start and 25dp vertical
            // padding. When the flag is false, the same five stars replace any amount, so the
            // masked text does not show how many digits the amount has.
            if(!balance.amount.isNullOrEmpty()){
                Text(text = if(BalanceRepo.showValue.value) balance.amount else "*****",
                    modifier = Modifier
                        .wrapContentHeight()
                        .wrapContentHeight()
                        .padding(start = 40.dp, top = 25.dp, end = 0.dp, bottom = 25.dp),
                    fontSize = 16.sp,
                    color = AppTheme.instance.colors.getColorStated()
                )
            }

            // ColorFilter.tint with BlendMode.SrcIn keeps the drawable's shape but paints it in
            // ColorPalette.paletteV0, whatever colour the drawable has.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right_stroke_white),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(20.dp),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(
                    ColorPalette.paletteV0,
                    blendMode = BlendMode.SrcIn
                )
            )
        }
    }
}

/**
 * Shows a LazyColumn whose only item is a bordered header card with BalanceView, a subtitle and
 * the total row, inset 15dp on each side.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun BalanceLayout(showValueClick: () -> Unit, balanceClick: (Balance) -> Unit, bals: List<Balance>) {
    // Providing null for LocalOverscrollConfiguration turns off the overscroll effect for the
    // LazyColumn composed inside this block.
    CompositionLocalProvider(LocalOverscrollConfiguration provides null) {

        LazyColumn(
            content = {
                item {
                    // The border is drawn on a 20dp rounded shape. There is no clip or background,
                    // so only the outline is rounded and the children are not clipped to it.
                    Box(
                        modifier = Modifier
                            .border(
                                3.dp,
                                ColorPalette.paletteS0,
                                RoundedCornerShape(20.dp)
                            )
                    ) {
                        Column {
                            BalanceView(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(
                                        start = 30.dp,
                                        top = 20.dp,
                                        end = 20.dp,
                                        bottom = 15.dp
                                    )
                            )

                            Text(
                                text = stringResource(id = R.string.balance_header_subtitle),
                                modifier = Modifier
                                    .wrapContentHeight()
                                    .fillMaxWidth()
                                    .padding(
                                        start = 30.dp,
                                        end = 30.dp,
                                        bottom = 20.dp
                                    ),
                                fontSize = 16.sp,
                                color = AppTheme.instance.colors.getColorStatee()
                            )

                            // The prefix wraps its text and the middle Text takes weight(1f). The
                            // icon button therefore always sits at the right edge, 30dp in from
                            // the card.
                            Row(
                                modifier = Modifier
                                    .fillMaxWidth()
                                    .padding(start = 30.dp, end = 30.dp, bottom = 30.dp),
                                horizontalArrangement = Arrangement.SpaceBetween,
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                // When hidden, the prefix becomes an empty string rather than
                                // being removed, so the row layout stays the same and only the
                                // stars are seen.
                                Text(
                                    text = if (BalanceRepo.showValue.value) "R$ " else "",
                                    modifier = Modifier.wrapContentSize(),
                                    fontSize = 35.sp,
                                    color = AppTheme.instance.colors.getColorStatee(),
                                    fontWeight = FontWeight.Medium
                                )
                                // Shows the figure when the flag is true, otherwise five stars.
                                // Its weight fills the space between the prefix and the button.
                                Text(
                                    text = if (BalanceRepo.showValue.value) "50,00" else "*****",
                                    modifier = Modifier.weight(1f),
                                    fontSize = 35.sp,
                                    color = AppTheme.instance.colors.getColorStated(),
                                    fontWeight = FontWeight.Medium
                                )
                                // The click only calls showValueClick. The texts above change only
                                // after that callback changes BalanceRepo.showValue and the card
                                // recomposes.
                                IconButton(
                                    onClick = { showValueClick() },
                                    content = { BalanceDashboardComposables.visibilityIcon() }
                                )
                            }
                        }
                    }
                }
            },
            modifier = Modifier
                .padding(start = 15.dp, end = 15.dp)
        )
    }
}

/**
 * A simpler row than BalanceItemLayout with no bar and no amount. It puts the title above the
 * detail, at 21sp and 16sp.
 */
@Composable
fun ItemValueLayout(balance: Balance, modifier: Modifier) {
    Box(modifier = Modifier.fillMaxWidth()) {
        // The 20dp start padding is chained after the caller's modifier, so anything the caller
        // sets, such as a click or a background, applies outside that padding.
        Row(
            modifier = modifier.padding(start = 20.dp),
            horizontalArrangement = Arrangement.Start,
            verticalAlignment = Alignment.CenterVertically
        ) {

            Column(
                modifier = Modifier
                    .weight(1F)
                    .wrapContentHeight(),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                Text(
                    text = balance.title,
                    modifier = Modifier
                        .wrapContentHeight()
                        .fillMaxWidth(),
                    fontSize = 21.sp,
                    color = AppTheme.instance.colors.getColorStated()
                )

                // As in BalanceItemLayout, the detail is skipped when it is null or empty, which
                // leaves only the title beside the arrow.
                val detail = balance.detail
                if (detail != null) {
                    if (detail.isNotEmpty())
                        Text(
                            text = balance.detail,
                            modifier = Modifier
                                .wrapContentHeight()
                                .fillMaxWidth(),
                            fontSize = 16.sp,
                            color = AppTheme.instance.colors.getColorStatee()
                        )
                }
            }

            // This is the same arrow as in BalanceItemLayout, tinted with SrcIn so its colour does
            // not depend on the drawable's own colour.
            Image(
                painter = painterResource(id = R.drawable.ic_arrow_right_stroke_white),
                contentDescription = null,
                modifier = Modifier
                    .wrapContentSize()
                    .padding(20.dp),
                contentScale = ContentScale.FillBounds,
                colorFilter = ColorFilter.tint(
                    ColorPalette.paletteV0,
                    blendMode = BlendMode.SrcIn
                )
            )
        }
    }
}

/**
 * The dark-mode preview renders the bottom-sheet content under a default MaterialTheme.
 */
@Preview(showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES, name = "Dark Mode")
@Composable
fun Preview() {
    MaterialTheme(
        content = { BalanceDashboardComposables.bottomSheetContent() }
    )
}
