/*
 * Draws a flat top app bar with a back arrow, an optional drawable centred as the title, and an
 * optional action button whose icon is picked from a fixed set of names. The two file annotations
 * merge this file's top-level functions with those of other files that carry the same JvmName into
 * one JVM class, ComponentsKt. backgroundColor drives both the bar colour and the colour of every
 * icon. onAction2 decides both whether the action button exists and how much end padding the title
 * image gets. The bar keeps no state of its own, and every click goes straight to the caller's
 * callbacks.
 */
@file:JvmName("ComponentsKt")
@file:JvmMultifileClass

package app.compose.ui

import androidx.annotation.DrawableRes
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.ContentAlpha
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.automirrored.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.theme.AppTheme
import br.com.jalravo.ftz.R

// Toolbar image composable: a top app bar with an optional title image,
// a back button, and an optional action icon chosen by name.
@Composable
fun ToolBarImage(
    @DrawableRes iconRes: Int? = null,
    backgroundColor: Color? = null,
    onNavigate: () -> Unit,
    actionType: String = "DOTS",
    onAction2: (() -> Unit)? = null
) {

    // When a background colour is passed, icons are forced to white and the theme tint is used
    // only on the transparent default, so a caller's colour must contrast with white.
    val colorIcon = if (backgroundColor != null) {
        // colorIcon feeds the back arrow, the action icon and TopAppBar's contentColor, so this
        // one choice recolours the whole bar.
        Color.White
    } else {
        // Read from the shared AppTheme instance when the bar composes.
        AppTheme.instance.getColors().iconTint()
    }
    // The Column holds only the bar and has no modifier of its own, so its size follows the bar.
    Column {
        // The same colour goes to both the modifier and TopAppBar's backgroundColor, so the area
        // under the status bar padding matches the bar.
        val background = backgroundColor ?: Color.Transparent
        // Elevation 0 drops the bar's shadow, so a transparent bar leaves no dark edge over the
        // content beneath it.
        TopAppBar(
            title = {
                iconRes?.let {

                    // A null iconRes leaves the title empty rather than failing.
                    Image(
                        painter = painterResource(id = iconRes),
                        contentDescription = null,
                        modifier = Modifier
                            .fillMaxWidth()
                            .then(
                                Modifier.padding(
                                    start = 0.dp,
                                    top = 0.dp,
                                    end = if (onAction2 == null) {
                                        // With no action icon, the right side of the bar would
                                        // otherwise stay empty while the back button takes space
                                        // on the left; 40dp of end padding roughly balances that
                                        // so the centered image sits near the bar's middle.
                                        40.dp
                                    } else {
                                        // When an action icon fills the right side, the layout is
                                        // already balanced, so the image takes the full width with
                                        // no end padding.
                                        0.dp
                                    },
                                    bottom = 0.dp
                                )
                            ),
                        alignment = Alignment.Center
                    )
                }
            },
            modifier =
                Modifier
                    .background(background)
                    .fillMaxWidth()
                    .statusBarsPadding(),
            navigationIcon = {
                IconButton(onClick = onNavigate) {
                    // The AutoMirrored arrow flips to point right in right-to-left layouts. The
                    // description string is what accessibility services announce for the button.
                    Icon(
                        imageVector = Icons.AutoMirrored.Filled.ArrowBack,
                        contentDescription = "Back Button",
                        tint = colorIcon
                    )
                }
            },
            actions = {

                onAction2?.let {
                    // Medium content alpha dims only the action icon; the back button and title
                    // image keep full alpha.
                    CompositionLocalProvider(
                        LocalContentAlpha provides ContentAlpha.medium
                    ) {

                        // The button always calls onAction2 itself, whichever icon the actionType
                        // switch below picks.
                        IconButton(onClick = onAction2) {
                            // Unknown or misspelled action names fall through to the vertical dots
                            // icon, so the default "DOTS" and any other string look the same.
                            val icon = when (actionType) {
                                "SEARCH" -> R.drawable.ic_magnifier_search
                                "WEB" -> R.drawable.ic_outline_explore_24
                                "HELP" -> R.drawable.ic_help_toolbar_on
                                "CLOSE" -> R.drawable.ic_close
                                else -> R.drawable.ic_baseline_more_vert_24
                            }
                            // Tinting paints the drawable in colorIcon, so the same resource works
                            // over a caller's coloured bar and over the theme default.
                            Icon(
                                painter = painterResource(id = icon),
                                contentDescription = "help",
                                tint = colorIcon
                            )
                        }
                    }
                }

            },
            backgroundColor = background,
            contentColor = colorIcon,
            elevation = 0.dp
        )
    }
}
