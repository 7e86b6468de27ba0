/*
 * Defers opening the NPS survey to a later run; any kind other than 2, or an activity that is
 * already finishing, makes run do nothing.
 */
package app.tasks

import app.listeners2.BaseActivity

/** Kind 2: opens the NPS survey of the screen (the ambassador prompt when the flag is set). */
class DelayedRunnable(private val activity: BaseActivity, private val flag: Boolean, private val kind: Int) : Runnable {
    override fun run() {
        if (kind == 2 && !activity.isFinishing) activity.openNps(activity.logTag, flag, false)
    }
}
