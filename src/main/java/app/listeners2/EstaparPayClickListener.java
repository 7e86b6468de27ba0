/*
 * Handles taps on the parking ticket payment screen by a fixed index: retrying, opening help,
 * reopening a pending order, or starting payment. The pay branch copies the preferred payment
 * method, its message, the total, the pre-checkout id, the valet and the place name from the
 * activity's parkingCheckout into a purchase request. It then launches that request, disables
 * further payment and logs analytics. The activity's paymentEnabled flag decides whether a pay tap
 * does anything.
 */
package app.listeners2;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;

import app.analytics.AnalyticsTracker;
import booking.ui.CommonUtils;
import br.com.dormerix.zonaazul.activity.EstaparPayTicketActivity;
import br.com.dormerix.zonaazul.model.Message;
import br.com.dormerix.zonaazul.model.Order;
import br.com.dormerix.zonaazul.model.ParkingCheckout;
import br.com.dormerix.zonaazul.model.PaymentMethod;
import br.com.dormerix.zonaazul.model.ProductBuyRequest;

/**
 * Click handlers of {@link EstaparPayTicketActivity}, selected by index.
 */
public final class EstaparPayClickListener implements View.OnClickListener {
    public final int index;
    public final EstaparPayTicketActivity activity;

    public EstaparPayClickListener(EstaparPayTicketActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.index) {
            default:
                int i = EstaparPayTicketActivity.DEFAULT_RESULT_CODE;
                // The retry branch returns RESULT_CANCELED with the incoming intent and finishes
                // the activity. It then resets the order and logs the retry twice, once as a
                // tracked event and once as a simple event.
                activity.setResult(Activity.RESULT_CANCELED, activity.getIntent());
                activity.finish();
                activity.resetOrder();
                AnalyticsTracker.getInstance(activity).trackEvent(activity.logTag, "pay", "click", "try-again", null, false);
                AnalyticsTracker.getInstance(activity).logSimpleEvent("try_again");
                break;
            case 0:
                int i2 = EstaparPayTicketActivity.DEFAULT_RESULT_CODE;
                activity.openHelpCenter("PARKING", null);
                AnalyticsTracker.getInstance(activity).logSimpleEvent("faq_interaction");
                break;
            case 1:
                Order order = activity.pendingOrder;
                // With no pending order, the tap does nothing.
                if (order != null) {
                    activity.openPendingOrder(order);
                    break;
                }
                break;
            case 2:
                int i3 = EstaparPayTicketActivity.DEFAULT_RESULT_CODE;
                // While paymentEnabled is false the tap is ignored. The flag is set false right
                // after the launch, so repeated taps do nothing while it stays false.
                if (activity.paymentEnabled) {
                    ProductBuyRequest productBuyRequest = new ProductBuyRequest();
                    ParkingCheckout parkingCheckout = activity.parkingCheckout;
                    PaymentMethod preferredPaymentMethod = null;
                    // Each checkout field is null-checked on its own. A null checkout gives a null
                    // method and message, a total of 0.0f, and a null id, valet and place name.
                    Message message = (parkingCheckout == null || parkingCheckout.getPreferredPaymentMethod() == null) ? null : activity.parkingCheckout.getPreferredPaymentMethod().getMessage();
                    ParkingCheckout parkingCheckout2 = activity.parkingCheckout;
                    if (!(parkingCheckout2 == null || parkingCheckout2.getPreferredPaymentMethod() == null)) {
                        preferredPaymentMethod = activity.parkingCheckout.getPreferredPaymentMethod();
                    }
                    ParkingCheckout parkingCheckout3 = activity.parkingCheckout;
                    Float total;
                    // For example, a checkout whose total is null still yields a market place
                    // value of 0.0.
                    float floatValue = (parkingCheckout3 != null && (total = parkingCheckout3.getTotal()) != null) ? total : 0.0f;
                    Bundle bundle = new Bundle();
                    ParkingCheckout parkingCheckout4 = activity.parkingCheckout;
                    // The garage name goes into the request's tracking bundle, and separately into
                    // event_parameter_1 of the purchase intent event.
                    bundle.putString("garage_name", (parkingCheckout4 == null || parkingCheckout4.getPlace() == null) ? null : activity.parkingCheckout.getPlace().getName());
                    productBuyRequest.setPaymentMethod(preferredPaymentMethod);
                    productBuyRequest.setMessage(message);
                    productBuyRequest.setMarketPlaceValue(Float.valueOf(floatValue));
                    productBuyRequest.setPaymentType("PARKING");
                    ParkingCheckout parkingCheckout5 = activity.parkingCheckout;
                    productBuyRequest.setMarketPlaceId(parkingCheckout5 == null ? null : parkingCheckout5.getPreCheckoutId());
                    ParkingCheckout parkingCheckout6 = activity.parkingCheckout;
                    productBuyRequest.setValet(parkingCheckout6 == null ? null : parkingCheckout6.getValet());
                    productBuyRequest.setTrackingBundleExtra(bundle);
                    // The request is launched with code 235 before the flag is cleared and the
                    // analytics are sent.
                    activity.launchProductBuy(productBuyRequest, 235);
                    activity.paymentEnabled = false;
                    AnalyticsTracker.getInstance(activity).trackEvent(activity.logTag, "pay", "click", "pay", null, false);
                    Bundle stringBundle = CommonUtils.createStringBundle("payment_type", "PARKING");
                    AnalyticsTracker.getInstance(activity).logEvent(stringBundle, "pay_button");
                    Bundle bundle2 = new Bundle();
                    ParkingCheckout parkingCheckout7 = activity.parkingCheckout;
                    bundle2.putString("event_parameter_1", (parkingCheckout7 == null || parkingCheckout7.getPlace() == null) ? null : activity.parkingCheckout.getPlace().getName());
                    AnalyticsTracker.getInstance(activity).logEvent(bundle2, "purchase_intent_parking");
                    break;
                }
                break;
        }
    }
}
