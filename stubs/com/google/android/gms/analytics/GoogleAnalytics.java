// Stand-in for Google Analytics v4 (com.google.android.gms:play-services-analytics, not served): nothing is sent.
// Each tracker keeps its fields and the hits handed to it.
package com.google.android.gms.analytics;

import android.content.Context;

public final class GoogleAnalytics {
    private static GoogleAnalytics instance;

    private GoogleAnalytics() {
    }

    public static synchronized GoogleAnalytics getInstance(Context context) {
        if (instance == null) instance = new GoogleAnalytics();
        return instance;
    }

    /** A tracker for the configuration in the given xml resource. */
    public Tracker newTracker(int configResId) {
        // The xml resource is ignored here, unlike Google Analytics.
        return new Tracker();
    }
}
