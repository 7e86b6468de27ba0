/*
 * Deletes every cookie in the app's shared web view cookie store without waiting for the removal
 * to finish.
 */
package app.session

import android.webkit.CookieManager

/** Drops what the expired session left in the web views (their cookies). */
object SessionCleaner {
    @JvmStatic
    fun clear() {
        CookieManager.getInstance().removeAllCookies(null)
    }
}
