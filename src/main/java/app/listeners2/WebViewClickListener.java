/*
 * Click handler for three WebViewActivity buttons, selected by kind. Kind 0 is submit: when
 * submission applies it disables both buttons and shows progress, then either posts a
 * CardRefreshEvent in opt-in mode or finishes with RESULT_OK. It tracks the click as 1 or 0 when
 * trackingScreen is set. Kind 1 scrolls the page to the bottom through JavaScript. Any other kind
 * shares the referral code when shareReferral is set, and otherwise the title and page URL.
 */
package app.listeners2;

import android.app.Activity;
import android.view.View;

import br.com.dormerix.zonaazul.activity.WebViewActivity;

import app.analytics.AnalyticsTracker;
import app.events.CardRefreshEvent;
import booking.ui.CommonUtils;
import app.compose.util.ComposeHelpers;

public final /* synthetic */ class WebViewClickListener implements View.OnClickListener {
    public final /* synthetic */ int kind;
    public final WebViewActivity activity;

    public /* synthetic */ WebViewClickListener(WebViewActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        boolean submit = true;
        WebViewActivity webViewActivity = this.activity;
        switch (this.kind) {
            case 0:
                // Submitting happens only on the first load with a user, or when termsZalreLor or
                // forceOptIn is set; otherwise only the click is tracked, with "0".
                if ((webViewActivity.user == null || !webViewActivity.firstLoad) && !webViewActivity.termsZalreLor && !webViewActivity.forceOptIn) {
                    submit = false;
                }
                if (submit) {
                    // Clearing firstLoad means a later tap that relied only on the first-load
                    // condition no longer submits.
                    webViewActivity.firstLoad = false;
                    webViewActivity.jsBridge.startLoading();
                    webViewActivity.binding.submitButton.setEnabled(false);
                    webViewActivity.binding.secondaryButton.setEnabled(false);
                    webViewActivity.binding.progressView.setVisibility(View.VISIBLE);
                    // Opt-in mode keeps the screen open and returns before tracking; the posted
                    // event is also kept in pendingRequest.
                    if (webViewActivity.forceOptIn) {
                        webViewActivity.binding.optInView.setVisibility(android.view.View.GONE);
                        webViewActivity.pendingRequest = new CardRefreshEvent();
                        org.greenrobot.eventbus.EventBus.getDefault().post(webViewActivity.pendingRequest);
                        return;
                    }
                    // Both remaining paths return RESULT_OK with the original intent; the
                    // termsZalreLor path returns early and skips tracking.
                    if (webViewActivity.termsZalreLor) {
                        webViewActivity.setResult(Activity.RESULT_OK, webViewActivity.getIntent());
                        webViewActivity.finish();
                        webViewActivity.animateSlideFromLeft();
                        return;
                    }
                    webViewActivity.setResult(Activity.RESULT_OK, webViewActivity.getIntent());
                    webViewActivity.finish();
                    webViewActivity.animateSlideFromLeft();
                }
                // Reached with "0" when submission did not apply, or with "1" after finishing
                // through the last path.
                if (webViewActivity.trackingScreen != null) {
                    AnalyticsTracker.getInstance(webViewActivity).trackEvent(webViewActivity.trackingScreen, "Click", "submit", submit ? "1" : "0");
                }
                return;
            case 1:
                // The null callback discards the script's result.
                webViewActivity.binding.webView.evaluateJavascript("window.scrollTo({top: document.body.scrollHeight, behavior: 'smooth'});", null);
                return;
            default:
                if (webViewActivity.shareReferral) {
                    webViewActivity.openReferralCode(false, false);
                } else {
                    String title = webViewActivity.binding.actionBar.getTitleView().getText().toString();
                    String url = webViewActivity.url;
                    int indexOf;
                    // indexOf stays 0 for a null url and is -1 when there is no '?'. Both cases
                    // fail the > 0 test and share the url as it is, null included.
                    if (url != null) {
                        indexOf = url.indexOf("?");
                    } else {
                        indexOf = 0;
                    }
                    // Example: url "page?x=1" gives indexOf 4, so the text is the title, a newline
                    // and "page". Without a '?', only the url is shared, with no title.
                    String shareUrl = webViewActivity.url;
                    // shares the title followed by the url without its query string
                    webViewActivity.shareReferralText(title, indexOf > 0 ? ComposeHelpers.appendSubstring(0, indexOf, shareUrl, CommonUtils.concatTwo(title, "\n")) : shareUrl, true);
                }
                return;
        }
    }
}
