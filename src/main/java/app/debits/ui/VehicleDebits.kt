/*
 * Renders the vehicle debits block as one padded, full-width column. It shows an optional order
 * title, then one card for each checkout item, then three fixed text links and an optional HTML
 * disclaimer, with 12dp spacers between them. VehicleDebits owns the layout and passes each item
 * and callback down to DebitCard and DebitLink, which only draw and report taps. No state is kept
 * here, so every change to checkout, order or disclaimer comes from the caller and is shown
 * through recomposition.
 */
package app.debits.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.HtmlText
import app.compose.util.clickableWithoutRipple
import app.theme.AppTheme
import app.util2.CurrencyFormatter
import br.com.dormerix.zonaazul.model.TaxDebitOrder
import br.com.dormerix.zonaazul.model.VehicleTaxes
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout

/**
 * The IPVA debts of the vehicle: one card per installment of the checkout (a tap picks it for
 * payment), the pending order's title when there is one, the links to the payment-options info, to
 * the receipt image and to the RENAVAM registration, and the disclaimer.
 */
@Composable
fun VehicleDebits(
    checkout: VehicleTaxesCheckout?,
    order: TaxDebitOrder?,
    onInstallmentClick: (VehicleTaxes) -> Unit,
    onPaymentInfoClick: () -> Unit,
    onImageClick: () -> Unit,
    onRegisterClick: () -> Unit,
    disclaimer: String?,
) {
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp)) {
        // A null order or a null title skips both the header and its spacer, so the first card
        // then sits at the top.
        order?.title?.let {
            Text(it, fontSize = 16.sp, fontWeight = FontWeight.Medium, color = AppTheme.colors.textPrimary)
            Spacer(Modifier.height(12.dp))
        }
        // A null checkout behaves like an empty list: no cards are drawn and the links follow
        // directly. Each card's lambda captures its own taxes value, so a tap reports that
        // installment and not the last one drawn.
        checkout?.items.orEmpty().forEach { taxes ->
            DebitCard(taxes) { onInstallmentClick(taxes) }
            Spacer(Modifier.height(12.dp))
        }
        // The three links always show in this fixed order, even when there is no checkout or no
        // card.
        DebitLink("Formas de pagamento", onPaymentInfoClick)
        DebitLink("Onde encontrar o RENAVAM", onImageClick)
        DebitLink("Cadastrar o RENAVAM", onRegisterClick)
        // The spacer is added only together with the disclaimer, so a null disclaimer leaves the
        // last link at the bottom with no trailing gap.
        disclaimer?.let {
            Spacer(Modifier.height(12.dp))
            HtmlText(text = it, fontSize = 12.sp, color = AppTheme.colors.textSecondary)
        }
    }
}

@Composable
private fun DebitCard(taxes: VehicleTaxes, onClick: () -> Unit) {
    // The ripple-free click sits before padding in the modifier chain, so the whole rounded card,
    // including its 20dp inner padding, reacts to a tap.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .background(AppTheme.colors.cardBackground, RoundedCornerShape(20.dp))
            .clickableWithoutRipple(onClick)
            .padding(20.dp),
    ) {
        Row(modifier = Modifier.fillMaxWidth()) {
            // The title takes the remaining width through weight, which pushes the amount to the
            // right edge. A null title is drawn as empty text, so the amount keeps its right-hand
            // place.
            Text(taxes.title ?: "", modifier = Modifier.weight(1f), fontSize = 16.sp, color = AppTheme.colors.textPrimary)
            Text(CurrencyFormatter.formatPrice(taxes.amount), fontSize = 16.sp, fontWeight = FontWeight.Medium, color = AppTheme.colors.textPrimary)
        }
        // Description and due date are optional lines, and a null one is left out rather than
        // drawn blank; the description is rendered as HTML.
        taxes.description?.let { HtmlText(text = it, fontSize = 14.sp, color = AppTheme.colors.textSecondary) }
        taxes.dueDate?.let { Text(it, fontSize = 12.sp, color = AppTheme.colors.textSecondary) }
    }
}

@Composable
internal fun DebitLink(text: String, onClick: () -> Unit) {
    // Padding comes after the click modifier, so the whole full-width row, including the 10dp
    // above and below the text, is tappable and not just the glyphs.
    Text(
        text,
        modifier = Modifier.fillMaxWidth().clickableWithoutRipple(onClick).padding(vertical = 10.dp),
        textAlign = TextAlign.Start,
        fontSize = 14.sp,
        color = AppTheme.colors.linkText(),
    )
}
