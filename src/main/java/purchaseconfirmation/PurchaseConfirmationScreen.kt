/*
 * Shows a purchase-success confirmation: a tinted check icon, an optional activation code, a fixed
 * message, a vehicle card and two actions, all stacked in one centered column. The composable
 * keeps no state of its own; every interaction goes out through onParkClicked with an origin
 * string. Both previews use the default arguments, so they render without the code line and with a
 * null vehicle.
 */
package purchaseconfirmation

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.BlendMode
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.HeaderVehicle
import app.compose.ui.RoundButton
import app.theme.AppTheme
import app.ui.modifier.selectableClick
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.jalravo.ftz.R

@Preview(name = "Light Mode", uiMode = 0x00000010, showBackground = true)
@Preview(name = "Dark Mode", uiMode = 0x00000020, showBackground = true)
@Composable
fun PurchaseConfirmationScreen(
    modifier: Modifier = Modifier,
    activationCode: String? = null,
    vehicle: Vehicle? = null,
    onParkClicked: ((String) -> Unit)? = null
) {
    // Horizontal padding applies to every child, so the full-width texts and button are inset by
    // 20dp on each side.
    Column(modifier = modifier.fillMaxSize().padding(horizontal = 20.dp), verticalArrangement = Arrangement.Top, horizontalAlignment = Alignment.CenterHorizontally) {
        // This weighted spacer and the one below the message split any leftover height equally, so
        // the icon and text block sits midway between the top and the vehicle card; the 20dp
        // minimum keeps a gap when the screen is short.
        Spacer(Modifier.heightIn(min = 20.dp).weight(1f))
        // SrcIn tinting keeps the drawable's shape but replaces its colors with the theme's
        // success color, so the icon follows light and dark themes.
        Image(
            painter = painterResource(R.drawable.check_success),
            contentDescription = "icon",
            modifier = Modifier.size(65.dp),
            contentScale = ContentScale.Fit,
            colorFilter = ColorFilter.tint(AppTheme.colors.success, BlendMode.SrcIn)
        )
        // When the code is null the whole Text, including its 17dp top padding, is skipped, and
        // the message below moves up to sit under the icon.
        if (activationCode != null) {
            Text(
                text = activationCode,
                modifier = Modifier.fillMaxWidth().padding(top = 17.dp),
                color = AppTheme.colors.textPrimary,
                fontSize = 20.sp,
                fontWeight = FontWeight.Companion.Bold,
                textAlign = TextAlign.Companion.Center,
                lineHeight = 28.sp
            )
        }
        Text(
            text = "Seu cr\u00e9dito j\u00e1 est\u00e1 dispon\u00edvel para usar.\nQuer estacionar agora?",
            modifier = Modifier.fillMaxWidth().padding(top = 17.dp),
            color = AppTheme.colors.textSecondary,
            fontSize = 16.sp,
            fontWeight = FontWeight.Companion.Medium,
            textAlign = TextAlign.Companion.Center,
            lineHeight = 24.sp
        )
        // Second half of the flexible space; removing its weight would push the card and buttons
        // up under the message.
        Spacer(Modifier.heightIn(min = 20.dp).weight(1f))
        // The vehicle card is clickable and, like both buttons, routes to onParkClicked; the
        // origins "vehicle", "parking" and "no" tell the three callbacks apart.
        HeaderVehicle(
            modifier = Modifier
                .background(AppTheme.colors.cardBackground, RoundedCornerShape(20.dp))
                .padding(20.dp)
                .selectableClick(onClick = remember(onParkClicked) { { onParkClicked?.invoke("vehicle"); Unit } }),
            vehicle = vehicle
        )
        Spacer(Modifier.height(20.dp))
        // remember keyed on onParkClicked keeps the same click lambda across recompositions and
        // rebuilds it only when a different callback is passed; with a null callback the click
        // does nothing.
        RoundButton(
            modifier = Modifier.fillMaxWidth(),
            text = "Estacionar",
            type = "BRAND",
            size = "EXTRA_LARGE",
            onClick = remember(onParkClicked) { { onParkClicked?.invoke("parking"); Unit } }
        )
        // Fixed 16dp gap between the primary button and the text button, unlike the flexible
        // spacers above.
        Spacer(Modifier.height(16.dp))
        // Transparent container colors make this read as a text link, and the disabled colors fall
        // back to the secondary text color; the label comes from the shared lambda in
        // PurchaseConfirmationSingletons.
        TextButton(
            onClick = remember(onParkClicked) { { onParkClicked?.invoke("no"); Unit } },
            modifier = Modifier.fillMaxWidth().padding(bottom = 30.dp),
            colors = ButtonDefaults.buttonColors(
                containerColor = Color.Transparent,
                contentColor = AppTheme.colors.textPrimary,
                disabledContainerColor = Color.Transparent,
                disabledContentColor = AppTheme.colors.textSecondary
            ),
            content = PurchaseConfirmationSingletons.lambda
        )
    }
}
