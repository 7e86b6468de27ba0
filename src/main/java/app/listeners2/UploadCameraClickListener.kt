/*
 * Drives the capture-and-review steps of the upload camera screen, chosen by the action code. Any
 * code other than 0 or 1 crops the camera preview to the capture frame, shows the crop and saves
 * it to a file. Code 0 discards that capture, or goes back if there is none. Code 1 returns the
 * file path and upload mask to the caller. These branches share the activity's captured flag and
 * photoFile.
 */
package app.listeners2

import android.app.Activity
import android.graphics.Bitmap
import android.graphics.Rect
import android.graphics.drawable.BitmapDrawable
import android.view.View
import app.util2.AppUtils
import br.com.dormerix.zonaazul.activity.UploadCameraActivity

class UploadCameraClickListener(val activity: UploadCameraActivity, val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            // A discard resets the flag, the binding, the file and the frame image together, so a
            // second tap on this button leaves the screen.
            0 -> if (activity.captured) {
                activity.captured = false
                activity.binding.setCaptured(false)
                activity.photoFile = null
                activity.binding.captureFrame.setImageDrawable(null)
            } else {
                activity.onBackPressed()
            }
            1 -> {
                // The result reuses the intent the activity was started with, so its original
                // extras travel back with these two.
                activity.intent.putExtra("uploadMask", activity.uploadMask)
                activity.intent.putExtra("imagePath", activity.photoFile?.absolutePath)
                activity.setResult(Activity.RESULT_OK, activity.intent)
                activity.finish()
                activity.applyCloseTransition()
            }
            else -> {
                val uploadViewBitmap = activity.previewView?.bitmap
                val rect = Rect()
                activity.binding.captureFrame.getDrawingRect(rect)
                // The drawing rect starts at the frame's own origin. Offsetting it into
                // cameraContainer coordinates places the crop over the matching part of the
                // preview bitmap.
                activity.binding.cameraContainer.offsetDescendantRectToMyCoords(activity.binding.captureFrame, rect)
                // Crop the preview to the area covered by the capture frame
                val croppedBitmap = uploadViewBitmap?.let {
                    Bitmap.createBitmap(it, rect.left, rect.top, rect.width(), rect.height())
                }
                activity.binding.captureFrame.setImageDrawable(BitmapDrawable(activity.resources, croppedBitmap))
                activity.captured = true
                activity.binding.setCaptured(true)
                // If the preview has no bitmap, croppedBitmap is null and photoFile stays null,
                // even though captured is set.
                activity.photoFile = croppedBitmap?.let { AppUtils.saveBitmapToFile(activity, it) }
            }
        }
    }
}
