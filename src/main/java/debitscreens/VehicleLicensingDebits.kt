/*
 * Lays the vehicle licensing debts out as one lazy column with 12 dp between items: header, owner
 * document field, optional order title, one card per debt, then a spinner or the checkout's
 * payment options, and a closing block of links. Everything arrives through parameters and every
 * action leaves through a callback. The only local write is the optional-debt checkbox, which
 * stores the new choice in its VehicleTaxes item before reporting it. A null checkout yields no
 * title, cards or options, only the header, the field, the spinner when in progress, and the
 * links.
 */
package debitscreens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.BasicComposeTextField
import app.compose.ui.HeaderVehicle
import app.compose.ui.LoadingCircularCompose
import app.compose.util.clickableWithoutRipple
import app.debits.ui.PaymentOptionItem
import app.theme.AppTheme
import app.util2.CurrencyFormatter
import br.com.dormerix.zonaazul.model.PaymentOption
import br.com.dormerix.zonaazul.model.Vehicle
import br.com.dormerix.zonaazul.model.VehicleTaxes
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout

/**
 * The licensing debts of the vehicle: the vehicle header (a tap changes the vehicle), the owner's
 * document, the order's title once there is one, one card per debt (a tap opens the payment options;
 * an optional one, such as the digital CRLV, carries a checkbox that includes it), the payment options of the checkout and the links to the payment info, the
 * installment choices and the full list of payment options.
 */
@Composable
fun VehicleLicensingDebits(
    checkout: VehicleTaxesCheckout?,
    modifier: Modifier = Modifier,
    vehicle: Vehicle?,
    onHeaderClick: () -> Unit,
    document: String?,
    inProgress: Boolean,
    onDocumentChange: (String?) -> Unit,
    onCrlvChange: (Float?, Boolean, String?) -> Unit,
    onPaymentOptionClick: (PaymentOption?) -> Unit,
    onPaymentInfoClick: () -> Unit,
    onInstallmentsClick: () -> Unit,
    onPaymentOptionsClick: () -> Unit,
) {
    LazyColumn(modifier = modifier.padding(horizontal = 20.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
        item {
            Spacer(Modifier.height(20.dp))
            HeaderVehicle(
                Modifier
                    .background(AppTheme.colors.cardBackground, RoundedCornerShape(20.dp))
                    .clickableWithoutRipple(onHeaderClick),
                vehicle,
            )
        }
        item {
            // A null document shows as an empty field, and clearing the field reports null rather
            // than "", so the caller never stores an empty document.
            BasicComposeTextField(
                label = "CPF/CNPJ do proprietário",
                value = document ?: "",
                onValueChange = { onDocumentChange(it.ifEmpty { null }) },
                keyboardType = KeyboardType.Number,
            )
        }
        // The title item exists only when checkout, order and title are all non-null, so otherwise
        // no 12 dp gap is reserved for it.
        checkout?.order?.title?.let { item { Text(it, fontSize = 16.sp, fontWeight = FontWeight.Medium, color = AppTheme.colors.textPrimary) } }
        // A card tap calls onPaymentOptionsClick, the same callback as the last link, not
        // onPaymentOptionClick.
        items(checkout?.items.orEmpty()) { taxes -> LicensingDebitCard(taxes, document, onCrlvChange, onPaymentOptionsClick) }
        if (inProgress) {
            item { LoadingCircularCompose(Modifier.fillMaxWidth()) }
        } else {
            items(checkout?.paymentOptions.orEmpty()) { option -> PaymentOptionItem(option) { onPaymentOptionClick(option) } }
        }
        // The links and the spacer share one item, so the column's 12 dp spacing does not apply
        // between them.
        item {
            LicensingLink("Formas de pagamento", onPaymentInfoClick)
            LicensingLink("Parcelamento", onInstallmentsClick)
            LicensingLink("Ver todas as formas de pagamento", onPaymentOptionsClick)
            Spacer(Modifier.height(20.dp))
        }
    }
}

@Composable
private fun LicensingDebitCard(taxes: VehicleTaxes, document: String?, onCrlvChange: (Float?, Boolean, String?) -> Unit, onClick: () -> Unit) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.cardBackground, RoundedCornerShape(20.dp))
            .clickableWithoutRipple(onClick)
            .padding(20.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // A null selectedValue draws no checkbox; true or false is the current choice and shows
        // one.
        val optional = taxes.selectedValue
        if (optional != null) {
            // The box shows the value read when the card was composed. A tap writes the choice
            // into taxes, then reports the unit price (or the amount when unitPrice is null)
            // together with the choice and the document.
            Checkbox(checked = optional, onCheckedChange = { checked ->
                taxes.selectedValue = checked
                onCrlvChange(taxes.unitPrice ?: taxes.amount, checked, document)
            })
        }
        Column(modifier = Modifier.weight(1f)) {
            Text(taxes.title ?: "", fontSize = 16.sp, color = AppTheme.colors.textPrimary)
            taxes.description?.let { Text(it, fontSize = 14.sp, color = AppTheme.colors.textSecondary) }
        }
        // The price shown is taxes.amount even when the checkbox reports unitPrice.
        Text(CurrencyFormatter.formatPrice(taxes.amount), fontSize = 16.sp, fontWeight = FontWeight.Medium, color = AppTheme.colors.textPrimary)
    }
}

@Composable
private fun LicensingLink(text: String, onClick: () -> Unit) {
    Text(
        text,
        modifier = Modifier.fillMaxWidth().clickableWithoutRipple(onClick).padding(vertical = 10.dp),
        fontSize = 14.sp,
        color = AppTheme.colors.linkText(),
    )
}
