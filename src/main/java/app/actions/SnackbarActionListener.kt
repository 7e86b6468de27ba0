/*
 * Click handler that opens the system app-details settings screen for this app and waits for the
 * result under request code 125 in the given activity.
 */
package app.actions

import android.content.Intent
import android.net.Uri
import android.view.View
import app.listeners2.BaseActivity

/** Kind 3: the "allow" action of the location snackbar opens the app's settings (result 125). */
class SnackbarActionListener(private val activity: BaseActivity, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        val intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
        // A package URI built from this app's package name tells the settings screen which app to
        // show.
        intent.data = Uri.fromParts("package", activity.packageName, null)
        activity.startActivityForResult(intent, 125)
    }
}
