/*
 * Runs a loading-state change on the web view screen, reached through the JS bridge host. Action 0
 * reveals the web view and hides the loading view, and any other code shows the loading view.
 */
package app.listeners2;

import android.view.View;

public final class WebViewVisibilityRunnable implements Runnable {
    public final int action;
    public final WebViewJsBridge host;

    public WebViewVisibilityRunnable(final WebViewJsBridge host, final int action) {
        this.action = action;
        this.host = host;
    }

    @Override
    public void run() {
        switch (this.action) {
            default: {
                this.host.activity.binding.loadingView.show();
                break;
            }
            case 0: {
                this.host.activity.binding.webView.setVisibility(View.VISIBLE);
                this.host.activity.binding.loadingView.hide();
                break;
            }
        }
    }
}
