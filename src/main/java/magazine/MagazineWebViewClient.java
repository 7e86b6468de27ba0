/*
 * WebView client for magazine pages that hands link clicks to external apps instead of the WebView
 * and logs page start and finish. After a page finishes it schedules a PageLoadedRunnable with the
 * WebView and the shared loading state.
 */
package magazine;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.compose.runtime.MutableState;

import app.booking.ui.PageLoadedRunnable;

public final class MagazineWebViewClient extends WebViewClient {
    public final Context context;
    public final MutableState loadingState;

    public MagazineWebViewClient(Context context, MutableState mutableState) {
        this.loadingState = mutableState;
        this.context = context;
    }

    @Override // android.webkit.WebViewClient
    public final void onPageFinished(WebView webView, String url) {
        Log.d("MAGAZINE>>", "onPageFinished: url " + url);
        // new Handler() binds to the calling thread's Looper, so the runnable runs on that thread
        // about 3000 ms later rather than at once.
        new Handler().postDelayed(new PageLoadedRunnable(webView, this.loadingState, 1), 3000L);
    }

    @Override // android.webkit.WebViewClient
    public final void onPageStarted(WebView webView, String url, Bitmap bitmap) {
        Log.d("MAGAZINE>>", "onPageStarted: url " + url);
        super.onPageStarted(webView, url, bitmap);
    }

    @Override // android.webkit.WebViewClient
    public final boolean shouldOverrideUrlLoading(WebView webView, String url) {
        Context context = this.context;
        Log.d("MAGAZINE>>", "shouldOverrideUrlLoading: url: " + url);
        // An empty or null URL launches nothing but is still consumed.
        if (!TextUtils.isEmpty(url)) {
            Uri uri = Uri.parse(url);
            // Prefer the Twitter app, fall back to any viewer
            Intent intent = new Intent("android.intent.action.VIEW", uri);
            intent.setPackage("com.twitter.android");
            try {
                context.startActivity(intent);
            } catch (ActivityNotFoundException unused) {
                try {
                    // When no app matches the package-restricted intent, the same URI is retried
                    // without a package so any matching viewer can open it; if that also fails,
                    // the URL is only logged.
                    context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(url)));
                } catch (ActivityNotFoundException e) {
                    Log.d("MAGAZINE>>", "shouldOverrideUrlLoading: no handler for url: " + url);
                }
            }
        }
        // Returning true for every URL means the WebView itself never navigates to a clicked link.
        return true;
    }
}
