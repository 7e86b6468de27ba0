// Stand-in for Google Pay / Wallet (com.google.android.gms:play-services-wallet, not served), a
// billing service: Google Pay is never ready to pay and a payment request never pays (it fails
// with a status, as when the API is not available).
package com.google.android.gms.wallet.button;

public final class ButtonConstants {
    private ButtonConstants() {
    }

    public interface ButtonTheme {
        int DARK = 1;
        int LIGHT = 2;
    }

    public interface ButtonType {
        int PAY = 6;
    }
}
