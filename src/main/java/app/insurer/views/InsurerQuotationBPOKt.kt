/*
 * Lays out one full-height, centred message step of the quote flow from a single QuoteSheet. The
 * vehicle header sits at the top and the button near the bottom. Every part of the sheet is
 * optional: a null sheet gives empty texts, no image and a button without a title, and the layout
 * keeps its shape.
 */
@file:JvmName("InsurerQuotationBPOKt")

package app.insurer.views

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.HeaderVehicle
import app.compose.ui.RoundButton
import app.theme.AppTheme
import app.util2.AppUtils
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.form.QuoteSheet
import coil.compose.AsyncImage

/**
 * A message step of the quotation (waiting for the specialists, payment pending): the vehicle, the
 * sheet's image, title and text, and its button ([onClick]).
 */
@Composable
fun InsurerQuotationBPO(
    modifier: Modifier = Modifier,
    sheet: QuoteSheet?,
    onClick: (() -> Unit)? = null,
    vehicle: MutableState<Vehicle?>? = null,
) {
    Column(modifier.fillMaxSize().padding(horizontal = 20.dp)) {
        // The header receives the vehicle's current value, so a change to that state redraws this
        // step. showAction = false hides the header's action.
        HeaderVehicle(Modifier, vehicle?.value, showAction = false)
        // The icon map is keyed by the device's density suffix. If the suffix or that map entry is
        // missing, no image and no placeholder are drawn, and the title moves up.
        AppUtils.getDensitySuffix()?.let { sheet?.icon?.get(it) }?.let { image ->
            AsyncImage(model = image, contentDescription = null, modifier = Modifier.fillMaxWidth().padding(top = 20.dp).height(120.dp))
        }
        Text(sheet?.title ?: "", Modifier.fillMaxWidth().padding(vertical = 20.dp), color = AppTheme.colors.textPrimary,
            fontSize = 21.sp, fontWeight = FontWeight.ExtraBold, textAlign = TextAlign.Center)
        Text(sheet?.text ?: "", Modifier.fillMaxWidth(), color = AppTheme.colors.textSecondary, fontSize = 16.sp, textAlign = TextAlign.Center)
        // The weighted spacer takes up the leftover height, which pushes the button and its 40dp
        // bottom gap to the foot of the column.
        Spacer(Modifier.weight(1f))
        // A null onClick still shows a tappable button that does nothing.
        RoundButton(Modifier.fillMaxWidth(), text = sheet?.buttonTitle, type = "BRAND", size = "LARGE", onClick = { onClick?.invoke() })
        Spacer(Modifier.height(40.dp))
    }
}
