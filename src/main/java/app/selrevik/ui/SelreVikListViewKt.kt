/*
 * Renders a list of device summaries with Jetpack Compose. Each summary becomes a row with an
 * optional tinted icon, title and subtitle text, a fixed "Plugs" label and an optional count
 * badge. SelreVikDeviceList passes its list into a LazyColumn of SelreVikDeviceItem rows. It keeps
 * one integer state that limits the rows to the first two until the bar below the list is tapped.
 * Any part of a row whose field is null is left out, and the preview wraps a four-item list in
 * AppTheme for light and dark modes.
 */
package app.selrevik.ui

import android.content.res.Configuration
import androidx.compose.animation.animateContentSize
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentHeight
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.layout.wrapContentWidth
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.Surface
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.rotate
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.compose.ui.BannerStyle
import app.compose.ui.CounterBadge
import app.theme.AppTheme
import app.theme.ColorPalette

import coil.compose.AsyncImage

import br.com.dormerix.zonaazul.model.DeviceSummary
import br.com.jalravo.ftz.R

/**
 * Draws one summary as a horizontal row; with a null summary only the "Plugs" label and its spacer
 * remain.
 */
@Composable
fun SelreVikDeviceItem(
    modifier: Modifier = androidx.compose.ui.Modifier,
    summary: DeviceSummary? = null
) {
    val theme = AppTheme

    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = modifier
            .fillMaxWidth()
            .wrapContentHeight()
            .padding(top = 10.dp, bottom = 10.dp),
    ) {

        // The icon and its trailing spacer are emitted together only when an image URL exists, so
        // rows without one start directly with the text.
        summary?.imageUrl?.let {
            // SrcIn tinting keeps only the loaded image's shape and fills it with the theme
            // colour, so any source icon matches the title colour.
            AsyncImage(
                model = it,
                contentDescription = null,
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(theme.colors.colorStated, blendMode = BlendMode.SrcIn),
                modifier = Modifier.width(20.dp).height(20.dp),
                alignment = Alignment.Center,
            )
            Spacer(modifier = Modifier.width(15.dp))
        }

        // Weight 1f gives the text column all width left after the icon, label and badge, which
        // pushes those to the row's end.
        Column(
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
            modifier = Modifier.weight(1f)
        ) {
            // The title line appears only with a non-null title; the description is never shown on
            // its own.
            summary?.title?.let {
                Text(
                    text = it + (
                            summary.description?.let {
                                // A description is appended after a hyphen only when non-empty, so
                                // title "A" with description "B" gives "A-B", while an empty or
                                // null description gives "A".
                                if (it.isNotEmpty())
                                    "-$it"
                                else
                                    ""
                                     }
                        ?: ""),
                    color = theme.colors.colorStated,
                    fontSize = 16.sp.value.sp,
                    fontWeight = FontWeight.Bold,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
            summary?.subtitle?.let {
                Text(
                    text = it,
                    color = theme.colors.colorStatee,
                    fontSize = 14.sp.value.sp,
                    modifier = Modifier.fillMaxWidth(),
                )
            }
        }

        // The label is a fixed literal and is drawn whatever the summary holds.
        Text(
            text = "Plugs",
            color = theme.colors.colorStatee,
            fontSize = 14.sp.value.sp,
            fontWeight = FontWeight.Bold,
            modifier = Modifier.wrapContentWidth(),
        )
        Spacer(modifier = Modifier.width(15.dp))

        // The badge is omitted when quantity is null; otherwise the value is converted with toInt
        // for CounterBadge.
        summary?.quantity?.let {
            CounterBadge(
                count = it.toInt(),
                style = BannerStyle.Counter
            )
        }
    }
}

/**
 * Shows the rows plus a tappable bar that switches between the first two rows and all rows;
 * nothing is drawn for a null list.
 */
@Composable
fun SelreVikDeviceList(
    modifier: Modifier = androidx.compose.ui.Modifier,
    list: List<DeviceSummary>? = null,
    onPayCallback: (() -> Unit)? = null,
) {
    // 2 = collapsed to the first two items, 1 = expanded
    val expansionState = remember {
        // The initial value is computed once, on first composition, because remember has no key:
        // four items start at 2 (collapsed), while two items start at 1.
        mutableIntStateOf(if ((list?.size ?: 0) > 2) 2 else 1)
    }

    Column(
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
        modifier = modifier
    ) {
        list?.let { items ->
            Spacer(modifier = Modifier.height(10.dp))

            // animateContentSize animates the height change when the row count switches between
            // two and the full list.
            LazyColumn(
                content = {
                    items(if (expansionState.intValue == 2) items.take(2) else items) { summary ->
                        SelreVikDeviceItem(summary = summary)
                    }
                },
                modifier = Modifier.animateContentSize()
            )

            // The whole 50 dp bar is the click target for toggling expansion.
            Row(
                verticalAlignment = Alignment.CenterVertically,
                modifier = Modifier
                    .fillMaxWidth()
                    .height(50.dp)
                    .background(colorResource(id = R.color.background_item_business_card))
                    .clickable(
                        onClick = {
                            if (expansionState.intValue == 2 && items.size > 2) {
                                // With four items, a tap while collapsed expands to all four, and
                                // a later tap returns to two.
                                expansionState.intValue = 1
                            } else {
                                // With two or fewer items a tap still sets 2, but take(2) then
                                // returns the whole list, so nothing visibly changes.
                                expansionState.intValue = 2
                            }
                        }
                    )
            ) {
                // Both dividers have weight 1f, so they split the free width equally and keep the
                // arrow centred.
                Divider(
                    modifier = androidx.compose.ui.Modifier
                        .weight(1f)
                        .height(2.dp)
                        .background(ColorPalette.dividerColor)
                        .align(androidx.compose.ui.Alignment.CenterVertically)
                )

                // The arrow appears only when there are more rows than the collapsed view shows;
                // it is rotated 180 degrees while expanded.
                if (items.size > 2)
                    Image(
                        painter = painterResource(id = R.drawable.combo_arrow_down),
                        contentDescription = "icon",
                        contentScale = ContentScale.Fit,
                        modifier = Modifier.wrapContentSize().padding(horizontal = 20.dp).rotate(if (expansionState.intValue == 1) 180f else 0f),
                    )

                Divider(
                    modifier = androidx.compose.ui.Modifier
                        .weight(1f)
                        .height(2.dp)
                        .background(ColorPalette.dividerColor)
                        .align(androidx.compose.ui.Alignment.CenterVertically)
                )
            }
        }
    }
}

@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun SelreVikListViewPreview() {
    // Four entries exceed two, so the preview starts collapsed with the arrow visible.
    val sesssionListHistory = ArrayList<DeviceSummary>()
    sesssionListHistory.add(DeviceSummary("1", "7,4 kW", 5, "Type 22", "Mennekes", ""))
    sesssionListHistory.add(DeviceSummary("1", "7,4 kW", 3, "Type 2", "Mennekes", ""))
    sesssionListHistory.add(DeviceSummary("1", "7,4 kW", 3, "Type 2", "Mennekes", ""))
    sesssionListHistory.add(DeviceSummary("1", "7,4 kW", 3, "Type 2", "Mennekes", ""))

    AppTheme {
        Surface(color = Color.Transparent) {
            SelreVikDeviceList(
                modifier = Modifier,
                list = sesssionListHistory
            )
        }
    }
}
