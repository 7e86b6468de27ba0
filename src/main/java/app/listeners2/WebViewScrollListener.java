/*
 * Runs a script on each scroll of the web view that reports whether the page is scrolled to within
 * 200 pixels of its end. A new WebViewJsCallback receives the answer each time.
 */
package app.listeners2;

import android.view.View;

import br.com.dormerix.zonaazul.activity.WebViewActivity;

public final class WebViewScrollListener implements View.OnScrollChangeListener {
    public final WebViewActivity activity;

    public WebViewScrollListener(WebViewActivity instance) {
        this.activity = instance;
    }

    @Override
    public final void onScrollChange(View view, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        WebViewActivity webViewActivity = this.activity;
        // The total height is the larger of the body and document scroll heights. For example,
        // with scrollY 1000 and a visible height of 800, 1000 + 800 + 200 = 2000 reaches a
        // 2000-high page, so the script returns true.
        webViewActivity.binding.webView.evaluateJavascript("(function() {  const scrollY = window.scrollY || window.pageYOffset;  const visibleHeight = window.innerHeight;  const bodyScrollHeight = document.body.scrollHeight;  const docScrollHeight = document.documentElement.scrollHeight;  const totalHeight = Math.max(bodyScrollHeight, docScrollHeight);  const threshold = 200;  const scrolledTo = (scrollY + visibleHeight + threshold);  const atBottom = (scrolledTo >= totalHeight);  return atBottom;})()", new WebViewJsCallback(webViewActivity));
    }
}
