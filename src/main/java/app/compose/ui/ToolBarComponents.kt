/*
 * Supplies the pieces ToolBar composes: the title area, the leading back button and the trailing
 * action button. The title area checks which callbacks are non-null to choose alignment, end
 * padding and whether the title becomes a clickable dropdown. The trailing action maps a string
 * key to a drawable and sits in an IconButton under medium content alpha. Both buttons draw an
 * icon in a TopStart Box with an optional CounterBadge laid over its corner.
 */
@file:JvmName("ComponentsKt")
@file:JvmMultifileClass

package app.compose.ui

import app.compose.ui.BannerStyle as BadgeStyle
import app.compose.ui.ButtonSize as BadgeSize
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.compose.util.clipRounded
import br.com.jalravo.ftz.R

/**
 * rightButtonIcon is the text drawn as the title, and onMainMenuClick is the only callback invoked
 * here. rightButtonAction and hamburgerAction are only tested for null to steer the layout.
 */
@Composable
internal fun toolBarContent(
    onMainMenuClick: (() -> Unit)?,
    rightButtonAction: (() -> Unit)?,
    hamburgerAction: (() -> Unit)?,
    rightButtonIcon: String?,
    toolbarTextColor: Color
) {

    // End padding and alignment depend on which callbacks exist: with only a right button and no
    // main-menu click, the title hugs the start with no end padding; otherwise it is centered,
    // leaving 15.dp of end padding when a hamburger action is present and 65.dp when it is not.
    Box(
        modifier = Modifier
            .fillMaxWidth()
            .fillMaxHeight()
            .padding(
                end = if (onMainMenuClick == null && rightButtonAction != null) {
                    0.dp
                } else {
                    // End padding narrows the box, moving its centre left by half the padding: 7.5
                    // dp with 15 dp and 32.5 dp with 65 dp.
                    if (hamburgerAction != null) 15.dp else 65.dp
                }
            ),
        contentAlignment = if (onMainMenuClick == null && rightButtonAction != null) {
            Alignment.CenterStart
        } else {
            Alignment.Center
        }
    ) {
        // With a main-menu callback, the title becomes a clickable row ending in a down arrow;
        // without one, it is plain text. A null title renders as empty text in both cases.
        if (onMainMenuClick != null) {
            // fillMaxHeight makes the tap target as tall as the title slot.
            Row(
                modifier = Modifier
                    .fillMaxHeight()
                    .clipRounded(10f)
                    .clickable {
                        onMainMenuClick()
                    },
                verticalAlignment = Alignment.CenterVertically,
                horizontalArrangement = Arrangement.Start
            ) {
                // The 10.dp spacers on both ends widen the rounded clickable area beyond the text
                // and arrow.
                Spacer(Modifier.width(10.dp))
                // This uses the same 20 sp medium style as the plain branch, so adding a main-menu
                // callback changes only the arrow and clickability.
                Text(
                    text = rightButtonIcon ?: "",
                    color = toolbarTextColor,
                    fontSize = 20.sp,
                    fontWeight =
                    FontWeight.Medium,
                    textAlign = TextAlign.Center
                )
                Spacer(Modifier.width(5.dp))
                Icon(
                    imageVector = Icons.Default.KeyboardArrowDown,
                    contentDescription = "ArrowDown",
                    modifier = Modifier.size(20.dp),
                    tint = toolbarTextColor
                )
                Spacer(Modifier.width(10.dp))
            }
        } else {
            Text(
                text = rightButtonIcon ?: "",
                color = toolbarTextColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center
            )
        }
    }
}

/**
 * ToolBar passes onBackClick here. A non-null action both makes the button appear and serves as
 * its onClick, and counterBadgeValue goes through to backButtonIcon unchanged.
 */
@Composable
fun toolBarBackButton(
    onBackButtonAction: (() -> Unit)?,
    backButtonIconVector: ImageVector,
    toolbarTextColor: Color,
    counterBadgeValue: Int?
) {
    // Nothing is emitted when no back action is given, so the slot takes no space.
    onBackButtonAction?.let {
        IconButton(
            onClick = onBackButtonAction
        ) {
            backButtonIcon(backButtonIconVector, toolbarTextColor, counterBadgeValue)
        }
    }
}

