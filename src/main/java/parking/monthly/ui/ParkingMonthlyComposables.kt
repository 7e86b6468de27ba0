/*
 * Builds the bottom-sheet bodies of the monthly-plan flow. The info and error sheets share
 * SheetBody, which lays out an icon-and-title row, the message, and then the caller's buttons. The
 * billing-day sheet has its own layout and a remembered selection, and reports a day only when its
 * confirm button is pressed. Button texts come from string resources, except the error sheet's
 * retry text.
 */
@file:JvmName("ParkingMonthlyComposables")

package parking.monthly.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.RoundButton
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.parking.monthly.BillingDay
import br.com.jalravo.ftz.R

/** Title, message and buttons of the monthly-plan sheets below. */
@Composable
private fun SheetBody(icon: Int, title: String, message: String, content: @Composable () -> Unit) {
    Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
        Row(verticalAlignment = Alignment.CenterVertically) {
            // A null contentDescription marks the icon as decorative for accessibility services,
            // so the title alone describes the sheet.
            Image(painter = painterResource(icon), contentDescription = null, modifier = Modifier.size(24.dp))
            Spacer(modifier = Modifier.width(12.dp))
            Text(text = title, color = AppTheme.colors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        }
        Spacer(modifier = Modifier.height(12.dp))
        Text(text = message, color = AppTheme.colors.textSecondary, fontSize = 16.sp)
        Spacer(modifier = Modifier.height(24.dp))
        // The buttons follow a 24dp gap, and SheetBody adds no spacing between them, so the error
        // sheet adds its own 12dp spacer.
        content()
    }
}

/** Explains the payment method of the plan; the button closes the sheet. */
@Composable
fun PaymentMethodInfoBottomSheet(title: String, message: String, onDismiss: () -> Unit = {}) {
    SheetBody(R.drawable.ic_info_message_clock, title, message) {
        RoundButton(
            modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.global_got_it_button_title),
            type = "PRIMARY", size = "LARGE", onClick = onDismiss
        )
    }
}

/** A failed plan payment: try again (onPrimary) or leave (onSecondary). */
@Composable
fun PaymentErrorBottomSheet(title: String, message: String, onPrimary: () -> Unit, onSecondary: () -> Unit = {}) {
    SheetBody(R.drawable.ic_warning_circle_v2, title, message) {
        RoundButton(
            modifier = Modifier.fillMaxWidth(), text = "Tentar novamente",
            type = "PRIMARY", size = "LARGE", onClick = onPrimary
        )
        Spacer(modifier = Modifier.height(12.dp))
        RoundButton(
            modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.global_close),
            type = "BRAND_SECONDARY_STROKE", size = "LARGE", onClick = onSecondary
        )
    }
}

/**
 * Lets the user change the billing day: one option per day (the current one, defaultValue, marked)
 * and a button that confirms the marked day through onSelected.
 */
@Composable
fun EditBillingDayBottomSheet(title: String, defaultValue: Int? = null, options: List<BillingDay>, onSelected: (Int) -> Unit) {
    // The selection is remembered with defaultValue as its key. A new default from the caller
    // resets the pending choice to it; otherwise the choice survives recompositions.
    val selected = remember(defaultValue) { mutableStateOf(defaultValue) }
    Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
        Text(text = title, color = AppTheme.colors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(16.dp))
        // For example, with defaultValue 10 and options 5, 10 and 15, day 10 is marked and tapping
        // 15 moves the mark. Options that share a billingDay are marked together.
        options.forEach { option ->
            BillingDayItem(title = option.title.orEmpty(), isSelected = option.billingDay == selected.value) {
                selected.value = option.billingDay
            }
        }
        Spacer(modifier = Modifier.height(24.dp))
        // With a null default, confirm stays disabled until a day is tapped. Confirming an
        // unchanged default still calls onSelected with that day.
        RoundButton(
            modifier = Modifier.fillMaxWidth(),
            enabled = selected.value != null,
            text = stringResource(R.string.global_confirm),
            type = "PRIMARY", size = "LARGE",
            onClick = { selected.value?.let(onSelected) }
        )
    }
}

@Composable
fun PaymentErrorBottomSheetPreview() {
    AppTheme {
        PaymentErrorBottomSheet("Pagamento não aprovado", "Verifique os dados do cartão e tente novamente.", {}, {})
    }
}
