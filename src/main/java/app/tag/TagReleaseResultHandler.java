/*
 * Receives three kinds of result launched by the tag release screen and writes their effects back
 * into that activity: a camera capture, a gallery pick, and a returned activity result. A camera
 * photo is checked against the activity's maximum size in megabytes, then decoded and handed to
 * saveBitmapToFile. A gallery URI goes to handleSelectedFile. A returned result carrying request
 * code 377 records a success screen view and updates the releasing state. Failures are logged, and
 * camera failures are also shown in the activity's error dialog instead of being thrown.
 */
package app.tag;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.MediaStore;
import android.util.Log;

import androidx.activity.result.ActivityResultCallback;
import androidx.compose.runtime.IntState;

import app.analytics.AnalyticsTracker;
import app.checkout.model.DialogType;
import app.checkout.model.TagOrderViewModel;
import app.result.ActivityResultData;

import br.com.dormerix.zonaazul.activity.tag.TagReleaseActivity;
import br.com.jalravo.ftz.R;

import java.io.File;

public final class TagReleaseResultHandler implements ActivityResultCallback {
    public final int variant;
    public final TagReleaseActivity activity;

    public TagReleaseResultHandler(TagReleaseActivity tagReleaseActivity, int i) {
        this.variant = i;
        this.activity = tagReleaseActivity;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void a(Object obj) {
        Integer requestCode;
        int i = this.variant;
        TagReleaseActivity tagReleaseActivity = this.activity;
        switch (i) {
            case 0:
                // Variant 0 expects a non-null Boolean telling whether the camera capture
                // succeeded.
                boolean zBooleanValue = ((Boolean) obj).booleanValue();
                Log.i("UPLOAD>", "Camera result: " + zBooleanValue + ", file: " + tagReleaseActivity.tempFile);
                if (zBooleanValue) {
                    File file2 = tagReleaseActivity.tempFile;
                    // A successful capture whose temp file is null or missing is ignored silently.
                    if (file2 != null && file2.exists()) {
                        IntState intState = tagReleaseActivity.maxFileSizeMb;
                        try {
                            // Integer division truncates to whole MiB. For example, 5,500,000
                            // bytes gives 5, which passes a limit of 5, so files just under 6 MiB
                            // still pass.
                            long fileSizeMb = file2.length() / 1048576;
                            Log.e("UPLOAD>", "maxSize: " + intState.getIntValue() + " - fileSizeMB: " + fileSizeMb);
                            if (fileSizeMb > intState.getIntValue()) {
                                FileTooLargeError fileTooLargeError = new FileTooLargeError(intState.getIntValue());
                                TagOrderViewModel viewModel = tagReleaseActivity.getViewModel();
                                DialogType dialogType = DialogType.DEFAULT_VALUE;
                                // The size error is shown as a dialog, and the photo is neither
                                // decoded nor saved.
                                TagOrderViewModel.showDialog(viewModel, dialogType, null, null, null, null, fileTooLargeError, false, 94);
                                return;
                            }
                        } catch (Exception e2) {
                            Log.e("UPLOAD>", "Error validating captured file", e2);
                            tagReleaseActivity.showErrorDialog("Erro ao validar arquivo capturado");
                            return;
                        }
                        // Decoding has its own try block, so a failure here shows a processing
                        // message distinct from the validation one.
                        try {
                            Bitmap bitmap = MediaStore.Images.Media.getBitmap(tagReleaseActivity.getContentResolver(), Uri.fromFile(file2));
                            tagReleaseActivity.saveBitmapToFile(bitmap);
                        } catch (Exception e) {
                            Log.e("UPLOAD>", "Error processing captured image", e);
                            tagReleaseActivity.showErrorDialog("Erro ao processar imagem capturada");
                        }
                    }
                } else {
                    Log.e("UPLOAD>", "Camera capture failed or cancelled");
                    // On cancel or failure the temp file is deleted, so an unfinished capture is
                    // not left behind.
                    File file3 = tagReleaseActivity.tempFile;
                    if (file3 != null) {
                        file3.delete();
                    }
                }
                break;
            case 1:
                Uri uri = (Uri) obj;
                int i2 = TagReleaseActivity.NO_FLAGS;
                Log.i("UPLOAD>", "Gallery URI: " + uri);
                // A null URI means nothing was chosen. Errors from handleSelectedFile are only
                // logged, with no dialog.
                if (uri != null) {
                    try {
                        tagReleaseActivity.handleSelectedFile(uri);
                        break;
                    } catch (Exception e3) {
                        Log.e("UPLOAD>", "Error handling gallery result", e3);
                        break;
                    }
                } else {
                    Log.i("UPLOAD>", "No file selected from gallery");
                    break;
                }
            default:
                ActivityResultData result = (ActivityResultData) obj;
                int i3 = TagReleaseActivity.NO_FLAGS;
                Intent data = result.data;
                if (data != null) {
                    requestCode = Integer.valueOf(data.getIntExtra("REQUEST_CODE", -1));
                } else {
                    requestCode = null;
                }
                // Only request code 377 is acted on. Missing data gives a null code, and the
                // result is then ignored.
                if (requestCode != null && requestCode.intValue() == 377) {
                    tagReleaseActivity.analyticsEvent = AnalyticsTracker.trackScreen(null, R.string.screen_toll_tag_release_success, tagReleaseActivity);
                    // The releasing flag takes the returned portabilitySuccess extra, defaulting
                    // to false.
                    tagReleaseActivity.isReleasing.setValue(data != null ? data.getBooleanExtra("portabilitySuccess", false) : false);
                }
                break;
        }
    }
}
