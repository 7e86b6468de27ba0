/*
 * Static forwarders to ActivityCompat, exposed to Java through @JvmStatic. One asks whether an
 * explanation should come before the request, and the other starts the request, whose outcome
 * reaches the activity's permission-result callback under requestCode.
 */
package app.permissions

import android.app.Activity
import androidx.core.app.ActivityCompat

/** Runtime permissions of a screen (ActivityCompat). */
object PermissionHelper {
    @JvmStatic
    fun shouldShowRationale(activity: Activity, permission: String): Boolean =
        ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)

    @JvmStatic
    fun requestPermissions(activity: Activity, permissions: Array<String>, requestCode: Int) =
        ActivityCompat.requestPermissions(activity, permissions, requestCode)
}
