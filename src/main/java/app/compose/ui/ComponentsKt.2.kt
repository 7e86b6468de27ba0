package app.compose.ui

import android.content.res.Configuration
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.util.ComposeHelpers
import app.theme.AppTheme
import app.ui.modifier.conditionalClickable

@Composable
@Preview(name = "Dark Mode", uiMode = Configuration.UI_MODE_NIGHT_YES, showBackground = true)
fun DrawerPreview() {
    // Preview of the drawer with a default configuration and no-op callbacks, shown in night mode.
    MainDrawerMenu(DrawerConfiguration(), {}, {})
}

/**
 * Row-based card with rounded corners and a border. It is clickable only when onCardClick is
 * non-null; otherwise it takes no clicks.
 */
@Composable
fun CustomCardRowComponent(
    paddingValues: PaddingValues = PaddingValues(0.dp),
    contentPadding: Dp = 20.dp,
    verticalAlignment: Alignment.Vertical = Alignment.CenterVertically,
    borderColor: Color = AppTheme.colors.whiteSnow,
    onCardClick: (() -> Unit)? = null,
    content: @Composable RowScope.() -> Unit
) {
    // Corner radius shared by the clip and the border of the card
    val cornerRadius = 20.dp
    // Modifier order sets the layout: outer padding comes first, so the card is inset and clicks
    // land only inside it. Clipping precedes the clickable, keeping the ripple within the rounded
    // corners. Content padding is applied after the 2dp border, so children sit inside it.
    Row(
        modifier = ComposeHelpers.borderRounded(
            cornerRadius,
            ComposeHelpers.clipRounded(Modifier.padding(paddingValues), cornerRadius)
                .conditionalClickable(onCardClick != null) { onCardClick?.invoke() }
                .fillMaxWidth(),
            2.dp,
            borderColor
        ).padding(contentPadding),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = verticalAlignment,
        content = content
    )
}
