/*
 * A stateless singleton: getInstance returns the object itself for Java callers, and each open
 * call builds a fresh intent.
 */
package links

import android.content.Context
import android.net.Uri
import app.support.MultiBuilder

/** Opens links in the in-app browser (custom tabs, built by MultiBuilder kind 9). */
object LinkOpener {
    @JvmStatic
    fun getInstance(): LinkOpener = this

    fun open(context: Context, uri: Uri) {
        MultiBuilder(9).buildIntent().openUrl(context, uri)
    }
}
