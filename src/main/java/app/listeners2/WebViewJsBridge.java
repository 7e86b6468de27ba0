/*
 * Bridge object exposed to a WebView's JavaScript, so page script can drive the hosting
 * WebViewActivity. WebView calls these methods on its own background thread. Methods that touch
 * views therefore post a runnable with runOnUiThread, while the preference, data and analytics
 * methods run directly on the calling thread.
 */
package app.listeners2;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;
import android.webkit.JavascriptInterface;

import app.analytics.AnalyticsTracker;
import app.compose.util.ComposeHelpers;
import br.com.dormerix.zonaazul.activity.WebViewActivity;

import java.util.Iterator;

import org.json.JSONObject;

public final class WebViewJsBridge {

    public final WebViewActivity activity;

    public WebViewJsBridge(WebViewActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public void stopLoading() {
        // Loading start and stop post the same runnable class with modes 0 and 1.
        activity.runOnUiThread(new WebViewVisibilityRunnable(this, 0));
    }

    @JavascriptInterface
    public void updateConsents(String consents) {
        ComposeHelpers.logInfoConcat("setConsents: \n", consents, "ApiClient");
        // The consents string is stored as received, with no parsing. apply writes to disk
        // asynchronously.
        activity.getSharedPreferences("AUTH_UTILS_SHARED_KEY", Context.MODE_PRIVATE)
                .edit()
                .putString("REGISTER_CONSENTS_KEY", consents)
                .apply();
    }

    @JavascriptInterface
    public void startLoading() {
        activity.runOnUiThread(new WebViewVisibilityRunnable(this, 1));
    }

    @JavascriptInterface
    public void setTitle(String title) {
        // The title is carried to the main thread in the runnable rather than applied here.
        activity.runOnUiThread(new DispatchRunnable(7, this, title));
    }

    @JavascriptInterface
    public void dismiss() {
        activity.runOnUiThread(new WebViewRunnable(activity, 1));
    }

    @JavascriptInterface
    public String getData() {

        // Reads the activity's extraData on the bridge thread and returns it as JSON text; the
        // page must parse the string itself.
        final JSONObject json = new JSONObject(activity.extraData);
        return json.toString();
    }

    @JavascriptInterface
    public void logEvent(String eventName, String bundle) {

        final AnalyticsTracker analyticsTracker = AnalyticsTracker.getInstance(activity);
        final Bundle b = new Bundle();

        // The page hands its parameters as a JSON object's text (a script object would reach Java as
        // null). Entries with a null value are skipped. A conversion error is logged and the event
        // is still sent with whatever was copied.
        if (bundle != null && !bundle.isEmpty()) {
            try {
                final JSONObject entries = new JSONObject(bundle);
                for (Iterator<String> keys = entries.keys(); keys.hasNext(); ) {
                    String key = keys.next();
                    if (!entries.isNull(key)) {
                        b.putString(key, entries.getString(key));
                    }
                }
            } catch (Exception e) {
                Log.e("convertHashMapToBundle", "Erro ao converter HashMap para Bundle", e);
            }
        }

        // The event is sent even when no parameters were given or all of them failed to convert;
        // the Bundle is then empty or partial.
        analyticsTracker.logEvent(b,eventName);
    }

    @JavascriptInterface
    public void logTrackEvent(String category, String action, String label) {

        // Events are filed under the activity's logTag with a null value and the final flag false.
        AnalyticsTracker.getInstance(activity).trackEvent(activity.logTag, category, action, label, null, false);
    }

}
