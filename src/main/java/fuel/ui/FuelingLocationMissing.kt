/*
 * Shows the screen used when location is not available for fueling. A column with two weighted
 * spacers centres a location icon with a warning badge and two string-resource texts between the
 * top and a full-width button. The button calls the optional onClickEnableLocationService
 * callback. The file also defines two private LazyItemScope helpers. One renders a heading and a
 * list of TagFaqItem rows separated by dividers. The other renders a spacer whose height comes
 * from a MutableState<IntSize> that is written elsewhere. Like the other fuel.ui files, its
 * functions join the FuelingUiKt JVM facade.
 */
@file:JvmName("FuelingUiKt")
@file:JvmMultifileClass

package fuel.ui

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Divider
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.IntSize
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.RoundButton
import app.compose.util.ComposeHelpers
import app.tag.ui.TagFaqItem
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.Faq
import br.com.jalravo.ftz.R

/**
 * Renders a heading followed by one TagFaqItem per Faq, in list order. An empty list shows only
 * the heading. As a LazyItemScope extension it runs inside a single lazy item, so every FAQ row is
 * composed with that item rather than as separate lazy entries.
 */
@Composable
private fun LazyItemScope.faqListContent(
    items: List<Faq>,
) {
    Text(
        text = "Conheça mais sobre o Shell Box",
        modifier = Modifier.padding(
            start = 20.dp,
            end = 20.dp,
            bottom = 16.dp,
        ),
        color = AppTheme.colors.primaryText,
        fontSize = 20.sp,
        fontWeight = FontWeight.Normal,
        lineHeight = 30.sp,
    )
    items.forEachIndexed { index, faq ->
        TagFaqItem(faq)
        // Divider between items, not after the last one
        if (index < items.size - 1) {
            Divider(
                modifier = Modifier.padding(
                    horizontal = 20.dp,
                ),
                color = AppTheme.colors.divider,
                thickness = 1.dp,
            )
        }
    }
}

/**
 * measuredSize.value is read during composition. When the code that owns this state writes a new
 * size, the spacer recomposes with the new height. The converted height is passed to
 * ComposeHelpers.sizedModifier together with 40, the plain Modifier and 0.dp.
 */
@Composable
private fun LazyItemScope.measuredSpacer(
    measuredSize: MutableState<IntSize>,
) {
    // The density is taken from the composition, so the pixel-to-dp conversion below uses the
    // density of the screen the spacer is drawn on.
    val density = LocalDensity.current
    Spacer(
        modifier = ComposeHelpers.sizedModifier(
            40,
            with(density) {
                // The measured height is in pixels and is turned into dp with the current density.
                // At density 2.0, 200 px becomes 100.dp.
                measuredSize.value.height.toDp()
            },
            Modifier,
            0.dp,
        )
    )
}

/**
 * The previews call the screen with its defaults, so the callback is null and the button does
 * nothing when tapped.
 */
@Preview(name = "Light Mode", showBackground = true, uiMode = UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
@Composable
fun FuelingLocationMissing(
    modifier: Modifier = Modifier,
    onClickEnableLocationService: (() -> Unit)? = null,
) {
    // The bottom padding adds the navigation bar inset to a fixed 30.dp, so the button clears the
    // system bar. With a 48.dp bar the padding is 78.dp.
    Column(
        modifier = modifier.padding(
            bottom = 30.dp + ComposeHelpers.getNavigationBarBottomPadding(WindowInsets),
        ),
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        // This weighted spacer and the one before the button take equal shares of the leftover
        // height, so the icon and texts sit centred between the top and the button.
        Spacer(modifier = Modifier.weight(1f))
        Box(
            modifier = Modifier.wrapContentSize(),
            contentAlignment = Alignment.TopStart,
        ) {
            // The SrcIn tint repaints the icon's opaque pixels in the primary text colour, so it
            // follows the light and dark themes. The badge is not tinted and keeps its own
            // colours.
            Image(
                painter = painterResource(id = R.drawable.ic_fueling_location),
                contentDescription = "image",
                modifier = Modifier
                    .height(height = 100.dp),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
                colorFilter = ColorFilter.tint(AppTheme.colors.primaryText, BlendMode.SrcIn),
            )
            // The badge is aligned to the top-end corner of a box that wraps the location icon, so
            // it sits over the icon's corner instead of taking its own space.
            Image(
                painter = painterResource(id = R.drawable.ic_fueling_badge_warning),
                contentDescription = "image",
                modifier = Modifier
                    .size(size = 25.dp)
                    .align(Alignment.TopEnd),
                alignment = Alignment.Center,
                contentScale = ContentScale.Fit,
            )
        }
        // The two padding calls add together: 20dp on each side, 20dp above and 5dp below. The
        // title therefore sits 20dp under the icon box and 5dp above the body text.
        Text(
            text = stringResource(
                id = R.string.fuel_shellbox_pump_code_geolocation_title,
            ),
            color = AppTheme.colors.primaryText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 20.dp,
                )
                .padding(
                    top = 20.dp,
                    bottom = 5.dp,
                ),
            fontSize = 25.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
        )
        // minLines = 2 with a 28sp line height keeps the body at least 56sp tall. A one-line
        // string therefore does not shift the weighted spacers or the button.
        Text(
            text = stringResource(id = R.string.fuel_shellbox_pump_code_geolocation_text),
            color = AppTheme.colors.secondaryText,
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    horizontal = 20.dp,
                ),
            fontSize = 20.sp,
            fontWeight = FontWeight.Medium,
            textAlign = TextAlign.Center,
            lineHeight = 28.sp,
            minLines = 2,
        )
        // This spacer pairs with the first weighted spacer. Without it, all the free space goes
        // above the content and the texts sit just above the button.
        Spacer(
            modifier = Modifier.weight(1f),
        )
        // The button has no bottom padding of its own. The space below it is the column's 30dp
        // plus the navigation bar inset. Its label reuses the string resource of the home city
        // sheet's enable-location title.
        RoundButton(
            enabled = true,
            text = stringResource(id = R.string.home_city_sheet_enable_location_title),
            modifier = Modifier
                .fillMaxWidth()
                .padding(
                    start = 20.dp,
                    top = 0.dp,
                    end = 20.dp,
                ),
            size = "EXTRA_LARGE",
            type = "BRAND",
            onClick = { onClickEnableLocationService?.invoke() },
        )
    }
}
