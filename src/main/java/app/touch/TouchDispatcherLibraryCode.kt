// Library code that R8 merged into app.touch.TouchDispatcher: kind 0 is Material's SearchView content touch
// listener (isAdjustNothingSoftInputMode / clearFocusAndHideKeyboard, package-private there) and kind 3 a double-tap
// tracker of unknown library origin (no app class has its members), copied here unchanged. Nothing in the app
// creates these kinds; kept out of the build (README).
package app.touch

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import app.gesture.TapTracker
import com.google.android.material.search.SearchView

/**
 * Kind decides how target is cast. Kinds other than 0 and 3 do nothing, and a target that doesn't
 * match its kind makes the cast throw.
 */
class TouchDispatcherLibraryCode(
  val target: Any,
  val kind: Int,
) : View.OnTouchListener {
  /**
   * For kind 3 a null event throws at event!!, and only ACTION_UP updates the tracker.
   */
  override fun onTouch(v: View?, event: MotionEvent?): Boolean {
    // Every branch returns false, so the touch is never consumed and the view's own handling still
    // runs.
    return when (kind) {
      0 -> { val b = target as SearchView; if (b.h()) { b.f() }; false }
      // A second tap within 300 ms keeps the tapped flag set
      3 -> { val c = (target as TapTracker); when (event!!.action) { MotionEvent.ACTION_UP -> { val l = (SystemClock.uptimeMillis() - c.lastTapTime); if (l < 0) { c.tapped = false } else if (l > 300L) { c.tapped = false }; c.track(); c.tapped = true; c.lastTapTime = SystemClock.uptimeMillis() } } ; false }
      else -> false
    }
  }
}
