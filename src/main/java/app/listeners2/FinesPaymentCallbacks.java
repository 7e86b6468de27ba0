/*
 * Handles two list callbacks for the fines detail screen. A click on a debit's copy button puts
 * its reference code on the clipboard and shows a confirmation toast. Choosing an installment plan
 * stores it on the activity and starts the purchase. That purchase uses the current payment
 * option's total, display text and preferred method under the FINES category.
 */
package app.listeners2;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.view.View;
import android.widget.Toast;

import app.analytics.AnalyticsTracker;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import app.listeners.ItemClickListener;
import app.ui.components.ItemSelectionListener;

import br.com.dormerix.zonaazul.activity.VehicleFinesDetailActivity;
import br.com.dormerix.zonaazul.model.MonthlyPayment;
import br.com.dormerix.zonaazul.model.PaymentOption;
import br.com.dormerix.zonaazul.model.ProductOrder;
import br.com.dormerix.zonaazul.model.TaxDebitInfo;
import br.com.jalravo.ftz.R;

public final class FinesPaymentCallbacks implements ItemClickListener, ItemSelectionListener {
    public final VehicleFinesDetailActivity activity;

    public FinesPaymentCallbacks(VehicleFinesDetailActivity vehicleFinesDetailActivity) {
        this.activity = vehicleFinesDetailActivity;
    }

    @Override
    public void onItemClick(View view, Object obj, int i) {
        String referenceCode;
        TaxDebitInfo taxDebitInfo = (TaxDebitInfo) obj;
        int i2 = VehicleFinesDetailActivity.DEFAULT_INT;
        // Only clicks whose view is the copy button act; clicks on the rest of the item are
        // ignored.
        if (view != null && view.getId() == R.id.copy_button) {
            if (taxDebitInfo != null) {
                referenceCode = taxDebitInfo.getReferenceCode();
            } else {
                referenceCode = null;
            }
            // A null item or a null reference code skips both the copy and the toast.
            if (referenceCode != null) {
                String referenceCode2 = taxDebitInfo.getReferenceCode();
                VehicleFinesDetailActivity vehicleFinesDetailActivity = this.activity;
                ClipboardManager clipboardManager = (ClipboardManager) vehicleFinesDetailActivity.getSystemService("clipboard");
                // The clip label is an empty string, so only the code text is copied.
                ClipData clipDataNewPlainText = ClipData.newPlainText("", referenceCode2);
                try {
                    clipboardManager.setPrimaryClip(clipDataNewPlainText);
                } catch (Exception e) {
                    // A failure to set the clip is recorded in Crashlytics, and the copied toast
                    // below is still shown.
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                Toast.makeText(vehicleFinesDetailActivity, R.string.global_copy_past_tense, Toast.LENGTH_LONG).show();
            }
        }
    }

    @Override
    public void onItemSelected(View view, br.com.dormerix.zonaazul.model.Comparable comparable) {
        MonthlyPayment monthlyPayment = (MonthlyPayment) comparable;
        int i = VehicleFinesDetailActivity.DEFAULT_INT;
        VehicleFinesDetailActivity vehicleFinesDetailActivity = this.activity;
        // The chosen plan is stored on the activity before startProductPurchase is called.
        vehicleFinesDetailActivity.monthlyPayment = monthlyPayment;
        PaymentOption paymentOption = vehicleFinesDetailActivity.paymentOption;
        // When no payment option is loaded, the order gets a null total and a null display text,
        // and the purchase gets a null preferred method.
        Float fValueOf = paymentOption != null ? paymentOption.getTotal() : null;
        PaymentOption paymentOption2 = vehicleFinesDetailActivity.paymentOption;
        ProductOrder productOrder = BaseActivity.createProductOrder(null, null, fValueOf, paymentOption2 != null ? paymentOption2.getTotalDisplay() : null, "FINES");
        TaxDebitInfo taxDebitInfo = vehicleFinesDetailActivity.taxDebitInfo;
        PaymentOption paymentOption3 = vehicleFinesDetailActivity.paymentOption;
        vehicleFinesDetailActivity.startProductPurchase(taxDebitInfo, paymentOption3 != null ? paymentOption3.getPreferredPaymentMethod() : null, productOrder);
        // The analytics event is logged right after the purchase call, whatever that call does.
        AnalyticsTracker.getInstance(vehicleFinesDetailActivity).logSimpleEvent("select_payment_installments");
    }
}
