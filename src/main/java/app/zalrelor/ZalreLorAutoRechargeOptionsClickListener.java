/*
 * Click handler for the auto-recharge options screen, with behaviour chosen by kind; kind 0 goes
 * back. Any other kind starts buying the selected billing option. Without a payment method it
 * first opens payment method selection and carries the option along. With one, it builds a
 * confirmation message showing the charge value and launches the product purchase.
 */
package app.zalrelor;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import br.com.dormerix.zonaazul.activity.SelectPaymentMethodActivity;
import br.com.dormerix.zonaazul.activity.tag.old.ZalreLorAutoRechargeOptionsActivity;
import br.com.dormerix.zonaazul.model.Message;
import br.com.dormerix.zonaazul.model.PaymentMethod;
import br.com.dormerix.zonaazul.model.ProductBuyRequest;
import br.com.dormerix.zonaazul.model.ZalreLorBillingOptions;
import br.com.jalravo.ftz.R;

import java.util.Arrays;

import app.util2.CurrencyFormatter;

public final class ZalreLorAutoRechargeOptionsClickListener implements View.OnClickListener {
    public final int kind;
    public final ZalreLorAutoRechargeOptionsActivity activity;

    public ZalreLorAutoRechargeOptionsClickListener(ZalreLorAutoRechargeOptionsActivity zalreLorAutoRechargeOptionsActivity, int kind) {
        this.kind = kind;
        this.activity = zalreLorAutoRechargeOptionsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int kind = this.kind;
        ZalreLorAutoRechargeOptionsActivity activity = this.activity;
        switch (kind) {
            case 0: {
                int defaultValue = ZalreLorAutoRechargeOptionsActivity.DEFAULT_VALUE;
                activity.onBackPressed();
                return;
            }
            default:
                // A null payment method means none has been chosen yet, so the user is sent to
                // choose one and no purchase request is built on this click.
                PaymentMethod paymentMethod = activity.paymentMethod;
                Float chargeValue = null;
                if (paymentMethod == null) {
                    Intent intent = new Intent(activity, SelectPaymentMethodActivity.class);
                    intent.putExtra("paymentType", "TAG");
                    // The selected option travels in a nested bundle under
                    // MARKET_PLACE_ITEM_BUNDLE with BILLING_OPTION_CHECKED set to true. The screen
                    // is started with request code 321.
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("BILLING_OPTION", activity.selectedOption);
                    bundle.putBoolean("BILLING_OPTION_CHECKED", true);
                    intent.putExtra("MARKET_PLACE_ITEM_BUNDLE", bundle);
                    activity.startActivityWithRequestCode(intent, 321, true);
                    return;
                }
                // The dialog text takes one format argument, the charge value passed through
                // CurrencyFormatter; when no option is selected, the formatter receives null.
                String string = activity.getString(R.string.toll_tag_product_dialog_message);
                Object[] formatArgs = new Object[1];
                ZalreLorBillingOptions zalreLorBillingOptions = activity.selectedOption;
                if (zalreLorBillingOptions != null) {
                    chargeValue = zalreLorBillingOptions.getChargeValue();
                }
                formatArgs[0] = CurrencyFormatter.format(chargeValue, false);
                String text = String.format(string, Arrays.copyOf(formatArgs, 1));
                // The same message object is attached to both the payment method and the purchase
                // request.
                Message message = new Message(activity.getString(R.string.global_confirmation), text);
                PaymentMethod paymentMethod2 = activity.paymentMethod;
                if (paymentMethod2 != null) {
                    paymentMethod2.setMessage(message);
                }
                // The request is built with every object argument null and then filled in by
                // setters; the two trailing arguments are passed as given.
                ProductBuyRequest productBuyRequest = new ProductBuyRequest(
                        null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null,
                        null, null, null, null, null, null, null,
                        268435455, null);
                productBuyRequest.setPaymentMethod(activity.paymentMethod);
                productBuyRequest.setMessage(message);
                ZalreLorBillingOptions zalreLorBillingOptions2 = activity.selectedOption;
                // The charge value is read again from the option and is null when no option is
                // selected.
                productBuyRequest.setMarketPlaceValue(zalreLorBillingOptions2 != null ? zalreLorBillingOptions2.getChargeValue() : null);
                productBuyRequest.setPaymentType("TAG");
                // The purchase uses request code 235, which differs from the 321 used for payment
                // selection, so the two results come back under separate codes.
                activity.launchProductBuy(productBuyRequest, 235);
                return;
        }
    }
}
