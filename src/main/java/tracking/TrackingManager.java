/*
 * Wraps the app-wide AnalyticsTracker in an object whose only state of its own is a fallback
 * screen name. Each getInstance call builds a new wrapper around the tracker for the context, so a
 * name set by setScreenName lives only on the instance it was set on. The static name builders all
 * end in AnalyticsTracker.getScreenName and are interchangeable. The event overloads differ only
 * in which tracker method they call and which default-params flag they pass.
 */
package tracking;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import java.util.HashMap;

import app.analytics.AnalyticsTracker;

/**
 * Screen and event tracking for the older screens: hands each call to the app's AnalyticsTracker.
 */
public final class TrackingManager {
    private final AnalyticsTracker tracker;
    /**
     * Null until setScreenName runs; only trackScreen reads it, and only when the caller passes no
     * name.
     */
    private String screenName;

    private TrackingManager(AnalyticsTracker tracker) {
        this.tracker = tracker;
    }

    /**
     * Nothing is cached, so two calls return different wrappers; keep the instance whose screen
     * name was set.
     */
    public static TrackingManager getInstance(Context context) {
        return new TrackingManager(AnalyticsTracker.getInstance(context));
    }

    public static TrackingManager get(Context context) {
        return getInstance(context);
    }

    /** The tracked name of a screen: the string resource (with the extra in its %s) under /parkly/app. */
    public static String getScreenName(String extra, int resId, Context context) {
        return AnalyticsTracker.getScreenName(extra, resId, context);
    }

    public static String buildScreenName(String extra, int resId, Context context) {
        return getScreenName(extra, resId, context);
    }

    public static String resolveScreenName(String extra, int resId, Context context) {
        return getScreenName(extra, resId, context);
    }

    public static String screenTracking(String extra, int resId, Context context) {
        return getScreenName(extra, resId, context);
    }

    public static String createScreen(String extra, int resId, Context context) {
        return getScreenName(extra, resId, context);
    }

    public static String createScreenName(String extra, int resId, Context context) {
        return getScreenName(extra, resId, context);
    }

    public static String create(String extra, int resId, Context context) {
        return getScreenName(extra, resId, context);
    }

    public static String getScreen(String extra, int resId, Context context) {
        return getScreenName(extra, resId, context);
    }

    /** The name that trackScreen(activity, null) falls back to. */
    public void setScreenName(String screenName) {
        this.screenName = screenName;
    }

    public void trackScreen(Activity activity, String name) {
        // A non-null name wins; when both names are null, the tracker receives null.
        tracker.trackScreen(activity, name != null ? name : screenName);
    }

    public void trackScreen(String name) {
        // No activity is passed, so the tracker gets null for it.
        trackScreen(null, name);
    }

    public void trackScreenWithParams(Activity activity, String name, HashMap<?, ?> params) {
        // Unlike trackScreen, this never falls back to the stored screen name.
        tracker.trackScreenWithParams(activity, name, params);
    }

    public void trackEvent(String category, String action, String label, String value) {
        tracker.trackEvent(category, action, label, value);
    }

    public void trackEvent(String category, String action, String label, String value, HashMap<?, ?> params) {
        // This overload always asks for the default params; use the six-argument one to turn them
        // off.
        tracker.trackEventWithParams(category, action, label, value, params, true);
    }

    public void trackEvent(String category, String action, String label, String value, HashMap<?, ?> params,
                           boolean useDefaultParams) {
        tracker.trackEventWithParams(category, action, label, value, params, useDefaultParams);
    }

    public void logEvent(Bundle bundle, String action) {
        tracker.logEvent(bundle, action);
    }

    public void trackPurchase(Float price, Long transactionId, String category, String paymentMethod,
                              String registrationPlate, String coupon, String monthlyInstallments,
                              String monthlyInstallmentValue, String vehicleModel, String quotaType, String walletType) {
        // Arguments are passed through in the same order; price and transactionId are boxed and
        // may be null.
        tracker.logPurchaseAmount(price, transactionId, category, paymentMethod, registrationPlate, coupon,
                monthlyInstallments, monthlyInstallmentValue, vehicleModel, quotaType, walletType);
    }
}
