/*
 * Logs a failed Google Play services task at error level with its kind number and exception, and
 * takes no other action on failure.
 */
package app.ui.components

import android.util.Log
import com.google.android.gms.tasks.OnFailureListener

/**
 * Failure listener of a Google Play services task; kind tells the calls apart in the log. Kind 7
 * is the booking ticket's wallet check: on failure the wallet button stays hidden.
 */
class TaskFailureHandler(private val kind: Int) : OnFailureListener {
    override fun onFailure(e: Exception) {
        Log.e("TaskFailureHandler", "task $kind failed", e)
    }
}
