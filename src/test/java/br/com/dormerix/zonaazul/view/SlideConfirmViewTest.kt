/*
 * Robolectric test that builds a fresh SlideConfirmView for each gesture. It sends a down, a move
 * and an up event straight to the view's track, and checks how many times the confirm listener
 * ran.
 */
package br.com.dormerix.zonaazul.view

import android.app.Activity
import android.os.Looper
import android.os.SystemClock
import android.view.MotionEvent
import android.view.ViewGroup
import app.ui.components.LongPressListener
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/** A slide confirms only when the slider reaches the end of its track; a shorter one springs back unconfirmed. */
@RunWith(RobolectricTestRunner::class)
class SlideConfirmViewTest {

    /**
     * Each call makes its own activity, view and counter, so one slide cannot add to the next
     * one's count. The return value is the counter after one down-move-up gesture.
     */
    private fun slideTo(fraction: Float): Int {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        var confirmed = 0
        val view = SlideConfirmView(activity).apply { setConfirmListener(LongPressListener { confirmed++ }) }
        // A fixed 600-pixel width for the view keeps the track's size from depending on the
        // emulated screen.
        activity.setContentView(view, ViewGroup.LayoutParams(600, ViewGroup.LayoutParams.WRAP_CONTENT))
        // Running the queued main-thread work lets layout finish first, so the track has a
        // measured width before it is read below.
        shadowOf(Looper.getMainLooper()).idle()
        val track = view.binding.track
        // For example, a track 500 px wide gives x = 250 for a fraction of 0.5 and x = 500 for 1.
        val x = track.width * fraction
        // The press starts near the left edge at x = 10, then the move and the up both land at x.
        // Every event uses y = 10.
        for ((action, at) in listOf(MotionEvent.ACTION_DOWN to 10f, MotionEvent.ACTION_MOVE to x, MotionEvent.ACTION_UP to x)) {
            track.dispatchTouchEvent(MotionEvent.obtain(0, SystemClock.uptimeMillis(), action, at, 10f, 0))
        }
        return confirmed
    }

    @Test
    fun onlyASlideToTheEndConfirms() {
        assertEquals(0, slideTo(0.5f))
        assertEquals(1, slideTo(1f))
    }
}
