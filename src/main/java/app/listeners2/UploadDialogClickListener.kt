/*
 * Dialog button listener that, in mode 0, asks for the permissions passed as value; in any other
 * mode it starts an upload for the chosen mask by posting an UploadRequest on the default
 * EventBus.
 */
package app.listeners2

import android.content.DialogInterface
import app.events.UploadRequest
import br.com.dormerix.zonaazul.activity.UploadGalleryActivity
import br.com.dormerix.zonaazul.model.UploadMask

class UploadDialogClickListener(activity: BaseActivity, private val value: Any?, private val mode: Int) :
    DialogInterface.OnClickListener {

    private val target: BaseActivity = activity

    override fun onClick(dialog: DialogInterface, which: Int) {
        if (mode == 0) {
            // Request code 10 identifies this permission request in the result callback, and the
            // early return skips the upload path.
            androidx.core.app.ActivityCompat.requestPermissions(target, value as Array<String>, 10)
            return
        }
        // Non-zero modes require the target to be an UploadGalleryActivity and value to be an
        // UploadMask; otherwise these casts throw.
        val activity = target as UploadGalleryActivity
        val mask = value as UploadMask
        activity.binding.loadingView.show()
        activity.adRequest = UploadRequest(activity.vehicle?.id, mask.position)
        org.greenrobot.eventbus.EventBus.getDefault().post(activity.adRequest)
        dialog.dismiss()
    }
}
