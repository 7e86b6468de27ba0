/*
 * One click handler class for four buttons on the fine appeal document screen, chosen by kind.
 * Kind 0 goes back, kind 1 opens the appeal's pending order, and kind 2 offers the appeal's
 * payment options in the confirm sheet. Any other kind shows a confirmation sheet for deleting a
 * draft. Each case reads the activity's fields at click time, so it acts on whatever appeal the
 * activity holds at that moment.
 */
package app.listeners2;

import android.view.View;

import app.sheet.ConfirmDocumentSheet;
import app.zalsalor.ActionSheetDialog;

import br.com.dormerix.zonaazul.activity.FineAppealDocumentActivity;
import br.com.dormerix.zonaazul.model.Banner;
import br.com.dormerix.zonaazul.model.FineAppeal;
import br.com.dormerix.zonaazul.model.FineAppealItem;
import br.com.dormerix.zonaazul.model.Order;
import br.com.dormerix.zonaazul.model.PaymentOption;

import java.util.List;
import java.util.Locale;

public final class FineAppealClickListener implements View.OnClickListener {
    public final int kind;

    public final FineAppealDocumentActivity activity;

    public FineAppealClickListener(FineAppealDocumentActivity fineAppealDocumentActivity, int i) {
        this.kind = i;
        this.activity = fineAppealDocumentActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.kind;
        FineAppealDocumentActivity fineAppealDocumentActivity = this.activity;
        switch (i) {
            case 0:
                int i2 = FineAppealDocumentActivity.NO_RESULT;
                fineAppealDocumentActivity.onBackPressed();
                break;
            case 1:
                FineAppeal appeal = fineAppealDocumentActivity.appeal;
                // Walks from the appeal to its item to its order and stops at the first null, so a
                // missing appeal or item just yields no order.
                Order order = null;
                if (appeal != null) {
                    FineAppealItem item = appeal.getItem();
                    if (item != null) {
                        order = item.getOrder();
                    }
                }
                Order order2 = order;
                // Nothing happens without an order. When there is one, it is looked up again along
                // the same path before being opened.
                if (order2 != null) {
                    FineAppeal appeal2 = fineAppealDocumentActivity.appeal;
                    Order order3 = null;
                    if (appeal2 != null) {
                        FineAppealItem item2 = appeal2.getItem();
                        if (item2 != null) {
                            order3 = item2.getOrder();
                        }
                    }
                    fineAppealDocumentActivity.openPendingOrder(order3);
                }
                break;
            case 2:
                FineAppeal appeal3 = fineAppealDocumentActivity.appeal;
                // The sheet shows only when the appeal has a non-null payment options list and the
                // confirm sheet exists; an empty list still passes this check.
                if ((appeal3 != null ? appeal3.getPaymentOptions() : null) != null) {
                    ActionSheetDialog confirmSheet = fineAppealDocumentActivity.confirmSheet;
                    if (confirmSheet != null) {
                        FineAppeal appeal4 = fineAppealDocumentActivity.appeal;
                        List<PaymentOption> paymentOptions = appeal4 != null ? appeal4.getPaymentOptions() : null;
                        Locale locale = Locale.getDefault();
                        // The flow name is lowercased with the device's default locale before it
                        // is handed to the sheet.
                        String flow = "FINE_APPEAL".toLowerCase(locale);
                        confirmSheet.show(fineAppealDocumentActivity, paymentOptions, flow);
                        break;
                    }
                }
                break;
            default:
                int i3 = FineAppealDocumentActivity.NO_RESULT;
                // The banner carries only a title and a message asking to confirm deleting the
                // draft; its six other fields are null.
                Banner banner = new Banner("Excluir rascunho", "Tem certeza que deseja excluir?", null, null, null, null, null, null);
                ConfirmDocumentSheet infoSheet = fineAppealDocumentActivity.infoSheet;
                // The banner is set before show so the sheet opens with this text; without an
                // infoSheet, nothing appears.
                if (infoSheet != null) {
                    infoSheet.setBanner(banner);
                }
                ConfirmDocumentSheet infoSheet2 = fineAppealDocumentActivity.infoSheet;
                if (infoSheet2 != null) {
                    infoSheet2.show();
                    break;
                }
                break;
        }
    }
}
