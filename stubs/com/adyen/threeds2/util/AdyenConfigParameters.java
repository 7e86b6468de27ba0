// Stand-in for the Adyen 3DS2 SDK (com.adyen.threeds2:adyen-3ds2, not served): card holder
// authentication is a payment-device service and is not rebuilt. A transaction carries plain
// device data, and a challenge can never be completed: it reports Cancelled (not authenticated).
package com.adyen.threeds2.util;

import com.adyen.threeds2.parameters.ConfigParameters;

import java.util.HashMap;
import java.util.Map;

public final class AdyenConfigParameters implements ConfigParameters {
    public static final String DIRECTORY_SERVER_ID = "directoryServerId";
    public static final String DIRECTORY_SERVER_PUBLIC_KEY = "directoryServerPublicKey";
    public static final String DIRECTORY_SERVER_ROOT_CERTIFICATES = "directoryServerRootCertificates";

    private final Map<String, String> values = new HashMap<>();

    private AdyenConfigParameters(Builder builder) {
        values.put(DIRECTORY_SERVER_ID, builder.directoryServerId);
        values.put(DIRECTORY_SERVER_PUBLIC_KEY, builder.directoryServerPublicKey);
        values.put(DIRECTORY_SERVER_ROOT_CERTIFICATES, builder.directoryServerRootCertificates);
    }

    /** The value of one of the keys above, or null for other parameters. */
    public static String getParamValue(ConfigParameters parameters, String key) {
        return parameters instanceof AdyenConfigParameters ? ((AdyenConfigParameters) parameters).values.get(key) : null;
    }

    public static final class Builder {
        final String directoryServerId;
        final String directoryServerPublicKey;
        final String directoryServerRootCertificates;

        public Builder(String directoryServerId, String directoryServerPublicKey, String directoryServerRootCertificates) {
            this.directoryServerId = directoryServerId;
            this.directoryServerPublicKey = directoryServerPublicKey;
            this.directoryServerRootCertificates = directoryServerRootCertificates;
        }

        public ConfigParameters build() {
            return new AdyenConfigParameters(this);
        }
    }
}
