/*
 * Keeps a prepared view intent and optional start options so a link can be opened later through
 * openUrl.
 */
package app.ui.dispatch

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import androidx.core.content.ContextCompat

/**
 * A custom-tabs view intent with its start options, as MultiBuilder.buildIntent makes it: openUrl
 * shows the link in the browser with them. kind is the builder's tag.
 */
class ConfigHolder(@JvmField val kind: Int, @JvmField val intent: Intent, @JvmField val startAnimationBundle: Bundle?) {

    fun openUrl(context: Context, uri: Uri) {
        // Writes the link into the held intent itself, so each call replaces the URI of the
        // previous one before starting.
        intent.data = uri
        ContextCompat.startActivity(context, intent, startAnimationBundle)
    }
}
