/*
 * Shows either a web page or an inbox message's HTML in a WebView. Intent extras choose the
 * styling (accent or brand background), the back behaviour and the analytics names. Content comes
 * from the url extra loaded directly or, given inbox_id, from an inbox item requested over the
 * EventBus whose body is wrapped in a themed HTML template. Pages reach the app through a
 * JavaScript bridge named appContext. Web file uploads use a chooser: launchChooser uses
 * targetIntent and initialIntents, and onActivityResult answers filePathCallback once and then
 * clears it. A result code of 50 from any screen started here is passed straight up to this
 * screen's caller.
 */
package br.com.dormerix.zonaazul.activity;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.View;
import android.webkit.ValueCallback;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.appcompat.app.ActionBar;
import androidx.databinding.DataBindingUtil;

import app.analytics.AnalyticsTracker;
import bindings.WebViewBinding;
import app.cache.ThemeUtils;
import app.events.CardRefreshFailure;
import app.events.InboxItemEvent;
import app.events.CardRefreshEvent;
import app.events.ActionResultEvent;
import app.events.TokenHolder;
import app.events.VehicleCallFailure;
import app.listeners2.BaseActivity;
import app.listeners2.MultiWebViewClient;
import app.listeners2.TaskRunnable;
import app.listeners2.WebViewChromeClient;
import app.listeners2.WebViewClickListener;
import app.listeners2.WebViewJsBridge;
import app.listeners2.WebViewRunnable;
import app.touch.TouchDispatcher;
import app.util2.AppUtils;
import app.util2.DelayedTasks;
import app.util2.ValidationUtils;

import br.com.dormerix.zonaazul.model.InboxItem;
import br.com.dormerix.zonaazul.model.form.FormProgress;
import br.com.dormerix.zonaazul.model.form.WebPaymentInfo;
import br.com.jalravo.ftz.R;

import java.util.HashMap;
import java.util.Locale;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
public class WebViewActivity extends BaseActivity {

    public WebViewBinding binding;
    public Intent targetIntent;
    public Intent[] initialIntents;
    /**
     * Used as the picked file when the chooser returns success without a data URI.
     */
    public String captureUri;
    /**
     * Must be answered exactly once per pick, either with URIs or with null, and is then cleared.
     */
    public ValueCallback filePathCallback;
    public String url;
    public boolean firstLoad = true;
    public boolean termsTutorial;
    public boolean termsZalreLor;
    /**
     * When set, the back press is swallowed, the up arrow is not enabled and the touch blocker is
     * shown.
     */
    public boolean forceOptIn;
    public boolean forceShare;
    public boolean shareReferral;
    public boolean accentBackground;
    public boolean brandBackground;
    public String backgroundColor;
    public String trackingScreen;
    public Handler handler = new Handler();
    /** The user the screen was opened for (USER_EXTRA); with one, the first load submits the terms form. */
    public br.com.dormerix.zonaazul.model.User user;
    public HashMap extraData;
    public String[] mimeTypes = null;
    public HashMap analyticsData;
    public WebViewJsBridge jsBridge;
    public boolean fromInboxPush = false;
    public boolean hasInboxItem;
    public InboxItem inboxItem;
    /**
     * Matched by reference in the InboxItemEvent and VehicleCallFailure handlers.
     */
    public TokenHolder inboxRequest;
    public WebPaymentInfo webPaymentInfo;
    /**
     * Replies to any other request are ignored by the ActionResultEvent and CardRefreshFailure
     * handlers.
     */
    public CardRefreshEvent pendingRequest;
    public String compareCallback;

    @Override
    public final void onCameraPermissionDenied() {
        // A denied permission still answers the page's pending file request, with null, so it does
        // not stay open; clearing the field stops a second answer.
        if (this.filePathCallback != null)
            this.filePathCallback.onReceiveValue(null);
        this.filePathCallback = null;
    }

    @Override
    public final void onCameraPermissionGranted() {
        launchChooser();
    }

