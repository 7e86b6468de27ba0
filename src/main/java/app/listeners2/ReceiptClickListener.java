/*
 * Click listener for ReceiptActivity, with kind choosing the action. 0 opens the referral code, 1
 * the terms web page, 2 purchase cancellation, 3 emailing the receipt and 4 the invoice. Any other
 * value opens the micro insurance share menu.
 */
package app.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.view.View;

import app.analytics.AnalyticsTracker;

import br.com.dormerix.zonaazul.activity.CancelPurchaseActivity;
import br.com.dormerix.zonaazul.activity.ReceiptActivity;
import br.com.dormerix.zonaazul.activity.SendMailActivity;
import br.com.dormerix.zonaazul.activity.WebViewActivity;
import br.com.dormerix.zonaazul.model.InvoiceInfo;
import br.com.dormerix.zonaazul.model.MicroInsurance;
import br.com.jalravo.ftz.R;

public final class ReceiptClickListener implements View.OnClickListener {

    public final ReceiptActivity activity;
    public final int kind;

    public ReceiptClickListener(ReceiptActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int requestCode = ReceiptActivity.DEFAULT_VALUE;

        switch (kind) {
            case 0:
                activity.openReferralCode(false, false);
                break;

            case 1:
                Intent startIntent = new Intent(activity, WebViewActivity.class);
                startIntent.putExtra("title", activity.getString(R.string.global_terms_title));
                // The URL is the webview_url resource with the terms page path and a REFERRAL
                // promo_code query appended.
                startIntent.putExtra("url", activity.getString(R.string.webview_url) + "/termos-de-uso.html?promo_code=REFERRAL");

                activity.startActivity(startIntent);
                activity.animateSlideFromRight();
                break;

            case 2:
                // started guards against double taps: it is cleared before CancelPurchaseActivity
                // opens under request code 261. Without a loaded receipt, nothing happens.
                if (activity.started && activity.receipt != null) {
                    activity.started = false;
                    Intent intent = new Intent(activity, CancelPurchaseActivity.class);
                    intent.putExtra("orderId", activity.receipt.getId());
                    activity.startActivityForResult(intent, 261);
                }
                break;

            case 3:
                AnalyticsTracker.getInstance(activity).logSimpleEvent("send_email");
                Intent intent = new Intent(activity, SendMailActivity.class);
                // The Portuguese prompt and the "comprovante" mail type are sent to
                // SendMailActivity together with the receipt id and type, under request code 401.
                intent.putExtra("DESCRIPTION", "Para qual email voc\u00ea deseja enviar o comprovante?");
                intent.putExtra("mail_type_extra", "comprovante");
                intent.putExtra("receiptId", activity.receiptId);
                intent.putExtra("receiptType", activity.receiptType);
                activity.startActivityForResult(intent, 401);
                activity.animateSlideFromTop();
                break;

            case 4:
                InvoiceInfo invoiceInfo = activity.receipt.getInvoiceInfo();
                if (invoiceInfo != null) {
                    // A quote sheet takes precedence: it is handed to feedbackDialog and bound.
                    // The invoice URL is opened through LinkOpener only when there is no sheet,
                    // and with neither the click does nothing.
                    if (invoiceInfo.getSheet() != null) {
                        activity.feedbackDialog.quote = (activity.receipt.getInvoiceInfo().getSheet());
                        activity.feedbackDialog.binding.setQuoteSheet(activity.feedbackDialog.quote);
                        activity.feedbackDialog.bindSheet();
                    } else if (invoiceInfo.getInvoiceUrl() != null) {
                        links.LinkOpener.getInstance().open(activity, Uri.parse(invoiceInfo.getInvoiceUrl()));
                    }
                }
                break;

            default:
                MicroInsurance insurance = activity.receipt != null ? activity.receipt.getMicroInsurance() : null;
                // The share menu opens only when the receipt exists and carries micro insurance.
                if (activity.receipt != null && insurance != null) {
                    activity.shareMenu.setMicroInsurance(insurance);
                    activity.shareMenu.show();
                }
                break;
        }
    }
}