@Composable
fun backButtonIcon(
    backButtonIconVector: ImageVector,
    toolbarTextColor: Color,
    counterBadgeValue: Int?
) {
    // The badge is drawn after the icon so it sits on top. TopEnd alignment plus a (3, -3) offset
    // pushes it slightly past the icon's upper-right corner.
    Box(contentAlignment = Alignment.TopStart) {
        Icon(
            imageVector = backButtonIconVector,
            contentDescription = "Back Button",
            tint = toolbarTextColor
        )
        // A null count hides the badge entirely. Zero is not null, so a badge is still shown for
        // it.
        counterBadgeValue?.let {
            // The count is passed as is with the Attention style and Small size; nothing here caps
            // or formats large numbers.
            CounterBadge(
                modifier = Modifier
                    .size(14.dp)
                    .offset(3.dp, (-3).dp)
                    .align(Alignment.TopEnd),
                it,
                BadgeStyle.Attention,
                BadgeSize.Small
            )
        }
    }
}

/**
 * The RowScope receiver lets this be called from TopAppBar's actions lambda, which runs in a
 * RowScope.
 */
@Composable
fun RowScope.toolBarTitleRow(
    rightButtonAction: (() -> Unit)?,
    rightButtonIcon: String?,
    toolbarTextColor: Color,
    counterBadgeValue: Int?
) {
    // The button appears only when an action is supplied. Medium content alpha dims it relative to
    // full-opacity content.
    rightButtonAction?.let {
        CompositionLocalProvider(
            LocalContentAlpha provides ContentAlpha.medium
        ) {
            toolBarTitleButton(
                rightButtonAction,
                rightButtonIcon,
                toolbarTextColor,
                counterBadgeValue
            )
        }
    }
}

/**
 * Takes a non-null action, and toolBarTitleRow only calls it after its null check.
 */
@Composable
fun toolBarTitleButton(
    rightButtonAction: () -> Unit,
    rightButtonIcon: String?,
    toolbarTextColor: Color,
    counterBadgeValue: Int?
) {
    IconButton(
        onClick = rightButtonAction
    ) {
        toolBarActionIcon(rightButtonIcon, toolbarTextColor, counterBadgeValue)
    }
}

@Composable
fun toolBarActionIcon(
    rightButtonIcon: String?,
    toolbarTextColor: Color,
    counterBadgeValue: Int?
) {
    // An unrecognized or null key falls back to the vertical "more" icon, so a misspelled key
    // never fails and shows the overflow icon instead.
    val imageId = when (rightButtonIcon) {
        "SEARCH" -> R.drawable.ic_magnifier_search
        "NOTIFICATION" -> R.drawable.ic_toolbar_notification
        "WEB" -> R.drawable.ic_outline_explore_24
        "HELP" -> R.drawable.ic_help_toolbar_on
        "HOME" -> R.drawable.home
        "CLOSE" -> R.drawable.ic_close
        "SHARE" -> R.drawable.ic_share_toolbar
        else -> R.drawable.ic_baseline_more_vert_24
    }
    // The badge placement matches backButtonIcon: same 14.dp size, offset and style, so both
    // toolbar sides look alike.
    Box(contentAlignment = Alignment.TopStart) {
        // Unlike the back button's ImageVector, this icon comes from a drawable resource, tinted
        // with the toolbar text colour.
        Icon(
            painter = painterResource(id = imageId),
            contentDescription = "action icon",
            tint = toolbarTextColor
        )
        // As with the back badge, null hides it and any number, zero included, shows it.
        counterBadgeValue?.let {
            CounterBadge(
                modifier = Modifier
                    .size(14.dp)
                    .offset(3.dp, (-3).dp)
                    .align(Alignment.TopEnd),
                it,
                BadgeStyle.Attention,
                BadgeSize.Small
            )
        }
    }
}
