// Stand-in for Google Pay / Wallet (com.google.android.gms:play-services-wallet, not served), a
// billing service: Google Pay is never ready to pay and a payment request never pays (it fails
// with a status, as when the API is not available).
package com.google.android.gms.wallet;

public final class PaymentDataRequest {
    private final String json;

    private PaymentDataRequest(String json) {
        this.json = json;
    }

    public static PaymentDataRequest fromJson(String json) {
        return new PaymentDataRequest(json);
    }

    public String toJson() {
        return json;
    }
}
