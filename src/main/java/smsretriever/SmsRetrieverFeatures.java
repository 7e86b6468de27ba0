/*
 * Defines four named feature descriptors, each with a version number, and the array listing all of
 * them. Two are also kept in their own fields so callers can refer to them directly.
 */
package smsretriever;

import features.StatusInfo;

public abstract class SmsRetrieverFeatures {
    public static final StatusInfo smsRetrieveFeature;
    public static final StatusInfo userConsentFeature;
    public static final StatusInfo[] features;

    static {
        StatusInfo[] all = new StatusInfo[4];
        all[0] = new StatusInfo("sms_code_autofill", 2L);
        all[1] = new StatusInfo("sms_code_browser", 2L);
        smsRetrieveFeature = new StatusInfo("sms_retrieve", 1L);
        userConsentFeature = new StatusInfo("user_consent", 3L);
        // The array holds the same instances as the named fields, so both routes refer to the same
        // objects.
        all[2] = smsRetrieveFeature;
        all[3] = userConsentFeature;
        features = all;
    }
}
