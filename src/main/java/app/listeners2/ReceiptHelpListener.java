/*
 * Reacts to two actions on the receipt screen. onResult with true routes a help request for the
 * receipt's micro-insurance ticket to a WhatsApp landing screen, a phone number screen or a web
 * view, in that order of preference. dismiss opens the receipt's invoice URL when one is present.
 */
package app.listeners2;

import android.content.Intent;
import android.net.Uri;

import app.compose.util.ComposeHelpers;
import app.sheet.Dismissable;
import app.sheet.ReceiptListener;

import br.com.dormerix.zonaazul.activity.MicroInsurancePhoneActivity;
import br.com.dormerix.zonaazul.activity.ReceiptActivity;
import br.com.dormerix.zonaazul.activity.WhatsAppLandingActivity;
import br.com.dormerix.zonaazul.model.Help;
import br.com.dormerix.zonaazul.model.HistoryReceipt;
import br.com.dormerix.zonaazul.model.MicroInsurance;
import br.com.dormerix.zonaazul.model.Ticket;

public final class ReceiptHelpListener implements ReceiptListener, Dismissable {

    public final ReceiptActivity activity;

    public ReceiptHelpListener(ReceiptActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onResult(boolean which) {
        if (which) {
            ReceiptActivity activity = this.activity;
            HistoryReceipt historyReceipt = activity.receipt;
            // Each step of receipt, micro-insurance, ticket, help and help type stays null once an
            // earlier one is null.
            MicroInsurance microInsurance = null;
            if (historyReceipt != null) {
                microInsurance = historyReceipt.getMicroInsurance();
            }
            Ticket ticket = null;
            if (microInsurance != null) {
                ticket = microInsurance.getTicket();
            }
            Help help = null;
            if (ticket != null) {
                help = ticket.getHelp();
            }
            String helpType = null;
            if (help != null) {
                helpType = help.getType();
            }
            String type = "WHATSAPP";
            Intent intent;
            // A help type of WHATSAPP wins. Otherwise needsPhoneNumber must be a non-null true to
            // choose the phone screen, so null counts as false.
            if (helpType != null && helpType.equals(type)) {
                intent = new Intent(activity, WhatsAppLandingActivity.class);
                intent.putExtra("microInsurance", microInsurance);
                activity.startActivityForResult(intent, 0);
            } else if (help != null && help.getNeedsPhoneNumber() != null && help.getNeedsPhoneNumber()) {
                intent = new Intent(activity, MicroInsurancePhoneActivity.class);
                intent.putExtra("microInsurance", microInsurance);
                activity.startActivityForResult(intent, 0);
            } else {
                // This fallback also runs when there is no help at all, in which case openWebView
                // gets a null URL.
                activity.openWebView(null, help != null ? help.getUrl() : null, activity.logTag, null, false);
            }
        } else {
            int value = ReceiptActivity.DEFAULT_VALUE;
        }
    }

    @Override
    public void dismiss() {
        ReceiptActivity activity = this.activity;
        String invoice = null;
        // receipt is dereferenced without a null check, so dismiss expects the receipt to be
        // loaded. Missing invoice info or a missing URL opens nothing.
        if (activity.receipt.getInvoiceInfo() != null) {
            invoice = activity.receipt.getInvoiceInfo().getInvoiceUrl();
        }
        if (invoice != null) {
            // The URL string is parsed into a Uri and opened through the default config from
            // ComposeHelpers.
            ComposeHelpers.createDefaultConfig().openUrl(activity, Uri.parse(invoice));
        }
    }
}
