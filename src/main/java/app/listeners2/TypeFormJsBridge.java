/*
 * Object exposed to the WebView JavaScript of TypeFormWebViewActivity. The page reads formData as
 * JSON text and signals when loading starts and stops.
 */
package app.listeners2;

import android.webkit.JavascriptInterface;

import br.com.dormerix.zonaazul.activity.TypeFormWebViewActivity;

import org.json.JSONObject;

public final class TypeFormJsBridge {

    public final TypeFormWebViewActivity activity;

    public TypeFormJsBridge(TypeFormWebViewActivity activity) {
        this.activity = activity;
    }

    @JavascriptInterface
    public String getData() {
        JSONObject result = new JSONObject(activity.formData);

        return result.toString();
    }

    @JavascriptInterface
    public void startLoading() {

        // JavascriptInterface calls arrive on a WebView background thread, so the work is posted
        // to the UI thread. 0 is the start action and 1 the stop action.
        Runnable action = new DelayedActionRunnable(this, 0);

        activity.runOnUiThread(action);

    }

    @JavascriptInterface
    public void stopLoading() {

        Runnable action = new DelayedActionRunnable(this, 1);

        activity.runOnUiThread(action);

    }
}
