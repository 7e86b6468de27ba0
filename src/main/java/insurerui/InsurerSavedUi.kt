/*
 * Compose parts for the saved-policy screens: a shared keyboard grid that lays numeric choices out
 * in rows, the month and bonus keyboards built on it, the saved-policy card, and the bonus and
 * policy steps of the form. All state lives with the caller; each composable only draws the values
 * passed in and reports taps through its callbacks. Month numbers map onto the names in MONTHS, so
 * 1 shows Jan and 12 shows Dez.
 */
@file:JvmName("InsurerSavedUiKt")

package insurerui

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.HeaderVehicle
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.Insurer
import br.com.dormerix.zonaazul.model.Vehicle
import coil.compose.AsyncImage

/**
 * The index is the month minus one, so every reader must keep the month within 1 to 12 or the
 * lookup throws IndexOutOfBoundsException.
 */
private val MONTHS = listOf("Jan", "Fev", "Mar", "Abr", "Mai", "Jun", "Jul", "Ago", "Set", "Out", "Nov", "Dez")

/** One choice of a keyboard grid; the selected one is drawn in the brand colour. */
@Composable
private fun KeyboardKey(label: String, selected: Boolean, modifier: Modifier, onClick: () -> Unit) {
    // Modifier order matters. Padding before background leaves a 4 dp gap around the coloured key,
    // and clickable after it makes only the coloured part react.
    Box(
        modifier
            .padding(4.dp)
            .height(48.dp)
            .background(if (selected) AppTheme.colors.primary else AppTheme.colors.cardBackground, RoundedCornerShape(10.dp))
            .clickable(onClick = onClick),
        contentAlignment = Alignment.Center
    ) {
        Text(label, color = if (selected) Color.White else AppTheme.colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
    }
}

/** [values] in rows of [columns] keys; a tap hands the value to [onSelected]. */
@Composable
private fun KeyboardGrid(modifier: Modifier, title: String?, values: List<Int>, columns: Int, selected: Int?, label: (Int) -> String, onSelected: (Int) -> Unit) {
    Column(modifier.fillMaxWidth().padding(20.dp)) {
        title?.let {
            Text(it, Modifier.fillMaxWidth().padding(bottom = 16.dp), color = AppTheme.colors.textPrimary,
                fontSize = 18.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        }
        // chunked splits the values into rows of the given column count, and the last row may be
        // shorter. For the bonus keyboard, 0 to 10 in rows of 4 gives rows of 4, 4 and 3 keys.
        values.chunked(columns).forEach { row ->
            Row(Modifier.fillMaxWidth()) {
                // A key is selected when its value equals selected, so a null selection highlights
                // none.
                row.forEach { value -> KeyboardKey(label(value), value == selected, Modifier.weight(1f)) { onSelected(value) } }
                // Empty weighted spacers fill a short last row so its keys keep the width of keys
                // in full rows. With 3 keys in a row of 4, one spacer is added.
                repeat(columns - row.size) { Spacer(Modifier.weight(1f)) }
            }
        }
    }
}

/** The policy's expiration month (1 to 12). */
@Composable
fun MonthKeyboard(modifier: Modifier = Modifier, selected: Int?, showTitle: Boolean = false, onSelected: (Int) -> Unit) {
    // Months 1 to 12 in rows of 3 give four rows; the title appears only when showTitle is set.
    KeyboardGrid(modifier, if (showTitle) "Qual o mês de vencimento do seu seguro?" else null, (1..12).toList(), 3, selected,
        { MONTHS[it - 1] }, onSelected)
}

/** The policy's bonus class (0 to 10). */
@Composable
fun BonusKeyboard(modifier: Modifier = Modifier, selected: Int?, onSelected: (Int) -> Unit) {
    // Bonus classes run from 0 to 10 in rows of 4; unlike the month keyboard, the title is always
    // shown.
    KeyboardGrid(modifier, "Qual a sua classe de bônus?", (0..10).toList(), 4, selected, { it.toString() }, onSelected)
}

/**
 * The saved policy of [vehicle]: the insurer, the expiration month, the bonus class and the policy file row,
 * whose tap calls [onAction] with ("POLICY", the policy url).
 */
@Composable
fun InsurerSavedView(vehicle: Vehicle?, insurer: Insurer, onAction: (String?, String?) -> Unit) {
    Column(Modifier.fillMaxWidth().padding(horizontal = 20.dp), verticalArrangement = Arrangement.Top) {
        HeaderVehicle(Modifier, vehicle, showAction = false)
        Column(Modifier.fillMaxWidth().padding(top = 20.dp).background(AppTheme.colors.cardBackground, RoundedCornerShape(15.dp)).padding(20.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                AsyncImage(model = insurer.imageUrl, contentDescription = null, modifier = Modifier.size(48.dp))
                Spacer(Modifier.width(16.dp))
                Text(insurer.name ?: "", color = AppTheme.colors.textPrimary, fontSize = 18.sp, fontWeight = FontWeight.Bold)
            }
            // takeIf drops months outside 1 to 12, so an out-of-range value hides the row instead
            // of breaking the MONTHS lookup.
            insurer.expirationMonth?.takeIf { it in 1..12 }?.let {
                Text("Vencimento: ${MONTHS[it - 1]}", Modifier.padding(top = 16.dp), color = AppTheme.colors.textSecondary, fontSize = 16.sp)
            }
            // A null bonus hides the row; zero is shown as class 0.
            insurer.bonus?.let {
                Text("Classe de bônus: $it", Modifier.padding(top = 8.dp), color = AppTheme.colors.textSecondary, fontSize = 16.sp)
            }
        }
        // The label depends on whether a policy url exists, but the tap always sends "POLICY" with
        // that url, which is null when there is none. The caller tells viewing from uploading by
        // that null.
        Text(
            if (insurer.insurancePolicyUrl != null) "Ver apólice" else "Enviar apólice",
            Modifier.fillMaxWidth().padding(top = 20.dp).clickable { onAction("POLICY", insurer.insurancePolicyUrl) }.padding(12.dp),
            color = AppTheme.colors.primary, fontSize = 16.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center
        )
    }
}

/**
 * The bonus step of the policy form: the chosen class (a tap opens the bonus keyboard, [onEditBonusClicked]),
 * "no bonus class" ([onBonusChanged] with 0) and the continue button.
 */
@Composable
fun BonusView(bonus: Int?, onEditBonusClicked: () -> Unit, onBonusChanged: (Int?) -> Unit, onContinueClicked: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(20.dp)) {
        Text("Qual a sua classe de bônus?", Modifier.fillMaxWidth(), color = AppTheme.colors.textPrimary,
            fontSize = 18.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)
        // The key doubles as the bonus display: it is highlighted once a class is set and shows
        // "Selecionar" while bonus is null.
        KeyboardKey(bonus?.toString() ?: "Selecionar", bonus != null, Modifier.fillMaxWidth().padding(top = 20.dp), onEditBonusClicked)
        // Choosing no bonus class sends 0, which is not null, so once the caller stores it the
        // continue button becomes enabled.
        Text("Não tenho classe de bônus", Modifier.fillMaxWidth().clickable { onBonusChanged(0) }.padding(12.dp),
            color = AppTheme.colors.primary, fontSize = 14.sp, textAlign = TextAlign.Center)
        app.compose.ui.RoundButton(Modifier.fillMaxWidth().padding(top = 20.dp), enabled = bonus != null, text = "CONTINUAR",
            type = "BRAND", size = "LARGE", onClick = onContinueClicked)
    }
}

/** The policy step: what to send ([showDescription]) and the button that picks the policy image. */
@Composable
fun PolicyDescriptionView(showDescription: Boolean, onUploadPolicy: () -> Unit) {
    Column(Modifier.fillMaxWidth().padding(20.dp)) {
        if (showDescription) {
            Text("Envie uma foto da sua apólice para guardarmos as informações do seu seguro.", Modifier.fillMaxWidth(),
                color = AppTheme.colors.textSecondary, fontSize = 16.sp, textAlign = TextAlign.Center)
        }
        app.compose.ui.RoundButton(Modifier.fillMaxWidth().padding(top = 20.dp), text = "ENVIAR APÓLICE",
            type = "BRAND", size = "LARGE", onClick = onUploadPolicy)
    }
}
