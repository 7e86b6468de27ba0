/*
 * Loads a web form in a WebView from the url extra, with user details appended as query
 * parameters. Page JavaScript gets a bridge named appContext, and the chrome and web clients take
 * this activity. openFileChooser uses chooserTarget and initialIntents to start a chooser under
 * request 130. onActivityResult returns the picked URI to filePathCallback and clears it. Result
 * code 5 from any launched activity is passed back to the caller and closes the screen.
 */
package br.com.dormerix.zonaazul.activity;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.ValueCallback;

import androidx.databinding.DataBindingUtil;

import app.analytics.AnalyticsTracker;
import bindings.ActivityTypeFormWebViewBinding;
import app.dispatch3.ButtonClickListener;
import app.listeners2.BaseActivity;
import app.listeners2.FileChooserChromeClient;
import app.listeners2.MultiWebViewClient;
import app.listeners2.TypeFormJsBridge;
import app.ui.components.ErrorMessageView;
import app.util2.AppUtils;

import br.com.jalravo.ftz.R;

import java.util.HashMap;

public class TypeFormWebViewActivity extends BaseActivity {

	public static final int DEFAULT = 0;
	// State
	public String fallbackUri;
	public ActivityTypeFormWebViewBinding binding;
	public HashMap formData;
	public boolean pageLoaded;
	public TypeFormJsBridge jsBridge;
	/**
	 * Must be set, along with chooserTarget, before openFileChooser builds the chooser.
	 */
	public Intent[] initialIntents;
	public Intent chooserTarget;
	/**
	 * Answered once with a URI array or null, then set to null so a later pick starts clean.
	 */
	public ValueCallback filePathCallback;

	@Override
	public final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		binding = DataBindingUtil.setContentView(this, R.layout.activity_type_form_webview);

		// Offset for the status and navigation bars
		int statusBarHeight = AppUtils.getStatusBarHeight();
		// The top bar gets a top margin equal to the status bar height, and the WebView gets a
		// bottom margin equal to the navigation bar height.
		int navBarHeight = AppUtils.getNavigationBarHeight(this);
		ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) binding.topBar.getLayoutParams();
		params.topMargin = statusBarHeight;
		binding.topBar.setLayoutParams(params);
		params = (ViewGroup.MarginLayoutParams) binding.webView.getLayoutParams();
		params.bottomMargin = navBarHeight;
		binding.webView.setLayoutParams(params);
		// Get params
		registered = true;
		// The title is applied only when non-empty; otherwise the layout's own text stays.
		String title = getIntent().getStringExtra("title");
		if (title != null && !title.isEmpty()) binding.titleText.setText(title);

		// Takes the data extra as a map, or builds one through fillUserData when it is absent.
		formData = (HashMap) getIntent().getSerializableExtra("data");
		if (formData == null) {
			formData = new HashMap();
			AppUtils.fillUserData(this, formData);
		}

		// String.valueOf turns a missing key into the text "null". For example, firstname "a b"
		// with no city gives ?firstname=a%20b&city=null followed by the uid and platform
		// parameters.
		String params2 = "";
		if (formData != null) {
			params2 += "?firstname=" + Uri.encode(String.valueOf(formData.get("firstname")));
			params2 += "&city=" + Uri.encode(String.valueOf(formData.get("city")));
			params2 += "&uid=" + Uri.encode(String.valueOf(formData.get("user_id")));
			params2 += "&platform=" + Uri.encode(String.valueOf(formData.get("platform")));
		}

		// The parameters start with ?, so the url extra must not already carry a query string.
		String url = getIntent().getStringExtra("url") + params2;
		// Setup webview
		jsBridge = new TypeFormJsBridge(this);
		// Page scripts reach the bridge as window.appContext.
		binding.webView.addJavascriptInterface(jsBridge, "appContext");
		binding.closeButton.setOnClickListener(new ButtonClickListener(this, 6));
		binding.webView.setWebChromeClient(new FileChooserChromeClient(this));
		binding.webView.setWebViewClient(new MultiWebViewClient(this, DEFAULT));
		// Without a network the page is never loaded and JavaScript is left off; the bar is hidden
		// and a connection error is shown instead.
		if (AppUtils.isNetworkAvailable(this)) {
			binding.webView.getSettings().setJavaScriptEnabled(true);
			binding.webView.getSettings().setAllowFileAccessFromFileURLs(false);
			binding.webView.loadUrl(url);
		} else {
			binding.loadingBar.hide();
			ErrorMessageView.show(binding.getRoot(), getString(R.string.error_message_connection));
		}
		String screenTrackName = getIntent().getStringExtra("EXTRA_TRACKING_SCREEN_NAME");
		if (screenTrackName != null) {
			AnalyticsTracker.getInstance(this).sendScreenView(screenTrackName);
		}
	}

	@Override
	public final void onResume() {
		super.onResume();
		AnalyticsTracker.getInstance(this).trackScreen(this, logTag);
	}

	@Override
	public final void onActivityResult(int resCode, int resultCode, Intent data) {
		// The result code is checked before the request code, so any activity that returns 5
		// passes its data to this screen's caller.
		if (resultCode == 5) {
			binding.progressView.setVisibility(View.GONE);
			setResult(5, data);
			finish();
		} else if (resCode == 130) {
			// Stays null when the pick was cancelled or nothing usable came back; a null value
			// tells the WebView no file was chosen.
			Uri[] results = null;
			// Check that the response is a good one
			if (resultCode == RESULT_OK) {
				if (data == null) { // Without data, fall back to the stored uri
					if (fallbackUri != null) {
						results = new Uri[]{Uri.parse(fallbackUri)};
					}
				} else {
					String dataString = data.getDataString();
					if (dataString != null) {
						results = new Uri[]{Uri.parse(dataString)};
					} else if (fallbackUri != null) {
						results = new Uri[]{Uri.parse(fallbackUri)};
					}
				}
			}
			// filePathCallback must be set before request 130 returns.
			filePathCallback.onReceiveValue(results);
			filePathCallback = null;
		} else super.onActivityResult(resCode, resultCode, data);
	}

	@Override
	public final void onCameraPermissionDenied() {
		// Answering with null ends the page's pending file request so later file inputs can ask
		// again.
		if (filePathCallback != null) filePathCallback.onReceiveValue(null);
		filePathCallback = null;
	}

	@Override
	public final void onCameraPermissionGranted() {
		openFileChooser();
	}

	@Override
	public final void onBackPressed() {
		// Skips super and closes directly with the slide-from-left animation.
		finish();
		animateSlideFromLeft();
	}

	public final void openFileChooser() { // Chooser with the extra initial intents
		Intent chooserIntent = new Intent(Intent.ACTION_CHOOSER);
		chooserIntent.putExtra(Intent.EXTRA_INTENT, chooserTarget);
		chooserIntent.putExtra(Intent.EXTRA_TITLE, "Escolha:");
		chooserIntent.putExtra(Intent.EXTRA_INITIAL_INTENTS, initialIntents);
		// Request code 130 matches the file branch in onActivityResult.
		startActivityForResult(chooserIntent, 130);
	}

}
