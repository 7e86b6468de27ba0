package app.listeners2;

import android.content.DialogInterface;

import br.com.dormerix.zonaazul.activity.PendingBankSlipActivity;

import app.analytics.AnalyticsTracker;
import app.events.IdHolder7;
import app.events.IdentifierPairD;
import app.events.LongHolderSp;
import app.events.ParkingIdRequest;
import app.events.TimestampHolderB;
import app.events.TokenAndIdRequest;
import app.events.VehicleId;

/**
 * Yes button of the pending bank slip dialog: picks a request by category, stores it on the
 * activity and posts it.
 */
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
        // The loader shows before the request is posted.
        pendingBankSlipActivity.binding.loadingView.show();
        AnalyticsTracker.getInstance(pendingBankSlipActivity).trackEvent(this.eventName, "alerta", "click", "sim", pendingBankSlipActivity.analyticsParams, false);
        // TAG matches by substring, unlike the exact checks below, and is tested first.
        if (pendingBankSlipActivity.bankSlip.getCategory() != null && pendingBankSlipActivity.bankSlip.getCategory().contains("TAG") || (pendingBankSlipActivity.categoryName != null && pendingBankSlipActivity.categoryName.contains("TAG"))) {
            pendingBankSlipActivity.tagRequest = new IdentifierPairD(pendingBankSlipActivity.bankSlip.getCategory(), pendingBankSlipActivity.bankSlip.getId());
            org.greenrobot.eventbus.EventBus.getDefault().post(pendingBankSlipActivity.tagRequest);
            return;
        }
        if ((pendingBankSlipActivity.bankSlip.getCategory() != null && pendingBankSlipActivity.bankSlip.getCategory().equals("CORPORATE")) || (pendingBankSlipActivity.categoryName != null && pendingBankSlipActivity.categoryName.equals("CORPORATE"))) {
            if (pendingBankSlipActivity.bankSlip.getExternalReference() != null) {
                Long externalReference = pendingBankSlipActivity.bankSlip.getExternalReference();
                // Fails fast on a null reference before building the request.
                externalReference.getClass();

                pendingBankSlipActivity.corporateRequest = new IdHolder7(externalReference);
            } else {
                Long id = pendingBankSlipActivity.bankSlip.getId();
                id.getClass();

                pendingBankSlipActivity.corporateRequest = new IdHolder7(id);
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(pendingBankSlipActivity.corporateRequest);
            return;
        }
        if ((pendingBankSlipActivity.bankSlip.getCategory() != null && pendingBankSlipActivity.bankSlip.getCategory().equals("BALANCE")) || (pendingBankSlipActivity.categoryName != null && pendingBankSlipActivity.categoryName.equals("BALANCE"))) {
            if (pendingBankSlipActivity.bankSlip.getExternalReference() != null) {
                Long externalReference = pendingBankSlipActivity.bankSlip.getExternalReference();

                externalReference.getClass();
                pendingBankSlipActivity.balanceRequest = new ParkingIdRequest(externalReference);
            } else {
                Long id = pendingBankSlipActivity.bankSlip.getId();
                id.getClass();

                pendingBankSlipActivity.balanceRequest = new ParkingIdRequest(id);
            }
            org.greenrobot.eventbus.EventBus.getDefault().post(pendingBankSlipActivity.balanceRequest);
            return;
        }
        // The slip's own category wins over the activity's category name.
        String category = pendingBankSlipActivity.bankSlip.getCategory() != null ? pendingBankSlipActivity.bankSlip.getCategory() : pendingBankSlipActivity.categoryName != null ? pendingBankSlipActivity.categoryName : null;
        if (category != null && (category.equals("IPVA") || category.equals("FINES") || category.equals("LICENSING") || category.equals("CRLV"))) {
            Long debitId = pendingBankSlipActivity.bankSlip.getId();
            debitId.getClass();

            // FINES is sent as "tickets"; other debit categories are lowercased, e.g. "IPVA"
            // becomes "ipva".
            if (category.equalsIgnoreCase("FINES")) {
                category = "tickets";
            }
            pendingBankSlipActivity.debitsRequest = new TokenAndIdRequest(category.toLowerCase(), debitId);
            org.greenrobot.eventbus.EventBus.getDefault().post(pendingBankSlipActivity.debitsRequest);
            return;
        }
        if ((pendingBankSlipActivity.bankSlip.getCategory() != null && pendingBankSlipActivity.bankSlip.getCategory().equals("CHARGEBACK")) || (pendingBankSlipActivity.categoryName != null && pendingBankSlipActivity.categoryName.equals("CHARGEBACK"))) {
            // Unboxed into a long, so a null id with no external reference throws.
            long chargebackReference = pendingBankSlipActivity.bankSlip.getExternalReference() != null ? pendingBankSlipActivity.bankSlip.getExternalReference() : pendingBankSlipActivity.bankSlip.getId();
            pendingBankSlipActivity.chargebackRequest = new TimestampHolderB(chargebackReference);
            org.greenrobot.eventbus.EventBus.getDefault().post(pendingBankSlipActivity.chargebackRequest);
            return;
        }
        if ((pendingBankSlipActivity.bankSlip.getCategory() != null && pendingBankSlipActivity.bankSlip.getCategory().equals("REGULARIZATION")) || (pendingBankSlipActivity.categoryName != null && pendingBankSlipActivity.categoryName.equals("REGULARIZATION"))) {
            pendingBankSlipActivity.regularizationRequest = new LongHolderSp(pendingBankSlipActivity.bankSlip.getId());
            org.greenrobot.eventbus.EventBus.getDefault().post(pendingBankSlipActivity.regularizationRequest);
            return;
        }
        // Anything not matched above falls back to the generic bank slip request.
        pendingBankSlipActivity.bankSlipRequest = new VehicleId(pendingBankSlipActivity.bankSlip.getId());
        org.greenrobot.eventbus.EventBus.getDefault().post(pendingBankSlipActivity.bankSlipRequest);
    }
}
