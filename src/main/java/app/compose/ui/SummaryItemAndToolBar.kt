/*
 * Provides the label-and-price row used by payment summaries and the app's top bar.
 * SummaryItemPayment lays out a label, an optional info icon and a bold one-line price across the
 * full width, and takes the price colour from the variant. ToolBar fills TopAppBar's three slots
 * with helpers: toolBarContent for the title, toolBarBackButton for navigation and toolBarTitleRow
 * for the trailing action. The title is passed in toolBarContent's rightButtonIcon position and
 * onEndSecondClick in its onMainMenuClick position, while iconStartCD and iconEndCD are passed as
 * badge counts. A null iconStart drops the navigation slot.
 */
@file:JvmName("ComponentsKt")
@file:JvmMultifileClass

package app.compose.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.TopAppBar
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import br.com.jalravo.ftz.R
import app.compose.util.ComposeHelpers
import app.theme.AppTheme
import app.theme.ColorPalette

/**
 * currency is drawn as the left label and amount as the price text. horizontalSize sizes the label
 * and priceSize the price.
 */
@Composable
internal fun SummaryItemPayment(
    currency: String,
    amount: String,
    onServiceFeeInfoClick: (() -> Unit)? = null,
    variant: ButtonVariant = ButtonVariant.NEUTRAL,
    currencyColor: Color = AppTheme.instance.colors.labelText,
    horizontalSize: TextUnit = 12.sp,
    priceSize: TextUnit = 14.sp,
    useLightIcon: Boolean = false
) {
    val theme = AppTheme.instance
    // The outer row has 20 dp on each side and 4 dp below, which is the only gap between stacked
    // summary rows.
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 4.dp)
    ) {
        // The weighted inner row takes all space the price leaves, pushing the price to the right
        // edge; the price keeps one line and is measured first.
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier
                .weight(1f)
        ) {
            // weight with fill = false caps the label at the leftover width without stretching it,
            // so the info icon sits right after a short label instead of at the far edge.
            Text(
                text = currency,
                color = currencyColor,
                fontSize = horizontalSize,
                fontWeight = FontWeight.Medium,
                modifier = Modifier
                    .weight(1f, fill = false)
                    .padding(end = 10.dp)
            )
            // The info icon exists only when a click handler is passed, so a null
            // onServiceFeeInfoClick leaves just the label and price in the row.
            onServiceFeeInfoClick?.let { action ->
                Image(
                    painter = painterResource(id = R.drawable.ic_service_fee_info),
                    contentDescription = "info",
                    modifier = Modifier
                        .clickable { action() }
                        .height(24.dp)
                        .padding(end = 10.dp),
                    colorFilter = ColorFilter.tint(
                        if (useLightIcon) {
                            // useLightIcon only switches the icon tint between two palette
                            // colours; the label colour comes from currencyColor.
                            ColorPalette.iconTintLight
                        } else {
                            ColorPalette.iconTintDefault
                        },
                        BlendMode.SrcIn
                    )
                )
            }
        }
        // Only POSITIVE takes a theme colour directly; NEGATIVE and every other variant, NEUTRAL
        // included, get their colour from helper calls on the theme.
        val priceColor: Color = when (variant) {
            ButtonVariant.POSITIVE -> {
                theme.colors.positive
            }
            ButtonVariant.NEGATIVE -> {
                ComposeHelpers.readColorValue(theme)
            }
            else -> {
                theme.colors.r()
            }
        }
        Text(
            text = amount,
            color = priceColor,
            fontSize = priceSize,
            fontWeight = FontWeight.Bold,
            maxLines = 1
        )
    }
}

/**
 * Leading and trailing slots default to a back arrow and "DOTS"; pass null for iconStart or
 * iconEnd to change them.
 */
@Composable
@JvmName("ToolBar_OWbAXeM")
fun ToolBar(
    title: String? = null,
    textColor: Color = AppTheme.instance.colors.toolbarContent,
    backgroundColor: Color = AppTheme.instance.colors.toolbarBackground,
    iconStart: ImageVector? = Icons.Default.ArrowBack,
    onBackClick: (() -> Unit)? = null,
    iconStartCD: Int? = null,
    iconEnd: String? = "DOTS",
    onEndClick: (() -> Unit)? = null,
    iconEndCD: Int? = null,
    onEndSecondClick: (() -> Unit)? = null
) {
    // The bar itself is transparent with no elevation; the colour comes from the background
    // modifier, which also spans the status bar area added by statusBarsPadding.
    TopAppBar(
        title = {
            toolBarContent(
                onEndSecondClick,
                onBackClick,
                onEndClick,
                title,
                textColor
            )
        },
        modifier = Modifier
            .background(color = backgroundColor)
            .fillMaxWidth()
            .statusBarsPadding(),
        navigationIcon = iconStart?.let { icon ->
            { toolBarBackButton(onBackClick, icon, textColor, iconStartCD) }
        },
        actions = { toolBarTitleRow(onEndClick, iconEnd, textColor, iconEndCD) },
        backgroundColor = Color.Transparent,
        contentColor = textColor,
        elevation = 0.dp
    )
}
