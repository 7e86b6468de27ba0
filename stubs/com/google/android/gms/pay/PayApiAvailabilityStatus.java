// Stand-in for the Google Pay passes API (com.google.android.gms:play-services-pay, not served).
package com.google.android.gms.pay;

public @interface PayApiAvailabilityStatus {
    int AVAILABLE = 0;
    int NOT_ELIGIBLE = 2;
}
