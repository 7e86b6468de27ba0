// Stand-in for Google Pay / Wallet (com.google.android.gms:play-services-wallet, not served), a
// billing service: Google Pay is never ready to pay and a payment request never pays (it fails
// with a status, as when the API is not available).
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int ENVIRONMENT_PRODUCTION = 1;
    public static final int ENVIRONMENT_TEST = 3;

    private WalletConstants() {
    }
}
