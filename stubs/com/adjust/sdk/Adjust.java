// Stand-in for the Adjust attribution SDK (com.adjust.sdk:adjust-android): nothing is sent. It
// keeps the configuration given at start and the deep links the app reports.
package com.adjust.sdk;

import android.content.Context;
import android.net.Uri;

import java.util.ArrayList;
import java.util.List;

public final class Adjust {
    private static AdjustConfig config;
    private static final List<Uri> deeplinks = new ArrayList<>();

    private Adjust() {
    }

    public static synchronized void initSdk(AdjustConfig adjustConfig) {
        config = adjustConfig;
    }

    public static synchronized void processDeeplink(AdjustDeeplink deeplink, Context context) {
        if (deeplink != null && deeplink.getUrl() != null) deeplinks.add(deeplink.getUrl());
    }
}
