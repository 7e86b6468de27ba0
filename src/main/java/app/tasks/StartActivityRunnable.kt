/*
 * Defers a screen launch: run starts the intent with request code 0 and then plays the slide
 * animation, and skips both once the activity is finishing.
 */
package app.tasks

import android.content.Intent
import app.listeners2.BaseActivity

/** Kind 25: starts the given screen from the activity, sliding in from the right. */
class StartActivityRunnable(private val kind: Int, private val activity: BaseActivity, private val intent: Intent) : Runnable {
    override fun run() {
        if (activity.isFinishing) return
        activity.startActivityForResult(intent, 0)
        activity.animateSlideFromRight()
    }
}
