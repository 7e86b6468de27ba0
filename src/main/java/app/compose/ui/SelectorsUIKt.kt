/*
 * Renders three selectable row widgets and a preview that shows all three. VehicleRadioItem and
 * SelectLastAddress are bordered rounded rows whose outline colour and radio indicator follow the
 * caller's checked flag. Each reports a click through selectableClick with its item.
 * SelectRadioItem is a plain text-plus-indicator row with no click handling of its own. The
 * selection state is never kept here: callers pass checked and redraw after the callback.
 */
@file:JvmName("SelectorsUIKt")

package app.compose.ui

import android.content.res.Configuration
import androidx.compose.foundation.Image
import androidx.compose.foundation.border
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material3.RadioButton
import androidx.compose.material3.RadioButtonColors
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

import app.theme.AppTheme
import app.theme.ColorPalette
import app.ui.modifier.selectableClick

import br.com.dormerix.zonaazul.model.UserAddress
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R

/**
 * The row only reports clicks and never changes checked itself. The callback runs only when both
 * vehicle and function are non-null, so with either one null a click does nothing.
 */
@Composable
fun VehicleRadioItem(
    vehicle: Vehicle? = null,
    checked: Boolean = false,
    enabled: Boolean = true,
    function: ((Vehicle) -> Unit)? = null
) {
    // The bottom padding comes before border, so the 20dp gap sits outside the outlined box. clip
    // comes before selectableClick and the inner padding, so drawing from that point on stays
    // inside the 20dp rounded shape.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(bottom = 20.dp)
            .border(2.dp, if (checked) ColorPalette.paletteV0 else AppTheme.colors.colorStatep, RoundedCornerShape(20.dp))
            .height(90.dp)
            .clip(RoundedCornerShape(20.dp))
            .selectableClick(false, { vehicle?.let { function?.invoke(it) } })
            .padding(horizontal = 20.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // The weight of 1f gives VehicleRaw all the width left after the trailing indicator. The
        // vehicle and enabled flag are passed on unchanged, with a fixed true.
        VehicleRaw(
            Modifier
                .weight(1f)
                .padding(end = 10.dp),
            vehicle,
            enabled,
            true
        )
        if (enabled) {
            // onClick is null because the whole row takes the click through selectableClick. The
            // disabled colours are set but never used here, since this branch runs only when
            // enabled is true.
            RadioButton(
                selected = checked,
                onClick = null,
                colors = RadioButtonColors(
                    selectedColor = ColorPalette.paletteV0,
                    unselectedColor = ColorPalette.paletteUnselected,
                    disabledSelectedColor = ColorPalette.paletteUnselected.copy(alpha = 0.5f),
                    disabledUnselectedColor = ColorPalette.paletteUnselected.copy(alpha = 0.5f),
                ),
            )
        } else {
            // Vehicle cannot be selected: show a warning instead of the radio button
            Icon(
                painter = painterResource(R.drawable.ic_pending_warning),
                contentDescription = "warning",
                modifier = Modifier.size(23.dp),
                tint = AppTheme.colors.colorWarning,
            )
        }
    }
}

/**
 * This has the same outline, height and click rules as VehicleRadioItem, but without the bottom
 * gap or a disabled state. The callback fires only for a non-null address.
 */
@Composable
fun SelectLastAddress(address: UserAddress? = null, checked: Boolean = false, function: ((UserAddress) -> Unit)? = null) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .border(2.dp, if (checked) ColorPalette.paletteV0 else AppTheme.colors.colorStatep, RoundedCornerShape(20.dp))
            .height(90.dp)
            .clip(RoundedCornerShape(20.dp))
            .selectableClick(false, { address?.let { function?.invoke(it) } })
            .padding(horizontal = 20.dp, vertical = 0.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically,

        ) {
        Column(
            modifier = Modifier
                .weight(1f),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            // Nullable values are joined with String concatenation, so a null address or a null
            // field prints as "null". With no address, this line reads "null, null".
            Text(
                text = address?.street + ", " + address?.number,
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.colorStated,
                fontSize = 16.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Start,
                lineHeight = 24.sp,
            )

            // The district line is left out entirely when the district is null, so the row then
            // has two lines instead of three.
            address?.district?.let {
                Text(
                    text = it,
                    modifier = Modifier.fillMaxWidth(),
                    color = AppTheme.colors.colorStatee,
                    fontSize = 14.sp,
                    fontWeight = FontWeight.Medium,
                    textAlign = TextAlign.Start,
                    lineHeight = 22.sp,
                )
            }
            // toString on each nullable field also prints "null" for missing values. With no
            // address, this line reads "null/null - CEP: null".
            Text(
                text = address?.city.toString() + "/" + address?.state.toString()+" - CEP: "+address?.zipCode.toString(),
                modifier = Modifier.fillMaxWidth(),
                color = AppTheme.colors.colorStatee,
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start,
                lineHeight = 22.sp,
            )

        }
        // The radio indicator is an image that swaps drawables on checked, not a RadioButton. When
        // unchecked it uses radio_unselected.
        Image(
            modifier = Modifier
                .size(24.dp),
            painter = painterResource(if (checked) R.drawable.radio_selected else R.drawable.radio_unselected),
            contentDescription = "",
            contentScale = ContentScale.Fit,
        )

    }
}

/**
 * There is no click modifier here, so the caller must add any click handling to modifier. The
 * fixed 25dp vertical padding is added after whatever the caller supplies.
 */
@Composable
fun SelectRadioItem(modifier: Modifier = Modifier,checked: Boolean = false,text:String) {
    Row(
        modifier = modifier
            .padding(horizontal = 0.dp, vertical = 25.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.Top,

        ) {
        Text(
            modifier = Modifier
                .weight(1f)
                .padding(end = 14.dp),
            text = text,
            color = AppTheme.colors.colorStated,
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold,
            textAlign = TextAlign.Start,
            lineHeight = 24.sp,
        )
        // When unchecked this uses radio_indicator_outline, unlike the address row, so the two
        // rows look different in the unchecked state.
        Image(
            modifier = Modifier
                .size(24.dp),
            painter = painterResource(if (checked) R.drawable.radio_selected else R.drawable.radio_indicator_outline),
            contentDescription = "",
            contentScale = ContentScale.Fit,
        )
    }
}

/**
 * The two annotations render the same content once with the night mode flag off and once with it
 * on.
 */
@Preview(name = "Light Mode", showBackground = true, uiMode =  Configuration.UI_MODE_NIGHT_NO )
@Preview(name = "Dark Mode", showBackground = true, uiMode =  Configuration.UI_MODE_NIGHT_YES )
@Composable
fun SelectorsUIPreview() {
    Column(
        modifier = Modifier,
        verticalArrangement = Arrangement.Top,
        horizontalAlignment = Alignment.Start,
    ) {

        // Both items get no data, so the preview shows their empty state. The empty lambdas are
        // never invoked, because each callback needs a non-null item.
        VehicleRadioItem(function = {})
        SelectLastAddress(function = {})
        SelectRadioItem(modifier = Modifier, checked = true, text = "String")

    }
}
