/*
 * Builds the fueling receipt screen. The present fields of an optional FuelingReceipt become
 * ordered TableItem rows, which are wrapped in TaxesDetails and shown by ReceiptTable as the first
 * item of a LazyColumn. An optional promotion message follows as a second item. A button aligned
 * to the bottom is layered over the list whenever the receipt carries an odometer sheet, and it
 * hands that sheet to onSubmitOdometer. The rows are rebuilt from receipt on every recomposition;
 * nothing is remembered. The file's functions belong to the FuelingUiKt JVM facade.
 */
@file:JvmName("FuelingUiKt")
@file:JvmMultifileClass

package fuel.ui

import android.content.res.Configuration.UI_MODE_NIGHT_NO
import android.content.res.Configuration.UI_MODE_NIGHT_YES
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.WindowInsets
import androidx.compose.foundation.layout.asPaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.navigationBars
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.RoundButton
import app.debits.ui.ReceiptTable
import app.theme.AppTheme
import app.ui.modifier.FormatUtils.formatCurrencyAmount
import app.ui.modifier.FormatUtils.formatDate
import br.com.dormerix.zonaazul.model.FuelingReceipt
import br.com.dormerix.zonaazul.model.OdometerSheet
import br.com.dormerix.zonaazul.model.TableItem
import br.com.dormerix.zonaazul.model.TaxesDetails

/**
 * With all parameters defaulted, both previews render an empty table and no button.
 */
@Composable
@Preview(name = "Light Mode", showBackground = true, uiMode = UI_MODE_NIGHT_NO)
@Preview(name = "Dark Mode", showBackground = true, uiMode = UI_MODE_NIGHT_YES)
fun FuelingReceiptScreen(
    modifier: Modifier = Modifier,
    receipt: FuelingReceipt? = null,
    onSubmitOdometer: ((OdometerSheet) -> Unit)? = null,
) {
    // Table rows are only added for the receipt fields that are present
    val rows = mutableListOf<TableItem>().apply {
        // The row order is fixed: location, date, the quantity and fuel pair, the discount, total
        // and payment rows, then the transaction code. A null receipt produces an empty list.
        receipt?.location?.let {
            add(TableItem(style = "ONE_COLUMN", title = "Local", value = it))
        }
        receipt?.date?.let {
            // The date and this pattern go to formatDate. In the common Java date-pattern syntax,
            // the quoted de parts are literal text placed between the day, the full month name and
            // the four-digit year.
            add(TableItem(style = "ONE_COLUMN", title = "Data", value = formatDate(it, "dd 'de' MMMM 'de' yyyy")))
        }
        // Quantity and fuel type appear only as a pair; if either is null, neither is shown.
        if (receipt?.liters != null && receipt.fuelType != null) {
            // After the null check, liters and fuelType are smart-cast and passed as they are,
            // without formatting.
            add(
                TableItem(
                    style = "TWO_COLUMN",
                    titleLeft = "Quantidade",
                    titleRight = "Combustível",
                    valueLeft = receipt.liters,
                    valueRight = receipt.fuelType
                )
            )
        }
        // Enters when a discount exists even if total or payment is null; then total is formatted
        // from a possibly null value and the payment fields may be null.
        if (receipt?.discount != null || (receipt?.total != null && receipt.payment != null)) {
            // With a discount, the total shares a row with the discount and payment moves to its
            // own row; without one, total and payment share a row.
            val hasDiscount = receipt.discount != null
            // The total is formatted once, before the branch, and both layouts below use the same
            // string.
            val formattedTotal = formatCurrencyAmount(receipt.total, false)
            val paymentType = receipt.payment?.detail
            val paymentImage = receipt.payment?.image
            if (hasDiscount) {
                // The second argument differs from the total's call (true vs false), so the
                // discount is formatted differently from the total.
                val formattedDiscount = formatCurrencyAmount(receipt.discount, true)
                // valueLeftStyle POSITIVE marks the discount value. For example, a receipt with a
                // discount produces two rows here: discount beside the total, then payment alone.
                // A receipt without a discount produces one row with total and payment.
                add(
                    TableItem(
                        style = "TWO_COLUMN",
                        titleLeft = "Desconto",
                        titleRight = "Valor total",
                        valueLeft = formattedDiscount,
                        valueLeftStyle = "POSITIVE",
                        valueRight = formattedTotal
                    )
                )
                add(
                    TableItem(style = "ONE_COLUMN", title = "Pagamento", value = paymentType, image = paymentImage)
                )
            } else {
                // In this two-column row payment is the right-hand value, so its image goes in
                // imageRight. In the discount layout it goes in the one-column row's image field
                // instead.
                add(
                    TableItem(
                        style = "TWO_COLUMN",
                        titleLeft = "Valor total",
                        titleRight = "Pagamento",
                        valueLeft = formattedTotal,
                        valueRight = paymentType,
                        imageRight = paymentImage
                    )
                )
            }
        }
        // The transaction code is the last row.
        receipt?.referenceCode?.let {
            add(
                TableItem(style = "ONE_COLUMN", title = "Código da transação", value = it, )
            )
        }
    }.run {
        // The rows become a TaxesDetails with a null first argument so ReceiptTable can render
        // them.
        TaxesDetails(null, this)
    }
    // The button at the bottom is shown only when the receipt carries an odometer sheet; that same
    // sheet is passed to the callback.
    val sheet = receipt?.showOdometerSheet
    // The bottom padding equals the navigation bar height, so the bottom-aligned button stays
    // above the system bar.
    Box(
        modifier
            .fillMaxSize()
            .padding(bottom = WindowInsets.navigationBars.asPaddingValues().calculateBottomPadding()),
        contentAlignment = Alignment.TopStart
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 20.dp),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            // The whole table is a single lazy item, so all its rows are composed together.
            // showBackground is always true here.
            item {
                ReceiptTable(
                    modifier = Modifier, details = rows, showBackground = true
                )
            }
            // The message is its own lazy item and is added only when present.
            receipt?.promotionText?.let { message ->
                item {
                    // This 20dp horizontal padding adds to the LazyColumn's own 20dp. The
                    // promotion text therefore starts 40dp from each screen edge.
                    Text(
                        text = message,
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(horizontal = 20.dp, vertical = 20.dp),
                        color = AppTheme.colors.textSecondary,
                        fontSize = 12.sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start,
                        lineHeight = 16.sp,
                    )
                }
            }
        }

        // The button is drawn after the LazyColumn inside the Box, so it is layered over the list
        // content.
        sheet?.let {
            // Inside the let, sheet is a non-null local, so the click hands the same sheet to
            // onSubmitOdometer. With a null callback, the click does nothing. The BRAND_STROKE
            // type with zero elevation draws the button with no shadow over the list.
            RoundButton(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = 20.dp, top = 0.dp, end = 20.dp, bottom = 30.dp)
                    .align(Alignment.BottomCenter),
                enabled = true,
                text = "Cadastrar quilometragem",
                type = "BRAND_STROKE",
                size = "EXTRA_LARGE",
                elevation = 0.dp,
                onClick = { onSubmitOdometer?.invoke(sheet) },
            )
        }
    }
}
