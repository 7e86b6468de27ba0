/*
 * Turns off identity sharing on the given ActivityOptions. setShareIdentityEnabled exists only
 * from API 34, so callers must check the SDK level before calling apply.
 */
package app.compat34

import android.app.ActivityOptions
import androidx.annotation.RequiresApi

/** Activity options of the in-app browser intent on API 34+: the app doesn't share its identity with the browser. */
@RequiresApi(34)
object Api34Options {
    @JvmStatic
    fun apply(options: ActivityOptions) {
        options.setShareIdentityEnabled(false)
    }
}
