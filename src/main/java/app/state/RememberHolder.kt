/*
 * Keeps one timestamp per clickable, starting at 0 before any click is recorded.
 */
package app.state

/** Remembered per clickable: when its last click ran, for DebouncedClickAction's 300 ms window. */
class RememberHolder {
    @JvmField
    var lastClickTime: Long = 0L
}
