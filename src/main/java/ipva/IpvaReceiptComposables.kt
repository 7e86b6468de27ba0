/*
 * Draws the tax receipt's parts: a centred header and a card of labelled rows. Each part draws
 * nothing when its data is missing, and each row drops out when its value is null, so a partly
 * filled order shows only the fields it has.
 */
package ipva

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.theme.AppTheme
import app.util2.CurrencyFormatter
import br.com.dormerix.zonaazul.model.HeaderTaxes
import br.com.dormerix.zonaazul.model.TaxDebitOrder
import coil.compose.rememberAsyncImagePainter

/** The IPVA receipt's header: the image and title the server sends with the order. */
@Composable
fun HeaderIpva(header: HeaderTaxes?, isLoading: Boolean) {
    // While loading, the header stays hidden even when one is already held.
    if (header == null || isLoading) return
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp), horizontalAlignment = Alignment.CenterHorizontally) {
        // Image and title are each optional. The 10 dp spacer belongs to the title, so an image
        // shown alone has no gap beneath it.
        header.imageUrl?.let { Image(rememberAsyncImagePainter(it), null, Modifier.size(64.dp)) }
        header.title?.let {
            Spacer(Modifier.height(10.dp))
            Text(it, textAlign = TextAlign.Center, fontSize = 18.sp, fontWeight = FontWeight.Medium, color = AppTheme.colors.textPrimary)
        }
    }
}

/** The IPVA order's receipt: the paid values, the payment type, the date and the document number. */
@Composable
fun IpvaReceiptCard(modifier: Modifier = Modifier, order: TaxDebitOrder?) {
    if (order == null) return
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(AppTheme.colors.cardBackground, RoundedCornerShape(20.dp))
            .padding(20.dp),
    ) {
        // Amounts go through CurrencyFormatter only when present; a null amount stays null and its
        // row is skipped.
        ReceiptRow("Subtotal", order.subtotal?.let { CurrencyFormatter.formatPrice(it) })
        ReceiptRow("Taxa de serviço", order.serviceFee?.let { CurrencyFormatter.formatPrice(it) })
        ReceiptRow("Total", order.total?.let { CurrencyFormatter.formatPrice(it) })
        ReceiptRow("Forma de pagamento", order.paymentType)
        ReceiptRow("Data", order.date)
        ReceiptRow("Autenticação", order.documentNumber)
    }
}

/**
 * The label takes the spare width through weight, which pushes the value to the right edge. A null
 * value draws nothing, so no empty line is left.
 */
@Composable
private fun ReceiptRow(title: String, value: String?) {
    if (value == null) return
    Row(modifier = Modifier.fillMaxWidth().padding(vertical = 4.dp)) {
        Text(title, modifier = Modifier.weight(1f), fontSize = 14.sp, color = AppTheme.colors.textSecondary)
        Text(value, fontSize = 14.sp, fontWeight = FontWeight.Medium, color = AppTheme.colors.textPrimary)
    }
}
