// Stand-in for the Adyen 3DS2 SDK (com.adyen.threeds2:adyen-3ds2, not served): card holder
// authentication is a payment-device service and is not rebuilt. A transaction carries plain
// device data, and a challenge can never be completed: it reports Cancelled (not authenticated).
package com.adyen.threeds2.parameters;

import android.content.Context;

public final class ChallengeParameters {
    private String threeDSServerTransactionID;
    private String acsTransactionID;
    private String acsRefNumber;
    private String acsSignedContent;
    private String threeDSRequestorAppURL;

    /** The app's own URL for the 3DS requestor, built from its package name. */
    public static String getEmbeddedRequestorAppURL(Context context) {
        return "adyen3ds2://" + context.getPackageName();
    }

    public void set3DSServerTransactionID(String id) {
        threeDSServerTransactionID = id;
    }

    public void setAcsTransactionID(String id) {
        acsTransactionID = id;
    }

    public void setAcsRefNumber(String refNumber) {
        acsRefNumber = refNumber;
    }

    public void setAcsSignedContent(String signedContent) {
        acsSignedContent = signedContent;
    }

    public void setThreeDSRequestorAppURL(String url) {
        threeDSRequestorAppURL = url;
    }
}
