/*
 * Builds the monthly plan's bottom-sheet content in Compose: a payment history sheet of year chips
 * over invoice rows, and a confirm-or-cancel sheet. YearChipItems and PaymentInvoiceItems return
 * per-index lambdas that the lazy lists call with their scope and an index. Clicks leave only
 * through onYearSelected, onInvoiceClick and the two button callbacks. No state is held here, so
 * what is shown comes entirely from the PaymentHistory and strings passed in. The JvmName
 * annotation fixes the Java class name that holds these functions.
 */
@file:JvmName("BottomSheetComposables")

package parking.monthly.ui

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
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.ui.RoundButton
import app.theme.AppTheme
import br.com.dormerix.zonaazul.model.parking.monthly.PaymentHistory
import br.com.dormerix.zonaazul.model.parking.monthly.PaymentInvoice
import br.com.jalravo.ftz.R

/** A year chip of the payment history filter, filled while it is the selected year. */
@Composable
fun YearsFilterChip(modifier: Modifier = Modifier, year: Long, isSelected: Boolean = false) {
    // The 100dp radius exceeds half the chip's height, which is 14sp text plus 16dp of vertical
    // padding, so the corners clamp into a full pill shape.
    val shape = RoundedCornerShape(100.dp)
    // border and background share one shape, so the fill stays inside the outline. Padding comes
    // after them, so the filled area grows around the text instead of hugging it.
    Text(
        text = year.toString(),
        modifier = modifier
            .border(1.dp, if (isSelected) AppTheme.colors.primary else AppTheme.colors.divider, shape)
            .background(if (isSelected) AppTheme.colors.primary else AppTheme.colors.surface, shape)
            .padding(horizontal = 16.dp, vertical = 8.dp),
        color = if (isSelected) AppTheme.colors.surface else AppTheme.colors.textPrimary,
        fontSize = 14.sp,
        fontWeight = if (isSelected) FontWeight.Bold else FontWeight.Normal
    )
}

/**
 * One invoice of the payment history: month, due date, value and status. A tap hands the invoice
 * and its download address to onInvoiceClick.
 */
@Composable
fun PaymentHistoryItem(invoice: PaymentInvoice, onInvoiceClick: (PaymentInvoice, String) -> Unit = { _, _ -> }) {
    // clickable comes before padding, so the whole padded row is the tap target. A null
    // urlDownloadInvoice is passed as an empty string, so the callback never receives a null
    // address.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .clickable { onInvoiceClick(invoice, invoice.urlDownloadInvoice.orEmpty()) }
            .padding(horizontal = 20.dp, vertical = 16.dp),
        horizontalArrangement = Arrangement.SpaceBetween
    ) {
        Column {
            Text(text = invoice.month.orEmpty(), color = AppTheme.colors.textPrimary, fontSize = 16.sp, fontWeight = FontWeight.Bold)
            Text(text = invoice.dueDate.orEmpty(), color = AppTheme.colors.textSecondary, fontSize = 14.sp)
        }
        Column {
            Text(text = invoice.formattedValue.orEmpty(), color = AppTheme.colors.textPrimary, fontSize = 16.sp)
            // Status shows whenever tag or its title is null. For example, tag null with status
            // "PAID" shows PAID, while a tag with a title shows that title.
            Text(text = invoice.tag?.title ?: invoice.status.orEmpty(), color = AppTheme.colors.textSecondary, fontSize = 12.sp)
        }
    }
}

/** The payment history sheet: the year chips, then the invoices of the selected year. */
@Composable
fun ParkingMonthlyPaymentHistory(
    paymentHistory: PaymentHistory,
    onYearSelected: (Long) -> Unit = {},
    onInvoiceClick: (PaymentInvoice, String) -> Unit = { _, _ -> }
) {
    Column(modifier = Modifier.fillMaxWidth().padding(vertical = 16.dp)) {
        // Null years become an empty list, so the LazyRow gets a count of zero and draws no chips.
        val years = paymentHistory.years.orEmpty()
        // The item builder is created once per composition outside the LazyRow and receives the
        // whole PaymentHistory. It is then called per index with the LazyRow's item scope.
        val yearItem = YearChipItems(years, onYearSelected, paymentHistory)
        LazyRow(
            modifier = Modifier.padding(horizontal = 20.dp),
            horizontalArrangement = Arrangement.spacedBy(8.dp)
        ) {
            // items(count) supplies only the index, so the count must come from the same years
            // list that YearChipItems was given, or the indexes drift out of range.
            items(years.size) { index -> yearItem(this, index) }
        }
        Spacer(modifier = Modifier.height(16.dp))
        val invoices = paymentHistory.invoices.orEmpty()
        // Here this is the enclosing Column's scope, passed along with the invoices and callback;
        // the per-row lambda is then called with the LazyColumn's item scope.
        val invoiceItem = PaymentInvoiceItems(invoices, onInvoiceClick, this)
        LazyColumn {
            items(invoices.size) { index -> invoiceItem(this, index) }
        }
    }
}

/** A confirmation sheet: title, message, a confirm and a cancel button. */
@Composable
fun ConfirmationBottomSheet(title: String, message: String, onPrimary: () -> Unit, onSecondary: () -> Unit = {}) {
    Column(modifier = Modifier.fillMaxWidth().padding(20.dp)) {
        Text(text = title, color = AppTheme.colors.textPrimary, fontSize = 20.sp, fontWeight = FontWeight.Bold)
        Spacer(modifier = Modifier.height(12.dp))
        Text(text = message, color = AppTheme.colors.textSecondary, fontSize = 16.sp)
        Spacer(modifier = Modifier.height(24.dp))
        // Both buttons fill the width, and their labels come from shared string resources, so
        // callers cannot change the button text.
        RoundButton(
            modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.global_confirm),
            type = "PRIMARY", size = "LARGE", onClick = onPrimary
        )
        Spacer(modifier = Modifier.height(12.dp))
        // onSecondary defaults to a no-op, so Cancel is drawn but does nothing unless a handler is
        // passed; closing the sheet is the caller's job.
        RoundButton(
            modifier = Modifier.fillMaxWidth(), text = stringResource(R.string.global_cancel),
            type = "BRAND_SECONDARY_STROKE", size = "LARGE", onClick = onSecondary
        )
    }
}

/**
 * Preview with fixed Portuguese texts and no-op callbacks, wrapped in AppTheme so the colour
 * lookups resolve.
 */
@Composable
fun ConfirmationBottomSheetPreview() {
    AppTheme {
        ConfirmationBottomSheet("Cancelar plano", "Tem certeza que deseja cancelar?", {}, {})
    }
}

/**
 * Sample history with two years and one paid invoice; fields that are left out take their
 * constructor defaults.
 */
@Composable
fun PaymentHistoryPreview() {
    AppTheme {
        ParkingMonthlyPaymentHistory(
            PaymentHistory(
                currentYear = 2024L,
                years = listOf(2024L, 2023L),
                invoices = listOf(PaymentInvoice(id = 1L, month = "Janeiro", dueDate = "10/01/2024", formattedValue = "R$ 350,00", status = "PAID"))
            )
        )
    }
}
