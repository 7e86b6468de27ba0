package app.listeners2;

import android.util.Log;
import android.webkit.ValueCallback;

import br.com.dormerix.zonaazul.activity.WebViewActivity;

/**
 * Receives the JavaScript bottom check; the result comes back as a string.
 */
public final class WebViewJsCallback implements ValueCallback {
    public final WebViewActivity activity;

    public WebViewJsCallback(WebViewActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void onReceiveValue(Object value) {
        String str = (String) value;
        Log.d("SCROLL>>", "JS returned: " + str);
        // Only the exact string "true" counts; null or anything else leaves the button disabled.
        if ("true".equals(str)) {
            WebViewActivity webViewActivity = this.activity;
            webViewActivity.binding.acceptButton.setEnabled(true);
            // 8 is View.GONE, hiding the scroll hint once the page is read.
            webViewActivity.binding.scrollHint.setVisibility(8);
        }
    }
}