    /**
     * Wraps targetIntent in a system chooser with initialIntents as extra choices; request code
     * 130 sends the pick back to onActivityResult.
     */
    public final void launchChooser() {
        Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
        chooserIntent.putExtra(Intent.EXTRA_INTENT, this.targetIntent);
        chooserIntent.putExtra(Intent.EXTRA_TITLE, "Escolha:");
        chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, this.initialIntents);
        startActivityForResult(chooserIntent, 130);
    }

    @Override
    public final void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Checked before the request code, so a 50 from any child screen closes this one with the
        // same code and data.
        if (resultCode == 50) {
            setResult(50, intent);
            finish();
            return;
        }
        if (requestCode == 130) {
            Uri[] results = null;
            // Picks the file URIs. On success with no intent, captureUri is used; with an intent,
            // its data string comes first and captureUri second. A cancel leaves results null. For
            // example, an app that returns OK with a null intent gives [captureUri].
            if (resultCode == RESULT_OK) {
                if (intent == null) {
                    if (this.captureUri != null)
                        results = new Uri[]{Uri.parse(this.captureUri)};
                } else {
                    String dataString = intent.getDataString();
                    if (dataString != null)
                        results = new Uri[]{Uri.parse(dataString)};
                    else if (this.captureUri != null)
                        results = new Uri[]{Uri.parse(this.captureUri)};
                }
            }
            if ((this.filePathCallback != null) && (results != null)) {
                this.filePathCallback.onReceiveValue(results);
            } else if (this.filePathCallback != null) {
                this.filePathCallback.onReceiveValue(null);
            }

            // Cleared so each later pick gets a fresh callback.
            this.filePathCallback = null;
            return;
        }
        super.onActivityResult(requestCode, resultCode, intent);
    }

    @Override
    public final void onBackPressed() {
        // In forced opt-in the back press does nothing at all.
        if (this.forceOptIn) {
            return;
        }
        // Web history is walked back first; the screen closes only when the WebView cannot go
        // back.
        if ((this.binding.webView != null) && (this.binding.webView.canGoBack())) {
            this.binding.webView.goBack();

        } else {
            if (this.trackingScreen != null) {
                AnalyticsTracker.getInstance(this).trackEvent(this.trackingScreen,
                        "Click",
                        "back",
                        "");
            }
            if (this.logTag != null) {
                AnalyticsTracker.getInstance(this).trackEvent(this.logTag, "botao",
                        "click",
                        "fechar",
                        null,
                        false);
            }
            // The caller gets RESULT_CANCELED along with the original intent.
            setResult(RESULT_CANCELED, getIntent());
            super.onBackPressed();

            // Plain screens slide out to the left, while accent or brand screens slide to the top.
            if ((!this.accentBackground) && (!this.brandBackground))
                animateSlideFromLeft();
            else
                animateSlideToTop();
        }
    }

    /**
     * Called once content is shown (a loaded url or an inbox body). The nps extra schedules
     * TaskRunnable 7 after 3.5 s. With no title nothing is tracked, and analyticsData may be null.
     */
    public final void trackScreenWithTitle() {
        boolean nps = getIntent().getBooleanExtra("nps", false);

        if (nps) {

            // Run the NPS task after 3.5 seconds
            DelayedTasks.postDelayed(this, new TaskRunnable(this, 7), 3500L, false);
        }

        CharSequence title = this.getTitle();
        if (title != null) {
            String message = getString(R.string.screen_webview_message,
                    title.toString());
            AnalyticsTracker.getInstance(this).trackScreenWithParams(this, message, analyticsData);
        }
    }

    public final WebViewRunnable dismissRunnable = new WebViewRunnable(this, 0);

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.binding = DataBindingUtil.setContentView(this, R.layout.activity_webview);
        this.registered = true;
        this.compareCallback = getIntent().getStringExtra("COMPARE_CALLBACK");
        this.webPaymentInfo = getIntent().getParcelableExtra("webPaymentInfo");
        FormProgress progress = getIntent().getParcelableExtra("PRE_CHECKOUT_PROGRESS_EXTRA");

        this.accentBackground = getIntent().getBooleanExtra("ACCENT_BACKGROUND", false);
        this.brandBackground = getIntent().getBooleanExtra("BRAND_BACKGROUND", false);
        this.mimeTypes = getIntent().getStringArrayExtra("EXTRA_MIME_TYPES");
        // The confirm button starts disabled; nothing in onCreate enables it.
        binding.confirmButton.setEnabled(false);
        binding.actionButton.setVisibility(View.VISIBLE);
        binding.setProgress(progress);

        // Accent takes precedence over brand; the third value is fully transparent, so the layout
        // behind the WebView shows.
        if (accentBackground) {
            backgroundColor = "#001A78";
        } else if (brandBackground) {
            backgroundColor = "#09B6F3";
        } else {
            backgroundColor = "#00000000";
        }

        binding.webView.setBackgroundColor(Color.parseColor(backgroundColor));

        // The card drawable follows the same accent-over-brand precedence as the background
        // colour.
        int cardResId = R.drawable.transparent_placeholder;
        if (this.accentBackground)
            cardResId = R.drawable.rounded_top_blue_dark;
        else if (this.brandBackground) {
            cardResId = R.drawable.rounded_top_blue;
        }
        binding.contentCard.setBackgroundResource(cardResId);
        binding.webView.setBackgroundResource(R.drawable.transparent_placeholder);

        binding.loadingView.setTransparentBackground(true);

        int color = Color.BLACK;
        // The title is white on either coloured background or in dark mode, and black otherwise.
        if ((accentBackground) || (brandBackground) || (ThemeUtils.isDarkMode(this)))
            color = Color.WHITE;
        binding.toolbarView.getTitleView().setTextColor(color);

        boolean forceFirstName = getIntent().getBooleanExtra("forceFirstName",
                false);

        this.forceOptIn = getIntent().getBooleanExtra("forceOptIn",
                false);

        this.forceShare = getIntent().getBooleanExtra("forceShare",
                false);

        this.shareReferral = getIntent().getBooleanExtra("shareReferral",
                false);

        this.hasInboxItem = inboxItem != null;

        this.fromInboxPush = getIntent().getBooleanExtra("isInboxPush",
                false);

        // The share button appears when any of the referral, share or inbox flags is set.
        binding.toolbarView.getShareButton().setVisibility(((this.shareReferral) ||
                (this.forceShare) ||
                (this.hasInboxItem) ||
                (this.fromInboxPush)) ?
                View.VISIBLE :
                View.GONE);

        setSupportActionBar(binding.toolbarView.getToolbar());
        ActionBar ab = this.getSupportActionBar();
        if (ab != null) {
            if (!this.forceOptIn)
                ab.setDisplayHomeAsUpEnabled(true);
            // White back arrow on coloured backgrounds, to match the white title.
            int backButtonResId = R.drawable.back_button;
            if ((this.accentBackground) || (this.brandBackground))
                backButtonResId = R.drawable.back_button_white;
            ab.setHomeAsUpIndicator(backButtonResId);
        }

        String tempTitle = getIntent().getStringExtra("title");
        // The title extra is applied only when non-empty and when there is no inbox item; an inbox
        // item's own title is set when it arrives.
        if ((tempTitle != null) && (!tempTitle.isEmpty())) {
            if (!hasInboxItem)
                binding.toolbarView.setTitleText(tempTitle);
        }

        this.savedInstanceState = getIntent().getBundleExtra("ACCOUNT_BUNDLE");
        setAccounts(getIntent().getParcelableArrayListExtra("ACCOUNT_LIST"));


        String sourceIdentifier = getIntent().getStringExtra("EXTRA_GTM_TRACKING_SOURCE");
        if (sourceIdentifier != null) {
            // Created only when a source is given, so trackScreenWithTitle may pass null
            // parameters.
            analyticsData = new HashMap();
            analyticsData.put("internalSource", sourceIdentifier);
        }

        user = getIntent().getParcelableExtra("USER_EXTRA");
        this.termsTutorial = getIntent().getBooleanExtra("termsTutorial",
                false);

        this.termsZalreLor = getIntent().getBooleanExtra("termsZalreLor",
                false);

        // The touch blocker covers the content in the terms and forced opt-in flows.
        if (user != null || termsZalreLor || forceOptIn) {
            this.binding.touchBlocker.setOnTouchListener(new TouchDispatcher(this, 7));
            this.binding.touchBlocker.setVisibility(View.VISIBLE);
        }

        // A caller-supplied data map is used as is. Otherwise one is built with isPro (the
        // ROLE_BETA_PRO pref or termsTutorial) and forceFirstName as strings, plus user data. For
        // example, the pref false with termsTutorial true stores "true".
        this.extraData = (HashMap) getIntent().getSerializableExtra("data");
        if (this.extraData == null) {
            this.extraData = new HashMap();
            SharedPreferences sp = AppUtils.getPrefs(this, "PREFS_UTILS");
            boolean isPro = (sp.getBoolean("ROLE_BETA_PRO", false) || (termsTutorial));
            extraData.put("isPro", String.valueOf(isPro));
            extraData.put("forceFirstName", String.valueOf(forceFirstName));

            AppUtils.fillUserData(this, extraData);
        }

        binding.webView.setLayerType(WebView.LAYER_TYPE_HARDWARE, null);
        jsBridge = new WebViewJsBridge(this);
        // Page scripts reach the bridge under the name appContext; this requires the JavaScript
        // enabled just below.
        binding.webView.addJavascriptInterface(jsBridge, "appContext");
        WebView webView = binding.webView;
        WebSettings ws = webView.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setLoadWithOverviewMode(true);
        ws.setAllowFileAccess(true);
        ws.setAllowContentAccess(true);
        ws.setDomStorageEnabled(true);
        ws.setMediaPlaybackRequiresUserGesture(false);
        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        webView.setWebChromeClient(new WebViewChromeClient(this,
                new View[]{this.binding.webView},
                layoutParams));
        webView.setWebViewClient(new MultiWebViewClient(this, 1));
        this.url = getIntent().getStringExtra("url");
        String inboxId = getIntent().getStringExtra("inbox_id");
        // Without a network only an error alert is shown and nothing loads. A url takes priority
        // over inbox_id, and with neither the WebView stays empty.
        if (AppUtils.isNetworkAvailable(this)) {
            if (this.url != null) {
                this.binding.webView.loadUrl(this.url);
                trackScreenWithTitle();
            } else if (inboxId != null) {
                inboxRequest = new TokenHolder(inboxId);
                EventBus.getDefault().post(inboxRequest);
            }
        } else {
            ValidationUtils.showErrorAlert(1, this,
                    getString(R.string.error_message_connection),
                    null);
        }

        String trackingScreenName = getIntent().getStringExtra("EXTRA_TRACKING_SCREEN_NAME");
        if (trackingScreenName != null) {
            // The same field is used later to track the back press.
            this.trackingScreen = trackingScreenName;
            AnalyticsTracker.getInstance(this).sendScreenView(this.trackingScreen);
        }

        String gtmTrackingScreenName = getIntent().getStringExtra("EXTRA_GTM_TRACKING_SCREEN_NAME");
        // May be null; onResume and onBackPressed both check it before tracking.
        this.logTag = gtmTrackingScreenName;

        binding.confirmButton.setOnClickListener(new WebViewClickListener(this, 0));
        binding.actionButton.setOnClickListener(new WebViewClickListener(this, 1));
        binding.toolbarView.getShareButton().setOnClickListener(new WebViewClickListener(this, 2));
    }

    @Subscribe
    public void onEvent(InboxItemEvent event) {
        // Replies for other requests are ignored; the item is read without a null check.
        if (event.request == inboxRequest) {
            String data = null;
            inboxItem = event.item;
            String listBody = inboxItem.getBody();
            if (inboxItem.getTitle() != null) {
                binding.toolbarView.setTitleText(inboxItem.getTitle());
            }

            // Only inbox items opened from a push are tracked. The title is lowercased and each
            // run of non-alphanumerics becomes "-": "Promo Nova!" gives "promo-nova-", so with id
            // 42 the screen suffix is "promo-nova--42/".
            if ((inboxItem.getId() != null) && (this.fromInboxPush)) {
                String title = "";
                if (inboxItem.getTitle() != null) {
                    title = inboxItem.getTitle().toLowerCase(java.util.Locale.ROOT).replaceAll("[^a-z0-9]+", "-");
                }
                AnalyticsTracker.getInstance(this).trackScreenWithParams(this,
                        AnalyticsTracker.getScreenName(null, R.string.screen_inbox, this
                        ) + title + "-" +
                        inboxItem.getId() + "/", null);

                AnalyticsTracker.getInstance(this).trackEvent(AnalyticsTracker.getScreenName(null, R.string.screen_inbox, this
                        ),
                        "inbox",
                        "push",
                        new StringBuilder(title).append("-").append(inboxItem.getId()).toString(),
                        null,
                        false);
            }

            // do we have a html body?
            if ((listBody != null) && (!listBody.isEmpty())) {
                data = listBody;

                String theme = "light";
                if (ThemeUtils.isDarkMode(this)) {
                    theme = "dark";
                }

                // The body template is filled with the theme name ("light" or "dark") first and
                // the body second.
                String html = String.format(Locale.getDefault(),
                        getString(R.string.body),
                        theme, data);

                this.binding.webView.loadData(html, "text/html", "UTF-8");
                // Made transparent so the themed background shows behind the message HTML.
                this.binding.webView.setBackgroundColor(Color.TRANSPARENT);
                trackScreenWithTitle();
            }
        }
    }

    @Override
    public final void onResume() {
        super.onResume();
        // The first matching case wins: a FAQ url, then logTag, then termsTutorial, then a
        // registering user; with none of these nothing is tracked.
        if ((this.url != null) && (this.url.contains("faq.html"))) {
            AnalyticsTracker.getInstance(this).trackScreen(this, AnalyticsTracker.getScreenName(null, R.string.screen_faq, this));
        } else if (this.logTag != null) {
            AnalyticsTracker.getInstance(this).trackScreen(this, this.logTag);
        } else if (this.termsTutorial) {
            AnalyticsTracker.getInstance(this).trackScreen(this, AnalyticsTracker.getScreenName(null, R.string.screen_terms_plus, this));
        } else if (user != null) {
            AnalyticsTracker.getInstance(this).trackScreen(this, AnalyticsTracker.getScreenName(null, R.string.screen_register_terms, this));
        }
    }

    @Subscribe
    public void onEvent(VehicleCallFailure event) {
        // A failed inbox fetch is only logged; the loading view is hidden and the WebView stays
        // empty.
        if (event.request == inboxRequest) {
            binding.loadingView.hide();
            Log.i("INBOX DETAIL", "LOADED ERROR " + event);
        }
    }

    @Subscribe
    public void onEvent(ActionResultEvent event) {
        // A successful pending request closes the screen with a slide from the left.
        if (event.request == pendingRequest) {
            binding.loadingView.hide();
            finish();
            animateSlideFromLeft();
        }
    }

    @Subscribe
    public void onEvent(CardRefreshFailure event) {
        // A failed pending request shows an error and leaves the screen open.
        if (event.request == pendingRequest) {
            binding.loadingView.hide();
            ValidationUtils.showRequestError(this, event, 1, this.logTag);
        }
    }
}
