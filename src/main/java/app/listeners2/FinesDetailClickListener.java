/*
 * One click listener class serving three buttons of the fines detail screen, picked by index.
 * Index 0 opens the help center for FINES. Index 1 opens the loaded pending order, if there is
 * one. Any other index shows the checkout's payment options in the action sheet, but only while
 * trackPurchaseIntent is set.
 */
package app.listeners2;

import android.view.View;

import app.analytics.AnalyticsTracker;
import app.zalsalor.ActionSheetDialog;

import br.com.dormerix.zonaazul.activity.VehicleFinesDetailActivity;
import br.com.dormerix.zonaazul.model.Order;
import br.com.dormerix.zonaazul.model.PaymentOption;
import br.com.dormerix.zonaazul.model.VehicleTaxesCheckout;

import java.util.List;
import java.util.Locale;

public final class FinesDetailClickListener implements View.OnClickListener {
    public final int index;
    public final VehicleFinesDetailActivity activity;

    public FinesDetailClickListener(VehicleFinesDetailActivity vehicleFinesDetailActivity, int i) {
        this.index = i;
        this.activity = vehicleFinesDetailActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.index;
        VehicleFinesDetailActivity vehicleFinesDetailActivity = this.activity;
        List<PaymentOption> list = null;
        switch (i) {
            case 0:
                int i2 = VehicleFinesDetailActivity.DEFAULT_INT;
                vehicleFinesDetailActivity.openHelpCenter("FINES", null);
                return;
            case 1:
                Order order = vehicleFinesDetailActivity.order;
                if (order != null) {
                    // With no order loaded, the click does nothing.
                    vehicleFinesDetailActivity.openPendingOrder(order);
                }
                return;
            default:
                int i3 = VehicleFinesDetailActivity.DEFAULT_INT;
                // trackPurchaseIntent acts as a one-shot gate: after the sheet is shown and the
                // event is logged it is set to false, so later clicks do nothing until something
                // sets it back.
                if (vehicleFinesDetailActivity.trackPurchaseIntent) {
                    VehicleTaxesCheckout vehicleTaxesCheckout = vehicleFinesDetailActivity.vehicleTaxesCheckout;
                    if (vehicleTaxesCheckout != null) {
                        list = vehicleTaxesCheckout.getPaymentOptions();
                    }
                    // Without a checkout or a payment-option list, the click returns silently and
                    // the flag stays set.
                    if (list != null) {
                        ActionSheetDialog actionSheetDialog = vehicleFinesDetailActivity.actionSheet;
                        if (actionSheetDialog != null) {
                            Locale locale = Locale.getDefault();
                            locale.getClass();
                            // "FINES" lowercases to "fines", which is passed to the sheet together
                            // with the options.
                            String lowerCase = "FINES".toLowerCase(locale);
                            lowerCase.getClass();
                            actionSheetDialog.show(vehicleFinesDetailActivity, list, lowerCase);
                        }
                        // The event is logged and the flag is cleared even when actionSheet is
                        // null and no sheet appears.
                        AnalyticsTracker.getInstance(vehicleFinesDetailActivity).logSimpleEvent("purchase_intent_fines");
                        vehicleFinesDetailActivity.trackPurchaseIntent = Boolean.FALSE;
                        return;
                    }
                    return;
                }
                return;
        }
    }
}
