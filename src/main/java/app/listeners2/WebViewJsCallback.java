/*
 * Receives the result of the scroll-position script run in the web view; when the script reports
 * true, it enables the accept button and hides the scroll hint.
 */
package app.listeners2;

import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;

import br.com.dormerix.zonaazul.activity.WebViewActivity;

public final class WebViewJsCallback implements ValueCallback {
    public final WebViewActivity activity;

    public WebViewJsCallback(WebViewActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String str = (String) value;
        Log.d("SCROLL>>", "JS returned: " + str);
        // evaluateJavascript delivers the result as a JSON string, so a boolean true arrives as
        // the text true; any other value, null included, changes nothing.
        if ("true".equals(str)) {
            WebViewActivity webViewActivity = this.activity;
            webViewActivity.binding.acceptButton.setEnabled(true);
            // Hiding the scroll hint once the page is read.
            webViewActivity.binding.scrollHint.setVisibility(View.GONE);
        }
    }
}
