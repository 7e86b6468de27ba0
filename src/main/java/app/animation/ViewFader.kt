/*
 * Switches a view's visibility either at once or with a 200 ms alpha fade.
 */
package app.animation

import android.view.View

/** Shows or hides a view with a short fade (or at once when immediate is set). */
object ViewFader {
    private const val DURATION_MS = 200L

    @JvmStatic
    fun fadeView(view: View, hide: Boolean, immediate: Boolean) {
        // Cancelling first stops the end action of a running fade-out from setting the view GONE
        // after a later show.
        view.animate().cancel()
        if (immediate) {
            view.alpha = if (hide) 0f else 1f
            view.visibility = if (hide) View.GONE else View.VISIBLE
            return
        }
        if (hide) {
            view.animate().alpha(0f).setDuration(DURATION_MS).withEndAction { view.visibility = View.GONE }.start()
        } else {
            // Only a view that is not visible restarts from transparent. A view that is already
            // visible fades up from its current alpha.
            if (view.visibility != View.VISIBLE) view.alpha = 0f
            view.visibility = View.VISIBLE
            view.animate().alpha(1f).setDuration(DURATION_MS).start()
        }
    }
}
