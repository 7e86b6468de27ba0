/*
 * Java code reads and writes done directly; it starts false in each process.
 */
package app.cache

/** Process-wide flag: an NPS prompt was shown within the last hour (BaseActivity.scheduleNpsPrompt). */
object ThrottleState {
    @JvmField
    var done: Boolean = false
}
