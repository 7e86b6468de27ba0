// App code of another version that R8 merged into app.dispatch.ActionDispatcher: dispatch type 25's countdown update
// for an ActivationDetailActivity with activation timers, segment and tolerance state, an insurance banner and
// extend/silence buttons, none of which this version's ActivationDetailActivity has. Nothing calls updateCountdown;
// moved here unchanged, and the file stays out of the build.
package app.dispatch

/**
 * target must be the detail activity and payload the activation data, or null.
 */
class ActionDispatcherOtherVersion(
    val dispatchType: Int,
    val target: Any?,
    val payload: Any?
) {

    /**
     * Called on each countdown step. It records the remaining time and segment state on the
     * activity, then sets which detail, silence and extend views show and how the extend button is
     * colored.
     */
    fun updateCountdown(millisUntilFinished: Long, onTick: Long, onFinish: Long) {
        val activity = target as br.com.dormerix.zonaazul.activity.ActivationDetailActivity
        val responseData = payload as br.com.dormerix.zonaazul.model.CompleteActivation?
        val remaining = activity.activation?.remainingTime ?: 0L
        val segmentTime = activity.activation?.segmentTime
        // The -1 default means a missing tolerance never enables extending once the timer has run
        // out.
        val extensionTime = activity.activation?.extensionToleranceTime ?: -1L
        // Stored first, so the activity always holds the latest step, including values at or below
        // zero.
        activity.remainingMillis = millisUntilFinished
        if (millisUntilFinished <= 0L) {
            if (activity.activation?.canExtend == true) {
                // The extend prompt shows at most once, guarded by extendPromptShown, and only
                // while time remains.
                if (remaining > 0L && !activity.extendPromptShown) {
                    activity.showExtendPrompt(true)
                    activity.extendPromptShown = true
                }
            }
        }
        // finishMillis starts as onFinish and changes only in the clamped case below.
        var finishMillis = onFinish
        val timeCompare = if (responseData != null) {
            if (responseData.totalTime == 0L) {
                if (responseData.startDate != null) {
                    // When totalTime is 0 and a start date exists, negative finish and tick values
                    // are clamped to 0. Later comparisons then see no time left instead of a
                    // negative count.
                    finishMillis = 0L.coerceAtLeast(onFinish)
                    0L.coerceAtLeast(onTick)
                } else {
                    onTick
                }
            } else {
                onTick
            }
        } else {
            onTick
        }
        // Segments are exceeded when remaining seconds pass segmentTime. For example, 1,800,000 ms
        // is 1800 s, which is more than a segmentTime of 1200.
        val isCritical = activity.isSegmented && (millisUntilFinished / 1000 > (segmentTime?.toLong() ?: 0L))
        // Stored on the activity because the silence views below read segmentExceeded, not the
        // local value.
        activity.segmentExceeded = isCritical
        // 300000 ms is 5 minutes.
        val isEstelar = finishMillis > 300000 || (activity.isSegmented && !isCritical)
        // Details show when more than 900000 ms (15 minutes) is left, when the activation is
        // finished, when a segmented activation is scheduled, or when forced. A null response
        // never shows them.
        val showScreen =
            responseData != null && millisUntilFinished / 1000 >= 0 && (finishMillis > 0 && finishMillis > 900000 || responseData.status == "FINISHED" || (activity.isSegmented && responseData.status == "SCHEDULED") || activity.forceShowDetails)
        // A missing banner or expireTime gives 0, so any positive onTick hides a banner that is
        // shown.
        val alertTime =
            responseData?.microInsurance?.banner?.expireTime ?: 0

        // expireTime is in seconds and is scaled to compare with onTick in ms. For example, 60
        // becomes 60000.
        if (activity.insuranceBanner?.isShown() == true &&
            onTick > alertTime * 1000
        ) {
            activity.insuranceBanner?.hide()
        }
        activity.updateAlertState(isEstelar)

        val binding = activity.binding
        binding.detailsContainer.visibility =
            if (showScreen) android.view.View.VISIBLE else android.view.View.GONE
        // The toggle and the button never show together. An exceeded segment swaps the toggle for
        // the button and changes the title to match.
        binding.silenceToggleContainer.visibility =
            if (activity.isSegmented && activity.segmentExceeded) android.view.View.GONE else android.view.View.VISIBLE
        binding.silenceButton.visibility =
            if (activity.isSegmented && activity.segmentExceeded) android.view.View.VISIBLE else android.view.View.GONE
        binding.silenceTitle.setText(
            if (activity.isSegmented && activity.segmentExceeded) br.com.jalravo.ftz.R.string.public_parking_activation_detail_silence_alerts_button_title else br.com.jalravo.ftz.R.string.public_parking_activation_detail_silence_alerts_toggle_title
        )

        // toleranceTime is in seconds. A tolerance of 600 means in tolerance while timeCompare is
        // below 600000 ms.
        val inTolerance = responseData != null && timeCompare.coerceAtLeast(0) < responseData.toleranceTime * 1000L
        activity.inTolerance = inTolerance
        binding.setInTolerance(
            inTolerance
        )
        if (activity.inTolerance) {
            // Within tolerance the button gets a gray stroke. Its enabled state is left as it was.
            binding.extendButton.setBackground(app.util2.DashboardDrawables.tinted(activity, br.com.jalravo.ftz.R.drawable.curved_button_stroke_default, activity.getColor(br.com.jalravo.ftz.R.color.statusGray)))
        } else {
            // Once time runs out, the button stays enabled only while extensionTime is positive.
            // With 0 ms left, a tolerance of 120 enables it, while the -1 default does not.
            val active = activity.activation?.canExtend == true && (millisUntilFinished > 0 || extensionTime > 0)
            binding.extendButton.isEnabled = active
            if (active) {
                // Under 600000 ms (10 minutes) the color is red, under 1200000 ms (20 minutes)
                // yellow, and otherwise green.
                val color = when {
                    // For example, 900000 ms left gives yellow, and exactly 600000 ms also gives
                    // yellow.
                    millisUntilFinished < 600000 -> br.com.jalravo.ftz.R.color.statusRed
                    millisUntilFinished < 1200000 -> br.com.jalravo.ftz.R.color.statusYellow
                    else -> br.com.jalravo.ftz.R.color.statusGreen
                }
                binding.extendButton.setBackground(app.util2.DashboardDrawables.tinted(activity, br.com.jalravo.ftz.R.drawable.curved_button_default, activity.getColor(color)))
            } else {
                // A disabled button is drawn gray with the filled shape, unlike the gray stroke
                // used within tolerance.
                binding.extendButton.setBackground(app.util2.DashboardDrawables.tinted(activity, br.com.jalravo.ftz.R.drawable.curved_button_default, activity.getColor(br.com.jalravo.ftz.R.color.statusGray)))
            }
        }
    }
}
