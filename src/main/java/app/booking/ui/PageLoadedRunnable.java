/*
 * run() makes the held web view visible and only then writes false into the shared Compose state,
 * so anything observing that state sees loading end after the view is already shown.
 */
package app.booking.ui;

import android.view.View;
import android.webkit.WebView;

import androidx.compose.runtime.MutableState;

/**
 * Kind 0: a composable's web page has loaded (MultiWebViewClient mode 2, posted 3 s after onPageFinished). The
 * web view, created hidden by SizeChangeHandler kind 8, is shown and its loading state (set true there) is cleared.
 */
public final class PageLoadedRunnable implements Runnable {
  public final WebView webView;
  public final MutableState state;
  public final int kind;

  public PageLoadedRunnable(WebView webView, MutableState state, int kind) {
    this.webView = webView;
    this.state = state;
    this.kind = kind;
  }

  @Override
  public void run() {
    webView.setVisibility(View.VISIBLE);
    state.setValue(Boolean.FALSE);
  }
}
