/*
 * Runs the app-rating screen as a small state machine driven by step. The star bar's listener and
 * the three button handlers are all created with this activity, and step, started, completed and
 * referrerUid are plain fields they can reach. slideContent redraws the title, message, button
 * text and visibility for whatever step holds.
 */
package br.com.dormerix.zonaazul.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import app.callbacks2.ScreenCallbacks
import app.listeners2.BaseActivity
import app.listeners2.NpsClickListener
import app.util2.AppUtils
import br.com.dormerix.zonaazul.view.StarsView
import br.com.jalravo.ftz.R

/**
 * Rates the app (BaseActivity.openNps, drawer "evaluate", deep link evaluate-app): step 0 asks
 * for stars; a low or middling rating (steps 1 and 2) offers a talk with support, a high one
 * (step 3) offers the referral code or sharing the app (NpsClickListener). Each rating is posted
 * on the bus as it changes (ScreenCallbacks).
 */
class NpsActivity : BaseActivity() {

    /** The views of layout/activity_nps. */
    class Binding(val root: View) {
        val title: TextView = root.requireViewById<TextView>(R.id.title)
        val message: TextView = root.requireViewById<TextView>(R.id.message)
        val content: View = root.requireViewById<View>(R.id.content)
        @JvmField val ratingBar: StarsView = root.requireViewById<StarsView>(R.id.rating_bar)
        val submitButton: Button = root.requireViewById<Button>(R.id.submit_button)
        val closeButton: View = root.requireViewById<View>(R.id.close_button)
        val backButton: View = root.requireViewById<View>(R.id.back_button)
    }

    /**
     * Assigned in onCreate before any listener is attached; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: Binding

    /** Cleared by the first close, so a second tap does nothing. */
    @JvmField
    var started = false
    /**
     * Starts at the rating step. Steps 1 and 2 are the support steps, and any other value shows
     * the high-rating texts.
     */
    @JvmField
    var step = STEP_RATING
    @JvmField
    var completed = false

    /** The uid of the referral promotion the user has, if any (BaseActivity keeps it). */
    @JvmField
    var referrerUid: String? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = Binding(layoutInflater.inflate(R.layout.activity_nps, null))
        setContentView(binding.root)
        // Armed before the buttons get their listeners, so the first close tap is honoured.
        started = true
        // Read once here; later changes to the preference are not seen by this screen.
        referrerUid = AppUtils.getPrefString(this, "REFERRER_PROMOTION_UID")

        binding.closeButton.setOnClickListener(NpsClickListener(this, 0))
        binding.backButton.setOnClickListener(NpsClickListener(this, 1))
        binding.submitButton.setOnClickListener(NpsClickListener(this, 2))
        binding.ratingBar.setOnStarSelectedListener(ScreenCallbacks(this, 0))
        // Draws step 0 without animation, because before layout the content has no width to slide
        // from.
        slideContent(false, true)
    }

    /** Shows the current step; with animate the content slides in from the side it moves to. */
    fun slideContent(animate: Boolean, forward: Boolean) {
        val (title, message, button) = when (step) {
            STEP_RATING -> Triple(R.string.nps_rating_title, R.string.nps_rating_message, R.string.nps_rating_button_title)
            1 -> Triple(R.string.nps_low_title, R.string.nps_low_message, R.string.nps_talk_button_title)
            2 -> Triple(R.string.nps_medium_title, R.string.nps_medium_message, R.string.nps_talk_button_title)
            else -> Triple(R.string.nps_high_title, R.string.nps_high_message, R.string.nps_share_button_title)
        }
        binding.title.setText(title)
        binding.message.setText(message)
        binding.submitButton.setText(button)
        // The star bar exists only on the rating step. On the next line, INVISIBLE rather than
        // GONE keeps the button's space, so picking a star does not shift the layout.
        binding.ratingBar.visibility = if (step == STEP_RATING) View.VISIBLE else View.GONE
        // On the rating step the button shows once a star is picked (ScreenCallbacks).
        binding.submitButton.visibility = if (step == STEP_RATING && binding.ratingBar.stars == 0) View.INVISIBLE else View.VISIBLE
        // For example, moving forward with content 1080 px wide starts it at translationX 1080 and
        // slides it to 0 in 250 ms; moving backward starts it at -1080.
        if (animate) {
            val content = binding.content
            content.translationX = (if (forward) 1 else -1) * content.width.toFloat()
            content.animate().translationX(0f).setDuration(250L).start()
        }
    }

    /**
     * The slide from the left runs after the default back handling.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        animateSlideFromLeft()
    }

    companion object {
        /**
         * STEP_RATING is the only named step; the others appear as literals in slideContent.
         */
        const val STEP_RATING = 0
    }
}
