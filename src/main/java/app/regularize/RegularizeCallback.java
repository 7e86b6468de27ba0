/*
 * Routes an action chosen on a regularization item to the screen that performs it, using the
 * activity held by the callback. The action string picks the route: a receipt view, a Pix or
 * bank-slip payment screen started for a result, or a product purchase through the activity's own
 * launcher. Every kind reaches the same handler, since the switch has only a default branch.
 */
package app.regularize;

import android.content.Intent;


import br.com.dormerix.zonaazul.activity.PendingBankSlipActivity;
import br.com.dormerix.zonaazul.activity.PixPaymentActivity;
import br.com.dormerix.zonaazul.activity.ReceiptActivity;
import br.com.dormerix.zonaazul.activity.parking.regularize.RegularizeActivity;
import br.com.dormerix.zonaazul.model.ProductBuyRequest;
import br.com.dormerix.zonaazul.model.RegularizationItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Handles an item action taking (String, RegularizationItem) (kind 3; the content kinds 0-2 are in
 * RegularizeCallbackOtherVersion.java).
 */
public final class RegularizeCallback implements Function2 {
    public final int kind;
    /**
     * This activity creates every Intent and launch, and it owns the selected-item state written
     * on pay.
     */
    public final RegularizeActivity activity;

    public RegularizeCallback(RegularizeActivity regularizeActivity, int kind) {
        this.kind = kind;
        this.activity = regularizeActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        RegularizeActivity regularizeActivity = this.activity;
        switch (kind) {
            // Kinds 0-2 (the screen's content lambdas, composed inline by the activity) are in
            // RegularizeCallbackOtherVersion.java.
            default:
                // Handles an action ("PAY", "PIX" or "RECEIPT") chosen on a regularization item
                String str = (String) obj;
                RegularizationItem regularizationItem = (RegularizationItem) obj2;
                int i = RegularizeActivity.defaultCode;
                // A null action, or any string other than the three handled, falls through and
                // returns Unit without side effects.
                if (str != null) {
                    // The switch tests hashCode first and then confirms with equals, so another
                    // string with the same hash does nothing.
                    int hashCode = str.hashCode();
                    Float amount = null;
                    Number number = null;
                    if (hashCode != 78984) {
                        if (hashCode != 79231) {
                            if (hashCode == 1800273432) {
                                if (str.equals("RECEIPT")) {
                                    // The receipt opens even without an item or order; in that
                                    // case its "type" and "id" extras are null.
                                    Intent intent = new Intent(regularizeActivity, ReceiptActivity.class);
                                    intent.putExtra("type", regularizationItem == null ? null : regularizationItem.getOrder() == null ? null : regularizationItem.getOrder().getCategory());
                                    if (!(regularizationItem == null || regularizationItem.getOrder() == null)) {
                                        number = regularizationItem.getOrder().getHistoryOrderId();
                                    }
                                    intent.putExtra("id", number);
                                    regularizeActivity.startActivity(intent);
                                    regularizeActivity.animateSlideFromRight();
                                }
                            }
                        } else if (str.equals("PIX") && regularizationItem != null && regularizationItem.getOrder() != null) {
                            // Pix is matched case-insensitively, so "pix" also opens the Pix
                            // screen. Any other payment type opens the bank-slip screen with
                            // request code 0 instead of 332.
                            if ("PIX".equalsIgnoreCase(regularizationItem.getOrder().getPaymentType())) {
                                Intent intent2 = new Intent(regularizeActivity, PixPaymentActivity.class);
                                intent2.putExtra("pendingOrder", regularizationItem.getOrder());
                                regularizeActivity.startActivityForResult(intent2, 332);
                            } else {
                                Intent intent3 = new Intent(regularizeActivity, PendingBankSlipActivity.class);
                                intent3.putExtra("pendingOrder", regularizationItem.getOrder());
                                regularizeActivity.startActivityForResult(intent3, 0);
                            }
                            // Both payment screens slide in from the right after they are
                            // launched.
                            regularizeActivity.animateSlideFromRight();
                        }
                    } else if (str.equals("PAY")) {
                        // The item is stored as the selection before the purchase starts, and a
                        // null item is stored too.
                        regularizeActivity.getSelectedItem().setValue(regularizationItem);
                        // Every field starts at its default (the compiled call defaulted all 28).
                        ProductBuyRequest productBuyRequest = new ProductBuyRequest();
                        // Each copied field is null when there is no item, including the amount
                        // set as the marketplace value.
                        productBuyRequest.setExternalReference(regularizationItem == null ? null : regularizationItem.getActCode());
                        productBuyRequest.setPaymentMethod(regularizationItem == null ? null : regularizationItem.getPreferredPaymentMethod());
                        if (regularizationItem != null) {
                            amount = regularizationItem.getAmount();
                        }
                        productBuyRequest.setMarketPlaceValue(amount);
                        // The payment type is always the fixed string REGULARIZATION, and
                        // launchProductBuy receives request code 235.
                        productBuyRequest.setPaymentType("REGULARIZATION");
                        regularizeActivity.launchProductBuy(productBuyRequest, 235);
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
