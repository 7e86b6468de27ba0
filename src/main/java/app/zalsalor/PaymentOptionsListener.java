/*
 * Callbacks from the payment options sheet: back, close, retry, and an option selected or
 * confirmed.
 */
package app.zalsalor;

import br.com.dormerix.zonaazul.model.PaymentOption;

public interface PaymentOptionsListener {
    void onBackClicked();

    void onCloseClicked();

    void onOptionConfirmed(PaymentOption option);

    void onOptionSelected(PaymentOption option);

    void onRetry();
}
