@file:JvmName("MonthlyPlanComposables")

package parking.monthly.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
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
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.RoundButton
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.parking.monthly.ParkingGaragePlans
import br.com.jalravo.ftz.R

/**
 * A monthly plan of a garage: description, price (the original price struck through when it
 * differs) and the extra information. A disabled plan is drawn faded and does not react to taps.
 */
@Composable
fun PlanCard(plan: ParkingGaragePlans, onClick: (ParkingGaragePlans) -> Unit = {}) {
    val shape = RoundedCornerShape(16.dp)
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 8.dp)
            .border(1.dp, AppTheme.colors.divider, shape)
            .background(AppTheme.colors.surface, shape)
            .clickable(enabled = plan.enabled) { onClick(plan) }
            .padding(16.dp)
    ) {
        val textColor = if (plan.enabled) AppTheme.colors.textPrimary else AppTheme.colors.textSecondary
        Row(modifier = Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceBetween) {
            Text(text = plan.description.orEmpty(), color = textColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Column(horizontalAlignment = Alignment.End) {
                if (plan.originalFormattedValue != null && plan.originalFormattedValue != plan.formattedValue) {
                    Text(
                        text = plan.originalFormattedValue,
                        color = AppTheme.colors.textSecondary,
                        fontSize = 12.sp,
                        textDecoration = TextDecoration.LineThrough
                    )
                }
                Text(text = plan.formattedValue.orEmpty(), color = textColor, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            }
        }
        plan.additionalAttributes?.forEach { attribute ->
            attribute.text?.let {
                Spacer(modifier = Modifier.height(6.dp))
                Text(text = it, color = AppTheme.colors.textSecondary, fontSize = 14.sp)
            }
        }
        plan.additionalInfo?.let {
            Spacer(modifier = Modifier.height(8.dp))
            Text(text = it, color = AppTheme.colors.textSecondary, fontSize = 12.sp)
        }
    }
}

/** An icon over a short text, for the grid of plan benefits; flag marks it as highlighted. */
@Composable
fun GridItem(painter: Painter, text: String, flag: Boolean = false) {
    Column(
        modifier = Modifier.padding(8.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Image(painter = painter, contentDescription = null, modifier = Modifier.size(32.dp))
        Spacer(modifier = Modifier.height(8.dp))
        Text(
            text = text,
            color = if (flag) AppTheme.colors.primary else AppTheme.colors.textPrimary,
            fontSize = 14.sp,
            fontWeight = if (flag) FontWeight.Bold else FontWeight.Normal
        )
    }
}

/** A reminder sheet before a plan is picked: title, message and a button that closes it. */
@Composable
fun PlanReminderBottomSheet(title: String, message: String, onDismiss: () -> Unit = {}) {
    Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            Image(
                painter = painterResource(R.drawable.ic_info_message_clock),
                contentDescription = null,
                modifier = Modifier.size(24.dp)
            )
            Spacer(modifier = Modifier.width(12.dp))
            Text(text = title, color = AppTheme.colors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(modifier = Modifier.height(12.dp))
        Text(text = message, color = AppTheme.colors.textSecondary, fontSize = 16.sp)
        Spacer(modifier = Modifier.height(24.dp))
        RoundButton(
            modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.global_got_it_button_title),
            type = "PRIMARY", size = "LARGE", onClick = onDismiss
        )
    }
}

@Composable
fun PlanReminderPreview() {
    AppTheme {
        Column {
            PlanCard(ParkingGaragePlans(planId = 1, description = "Plano mensal", formattedValue = "R$ 350,00", enabled = true))
            PlanReminderBottomSheet("Lembrete", "A cobrança é mensal, no dia escolhido.")
        }
    }
}
