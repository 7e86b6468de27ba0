/*
 * Gathers three callbacks of the parking-access checkout screen into one Function1 bound to the
 * activity, selected by variant. Variant 0 builds a purchase request from a pre-checkout result
 * and launches the product purchase. Variant 1 copies a parking-access order into the generic
 * Order and opens it as pending. Any other variant writes a balance's quantity and vehicle type
 * into the activity's state and then requests a new pre-checkout. Every branch returns Unit.
 */
package app.dispatch2;

import br.com.dormerix.zonaazul.activity.parking.access.ParkingAccessCheckoutActivity;
import br.com.dormerix.zonaazul.model.Order;
import br.com.dormerix.zonaazul.model.ProductBuyRequest;
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessBalance;
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessOrder;
import br.com.dormerix.zonaazul.model.parking.access.ParkingAccessPreCheckout;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ParkingAccessCheckoutCallback implements Function1 {
    public final int variant;
    public final ParkingAccessCheckoutActivity activity;

    public ParkingAccessCheckoutCallback(ParkingAccessCheckoutActivity parkingAccessCheckoutActivity, int i) {
        this.variant = i;
        this.activity = parkingAccessCheckoutActivity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.variant;
        // l and str stay null and act as the fallback for the remaining-time and vehicle-type
        // fields when the input object is null.
        Long l = null;
        String str = null;
        Unit unit = Unit.INSTANCE;
        ParkingAccessCheckoutActivity parkingAccessCheckoutActivity = this.activity;
        switch (i) {
            case 0:
                ParkingAccessPreCheckout preCheckout = (ParkingAccessPreCheckout) obj;
                int defaultValue = ParkingAccessCheckoutActivity.DEFAULT_VALUE;
                // Every field starts at its default value.
                ProductBuyRequest productBuyRequest = new ProductBuyRequest();
                // A null pre-checkout is accepted: the payment method and all three market-place
                // fields then stay null, while the payment type is still set to its fixed value.
                productBuyRequest.setPaymentMethod(preCheckout != null ? preCheckout.getPreferredPaymentMethod() : null);
                productBuyRequest.setPaymentType("UNIVATES");
                productBuyRequest.setMarketPlaceValue(preCheckout != null ? preCheckout.getTotal() : null);
                productBuyRequest.setMarketPlaceQuantity(preCheckout != null ? preCheckout.getQuantity() : null);
                productBuyRequest.setMarketPlaceType(preCheckout != null ? preCheckout.getVehicleType() : str);
                parkingAccessCheckoutActivity.launchProductBuy(productBuyRequest, 235);
                return unit;
            case 1:
                // A null order is accepted too, and yields an Order whose copied fields are all
                // null, which is still opened as pending.
                ParkingAccessOrder parkingAccessOrder = (ParkingAccessOrder) obj;
                int orderDefaultValue = ParkingAccessCheckoutActivity.DEFAULT_VALUE;
                Order order = new Order();
                // Fields are copied one by one, so a field added to ParkingAccessOrder reaches
                // Order only if a matching setter call is added here.
                order.setId(parkingAccessOrder != null ? parkingAccessOrder.getId() : null);
                order.setQrCode(parkingAccessOrder != null ? parkingAccessOrder.getQrCode() : null);
                order.setStatus(parkingAccessOrder != null ? parkingAccessOrder.getStatus() : null);
                order.setCategory(parkingAccessOrder != null ? parkingAccessOrder.getCategory() : null);
                order.setPaymentType(parkingAccessOrder != null ? parkingAccessOrder.getPaymentType() : null);
                order.setPaymentMethod(parkingAccessOrder != null ? parkingAccessOrder.getPaymentMethod() : null);
                order.setTotal(parkingAccessOrder != null ? parkingAccessOrder.getTotal() : null);
                order.setDocumentNumber(parkingAccessOrder != null ? parkingAccessOrder.getDocumentNumber() : null);
                order.setPaymentUrl(parkingAccessOrder != null ? parkingAccessOrder.getPaymentUrl() : null);
                order.setDueDate(parkingAccessOrder != null ? parkingAccessOrder.getDueDate() : null);
                order.setRemainingTime(parkingAccessOrder != null ? parkingAccessOrder.getRemainingTime() : l);
                parkingAccessCheckoutActivity.openPendingOrder(order);
                return unit;
            default:
                // Unlike the other two branches, this one reads the balance without a null check,
                // so callers must pass a non-null balance.
                ParkingAccessBalance it = (ParkingAccessBalance) obj;
                int balanceDefaultValue = ParkingAccessCheckoutActivity.DEFAULT_VALUE;
                Number amount = it.getQuantity();
                // A null field leaves the activity's current value untouched. For example, a
                // balance with quantity 3 and no vehicle type sets quantity to 3 and keeps the
                // previous vehicle type.
                if (amount != null) {
                    int intValue = amount.intValue();
                    parkingAccessCheckoutActivity.getQuantity().setIntValue(intValue);
                }
                String vehicleType = it.getVehicleType();
                if (vehicleType != null) {
                    parkingAccessCheckoutActivity.getVehicleType().setValue(vehicleType);
                }
                // The new pre-checkout is requested after both updates, and also when neither
                // field was set.
                parkingAccessCheckoutActivity.requestPreCheckout();
                return unit;
        }
    }
}
