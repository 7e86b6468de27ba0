/*
 * Draws one settings-style row made of an optional tinted info icon, an HTML-capable label and a
 * switch, and reports each user toggle to the caller. The switch keeps its own remembered checked
 * state, so it flips at once on a tap, and then passes the new value to onSwitchChanged when that
 * callback is set. The two preview annotations render the row in light and dark night modes.
 */
package app.labs

import android.content.Context
import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.material3.Switch
import androidx.compose.material3.SwitchDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.HtmlText
import app.theme.AppTheme
import app.theme.ColorPalette
import br.com.jalravo.ftz.R

@Preview(name = "Light Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = Configuration.UI_MODE_NIGHT_YES)
@Composable
fun LabsSwitchMinimal(
    modifier: Modifier = Modifier,
    label: String = "",
    initialChecked: Boolean = false,
    onInfoClick: (() -> Unit)? = null,
    onSwitchChanged: ((Boolean) -> Unit)? = null,
) {
    // The remembered state lets a tap flip the switch at once, before the caller hands back a new
    // initialChecked.
    // Keyed on initialChecked, so a new value from the caller replaces a local toggle, while a
    // caller that keeps passing the same value leaves the local toggle in place.
    var isChecked by remember(initialChecked) { mutableStateOf(initialChecked) }

    // The row fills the available width, with 20dp padding on each side and 5dp above and below,
    // and its children are centred vertically.
    Row(
        modifier = modifier
            .fillMaxWidth()
            .padding(
                start = 20.dp,
                top = 5.dp,
                end = 20.dp,
                bottom = 5.dp,
            ),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {

        // When onInfoClick is null, neither the icon nor its 15dp spacer is added, so the label
        // starts right at the row's padded edge.
        if (onInfoClick != null) {
            Image(
                modifier = Modifier
                    .wrapContentSize()
                    .clickable(onClick = onInfoClick),
                contentDescription = "",
                painter = painterResource(id = R.drawable.ic_info_stroke),
                colorFilter = ColorFilter.tint(color = ColorPalette.accentColor, blendMode = BlendMode.SrcIn)
            )

            Spacer(modifier = Modifier.width(15.dp))
        }

        // weight(1f) gives the label all the width that the icon and the switch leave over, which
        // keeps the switch pinned at the end. A long label wraps rather than pushing the switch
        // off screen, and the end padding keeps 20dp between the text and the switch.
        HtmlText(
            modifier = Modifier
                .weight(1f)
                .padding(
                    end = 20.dp,
                ),
            text = label,
            color = AppTheme.colors.primaryText(),
            fontSize = 14.sp,
            textAlign = TextAlign.Start,
        )

        // Each change sets the local state before the optional callback runs, so with a null
        // onSwitchChanged the switch still moves. The colours give an accent track when checked
        // and a neutral track and border when unchecked, with a white thumb in both states.
        Switch(
            checked = isChecked,
            onCheckedChange = { switchChecked ->
                isChecked = switchChecked
                onSwitchChanged?.invoke(switchChecked)
            },
            colors = SwitchDefaults.colors(
                checkedTrackColor = ColorPalette.accentColor,
                checkedThumbColor = Color.White,
                uncheckedTrackColor = ColorPalette.neutralColor,
                uncheckedThumbColor = Color.White,
                uncheckedBorderColor = ColorPalette.neutralColor
            ),
        )
    }
}

@Composable
fun PackageInstalledInfoDebug() {
    val context: Context = LocalContext.current
}
