/*
 * Connects the web view screen's page to the device. It logs page console output, swaps the page
 * for a fullscreen custom view and back, hands permission requests to the UI thread, and opens a
 * file chooser with an optional camera capture. The one-slot customViews array holds the
 * fullscreen view between show and hide. Chooser state is kept on the activity for launchChooser:
 * the page's pending callback, the content intent, the initial intents and the capture path.
 */
package app.listeners2;

import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.webkit.ConsoleMessage;
import android.webkit.PermissionRequest;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.core.content.FileProvider;

import app.tasks.ActionRunnable;
import app.util2.AppUtils;
import app.util2.DeviceCapabilities;
import br.com.dormerix.zonaazul.activity.WebViewActivity;

import java.io.File;
import java.io.IOException;

public final class WebViewChromeClient extends WebChromeClient
{
    public final WebViewActivity activity;
    public final View[] customViews;
    public final LinearLayout.LayoutParams customViewParams;

    public WebViewChromeClient(WebViewActivity webViewActivity, View[] viewArr, LinearLayout.LayoutParams layoutParams) {
        this.activity = webViewActivity;
        this.customViews = viewArr;
        this.customViewParams = layoutParams;
    }

    @Override // android.webkit.WebChromeClient
    public boolean onConsoleMessage(ConsoleMessage consoleMessage) {
        // Logs each console line with its message, line and source, then still runs the default
        // handling.
        Log.d("BrowserLog", consoleMessage.message() + " -- From line " + consoleMessage.lineNumber() + " of " + consoleMessage.sourceId());
        return super.onConsoleMessage(consoleMessage);
    }

    @Override // android.webkit.WebChromeClient
    public void onHideCustomView() {
        super.onHideCustomView();
        // The page is shown again before the custom view is removed.
        this.activity.binding.webView.setVisibility(View.VISIBLE);
        this.activity.binding.fullscreenContainer.removeView(this.customViews[0]);
        this.customViews[0] = null;
        // Restores the background that was made transparent while the custom view was shown.
        // backgroundColor must be a string that Color.parseColor accepts, or this throws.
        this.activity.binding.rootLayout.setBackgroundColor(Color.parseColor(this.activity.backgroundColor));
    }

    @Override // android.webkit.WebChromeClient
    public void onPermissionRequest(PermissionRequest permissionRequest) {
        // The request is passed to an ActionRunnable that runs on the UI thread.
        this.activity.runOnUiThread(new ActionRunnable(permissionRequest, 18));
    }

    @Override // android.webkit.WebChromeClient
    public void onShowCustomView(View view, CustomViewCallback customViewCallback) {
        super.onShowCustomView(view, customViewCallback);
        this.customViews[0] = view;
        view.setLayoutParams(this.customViewParams);
        this.activity.binding.fullscreenContainer.addView(view);
        // GONE, so the page takes no space while the fullscreen view covers
        // it.
        this.activity.binding.webView.setVisibility(View.GONE);
        this.activity.binding.rootLayout.setBackgroundColor(0);
    }

    @Override // android.webkit.WebChromeClient
    public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        Intent intent = null;
        // A callback still waiting from an earlier chooser is given null first, which ends that
        // request as cancelled before the new callback is stored.
        if (this.activity.filePathCallback != null) {
            this.activity.filePathCallback.onReceiveValue(null);
        }
        this.activity.filePathCallback = valueCallback;
        Intent captureIntent = new Intent("android.media.action.IMAGE_CAPTURE");
        boolean canCapture = captureIntent.resolveActivity(this.activity.getPackageManager()) != null;
        this.activity.targetIntent = new Intent("android.intent.action.GET_CONTENT");
        this.activity.targetIntent.addCategory("android.intent.category.OPENABLE");
        this.activity.targetIntent.setType("image/*");
        if (this.activity.mimeTypes != null) {
            this.activity.targetIntent.putExtra("android.intent.extra.MIME_TYPES", this.activity.mimeTypes);
        }
        if (captureIntent.resolveActivity(this.activity.getPackageManager()) != null) {
            File file = null;
            try {
                // If file creation throws, the error is only logged and file stays null.
                file = AppUtils.createImageFile(this.activity, "UPLOAD_WEB");
                captureIntent.putExtra("PhotoPath", this.activity.captureUri);
            } catch (IOException e) {
                Log.e("IMAGE>>", "Unable to create Image File", e);
            }
            // Without a target file the camera intent is left out (null)
            if (file != null) {
                this.activity.captureUri = "file:" + file.getAbsolutePath();
                captureIntent.putExtra("output", FileProvider.getUriForFile(this.activity, this.activity.getPackageName() + ".fileprovider", file));
                intent = captureIntent;
            }
        } else {
            intent = captureIntent;
        }
        // canCapture comes from the same resolveActivity check, so the array holds an entry only
        // when an app can take the picture.
        if (canCapture) {
            this.activity.initialIntents = new Intent[]{intent};
        } else {
            this.activity.initialIntents = new Intent[0];
        }
        // When DeviceCapabilities.isCameraAvailable is false, camera permission is requested
        // instead of opening the chooser. Returning true tells the WebView that this client will
        // answer the callback.
        if (!DeviceCapabilities.isCameraAvailable(this.activity)) {
            this.activity.requestCameraPermission();
        } else {
            this.activity.launchChooser();
        }
        return true;
    }
}
