/*
 * Bridges sheet and list callbacks back into a BaseVehicleTaxesActivity. onDismissType picks the
 * next step after a sheet closes, and onItemSelected stores the chosen monthly payment and starts
 * payment. Both read and write the host's fields (checkout, document, monthlyPayment,
 * paymentOption), so they act on the host's state at the moment of the callback.
 */
package app.listeners2;

import android.content.Intent;
import android.util.Log;
import android.view.View;

import app.analytics.AnalyticsTracker;
import app.sheet.DismissTypeListener;
import app.sheet.DisputeTagMarker;
import app.sheet.PollBottomSheet;
import app.ui.components.ItemSelectionListener;

import br.com.dormerix.zonaazul.activity.RegisterInfoActivity;
import br.com.dormerix.zonaazul.model.Comparable;
import br.com.dormerix.zonaazul.model.MonthlyPayment;
import br.com.dormerix.zonaazul.model.PollQuestions;
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout;

import java.util.List;

public final class PaymentFlowListener
        implements DismissTypeListener, DisputeTagMarker, ItemSelectionListener, app.sheet.SheetCallback {

    public final BaseVehicleTaxesActivity host;

    public PaymentFlowListener(BaseVehicleTaxesActivity host) {
        this.host = host;
    }

    @Override
    public void onDismissType(int type) {
        BaseVehicleTaxesActivity activity = this.host;
        // Type 2 only records that installments were requested. Type 1 shows a poll first if the
        // checkout has one, otherwise the installment options. Any other type opens CPF
        // registration.
        if (type == 2) {
            activity.installmentsRequested = Boolean.TRUE;
        } else if (type == 1) {
            List<PollQuestions> poll;
            VehicleTaxesCheckout checkout2 = activity.checkout;
            if (checkout2 != null) {
                poll = checkout2.getPoll();
            } else {
                poll = null;
            }
            // A null checkout, a null poll or an empty poll all skip the poll sheet; a non-empty
            // poll with no confirmView shows nothing.
            if (poll == null || poll.isEmpty()) {
                activity.showInstallmentOptions();
            } else {
                PollBottomSheet sheet = activity.confirmView;
                if (sheet != null) {
                    sheet.setPoll(poll);
                    sheet.show();
                }
            }
        } else {
            Intent intent = new Intent(activity, RegisterInfoActivity.class);
            intent.putExtra("type", "CPF");
            intent.putExtra("document", activity.document);
            intent.putExtra("vehicleTaxesCheckout", activity.checkout);
            // The host receives request code 502 when the registration screen returns its result.
            activity.startActivityForResult(intent, 502);
            activity.animateSlideFromRight();
        }
    }

    @Override
    public void onItemSelected(View container, Comparable value) {
        // The selected value must be a MonthlyPayment, or the cast throws.
        MonthlyPayment payment = (MonthlyPayment) value;
        BaseVehicleTaxesActivity activity = this.host;
        activity.monthlyPayment = payment;
        Log.i("SELECTED>", "PRODUCTBUYDIALOG: " + payment);
        // Payment starts right after the monthly payment is stored, so it uses the new selection
        // together with the host's current paymentOption.
        activity.startPayment(activity.paymentOption);
        AnalyticsTracker.getInstance(activity)
                .logSimpleEvent("select_payment_installments");
    }
}
