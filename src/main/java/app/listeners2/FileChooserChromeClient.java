/*
 * Answers a WebView file-input request for the TypeForm screen. It stores the page's callback on
 * the activity and sets up a GET_CONTENT picker limited to images. When a camera app resolves, it
 * also builds a capture intent that writes to a new image file. It then either requests camera
 * permission or opens the chooser, and the activity later answers through filePathCallback.
 */
package app.listeners2;

import android.content.Intent;
import android.net.Uri;
import android.util.Log;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebView;

import app.util2.AppUtils;
import app.util2.DeviceCapabilities;

import br.com.dormerix.zonaazul.activity.TypeFormWebViewActivity;

import java.io.File;
import java.io.IOException;

public final class FileChooserChromeClient extends WebChromeClient {
    public final TypeFormWebViewActivity activity;

    public FileChooserChromeClient(TypeFormWebViewActivity activity) {
        super();
        this.activity = activity;
    }

    @Override
    public final boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> valueCallback, WebChromeClient.FileChooserParams fileChooserParams) {
        TypeFormWebViewActivity typeFormWebViewActivity = this.activity;
        ValueCallback<Uri[]> valueCallback2 = typeFormWebViewActivity.filePathCallback;
        Intent intentCreateImageFile = null;
        if (valueCallback2 != null) {
            // A callback still pending from an earlier request is answered with null first,
            // because WebView expects every callback to receive a value before it can start a new
            // file request.
            valueCallback2.onReceiveValue(null);
        }
        typeFormWebViewActivity.filePathCallback = valueCallback;
        Intent intent = new Intent("android.media.action.IMAGE_CAPTURE");
        // Whether any installed app handles image capture decides whether the capture intent is
        // offered at all.
        boolean canCapture = intent.resolveActivity(typeFormWebViewActivity.getPackageManager()) != null;
        typeFormWebViewActivity.chooserTarget = new Intent("android.intent.action.GET_CONTENT");
        typeFormWebViewActivity.chooserTarget.addCategory("android.intent.category.OPENABLE");
        typeFormWebViewActivity.chooserTarget.setType("image/*");
        if (intent.resolveActivity(typeFormWebViewActivity.getPackageManager()) != null) {
            File fileCreateImageFile = null;
            try {
                fileCreateImageFile = AppUtils.createImageFile(typeFormWebViewActivity, "UPLOAD_WEB");
                // PhotoPath is filled with fallbackUri before that field is updated below, so it
                // carries the path from the previous request.
                intent.putExtra("PhotoPath", typeFormWebViewActivity.fallbackUri);
            } catch (IOException e) {
                Log.e("IMAGE>>", "Unable to create Image File", e);
            }
            if (fileCreateImageFile != null) {
                // fallbackUri becomes "file:" plus the new file's absolute path, and the capture
                // intent is told to write its output there.
                typeFormWebViewActivity.fallbackUri = "file:" + fileCreateImageFile.getAbsolutePath();
                intent.putExtra("output", Uri.fromFile(fileCreateImageFile));
                intentCreateImageFile = intent;
            }
        } else {
            intentCreateImageFile = intent;
        }
        if (canCapture) {
            // If creating the file failed, this single-element array holds null.
            typeFormWebViewActivity.initialIntents = new Intent[]{intentCreateImageFile};
        } else {
            typeFormWebViewActivity.initialIntents = new Intent[0];
        }
        if (!DeviceCapabilities.isCameraAvailable(typeFormWebViewActivity)) {
            typeFormWebViewActivity.requestCameraPermission();
        } else {
            typeFormWebViewActivity.openFileChooser();
        }
        // Returning true tells WebView the app owns this request and will answer the callback.
        return true;
    }
}
