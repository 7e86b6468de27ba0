/*
 * Click handler for the ticket receipt screen. Variant 0 goes back. Any other variant logs a
 * see_nota_fiscal event and then shows the receipt's invoice. When the invoice info carries a
 * QuoteSheet, that sheet is set on the activity's ReceiptConfirmationBottomSheet and bindSheet is
 * called. Without a sheet, the invoice URL is opened through the ComposeHelpers default config
 * instead. A receipt with no invoice info leaves only the analytics event.
 */
package app.listeners2;

import android.net.Uri;
import android.view.View;

import app.analytics.AnalyticsTracker;
import app.compose.util.ComposeHelpers;
import app.sheet.ReceiptConfirmationBottomSheet;

import br.com.dormerix.zonaazul.activity.EstaparPayTicketReceiptActivity;
import br.com.dormerix.zonaazul.model.HistoryReceipt;
import br.com.dormerix.zonaazul.model.InvoiceInfo;
import br.com.dormerix.zonaazul.model.form.QuoteSheet;

public final class TicketReceiptClickListener implements View.OnClickListener {

    public final int variant;
    public final EstaparPayTicketReceiptActivity activity;

    public TicketReceiptClickListener(EstaparPayTicketReceiptActivity activity, int i) {
        this.variant = i;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.variant) {
            case 0:
                activity.onBackPressed();
                return;

            default:
                AnalyticsTracker.getInstance(activity).logSimpleEvent("see_nota_fiscal");
                InvoiceInfo invoiceInfo = null;
                HistoryReceipt receipt = activity.receipt;
                // The receipt and its invoice info are read from the activity again at each step,
                // so every level is null-checked again.
                if ((receipt != null ? receipt.getInvoiceInfo() : null) != null) {
                    HistoryReceipt historyReceipt = activity.receipt;
                    // invoiceInfo is assigned inside the condition, so it is set only when the
                    // receipt is non-null.
                    QuoteSheet sheet = (historyReceipt == null || (invoiceInfo = historyReceipt.getInvoiceInfo()) == null) ? null : invoiceInfo.getSheet();
                    if (sheet == null) {
                        HistoryReceipt historyReceipt2 = activity.receipt;
                        if (historyReceipt2 != null) {
                            invoiceInfo = historyReceipt2.getInvoiceInfo();
                            String invoiceUrl = invoiceInfo != null ? invoiceInfo.getInvoiceUrl() : null;
                            // An invoice with no sheet and no URL ends the click without any
                            // visible effect.
                            if (invoiceUrl != null) {
                                ComposeHelpers.createDefaultConfig().openUrl(activity, Uri.parse(invoiceUrl));
                                return;
                            }
                            return;
                        }
                        return;
                    }
                    ReceiptConfirmationBottomSheet receiptConfirmationBottomSheet = activity.receiptSheet;
                    // The quote field and the binding both receive the same QuoteSheet, read again
                    // from the receipt, so the two stay in step.
                    if (receiptConfirmationBottomSheet != null) {
                        HistoryReceipt historyReceipt3 = activity.receipt;
                        sheet = (historyReceipt3 == null || (invoiceInfo = historyReceipt3.getInvoiceInfo()) == null) ? null : invoiceInfo.getSheet();
                        receiptConfirmationBottomSheet.quote = sheet;
                        receiptConfirmationBottomSheet.binding.setQuoteSheet(sheet);
                    }
                    ReceiptConfirmationBottomSheet receiptConfirmationBottomSheet2 = activity.receiptSheet;
                    if (receiptConfirmationBottomSheet2 != null) {
                        // bindSheet is called only after the quote field and the binding are
                        // updated. With no bottom sheet on the activity, the click only logs the
                        // event.
                        receiptConfirmationBottomSheet2.bindSheet();
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
