/*
 * Handles the confirm button of the cancel alert on the pending bank slip screen. It shows the
 * loading view, logs the "sim" click, then builds the cancel request that fits the order and posts
 * it on the default EventBus. Each request is also stored in a matching field on the activity.
 * Kinds are tested in a fixed order against the order's category or the activity's payment type,
 * and the first match wins. An order matching none gets a plain ChargeRequest with its id.
 */
package app.listeners2;

import android.content.DialogInterface;

import br.com.dormerix.zonaazul.activity.PendingBankSlipActivity;

import app.analytics.AnalyticsTracker;
import app.events.CorporateOrderCancelRequest;
import app.events.TagOrderCancelRequest;
import app.events.RegularizationCancelRequest;
import app.events.ParkingIdRequest;
import app.events.ChargebackOrderCancelRequest;
import app.events.TokenAndIdRequest;
import app.events.ChargeRequest;

public final class PendingBankSlipConfirmListener implements DialogInterface.OnClickListener {
    public final PendingBankSlipClickListener holder;
    public final String eventName;

    public PendingBankSlipConfirmListener(PendingBankSlipClickListener pendingBankSlipClickListener, String str) {
        this.holder = pendingBankSlipClickListener;
        this.eventName = str;
    }

    @Override // android.content.DialogInterface.OnClickListener
    public void onClick(DialogInterface dialogInterface, int i) {
        PendingBankSlipActivity pendingBankSlipActivity = this.holder.activity;
        pendingBankSlipActivity.binding.loadingView.show();
        AnalyticsTracker.getInstance(pendingBankSlipActivity).trackEvent(this.eventName, "alerta", "click", "sim", pendingBankSlipActivity.analyticsParams, false);
        // TAG matches by substring, so any category or payment type that contains TAG is routed
        // here before the exact checks below. For example, a category of CORPORATE_TAG lands here,
        // not in the CORPORATE branch.
        if (pendingBankSlipActivity.pendingOrder.getCategory() != null && pendingBankSlipActivity.pendingOrder.getCategory().contains("TAG") || (pendingBankSlipActivity.paymentType != null && pendingBankSlipActivity.paymentType.contains("TAG"))) {
            pendingBankSlipActivity.tagOrderCancelRequest = new TagOrderCancelRequest(pendingBankSlipActivity.pendingOrder.getCategory(), pendingBankSlipActivity.pendingOrder.getId());
            org.greenrobot.eventbus.EventBus.getDefault().post(pendingBankSlipActivity.tagOrderCancelRequest);
            return;
        }
        // Either field can pick a branch. For example, a null category with payment type CORPORATE
        // lands here.
        if ((pendingBankSlipActivity.pendingOrder.getCategory() != null && pendingBankSlipActivity.pendingOrder.getCategory().equals("CORPORATE")) || (pendingBankSlipActivity.paymentType != null && pendingBankSlipActivity.paymentType.equals("CORPORATE"))) {
            // The external reference is preferred over the order id when it is present.
            if (pendingBankSlipActivity.pendingOrder.getExternalReference() != null) {
                Long externalReference = pendingBankSlipActivity.pendingOrder.getExternalReference();
                externalReference.getClass();

                pendingBankSlipActivity.corporateOrderCancelRequest = new CorporateOrderCancelRequest(externalReference);
            } else {
                Long id = pendingBankSlipActivity.pendingOrder.getId();
                // getClass() makes a null order id fail here with NullPointerException, before any
                // request is built.
                id.getClass();

                pendingBankSlipActivity.corporateOrderCancelRequest = new CorporateOrderCancelRequest(id);
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(pendingBankSlipActivity.corporateOrderCancelRequest);
            return;
        }
        if ((pendingBankSlipActivity.pendingOrder.getCategory() != null && pendingBankSlipActivity.pendingOrder.getCategory().equals("BALANCE")) || (pendingBankSlipActivity.paymentType != null && pendingBankSlipActivity.paymentType.equals("BALANCE"))) {
            if (pendingBankSlipActivity.pendingOrder.getExternalReference() != null) {
                Long externalReference = pendingBankSlipActivity.pendingOrder.getExternalReference();

                externalReference.getClass();
                pendingBankSlipActivity.walletOrderCancelRequest = new ParkingIdRequest(externalReference);
            } else {
                Long id = pendingBankSlipActivity.pendingOrder.getId();
                id.getClass();

                pendingBankSlipActivity.walletOrderCancelRequest = new ParkingIdRequest(id);
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(pendingBankSlipActivity.walletOrderCancelRequest);
            return;
        }
        // Unlike the other branches, this one reads the category when present and falls back to
        // the payment type only when the category is null. For example, a category of PARKING with
        // payment type IPVA does not match.
        String category = pendingBankSlipActivity.pendingOrder.getCategory() != null ? pendingBankSlipActivity.pendingOrder.getCategory() : pendingBankSlipActivity.paymentType != null ? pendingBankSlipActivity.paymentType : null;
        if (category != null && (category.equals("IPVA") || category.equals("FINES") || category.equals("LICENSING") || category.equals("CRLV"))) {
            Long debitId = pendingBankSlipActivity.pendingOrder.getId();
            debitId.getClass();

            // FINES is sent as "tickets". Every name is then lower-cased, so IPVA becomes "ipva".
            if (category.equalsIgnoreCase("FINES")) {
                category = "tickets";
            }
            pendingBankSlipActivity.taxOrderCancelRequest = new TokenAndIdRequest(category.toLowerCase(), debitId);
            org.greenrobot.eventbus.EventBus.getDefault().post(pendingBankSlipActivity.taxOrderCancelRequest);
            return;
        }
        if ((pendingBankSlipActivity.pendingOrder.getCategory() != null && pendingBankSlipActivity.pendingOrder.getCategory().equals("CHARGEBACK")) || (pendingBankSlipActivity.paymentType != null && pendingBankSlipActivity.paymentType.equals("CHARGEBACK"))) {
            // Unboxing to long throws if both the external reference and the id are null.
            long chargebackReference = pendingBankSlipActivity.pendingOrder.getExternalReference() != null ? pendingBankSlipActivity.pendingOrder.getExternalReference() : pendingBankSlipActivity.pendingOrder.getId();
            pendingBankSlipActivity.chargebackOrderCancelRequest = new ChargebackOrderCancelRequest(chargebackReference);
            org.greenrobot.eventbus.EventBus.getDefault().post(pendingBankSlipActivity.chargebackOrderCancelRequest);
            return;
        }
        if ((pendingBankSlipActivity.pendingOrder.getCategory() != null && pendingBankSlipActivity.pendingOrder.getCategory().equals("REGULARIZATION")) || (pendingBankSlipActivity.paymentType != null && pendingBankSlipActivity.paymentType.equals("REGULARIZATION"))) {
            // Regularization always uses the order id, never the external reference.
            pendingBankSlipActivity.regularizationCancelRequest = new RegularizationCancelRequest(pendingBankSlipActivity.pendingOrder.getId());
            org.greenrobot.eventbus.EventBus.getDefault().post(pendingBankSlipActivity.regularizationCancelRequest);
            return;
        }
        // The fallback for any other category. The request's id field is set after construction.
        ChargeRequest cancelRequest = new ChargeRequest();
        cancelRequest.id = pendingBankSlipActivity.pendingOrder.getId();
        pendingBankSlipActivity.orderCancelRequest = cancelRequest;
        org.greenrobot.eventbus.EventBus.getDefault().post(pendingBankSlipActivity.orderCancelRequest);
    }
}
